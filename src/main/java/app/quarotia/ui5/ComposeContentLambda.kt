/*
 * A single two-argument function object whose integer kind picks one of many unrelated bodies,
 * each reading its inputs from the two stored values captured and extra. Most kinds are composable
 * content: the first argument is the Composer and the second the changed flags, and each either
 * skips or emits UI such as a copy panel, an error row, a top bar, a theme, menu hosts, lazy-list
 * items or navigation destinations. Other kinds serve as drag, scroll, subcompose-measure and
 * grid-slot callbacks, and return a MeasureResult or LazyGridSlots instead of Unit. Kind 12 builds
 * a kind 11 instance at measure time, so those two work as a pair.
 */
package app.quarotia.ui5

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridSlots
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.lazy.layout.SkippableItem
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState.NodeState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.PopulateVisibleList
import androidx.navigation.compose.SaveableStateProvider
import app.quarotia.components.ActionIconButton
import app.quarotia.components.ActionTextButton
import app.quarotia.components.BackClickLambda
import app.quarotia.dropdown.MenuItemsLambda
import app.quarotia.menu.MenuContent
import app.quarotia.menu.MenuHost
import app.quarotia.menu.MenuState
import app.quarotia.selection.SelectionManager
import app.quarotia.theme.AppTypography
import app.quarotia.viewmodel.ScreenViewModel
import app.quarotia.widgets.ButtonLabelLambda
import app.quarotia.widgets.ClickActionLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Callers must pair each kind with the matching types for captured and extra; a mismatch only
 * fails, as a ClassCastException, when invoke runs that branch.
 */
class ComposeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke; any value without its own case, including negatives and values
     * above 21, runs the navigation destination branch at the end.
     */
    @JvmField val kind: Int
    /**
     * First stored input, whose type depends on kind, for example a MenuState for kind 8 and
     * PaddingValues for kind 13.
     */
    @JvmField val captured: Any?
    @JvmField val extra: Any?

    constructor(unused: Int, kind: Int, captured: Any?, extra: Any?) : super(2) {
        this.kind = kind
        this.captured = captured
        this.extra = extra
    }

    /**
     * Same storage as the constructor above, but with kind last; kind 12 uses this form to build
     * its kind 11 content.
     */
    constructor(captured: Any?, extra: Any?, kind: Int) : super(2) {
        this.kind = kind
        this.captured = captured
        this.extra = extra
    }

    /**
     * Fixes kind to 8, so invoke hosts the menu with items built from this selection manager.
     */
    constructor(menuState: MenuState, selectionManager: SelectionManager) : super(2) {
        kind = 8
        captured = menuState
        extra = selectionManager
    }

    /**
     * Fixes kind to 13; extra holds the horizontal arrangement whose spacing is subtracted three
     * times when slot widths are computed.
     */
    constructor(contentPadding: PaddingValues, columns: GridCells, spacing: Arrangement.Horizontal) : super(2) {
        kind = 13
        captured = contentPadding
        extra = spacing
    }

    /**
     * p1 and p2 mean different things per kind: Composer and changed flags for composable kinds, a
     * pointer change and an offset for kind 9, two numbers for kind 10, a measure scope and
     * constraints for kinds 12 and 16, and density and constraints for kind 13.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The incoming flags are ignored and recomputed from a fixed value before
                // delegating, so captured must be the Set of strings and extra the string
                // callback.
                val flags = updateChangedFlags(9)
                SettingsRows(captured as Set<String>, extra as (String) -> Unit, composer, flags)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // When the masked flags equal 2 and the composer is skipping, the content emitted
                // last time stays in place and nothing below runs.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both labels are resolved before the node starts, so the click handler can
                    // show the copied label and the button can show the copy label.
                    val copiedLabel = localizedString("Copied", composer)
                    val copyLabel = localizedString("Copy", composer)
                    val view: View = composer.consume(LocalView)
                    val modifier = Modifier
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // The column node is emitted by hand: start it, create it on first insert or
                    // reuse it otherwise, push measure policy, locals, key hash and modifier, and
                    // close it with endNode after all children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is reapplied only on insert or when it differs from the
                    // remembered one, so unchanged recompositions skip that node update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val context = extra as Context
                    val text = captured as String
                    // Full-width button whose click lambda receives the context, the text, the
                    // view and the copied label.
                    Button(
                        ClickActionLambda(context, text, view, copiedLabel, 6),
                        modifier.fillMaxWidth(1.0f),
                        false, null, null, null, null, null,
                        composableLambda(1826381334, composer, ButtonLabelLambda(copyLabel, 1)),
                        composer, 805306416, 508,
                    )
                    // The same 12 dp serves as the gap below the button and as the inner padding
                    // of the text box.
                    val spacing = 12.dp
                    Spacer(composer, modifier.height(spacing))
                    val textStyle = composer.consume(LocalTypography).bodySmall
                    val colorSchemeLocal = LocalColorScheme
                    val textColor = composer.consume(colorSchemeLocal).onSurfaceVariant
                    // Shows the text itself in a full-width box with a surface variant background
                    // and rounded corners, in bodySmall style with onSurfaceVariant color.
                    Text(
                        text,
                        modifier.fillMaxWidth(1.0f)
                            .background(composer.consume(colorSchemeLocal).surfaceVariant, RoundedCornerShape(8))
                            .padding(spacing),
                        textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528,
                    )
                    composer.endNode()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Full-width row padded by 12 dp; SpaceBetween pushes the message to the start
                    // and the icon button to the end.
                    val modifier = Modifier.fillMaxWidth(1.0f).padding(12.dp)
                    val measurePolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val textColor = composer.consume(LocalColorScheme).onErrorContainer
                    val textStyle = composer.consume(LocalTypography).bodyMedium
                    // captured must be the message string; it is drawn in onErrorContainer color
                    // with bodyMedium style.
                    Text(captured as String, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65530)
                    val viewModel = extra as ScreenViewModel
                    // The icon button's action is a StateActionLambda over the view model held in
                    // extra.
                    ActionIconButton(StateActionLambda(viewModel, 0), null, false, null, DialogSingletons.iconContent, composer, 196608, 30)
                    composer.endNode()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Title content comes from a shared singleton, so only the back action and the
                    // state differ between instances.
                    val title = ScreenSingletons.titleContent
                    val onBack = captured as () -> Unit
                    // captured must be a no-argument callback, which becomes the navigation icon's
                    // click.
                    val navigationIcon = composableLambda(966943973, composer, BackClickLambda(onBack, 20, 0.toByte()))
                    val state = extra as MutableState<*>
                    // The actions slot is built from the MutableState in extra, so the bar's
                    // actions read that state.
                    TopAppBar(
                        title, null, navigationIcon,
                        composableLambda(-364513060, composer, MutableStateLambda(state, 15)),
                        0.0f, null, null, composer, 3462, 242,
                    )
                }
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val viewModel = captured as ScreenViewModel
                    val onDone = extra as () -> Unit
                    // The button's click goes through ViewModelCallbackLambda, which receives both
                    // the view model and the done callback.
                    ActionTextButton(ViewModelCallbackLambda(viewModel, onDone, 1), null, false, null, null, ScreenSingletons.buttonContent, composer, 100663296)
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val typography = AppTypography
                    val content = extra as ComposableLambdaImpl
                    // Applies the captured ColorScheme with the app's typography around the
                    // content lambda from extra.
                    MaterialTheme(captured as ColorScheme, null, typography, content, composer, 384)
                }
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = updateChangedFlags(1)
                (captured as MenuContent).Content(extra as MenuState, composer, flags)
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = updateChangedFlags(385)
                val content = extra as ComposableLambdaImpl
                // Hosts the content lambda from extra inside the MenuState from captured.
                MenuHost(captured as MenuState, content, composer, flags)
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val selectionManager = extra as SelectionManager
                    val menuState = captured as MenuState
                    MenuHost(
                        menuState,
                        rememberComposableLambda(1156688164, composer, MenuItemsLambda(selectionManager, menuState, 12)),
                        composer, 384,
                    )
                }
                return Unit
            }
            9 -> {
                val change = p1 as PointerInputChange
                val delta = p2 as Offset
                (captured as VelocityTracker).addPointerInputChange(change)
                val channel = (extra as DragGestureNode).channel
                // If the node has no channel the delta is dropped, while the tracker has still
                // recorded the change.
                if (channel != null) {
                    channel.trySend(DragEvent.DragDelta(delta))
                }
                return Unit
            }
            10 -> {
                val value = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                // captured holds the total already scrolled; each call asks scrollBy only for the
                // difference between the new absolute value and that total.
                val previous = captured as Ref.FloatRef
                val previousValue = previous.element
                // Adding the consumed amount keeps the total exact: from total 0 with value 30,
                // scrollBy(30) consuming 30 gives 30; with value 50, if only 10 of the 20 are
                // consumed the total becomes 40, so the next call asks again for the missed part.
                previous.element = (extra as ScrollScope).scrollBy(value - previousValue) + previousValue
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (captured as ComposableLambdaImpl).invoke(extra as BoxWithConstraintsScopeImpl, composer, 0)
                }
                return Unit
            }
            12 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                // A new scope is built on every measure pass, so the content always sees the
                // current constraints.
                val boxScope = BoxWithConstraintsScopeImpl(scope, constraints)
                // A constant slot id makes each pass reuse the same subcomposition rather than
                // creating a new one.
                val slotId = Unit
                val content = extra as ComposableLambdaImpl
                val contentLambda = ComposeContentLambda(content, boxScope, 11)
                val measurables = scope.subcompose(slotId, ComposableLambdaImpl(-1945019079, contentLambda, true))
                // The subcomposed measurables are measured by the captured MeasurePolicy, and its
                // result is returned unchanged.
                return (captured as MeasurePolicy).measure(scope, measurables, constraints)
            }
            13 -> {
                val density = p1 as Density
                val constraints = p2 as Constraints
                // An unbounded width cannot be split into columns, so this throws
                // IllegalArgumentException.
                if (constraints.maxWidth == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // Padding and arrangement are computed left-to-right, whatever the actual layout
                // direction is.
                val layoutDirection = LayoutDirection.Ltr
                val contentPadding = captured as PaddingValues
                val startPadding = contentPadding.calculateStartPadding(layoutDirection)
                val horizontalPadding = contentPadding.calculateEndPadding(layoutDirection) + startPadding
                // availableWidth is the max width minus the start and end padding rounded to
                // pixels.
                val availableWidth = constraints.maxWidth - density.roundToPx(horizontalPadding)
                val spacing = extra as Arrangement.Horizontal
                // Four columns share the width left after the three gaps; the remainder goes to the first columns.
                val gridWidth = availableWidth - density.roundToPx(spacing.spacing) * 3
                val slotWidth = gridWidth / 4
                val remainder = gridWidth % 4
                val sizes = ArrayList<Int>(4)
                for (index in 0 until 4) {
                    // Example: with availableWidth 968 px and a 10 px gap, gridWidth is 938,
                    // slotWidth 234 and remainder 2, so sizes are 235, 235, 234, 234, which sum
                    // back to 938.
                    sizes.add((if (index < remainder) 1 else 0) + slotWidth)
                }
                val sizesArray = sizes.toIntArray()
                val positions = IntArray(sizesArray.size)
                // arrange fills positions with each slot's start offset within availableWidth,
                // using the arrangement's spacing.
                spacing.arrange(density, availableWidth, sizesArray, layoutDirection, positions)
                return LazyGridSlots(sizesArray, positions)
            }
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The node's active flag decides whether the content composes, and the
                    // reusable group is keyed by that flag.
                    val value = (captured as NodeState).activeState.value as Boolean
                    val active = value
                    composer.startReusableGroup(value)
                    val activeChanged = composer.changed(active)
                    composer.startReplaceGroup(-869707859)
                    if (active) {
                        (extra as (Any?, Any?) -> Any?).invoke(composer, 0)
                    } else {
                        // When inactive, the content group is deactivated instead of removed,
                        // passing on whether the active flag changed.
                        composer.deactivateToEndGroup(activeChanged)
                    }
                    // Groups close in reverse order of opening; unbalanced groups would corrupt
                    // the composition.
                    composer.endReplaceGroup()
                    composer.endReusableGroup()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val factory = captured as LazyLayoutItemContentFactory
                    // The provider is read fresh on each composition, because the item list can
                    // change between compositions.
                    val itemProvider = factory.itemProvider.invoke() as LazyLayoutItemProvider
                    val cachedContent = extra as LazyLayoutItemContentFactory.CachedItemContent
                    var index = cachedContent.index
                    val itemCount = itemProvider.itemCount
                    val key = cachedContent.key
                    // The cached index is trusted only if it is in range and still maps to the
                    // same key; otherwise the key is looked up again. Example: a cached index 5
                    // with only 4 items triggers a lookup that may return 2, which becomes the new
                    // cached index.
                    if (index >= itemCount || itemProvider.getKey(index) != key) {
                        index = itemProvider.getIndex(key)
                        // A result of -1 means the key is gone, and the cache then keeps its old
                        // index.
                        if (index != -1) {
                            cachedContent.index = index
                        }
                    }
                    if (index != -1) {
                        composer.startReplaceGroup(-660479623)
                        SkippableItem(itemProvider, factory.saveableStateHolder, index, cachedContent.key, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // A missing item still emits an empty group, so the group structure has
                        // the same shape in both cases.
                        composer.startReplaceGroup(-660272047)
                        composer.endReplaceGroup()
                    }
                    val contentChanged = composer.changed(cachedContent)
                    var effect = composer.rememberedValue()
                    // The effect lambda is remembered and rebuilt only when cachedContent changes
                    // or nothing has been remembered yet.
                    if (contentChanged || effect == Composer.Empty) {
                        effect = ItemEffectLambda(cachedContent, 24)
                        composer.updateRememberedValue(effect)
                    }
                    // Because it is keyed by the item key, the effect is disposed and restarted
                    // whenever the key changes.
                    DisposableEffect(key, effect as Function1<*, *>, composer)
                }
                return Unit
            }
            16 -> {
                val scope = p1 as SubcomposeMeasureScope
                val constraints = p2 as Constraints
                val factory = captured as LazyLayoutItemContentFactory
                // Wraps the subcompose scope together with the factory so the measure lambda in
                // extra can compose items by index; its result is returned as a MeasureResult.
                val measureScope = LazyLayoutMeasureScopeImpl(factory, scope)
                return (extra as (Any?, Any?) -> Any?).invoke(measureScope, constraints) as MeasureResult
            }
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The holder must be assigned before the content runs, because the content
                    // reads the state holder passed to it.
                    val holder = rememberSaveableStateHolder(composer)
                    val stateHolder = captured as LazySaveableStateHolder
                    stateHolder.wrappedHolder = holder
                    (extra as ComposableLambdaImpl).invoke(stateHolder, composer, 0)
                }
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = updateChangedFlags(1)
                // Provides the Android locals of the captured view around the content from extra,
                // with flags recomputed from a fixed value.
                ProvideAndroidCompositionLocals(captured as AndroidComposeView, extra as ComposableLambdaImpl, composer, flags)
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // captured must be the dialog destination; its content receives the back stack
                    // entry from extra.
                    val content = (captured as DialogNavigator.Destination).content
                    content.invoke(extra as NavBackStackEntry, composer, 0)
                }
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = updateChangedFlags(1)
                // Fills the snapshot list in captured from the entries in extra.
                PopulateVisibleList(captured as SnapshotStateList<NavBackStackEntry>, extra as List<NavBackStackEntry>, composer, flags)
                return Unit
            }
            21 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = extra as ComposableLambdaImpl
                    // Composes the content from extra under the SaveableStateHolder from captured.
                    SaveableStateProvider(captured as SaveableStateHolder, content, composer, 0)
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = captured as NavBackStackEntry
                    val destination = entry.destination
                    // The entry's destination must be a ComposeNavigator destination, or this cast
                    // throws ClassCastException.
                    val composeDestination = destination as ComposeNavigator.Destination
                    // The destination's content runs with the AnimatedContentScope from extra and
                    // the entry itself.
                    composeDestination.content.invoke(extra as AnimatedContentScope, entry, composer, 0)
                }
                return Unit
            }
        }
    }
}
