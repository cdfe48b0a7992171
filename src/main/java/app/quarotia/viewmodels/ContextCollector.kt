/*
 * Sends each music id from the repository's musicIdEvents to the playlist cleanup branch of
 * PlaybackEventHandler.
 */
package app.quarotia.viewmodels

class ContextCollector(
    private val owner: PlaylistViewModel,
) {
    suspend operator fun invoke() {
        val onMusic = PlaybackEventHandler<String>(owner = owner, kind = 0)
        owner.repository.musicIdEvents.collect(onMusic)
    }
}
