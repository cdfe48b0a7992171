/*
 * Loads the playlists from the view model's storage into its playlists state. On any exception the
 * state is left unchanged. errorMessage is set to a localized prefix, or to English text when
 * there is no context, followed by the exception message, and the failure is logged.
 */
package app.quarotia.viewmodels

import app.quarotia.services.Logger
import kotlinx.coroutines.CoroutineScope
import app.quarotia.i18n.StringResources
import helper.ActivityResultHelper

internal class PlaylistLoader(private val viewModel: PlaylistViewModel2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val playlists = viewModel.storage.loadPlaylists()
            viewModel.playlists.value = playlists
            Logger.info("已加載 ${playlists.size} 個播放清單")
        } catch (exception: Exception) {
            val context = ActivityResultHelper.current
            viewModel.errorMessage.value = (context?.let { StringResources.localize(it, "Failed to load playlists") } ?: "Failed to load playlists") + ": ${exception.message}"
            Logger.error("加載播放清單失敗", "PlVM", exception)
        }
    }
}
