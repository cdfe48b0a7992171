/*
 * Holds one music item and a reload flag, and starts that item's download through DownloadActions
 * when invokeSuspend runs.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Music

class MusicActionContinuation(
    private val controller: LibraryHost,
    private val music: Music,
    private val forceReload: Boolean
) {
    suspend fun invokeSuspend() {
    startDownload(controller, music, forceReload)
}
}
