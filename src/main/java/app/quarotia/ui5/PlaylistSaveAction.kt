/*
 * The repository save always runs before the view model's playlist flow is updated, so the flow
 * changes only after storage accepts the list. On failure the storage manager flow gets a
 * localized message with the exception text, the error is logged, and an error holder is filled
 * from the view model's error message or a fallback. On success that message is cleared, the
 * action is logged and onSuccess is called.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import app.quarotia.models.Playlist
import app.quarotia.services.Logger
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.i18n.StringResources
import helper.ActivityResultHelper
/**
 * 新增或編輯播放清單的儲存動作。
 *
 * mode 0（新增）：建立 Playlist → savePlaylists([...list, newPlaylist]) → onSuccess()
 * mode 1（編輯）：更新名稱與顏色 → savePlaylists(updated) → onSuccess()
 */
internal class PlaylistSaveAction(
    private val mode: Int,
    private val viewModel: PlaylistViewModel2,
    private val playlistId: String?,
    private val onSuccess: () -> Unit,
    private val nameState: MutableState<String>,
    private val savingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val fallbackState: Any?,
) {
    operator fun invoke() {
        if (mode == 0) {
            // A blank name or a saving flag already true makes the call do nothing; because the
            // flag is set true on success, repeated calls after a create add no duplicates.
            if (!nameState.value.isBlank() && !(savingState.value as Boolean)) {
                val cleanName  = nameState.value.trim()
                // In this mode errorState holds a PlaylistRowsState, and its trackIds become the
                // new playlist's music ids.
                val selectedTracks = (errorState.value as PlaylistRowsState).trackIds
                val s = viewModel.errorMessage
            val f = viewModel.playlists
            val existing   = f.value
            // The new playlist is appended after all existing ones and has no color.
            val updated = existing + Playlist(name = cleanName, musicIds = selectedTracks, colorName = null)
            try {
                viewModel.storage.savePlaylists(updated)
            } catch (e: Exception) {
                val ctx = ActivityResultHelper.appContext
                s.value =
                    "${ctx?.let { StringResources.localize(it, "Failed to create playlist") } ?: "Failed to create playlist"}: ${e.message}"
                // This mode writes the error to fallbackState's holder, using playlistId when the
                // view model has no error message.
                Logger.error("建立播放清單失敗", "PlVM", e); (fallbackState as MutableState<String?>).value = viewModel.errorMessage.value ?: playlistId
                return
            }
            // This runs only when the save did not throw, so a failed save leaves the flow
            // unchanged.
            f.value = updated
            s.value = null
            Logger.success("播放清單已建立: $cleanName（${selectedTracks.size} 首）")
            savingState.value = true
            onSuccess()
            }
        } else {
            val newName          = nameState.value.trim()
            // In this mode savingState holds the chosen color name rather than a flag.
            val newColor         = savingState.value as String?
            val existing       = viewModel.playlists.value
            // Null when the list is empty or no id matches. For example, with ids "1" and "2" and
            // playlistId "3", the not-found branch runs. When an id matches, only that playlist is
            // replaced.
            val updated = existing
                .takeIf { it.isNotEmpty() && existing.any { pl -> pl.id == playlistId } }
                ?.map { pl ->
                    if (pl.id == playlistId)
                        // A null color keeps the old colorName, and the playlist keeps its
                        // existing music ids.
                        pl.copy(name = newName, colorName = newColor ?: pl.colorName)
                            .replacingMusicIds(pl.musicIds)
                    else pl
                }
            val s = viewModel.errorMessage
            if (updated != null) {
                try {
                    viewModel.storage.savePlaylists(updated)
                } catch (e: Exception) {
                    val ctx = ActivityResultHelper.appContext
                    s.value = "${ctx?.let { StringResources.localize(it, "Failed to update playlist") } ?: "Failed to update playlist"}: ${e.message}"
                    Logger.error("更新播放清單失敗", "PlVM", e); errorState.value = viewModel.errorMessage.value ?: fallbackState as String?
                    return
                }
                viewModel.playlists.value = updated
                s.value = null
                Logger.success("播放清單已更新: $newName")
                errorState.value = null
                onSuccess()
            } else {
                val ctx = ActivityResultHelper.appContext
                // The not-found path never saves, updates the flow or calls onSuccess.
                s.value = ctx?.let { StringResources.localize(it, "Playlist not found") } ?: "Playlist not found"
                errorState.value = viewModel.errorMessage.value ?: fallbackState as String?
            }
        }
    }
}
