/*
 * Whether the window is as wide as Material's expanded width class (840dp and more).
 */
package app.quarotia.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun isExpandedWidth(): Boolean = LocalConfiguration.current.screenWidthDp >= 840
