/*
 * Collects the music library's removed ids, handing each to the kind 0 path, which drops it from
 * every playlist.
 */
package app.quarotia.viewmodels

internal suspend fun PlaylistViewModel2.collectPlaybackEvents() {
        musicLibrary.musicRemoved.collect(PlaybackEventCollector(this, 0))
    }
