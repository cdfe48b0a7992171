/*
 * Click handler that toggles playback: it pauses if something is playing, resumes if paused, and
 * otherwise starts target. With kind 0, target is a Music that is played on its own. Any other
 * kind treats target as a Playlist and picks a start track.
 */
package app.quarotia.ui5

import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.services.PlayerService
import app.quarotia.viewmodels.PlaylistViewModel

class PlaybackToggle(
    val isPlaying: Boolean,
    val playerService: PlayerService?,
    val isPaused: Boolean,
    val vm: PlaylistViewModel,
    val target: Any,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> when {
                isPlaying -> playerService?.pause()
                isPaused -> playerService?.resume()
                else -> vm.database.playSingle(target as Music)
            }
            else -> when {
                isPlaying -> playerService?.pause()
                isPaused -> playerService?.resume()
                else -> {
                    val playlist = vm.repository.findPlaylistById((target as Playlist).id)
                    // If the playlist id is no longer found in the repository, the click does
                    // nothing.
                    if (playlist != null) {
                        val musicDir = vm.appContext().noBackupFilesDir
                        val songs = vm.repository.listMusicIds(playlist)
                        val lastPlayedIndex = playlist.lastPlayedIndex
                        val size = songs.size
                        val isPlayable = PlayableTrackCheck(songs, musicDir, 2)
                        // A null lastPlayedIndex starts at 0. For example, lastPlayedIndex 5 in a
                        // 3-song list is out of range, so the scan takes the first playable index
                        // in 0..2. If none is playable, chosen is null and nothing is inserted.
                        val startIndex = lastPlayedIndex ?: 0
                        // Resume at the last played track if it can be played, else at the first other playable one.
                        val chosen =
                            if (startIndex in 0 until size && isPlayable(startIndex)) startIndex
                            else (0 until size).firstOrNull { it != startIndex && isPlayable(it) }
                        if (chosen != null) {
                            vm.repository.insertMusicAt(songs[chosen], playlist, chosen)
                        }
                    }
                }
            }
        }
    }
}
