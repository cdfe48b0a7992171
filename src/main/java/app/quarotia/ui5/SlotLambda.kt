/*
 * Holds composable lambdas passed as slot content: lazy-list item bodies (a no-tags message,
 * section headers, a spacer), button row contents built from an optional icon, a spacer and a
 * localized label, and chip builders that take a name or a count. Each is a val on an object, so
 * every read returns the same lambda instance.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import glyphs.ScheduleIcon
import icons.AddIcon
/** Composable slot contents for list items, buttons and chips. */
object SlotLambda {
    val Slot0: @Composable LazyItemScope.() -> Unit = {
        NoTagsMessage()
    }

    /**
     * Sizes the icon and gap with the shared button constants, whereas Slot2 and Slot15 fix a 20
     * dp icon with an 8 dp gap.
     */
    val Slot1: @Composable RowScope.() -> Unit = {
        Icon(AddIcon, contentDescription = null, modifier = Modifier.size(ButtonIconSize))
        Spacer(Modifier.width(ButtonIconSpacing))
        Text(localized("Add Music"))
    }

    val Slot2: @Composable RowScope.() -> Unit = {
        Icon(ScheduleIcon, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(localized("Add Schedule"))
    }

    /**
     * Shows the string as a chip; Slot4 gives the same chip a count, so 3 appears as "+3".
     */
    val Slot3: @Composable (String) -> Unit = {
        ArtistChip(it)
    }

    // Chip showing how many more entries are hidden.
    val Slot4: @Composable (Int) -> Unit = {
        ArtistChip("+$it")
    }

    val Slot5: @Composable RowScope.() -> Unit = {
        Text(localized("Cancel"))
    }

    /**
     * Slot6 to Slot9 each emit one localized section header as a list item.
     */
    val Slot6: @Composable LazyItemScope.() -> Unit = {
        CategoryHeader(localized("Display"))
    }

    val Slot7: @Composable LazyItemScope.() -> Unit = {
        CategoryHeader(localized("Support"))
    }

    val Slot8: @Composable LazyItemScope.() -> Unit = {
        CategoryHeader(localized("Storage"))
    }

    val Slot9: @Composable LazyItemScope.() -> Unit = {
        CategoryHeader(localized("About"))
    }

    val Slot10: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }

    val Slot11: @Composable RowScope.() -> Unit = {
        Text(localized("Repair"))
    }

    /**
     * Slot12, Slot13 and Slot14 all render the same localized "OK" label.
     */
    val Slot12: @Composable RowScope.() -> Unit = {
        Text(localized("OK"))
    }

    val Slot13: @Composable RowScope.() -> Unit = {
        Text(localized("OK"))
    }

    val Slot14: @Composable RowScope.() -> Unit = {
        Text(localized("OK"))
    }

    val Slot15: @Composable RowScope.() -> Unit = {
        Icon(AddIcon, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text(localized("Create Feedback"))
    }
}
