/*
 * Reads a track's saved position on the IO dispatcher, so the work stays off the caller's
 * thread. The result is then written into the supplied Compose state.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.runtime.MutableState
import app.quarotia.models.Music
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class DurationLoader(
    private val music: Music,
    private val context: Context,
    private val initialState: MutableState<Long>
) {
    private val durationState = initialState

    suspend fun load() {
        val duration = withContext(Dispatchers.IO) {
            music.getLastPosition(context.noBackupFilesDir)
        }
        // The write happens after withContext returns, so it runs back on the caller's context.
        durationState.value = duration
    }
}
