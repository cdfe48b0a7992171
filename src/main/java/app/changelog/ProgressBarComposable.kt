/*
 * Captures a progress bar's arguments and replays them into ProgressBar on every invoke, ignoring
 * the flags it receives.
 */
package app.changelog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color

// Restart lambda that re-invokes ProgressBar when its scope is recomposed
class ProgressBarComposable(val progress: Float, val changed: Int, val color: Color, val fromEnd: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Setting bit 0 of changed forces the restarted call to recompose instead of skipping.
        ProgressBar(color, progress, fromEnd, composer, updateChangedFlags(changed or 1))
    }
}
