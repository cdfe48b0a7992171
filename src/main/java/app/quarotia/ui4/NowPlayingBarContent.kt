/*
 * Wraps the Material 3 Snackbar as a callable object. Invoking it with SnackbarData renders that
 * snackbar's message and action, with all three colors read from MaterialTheme during composition
 * so they follow theme changes.
 */
package app.quarotia.ui4

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable

// Draws a snackbar in the theme's inverse colors
object NowPlayingBarContent {
    @Composable
    operator fun invoke(data: SnackbarData) = Snackbar(
        snackbarData = data,
        containerColor = MaterialTheme.colorScheme.inverseSurface,
        contentColor = MaterialTheme.colorScheme.inverseOnSurface,
        actionColor = MaterialTheme.colorScheme.inversePrimary,
    )
}
