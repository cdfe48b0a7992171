/*
 * The tag chips of a track's details: TagListContent's chips laid out in a FlowRow, with the
 * chip measures TagListContent reads.
 */
package app.changelog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val TagChipCornerRadius = 12.dp
val TagChipHorizontalPadding = 10.dp
val TagChipVerticalPadding = 4.dp
val TagChipSpacing = 4.dp
val TagIconSize = 14.dp

/** No tag is marked selected here; a chip's text and background share [chipTextColor]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagChips(tags: List<String>, chipTextColor: Color, onTagClick: (String) -> Unit, modifier: Modifier) {
    FlowRow(modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        TagListContent(tags, chipTextColor, onTagClick, "", chipTextColor)
    }
}
