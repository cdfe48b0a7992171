/*
 * Marks the row of the track the player holds with a faint primary-coloured background.
 */
package app.quarotia.ui.modifiers

import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Modifier.highlighted(on: Boolean): Modifier =
    if (on) this.background(MaterialTheme.colorScheme.primary.copy(alpha = 0.08f)) else this
