/*
 * Reloads the owner's playlists on each repository reload event, through PlaybackEventHandler kind
 * 1.
 */
package app.quarotia.viewmodels

class MusicCollector(
    private val owner: PlaylistViewModel,
) {
    suspend operator fun invoke() {
        owner.repository.reloadEvents.collect(PlaybackEventHandler<Unit>(owner = owner, kind = 1))
    }
}
