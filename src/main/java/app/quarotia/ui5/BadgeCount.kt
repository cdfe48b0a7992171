/*
 * Renders the count through toString, so 0 shows "0" and a negative count keeps its minus sign.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Badge content showing [count] as text. */
@Composable
fun RowScope.BadgeCount(count: Int) {
    Text(count.toString())
}
