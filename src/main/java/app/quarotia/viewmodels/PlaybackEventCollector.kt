/*
 * Handles playback-related flow values for a PlaylistViewModel2, with the constructor's kind
 * choosing how each value is read. Kind 0 treats the value as a removed music id and drops it from
 * every playlist. Kind 1 records playlist completions by generation and resets the playlist's
 * saved index once no newer started generation remains. Kind 2 finds where a started track sits in
 * the active playlist, but only when the start is newer than the last completion. Any other kind
 * turns a queue snapshot into the current playlist and index.
 */
package app.quarotia.viewmodels

import androidx.lifecycle.viewModelScope
import app.quarotia.models.Playlist
import app.quarotia.services.PlaybackContext
import app.quarotia.services.PlaylistCompletion
import app.quarotia.services.TrackStarted
import kotlinx.coroutines.launch

/**
 * The value is cast by kind, so a value of the wrong type for the chosen kind throws
 * ClassCastException.
 */
class PlaybackEventCollector(
    private val owner: PlaylistViewModel2,
    private val kind: Int
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val musicId = value as String
                owner.viewModelScope.launch(block = PlaylistMusicRemover(owner, musicId))
            }
            1 -> {
                val completion = value as PlaylistCompletion
                // Completions outside a playlist context end emit here without changing anything.
                val playlistId = (completion.context as? PlaybackContext.PLAYLIST)?.playlistId ?: return
                // Keep the newest completed generation per playlist
                owner.completedGenerations[playlistId] = maxOf(owner.completedGenerations[playlistId] ?: completion.generation, completion.generation)
                val pending = owner.startedGenerations[playlistId]
                // The saved index is reset when no pending generation is recorded or when it has
                // caught up, for example pending 3 with completion 3 resets it but completion 2
                // does not.
                if (pending == null || completion.generation >= pending) {
                    owner.viewModelScope.launch { owner.resetLastPlayedIndex(playlistId) }
                }
            }
            2 -> {
                val started = value as TrackStarted
                val playlists = owner.playlists.value
        var updatedPlaylists: List<Playlist>? = null
        val activeId = (started.context as? PlaybackContext.PLAYLIST)?.playlistId
        // Starts at or below the newest completed generation are ignored, for example a completed
        // 4 and a start of 4 give no message.
        if (activeId != null && (owner.completedGenerations[activeId] == null || started.generation > owner.completedGenerations[activeId]!!)) {
            val active = playlists.firstOrNull { it.id == activeId }
            if (active != null) {
                val ids = owner._shownIds(active)
                val matches = ids.indices.filter { ids[it] == started.musicId }
                // A track may occur several times; use its occurrence count in the queue when the queue mirrors the playlist
                val resolved = if (matches.isEmpty()) null else {
                    val fromQueue = if (started.queueIds.getOrNull(started.index) == started.musicId && queueMatches(ids, started.queueIds)) {
                        // This counts how many times the track appears in the queue up to the
                        // playing index. For example, ids [a,b,a] with the same queue at index 2
                        // give a count of 2, which picks matches[1] = 2.
                        val cursor = (0..started.index).count { started.queueIds[it] == started.musicId }
                        matches.getOrNull(cursor - 1)
                    } else null
                    // If the queue doesn't match, the playing index is used when the playlist has
                    // the track there; otherwise the first occurrence is used.
                    fromQueue ?: when {
                        ids.getOrNull(started.index) == started.musicId -> started.index
                        else -> matches.firstOrNull()
                    }
                }
                if (resolved != null) updatedPlaylists = withLastPlayedIndex(playlists, activeId, resolved)
            }
        }
        if (updatedPlaylists != null) {
            owner.saveResumePosition("換曲: ${started.musicId}", updatedPlaylists)
        }
            }
            else -> {
                val snap = value as app.quarotia.viewmodels.PlayerQueueSnapshot?
                val pos = if (snap?.currentMusic == null) {
                app.quarotia.viewmodels.PlayingPlaylistPosition(null, null)
            } else {
                val ctx = snap.playbackContext
                if (ctx is PlaybackContext.PLAYLIST) app.quarotia.viewmodels.PlayingPlaylistPosition(ctx.playlistId, snap.currentIndex)
                else app.quarotia.viewmodels.PlayingPlaylistPosition(null, null)
            }
        // The index goes into playingIndex and the playlist id into playingPlaylistId, and both are
        // cleared when there is no playlist context.
        owner.playingIndex.value = pos.index
        owner.playingPlaylistId.value = pos.playlistId
        pos.playlistId?.let {
            app.quarotia.services.Logger.info("播放清單上下文: playlistId=$it")
        }
            }
        }
    }
}

// The player's queue mirrors the playlist when it holds the same ids in the same order.
private fun queueMatches(playlistIds: List<String>, queueIds: List<String>): Boolean = playlistIds == queueIds
