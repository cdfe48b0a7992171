/*
 * Runs the local data repair as a suspend block and reports the outcome. A null outcome ends the
 * block with no state change and no toast. Otherwise the remaining entries are written to
 * remainingState first, and then a long toast shows the success or failure message, chosen by
 * whether the result succeeded.
 */
package app.quarotia.ui5

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.quarotia.services.LocalDataRepair
import app.quarotia.services.StorageManager
import app.quarotia.viewmodels.MusicViewModel
import kotlinx.coroutines.CoroutineScope

class RepairDataCoroutine(
    private val manager: StorageManager,
    private val repository: MusicViewModel,
    private val context: Context,
    private val successMessage: String,
    private val failureMessage: String,
    private val remainingState: MutableState<Set<String>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val outcome = LocalDataRepair.run(manager, repository)
            ?: return
        remainingState.value = outcome.remaining
        Toast.makeText(
            context,
            if (outcome.result.isSuccess) successMessage else failureMessage,
            Toast.LENGTH_LONG,
        ).show()
    }
}
