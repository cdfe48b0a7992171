/*
 * Finds the music whose id is in musicIdState, hands its position to listState, logs it, then
 * after 500 ms clears the view model's target search id.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import app.quarotia.models.Music
import app.quarotia.services.Logger
import app.quarotia.viewmodels.MusicViewModel
import kotlinx.coroutines.delay

private class AutoScrollContinuation(
    private val musicIdState: MutableState<String?>,
    private val musics: List<Music>,
    private val listState: t.w_2,
    private val initialViewModel: MusicViewModel,
) {
    suspend fun run() {
        val id = musicIdState.value ?: return
        val currentIndex = musics.indexOfFirst { it.id == id }
        // A null id or no match returns before anything changes.
        if (currentIndex < 0) return
        val viewModel = initialViewModel
        // The index is passed plus one, so a match at 2 passes 3.
        t.w_2.f(listState, currentIndex + 1)
        Logger.info("🔍 自動滾動到新音樂: index=$currentIndex, musicId=$id")
        delay(500)
        viewModel.targetSearchMusicId.i(null)
    }
}
