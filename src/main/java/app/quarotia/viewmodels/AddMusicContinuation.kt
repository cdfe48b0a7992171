/*
 * Stores a track through the music service on the IO dispatcher, then records it in the view
 * model's in-memory map, id list and last-added marker and signals playlist observers. If sharing
 * is allowed and a server id is present, only changed fields and explicit clears are sent as an
 * edit suggestion; failures become search-query text.
 */
package app.quarotia.viewmodels

import app.quarotia.i18n.StringResources
import app.quarotia.models.Music
import app.quarotia.services.DuplicateMusicException
import app.quarotia.services.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
internal suspend fun addMusicContinuation(
    owner: MusicViewModel,
    music: Music,
    fallbackTitle: String?,
    suggestionServerId: String?,
    allowImprovement: Boolean,
    previousRemoteTitle: String?,
    previousRemoteKey: String?,
    sharedServerId: String?,
    previousLyrics: List<String>?,
    normalizedLyrics: List<String>
) {
    try {
        withContext(Dispatchers.IO) {
            MusicAutoDiscoveryService.addMusic(music, owner.storage)
        }
        owner.musicById[music.id] = music
        owner.musicIds.value = owner.musicIds.value + music.id
        owner.lastAddedMusicId.value = music.id
        owner.playlistFlow.emit(Unit)
        Logger.info("添加音樂: $fallbackTitle (serverId: $suggestionServerId, share: $allowImprovement)")

        if (allowImprovement && suggestionServerId?.isNotEmpty() == true) {
  // The title is skipped only when it equals the previous server title.
  val shouldSendTitle = !(previousRemoteTitle != null && fallbackTitle == previousRemoteTitle)
  // Example: a previous key "k1" with a shared id of "k1" or "" sends null; with no previous key,
  // the shared id is sent as is.
  val shouldSendKey = when {
   previousRemoteKey != null -> {
    sharedServerId?.takeIf { it != previousRemoteKey }?.takeIf { it.isNotBlank() }
   }
   else -> sharedServerId
  }
  // Lyrics are sent only when they are non-empty and either new or different from the previous
  // list.
  val shouldSendLyrics = !(previousLyrics != null && (normalizedLyrics == previousLyrics || normalizedLyrics.isEmpty()) || normalizedLyrics.isEmpty())
  // True when a previous key existed but the shared id is now null or blank, which asks the server
  // to clear the key.
  val localCleared = previousRemoteKey != null && shouldSendKey == null && sharedServerId != previousRemoteKey
  // Example: previous lyrics ["a"] with empty new lyrics send no lyrics but request a clear.
  val remoteCleared = previousLyrics != null && normalizedLyrics != previousLyrics && normalizedLyrics.isEmpty()
  owner.submitEditSuggestion(
      serverId = suggestionServerId,
      title = shouldSendTitle.takeIf { it }?.let { fallbackTitle },
      remoteKey = shouldSendKey,
      lyrics = shouldSendLyrics.takeIf { it }?.let { normalizedLyrics },
      clearLocalkey = localCleared,
      clearLyrics = remoteCleared
  )
  
            }
    } catch (e: DuplicateMusicException) {
        owner.searchQuery.value = android.support.v4.media.session.b_2.h?.let { ctx ->
            StringResources.localize(ctx, "This file has already been added")
        } ?: "This file has already been added"
        Logger.warning(e.message ?: "音樂已存在", "MusicVM")
    } catch (e: Exception) {
        owner.searchQuery.value = (android.support.v4.media.session.b_2.h?.let { ctx ->
            StringResources.localize(ctx, "Failed to add music")
        } ?: "Failed to add music") + ": ${e.message}"
        Logger.error("添加音樂失敗", "MusicVM", e)
    }
}
