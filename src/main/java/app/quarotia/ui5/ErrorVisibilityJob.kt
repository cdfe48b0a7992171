/*
 * Raises errorState while source holds a hint, then clears it after that hint's durationMs delay.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun ErrorVisibilityJob(
  source: MutableState<FilterHint?>,
  errorState: MutableState<Boolean>
) {
  val error = source.value
  errorState.value = error != null
  if (error != null) {
    delay(error.durationMs)
    errorState.value = false
  }
}
