/*
 * Supplies two three-argument composable bodies that share two captured states. Kind 0 emits a
 * padded column with a localized label and a colour picker. The picker shows the colour stored in
 * valueState, or, when none is stored, a colour derived from the name in typedNameState, and
 * picking a colour writes it back to valueState. Any other kind renders a settings row for
 * repairing local data, which reads typedNameState as a busy flag and sets valueState to true when
 * clicked. Both bodies skip when the composer reports nothing changed.
 */
package app.quarotia.ui5

import app.quarotia.i18n.StringResources
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BuildCircle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import theme2.PlaylistColors
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class ItemContentLambda(
     val valueState: MutableState<Any?>,
     val typedNameState: MutableState<Any?>,
     val kind: Int,
) : Lambda<Unit>(3), Function3<t.b_2, Composer, Int, Unit> {
    override fun invoke(scope: t.b_2, composer: Composer, intValue: Int) {
        val unit = Unit

        when (kind){
            0 -> {
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val columnModifier = companion.padding(16.dp, 16.dp)

                    // Column node holding the label and the colour picker
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, composition locals and materialized modifier are all read
                    // before the node is started and are applied to it below.
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    // A node is created only while inserting new content, and recomposition reuses
                    // the existing one. The endNode after ColorPicker closes this node, which
                    // makes the label and the picker its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered so that it is pushed to the node only on
                    // insertion or when it differs from the last remembered value.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    val label = StringResources.localized("Color", composer)
                    val labelStyle = (composer.consume(I.j5.a) as I.i5).i
                    val labelColor = (composer.consume(I.o0_2.a) as I.m0_2).s
                    I.L4.b(
                        label,
                        companion.padding(bottom = 12.dp),
                        labelColor,
                        0L,
                        (null),
                        0L,
                        (null),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        labelStyle,
                        composer,
                        48,
                        0,
                        65528
                    )

                    // currentTitle stays null until a colour is chosen. typedNameState must hold a
                    // non-null String here, or the cast on the next line throws.
                    val currentTitle = valueState.value as String?
                    val availableColor: String = typedNameState.value as String
                    // Without a chosen colour, derive one from the hash of the typed playlist name
                    val effectiveTitle: String =
                        if (currentTitle == null)
                            // Converting the hash to Long before abs keeps Int.MIN_VALUE from
                            // staying negative, so the index stays within the list. Trimming means
                            // surrounding spaces don't change the colour. For example, a hash of
                            // -17 with 5 colour names gives 17 % 5 = 2.
                            PlaylistColors.colorNames[(abs(availableColor.trim().toString().hashCode().toLong()) % PlaylistColors.colorNames.size).toInt()]
                        else currentTitle

                    composer.startReplaceGroup(-1173710832)
                    val changed = composer.changed(valueState)
                    var callback = composer.rememberedValue()

                    // The callback is rebuilt only when valueState itself changes or nothing has
                    // been remembered yet, so ColorPicker gets the same lambda instance on
                    // ordinary recompositions.
                    if (changed || callback == Composer.Empty) {
                        callback = { color: String? -> valueState.value = color }
                        composer.updateRememberedValue(callback)
                    }
                    val onSelect = callback as (String?) -> Unit
                    composer.endReplaceGroup()
                    ColorPicker(
                        effectiveTitle,
                        onSelect,
                        composer,
                        0
                    )
                    composer.endNode()
                }
                return unit
            }
            else -> {
                if ((intValue and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = Icons.Filled.BuildCircle
                    val title = StringResources.localized("Repair local data", composer)
                    val subtitle = StringResources.localized(
                        "Damaged metadata was found. Audio files will be kept.",
                        composer
                    )
                    // While typedNameState is true, the row is disabled, can't be clicked and
                    // shows the busy indicator in its trailing slot.
                    val enabled = !(typedNameState.value as Boolean)
                    val clickable = !(typedNameState.value as Boolean)
                    val trailing = if (typedNameState.value as Boolean) SettingsComposables.busyIndicator else null

                    composer.startReplaceGroup(510115845)
                    val changed = composer.changed(valueState)
                    var callback = composer.rememberedValue()

                    // OnClickLambda kind 3 writes true into valueState. Like the colour callback,
                    // it is rebuilt only when valueState changes.
                    if (changed || callback == Composer.Empty) {
                        callback = OnClickLambda(
                            state = valueState,
                            kind = 3
                        )
                        composer.updateRememberedValue(callback)
                    }
                    val onClick = callback as () -> Unit
                    composer.endReplaceGroup()

                    SettingsItem(
                        icon,
                        title,
                        subtitle,
                        onClick,
                        enabled,
                        0,
                        trailing,
                        clickable,
                        composer,
                        0,
                        32
                    )
                    I.o1_2.d(
                        (0f),
                        (0),
                        7,
                        (0L),
                        composer,
                        (null)
                    )
                }
                return unit
            }
        }
    }

}
