/*
 * Renders the music-tag section of a schedule editor inside a lazy list item. The public entry
 * reads the tag list and the selected tag out of their states and passes plain values to a private
 * body, which shows either an empty message or a selector.
 */
package app.quarotia.ui5

import app.quarotia.i18n.localized
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
@Composable
fun LazyItemScope.ScheduleTagContent(
    showTagPicker: MutableState<Boolean>,
    availableTags: State<List<String>>,
    selectedTag: MutableState<String>
) {
    TitledSection(
        title = localized("Music Tag"),
        modifier = Modifier.padding(bottom = ScreenPadding)
    ) {
        // Tapping the selector only sets showTagPicker to true and leaves selectedTag unchanged.
        ScheduleTagSelectionBody(
            availableTags = availableTags.value,
            selectedTag = selectedTag.value,
            onSelectTag = { showTagPicker.value = true }
        )
    }
}

@Composable
private fun ColumnScope.ScheduleTagSelectionBody(
    availableTags: List<String>,
    selectedTag: String,
    onSelectTag: () -> Unit
) {
    if (availableTags.isEmpty()) {
        TitleWithSubtitle(
            localized("No Tags Available"),
            localized("Please add music with tags first. Schedules play all music with a specific tag.")
        )
    } else {
        val label = localized("Tag")
        // An empty selectedTag counts as no selection, so the placeholder text shows and the hint
        // below is skipped.
        val value = if (selectedTag.isEmpty()) localized("Select a tag") else selectedTag
        SettingItem(label, value, onSelectTag)
        if (selectedTag.isNotEmpty()) {
            PlainText(stringResource(2131755492, selectedTag))
        }
    }
}
