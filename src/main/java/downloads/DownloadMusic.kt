/*
 * Downloads one music for a DownloadHost, which refreshes once the file is in; a failed download
 * is thrown to the caller.
 */
package downloads

import app.quarotia.models.Music
import app.quarotia.viewmodels.DownloadHost

suspend fun downloadMusic(host: DownloadHost, music: Music): Music =
    host.downloadManager.downloadWithRefreshAndCallbacks(music, onSuccess = { host.refresh() }).getOrThrow()
