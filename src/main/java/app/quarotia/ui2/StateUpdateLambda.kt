/*
 * Routes one-argument Compose callbacks into a shared MutableState, with kind choosing what each
 * call does. Most kinds cast the argument and store it. Others rebuild the current playlist rows
 * state, toggle a set member, draw a bottom border, add a lazy-list item, or return a computed
 * value. Every branch casts without checks, so an argument or state of the wrong type throws
 * ClassCastException.
 */
package app.quarotia.ui2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode
import app.quarotia.models.TixItem
import app.quarotia.services.libraryAccessAfterResult
import app.quarotia.ui5.PlaylistRowsState
import app.quarotia.ui5.SettingsItemContent
import kotlin.jvm.internal.Lambda

/**
 * kind is fixed at construction, and any value not listed below falls through to the
 * window-position branch.
 */
class StateUpdateLambda(val state: MutableState<Any?>, val kind : Int) : Lambda(1), Function1<Any?, Any?> {

    override operator fun invoke(p1: Any?): Any? {
        when(kind){
            0 -> {
                val value = p1 as ContentDrawScope
                // The content is drawn before the line, so the border sits on top of it.
                value.drawContent()
                // The width is converted with this scope's density. For a 4 px stroke on a 100 px
                // tall box the line runs at y = 98, so the whole stroke stays inside the bounds.
                val d = with(value) { (state.value as BorderStroke).width.toPx() }
                val n = value.size
                // Line along the bottom edge, centred on the stroke width
                value.drawLine(
                    (state.value as BorderStroke).brush,
                    Offset(
                        0.0f,
                        n.height - d / 2
                    ), Offset(n.width,
                        n.height - d / 2
                    ), d)
            }
            1 -> {
                // Kinds 1 and 2 store the key state in exactly the same way.
                val mEntered = p1 as KeyState
                state.value = mEntered
            }
            2 -> {
                val mEntered = p1 as KeyState
                state.value = mEntered
            }
            3 -> {
                val p = p1 as LazyListScope
                p.item(
                    content = ComposableLambda(
                        1637856444,
                        SettingsItemContent(state, 0),
                        true
                    )
                )
            }
            4 -> {
                state.value = libraryAccessAfterResult(p1 as Boolean)
            }
            5 -> {
                state.value = p1 as String
            }
            6 -> {
                state.value = p1 as String
            }
            7 -> {
                state.value = p1 as String
            }
            8 -> {
                state.value = p1 as Boolean
            }
            9 -> {
                state.value = p1 as String
            }
            10 -> {
                state.value = p1 as String
            }
            11 -> {
                state.value = p1 as String
            }
            12 -> {
                state.value = p1 as Boolean
            }
            13 -> {
                state.value = p1 as String
            }
            14 -> {
                // This rebuilds the rows state from its own current trackIds and does not use the
                // argument.
                state.value = AppIcons.refresh((state.value as PlaylistRowsState), (state.value  as PlaylistRowsState).trackIds)
            }
            15 -> {
                state.value = AppIcons.refresh((state.value as PlaylistRowsState), (state.value  as PlaylistRowsState).trackIds)
            }
            16 -> {
                state.value = AppIcons.update((state.value as PlaylistRowsState), CollectionUtils.toggle(p1 as String, (state.value as PlaylistRowsState).trackIds))
                // This does the same update as kind 26 but returns true instead of Unit.
                return true
            }
            17 -> {
                state.value = p1 as String
            }
            18 -> {
                state.value = p1 as String
            }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                state.value = (p1 as Function1<PlaylistRowsState, PlaylistRowsState>).invoke(state.value as PlaylistRowsState)
            }
            20 -> {
                state.value = p1 as RepeatMode
            }
            // With {1, 3} and argument 3 the result is {1}, and with argument 5 it is {1, 3, 5}.
            21 -> {
                // Toggle the weekday in the set
                @Suppress("UNCHECKED_CAST")
                state.value = if ((state.value as Set<Int>).contains(
                        p1 as Int) ) (state.value as Set<Int>) - (p1 as Int) else
                    (state.value as Set<Int>) + (p1 as Int)
            }
            22 -> {
                state.value = p1 as String
            }
            23 -> {
                state.value = p1 as SelectionMode
            }
            24 -> {
                // A null argument is stored as an empty string, whereas kind 25 stores the null.
                state.value = (p1 as String?) ?: ""
            }
            25 -> {
                state.value = p1 as String?
            }
            26 -> {
                state.value = AppIcons.update((state.value as PlaylistRowsState), CollectionUtils.toggle(p1 as String, (state.value as PlaylistRowsState).trackIds))
            }
            27 ->{
                state.value = (p1 as TixItem).uuid
            }
            // Here state holds a Float transform that is only applied, and the state itself is not
            // written.
            28 -> {
                @Suppress("UNCHECKED_CAST")
                return (state.value as Function1<Float, Float>).invoke(p1 as Float)
            }
            else ->{
                // Stores where the layout's origin sits in window coordinates.
                state.value = (p1 as LayoutCoordinates).localToWindow(Offset.Zero)
            }
        }
        // Every kind reaches this return except 16 and 28, which return early.
        return Unit
    }
}
