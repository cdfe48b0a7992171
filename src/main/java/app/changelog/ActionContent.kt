/*
 * Icon slot contents are stored as composable lambda values, so callers can pass them straight
 * into slots without building new lambdas. They cover close and dismiss icons with localized
 * descriptions, a palette-tinted image and an error-coloured delete icon.
 */
package app.changelog

import app.quarotia.i18n.localized
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import icons.closeIcon
import theme.LocalPalette
import widgets.deleteIcon

internal val CloseAction: @Composable () -> Unit = {
    Icon(closeIcon(), localized("Close"))
}

/**
 * It is tinted with onErrorContainer instead of the default content colour, which suits
 * error-container surfaces.
 */
internal val DismissAction: @Composable () -> Unit = {
    Icon(closeIcon(), localized("Dismiss"), tint = MaterialTheme.colorScheme.onErrorContainer)
}

/**
 * With SrcIn the image keeps its alpha shape and is painted entirely in palette.tint.
 */
internal val TintedIcon: @Composable () -> Unit = {
    val modifier = Modifier.height(ImageHeight)
    val palette = LocalPalette.current
    // Palettes that keep the image's own colours get no tint.
    val filter = if (palette.untinted) null else ColorFilter.tint(palette.tint, BlendMode.SrcIn)
    TintableImage(modifier, colorFilter = filter)
}

/**
 * It has a fixed 24dp size whatever slot it sits in.
 */
internal val DeleteAction: @Composable () -> Unit = {
    Icon(
        deleteIcon(),
        localized("Delete"),
        modifier = Modifier.size(24.dp),
        tint = MaterialTheme.colorScheme.error,
    )
}
