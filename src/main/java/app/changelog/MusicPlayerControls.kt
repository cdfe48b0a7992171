/*
 * Captures every argument for PhotoCollageStrip and replays them as a (Composer, Int) composable
 * body. This lets the strip be recomposed with the same music, flags and callbacks. The changed
 * flags come from the captured duplicateArtworkUnreadSignals and chatPlayerSpeechRate fields, not
 * from the Int that invoke receives. aiScrollIndex is passed through as stored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.changelog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.quarotia.models.Music
import app.quarotia.ui3.PhotoCollageStrip
import kotlin.jvm.internal.Lambda

class MusicPlayerControls(
    private val selectedMusic: Music,
    private val likePulse: Boolean,
    private val edgeOpacity: Boolean,
    private val selectedExpanded: Boolean,
    private val darkRestoredArtworkCaption: Boolean,
    private val updatedEdgeOpacity: () -> Unit,
    private val onTransitionSelectionChange: () -> Unit,
    private val onPlayPauseClick: () -> Unit,
    private val onSpeedToggle: () -> Unit,
    private val onToggleSpeedChat: () -> Unit,
    private val onSettingsClick: () -> Unit,
    private val modifier: Modifier,
    private val chatPlayerTextScale: Boolean,
    private val duplicateArtworkUnreadSignals: Int,
    private val chatPlayerSpeechRate: Int,
    private val aiScrollIndex: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, value: Int) {
        // The arguments are forwarded by position, so their order must follow PhotoCollageStrip's
        // parameters. The first flag value gets its lowest bit set before updateChangedFlags, and
        // the second is passed as stored.
        PhotoCollageStrip(
            selectedMusic,
            likePulse,
            edgeOpacity,
            selectedExpanded,
            darkRestoredArtworkCaption,
            updatedEdgeOpacity,
            onTransitionSelectionChange,
            onPlayPauseClick,
            onSpeedToggle,
            onToggleSpeedChat,
            onSettingsClick,
            modifier,
            chatPlayerTextScale,
            composer,
            updateChangedFlags(duplicateArtworkUnreadSignals or 1),
            updateChangedFlags(chatPlayerSpeechRate),
            aiScrollIndex,
        )
    }
}
