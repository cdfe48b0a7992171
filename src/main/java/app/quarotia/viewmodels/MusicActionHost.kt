/*
 * What a music action needs from the view model that runs it: the download manager, the error
 * message flow and a way to set it, a library reload, and the scope its coroutines run in.
 */
package app.quarotia.viewmodels

import app.quarotia.services.DownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface MusicActionHost {
    val downloadManager: DownloadManager
    val errorMessage: StateFlow<String?>
    val coroutineScope: CoroutineScope

    fun reload()

    fun showError(message: String)
}
