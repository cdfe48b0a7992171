/*
 * Space the root scaffold reserves around the screens of the NavHost: the top inset a screen's
 * list starts below, and the bottom padding a list keeps clear for the bottom bar and the mini
 * player. The scaffold's content provides them; without a provider both are zero.
 * safeTopPadding keeps content out from under the status bar.
 */
package app.quarotia.ui.components

import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val LocalContentInset = compositionLocalOf<Dp> { 0.dp }

val LocalBottomPadding = compositionLocalOf<Dp> { 0.dp }

fun Modifier.safeTopPadding(): Modifier = statusBarsPadding()
