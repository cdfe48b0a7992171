/*
 * Runs one library audio query when startsLibraryQuery allows it for the current access and load
 * states, then writes both states back from that single result. The query runs on Dispatchers.IO,
 * so this function suspends until it finishes.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.runtime.MutableState
import app.quarotia.services.LibraryAccess
import app.quarotia.services.LibraryLoad
import app.quarotia.services.LibraryQueryResult
import app.quarotia.services.libraryAccessAfterQuery
import app.quarotia.services.libraryLoadAfterQuery
import app.quarotia.services.startsLibraryQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LibraryQueryEffect(
    libraryAccessState: MutableState<LibraryAccess>,
    libraryLoadState: MutableState<LibraryLoad>,
    context: Context,
) {
    if (!startsLibraryQuery(libraryAccessState.value, libraryLoadState.value)) return
    @Suppress("UNCHECKED_CAST")
    val result: LibraryQueryResult =
        withContext(Dispatchers.IO, LibraryAudioQuery(context, null) as suspend CoroutineScope.() -> LibraryQueryResult)
    // Access is computed from its previous value and the result, while load is derived from the
    // result alone.
    libraryAccessState.value = libraryAccessAfterQuery(libraryAccessState.value, result)
    libraryLoadState.value = libraryLoadAfterQuery(result)
}
