/*
 * Acts as a two-argument composable body whose second constructor value picks the work. A value of
 * 0 draws the overflow chip for a count. Values 1 to 7 recompose one screen, using the first value
 * as its changed flags. Any other value looks up a platform edit-menu string and returns it.
 * ChipOverflowLayout builds this class through the one-argument constructor, so its count reaches
 * overflowChip. Only the string branch returns something other than Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.changelog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import app.quarotia.ui3.MusicUiScreen
import app.quarotia.ui5.LogScreen
import app.quarotia.ui5.MainScreenContent2
import app.quarotia.ui5.MusicListScreen
import app.quarotia.ui5.MusicScreen
import app.quarotia.ui5.PlaylistComposables
import app.quarotia.ui5.PlaylistScreen
import app.quarotia.ui5.overflowChip
import kotlin.jvm.internal.Lambda

class ToolbarLabelLambda(
    private val stringResourceId: Int,
    private val contentDescriptionResourceId: Int,
) : Lambda<Any?>(2), (Composer, Int) -> Any? {

    /**
     * The one-argument form sets the selector to 0, the overflow-chip branch, so
     * ToolbarLabelLambda(3) draws a chip for the count 3.
     */
    constructor(stringResourceId: Int) : this(stringResourceId, 0)

    override fun invoke(composer: Composer, changed: Int): Any? {
        when (contentDescriptionResourceId) {
            0 -> {
                // The chip is skipped only when the low changed bits equal 2 and the composer
                // reports that it may skip; otherwise it is drawn with flags 0.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    overflowChip(stringResourceId, composer, 0)
                }
                return Unit
            }
            1 -> {
                // In these branches the first value serves as the caller's changed flags, not a
                // resource id; its lowest bit is set before it goes through updateChangedFlags.
                MusicUiScreen(updateChangedFlags(stringResourceId or 1), composer)
                return Unit
            }
            2 -> {
                LogScreen(updateChangedFlags(stringResourceId or 1), composer)
                return Unit
            }
            3 -> {
                MainScreenContent2(updateChangedFlags(stringResourceId or 1), composer)
                return Unit
            }
            4 -> {
                MusicListScreen(updateChangedFlags(stringResourceId or 1), composer)
                return Unit
            }
            5 -> {
                MusicScreen(updateChangedFlags(stringResourceId or 1), composer)
                return Unit
            }
            6 -> {
                PlaylistScreen(updateChangedFlags(stringResourceId or 1), composer)
                return Unit
            }
            7 -> {
                PlaylistComposables(updateChangedFlags(stringResourceId or 1), composer)
                return Unit
            }
            else -> {
                // A replace group wraps the string lookup and is closed before the label is
                // returned; only ids 1 to 4 map to a platform string.
                composer.startReplaceGroup(-1451087197)
                val resId = when (stringResourceId) {
                    1 -> android.R.string.cut
                    2 -> android.R.string.copy
                    3 -> android.R.string.paste
                    4 -> android.R.string.selectAll
                    else -> throw NullPointerException()
                }
                composer.consume(LocalConfiguration)
                // The text comes from the current LocalContext resources, so it follows the device
                // locale.
                val label = composer.consume(LocalContext).resources.getString(resId)
                composer.endReplaceGroup()
                return label
            }
        }
    }
}
