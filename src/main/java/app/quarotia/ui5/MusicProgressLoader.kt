/*
 * Computes a saved playback fraction for an idle track and publishes it, preferring any progress
 * that was already supplied.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.runtime.MutableState
import app.quarotia.models.Music

suspend fun musicProgressLoader(
    music: Music?,
    isActive: Boolean,
    context: Context,
    progressInput: MutableState<Double?>,
    progressOutput: MutableState<Double?>,
) {
    if (music != null && !isActive) {
        val totalSeconds = music.duration ?: 0.0
        val savedProgress =
            if (totalSeconds > 0.0) {
                // For example, a last position of 30000 with a 120-second duration gives 0.25. An
                // unknown or zero duration gives 0.
                music.getLastPosition(context.noBackupFilesDir) / (totalSeconds * 1000.0)
            } else {
                0.0
            }
        progressOutput.value = progressInput.value ?: savedProgress
    }
}
