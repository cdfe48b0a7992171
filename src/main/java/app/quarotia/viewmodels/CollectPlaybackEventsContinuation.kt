/*
 * Collects the repository's playback events, handling every value with the kind 0 cache-key path.
 */
package app.quarotia.viewmodels

internal suspend fun PlaylistViewModel.collectPlaybackEvents() {
        repository.playbackEvents.collect(PlaybackEventCollector(this, 0))
    }
