/*
 * Shows SizedContentBody, either inside a minimum-size box or directly, depending on whether a
 * size was given.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

@Composable
private fun SizedContent(size: DpSize, modifier: Modifier) {
    // A specified size centers the body in a box at least that size, and the caller's modifier
    // goes on the box; with an unspecified size the modifier goes straight to the body.
    if (size != DpSize.Unspecified) {
        Box(modifier = modifier.sizeIn(minWidth = size.width, minHeight = size.height), contentAlignment = Alignment.Center) {
            SizedContentBody()
        }
    } else {
        SizedContentBody(modifier)
    }
}
