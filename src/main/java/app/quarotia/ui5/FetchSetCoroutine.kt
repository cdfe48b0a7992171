/*
 * Loads a set of strings from storage into setState, unless remainingState is true, in which case
 * it returns without touching setState. The load runs inside withContext with a StorageSetLoader
 * for the manager, and the result is cast to Set<String> before it is stored.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import app.quarotia.services.StorageManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchSetCoroutine(
    private val remainingState: MutableState<Boolean>,
    private val manager: StorageManager,
    private val setState: MutableState<Set<String>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val remaining = remainingState.value
        if (remaining) {
            return
        } else {
            val loaded = withContext(Dispatchers.IO, UnreadableFilesJob(manager, null) as suspend CoroutineScope.() -> Set<String>)
            setState.value = loaded as Set<String>
        }

    }

}
