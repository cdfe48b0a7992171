/*
 * Renders one clickable chip per tag into the caller's FlowRow, which handles wrapping. Each
 * chip's click handler is a remembered ClickAction bound to its tag. Its semantics mark whether it
 * is the selected tag and expose a click action for accessibility services.
 */
package app.changelog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import common.tagIcon

/**
 * Tag chips inside a `FlowRow`: each tag is a rounded chip on a 20%-alpha [containerColor]
 * background; tapping a chip passes its tag to [onTagClick].
 */
@OptIn(ExperimentalLayoutApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun FlowRowScope.TagListContent(
    tags: List<String>, containerColor: Color, onTagClick: (String) -> Unit,
    selectedTag: String, textColor: Color,
) {
    // Tags render in list order, and a repeated tag gives a repeated chip. The handler is
    // remembered per callback and tag, and kind 0 makes it return Unit, which the cast to () ->
    // Unit relies on.
    tags.forEach { tag ->
        val onClick = remember(onTagClick, tag) { ClickAction(0, tag, onTagClick) } as () -> Unit
        Row(
            modifier = Modifier.clip(RoundedCornerShape(TagChipCornerRadius))
                .background(containerColor.copy(alpha = 0.2f))
                .clickable(role = Role.Button, onClick = onClick)
                .semantics {
                    // A chip is selected only when its tag string equals selectedTag exactly, and
                    // this changes the semantics, not how the chip looks.
                    selected = tag == selectedTag
                    // This semantics click action calls onTagClick directly and returns true to
                    // report the action as handled.
                    onClick { onTagClick(tag); true }
                }
                .padding(TagChipHorizontalPadding, TagChipVerticalPadding),
            horizontalArrangement = Arrangement.spacedBy(TagChipSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, and the tag text carries the label.
            Icon(tagIcon(), contentDescription = null, modifier = Modifier.size(TagIconSize), tint = textColor)
            Text(tag, color = textColor, style = MaterialTheme.typography.labelMedium)
        }
    }
}
