/*
 * Performs one step for a single music item at a given position: kind 0 hands it to the view model,
 * which plays the playlist from there, and the other kinds navigate to a route built by
 * MusicKeyFormatter.
 */
package app.quarotia.ui5

import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.navigation.MusicKeyFormatter
import app.quarotia.ui5.QueueSource.PlaylistSource
import app.quarotia.viewmodels.PlaylistViewModel2
import kotlin.jvm.internal.Lambda

// Plays [music] within a playlist, or navigates to it within a playlist or tag, depending on [kind].
class PlaylistAction(
    private val owner: Any,
    private val music: Music,
    private val playlist: Any,
    private val position: Int,
    private val kind: Int
) : Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any {
        // Kind 1 takes a Playlist and builds its source from the id, while any other kind treats
        // playlist as a tag name String.
        when (this.kind) {
            0 -> (owner as PlaylistViewModel2).rememberResumePosition(music, playlist as Playlist, position)
            1 -> {
                val zIndex = MusicKeyFormatter.format(music.id, PlaylistSource((playlist as Playlist).id), position)
                (owner as NavController).navigate(zIndex)
            }
            else -> {
                (owner as NavController).navigate(MusicKeyFormatter.format(music.id, Tag(playlist as String), position))
            }
        }
        return Unit
    }
}
