/*
 * A result's category and tags as small captions, wrapping onto further lines when they don't fit.
 */
package app.quarotia.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import app.quarotia.ui5.LabelText

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TagChipRow(tags: List<String>, spacing: Dp) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(spacing), verticalArrangement = Arrangement.spacedBy(spacing)) {
        tags.forEach { LabelText.CaptionText(it) }
    }
}
