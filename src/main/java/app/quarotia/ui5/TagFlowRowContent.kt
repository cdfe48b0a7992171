/*
 * Emits two runs of chips into a flow row. Chips for items are selected by equality with the
 * single selected string, while chips for extraItems are selected by membership in enabledTags, so
 * any number of them can be on. Each chip's click handler is a remembered D.c0_2 built from its
 * tag and either onSelect or onRemove. The two runs use chipStyle and removeChipStyle
 * respectively.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** FlowRow content: one filter chip per tag in [items], then one per tag in [extraItems]. */
class TagFlowRowContent(
    val items: List<String>,
    val extraItems: ArrayList<String>,
    val selected: String,
    val onSelect: Z1.k_2,
    val chipStyle: I.f3_2,
    val enabledTags: Set<String>,
    val onRemove: Z1.k_2,
    val removeChipStyle: I.f3_2,
) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(p1: FlowRowScope, p2: Composer, p3: Int) {
        // This is the inverted form of the usual skip test: the chips are emitted unless the flags
        // equal 16 under this mask while the composer is skipping.
        if ((p3 and 0b1010001) != 16 || !p2.skipping) {
            p2.startReplaceableGroup(-825467880)
            for (item in items) {
                val isSelected = selected == item
                val modifier = androidx.compose.foundation.layout.c_2.e(Modifier, FilterPanel.chipSize)
                // The loop has no keys, so remembered handlers are matched by position; inserting
                // or moving a tag makes later chips see a different item and rebuild their
                // handler.
                p2.startReplaceableGroup(1284414182)
                val captured = onSelect
                // changedInstance compares the callback by identity, while changed compares the
                // tag by equals.
                val changed = p2.changedInstance(captured) or p2.changed(item)
                var rememberedValue = p2.rememberedValue()
                if (changed || rememberedValue == Composer.Empty) { rememberedValue = D.c0_2(captured, item, 18); p2.updateRememberedValue(rememberedValue) }

                val onClick = rememberedValue as Function0<*>
                p2.endReplaceableGroup()
                I.l0_2.a(isSelected, onClick, T.b_2.b(301644459, p2, app.changelog.C_2(item, 3)), modifier, false, null, chipStyle, null, null, p2, 3456)
            }
            p2.endReplaceableGroup()
            for (item in extraItems) {
                val isSelected = enabledTags.contains(item)
                val modifier = androidx.compose.foundation.layout.c_2.e(Modifier, FilterPanel.chipSize)
                p2.startReplaceableGroup(1284414559)
                val captured = onRemove
                val changed = p2.changedInstance(captured) or p2.changed(item)
                var rememberedValue = p2.rememberedValue()
                if (changed || rememberedValue == Composer.Empty) { rememberedValue = D.c0_2(captured, item, 19); p2.updateRememberedValue(rememberedValue) }

                val onClick = rememberedValue as Function0<*>
                p2.endReplaceableGroup()
                I.l0_2.a(isSelected, onClick, T.b_2.b(-590640990, p2, app.changelog.C_2(item, 4)), modifier, false, null, removeChipStyle, null, null, p2, 3456)
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
