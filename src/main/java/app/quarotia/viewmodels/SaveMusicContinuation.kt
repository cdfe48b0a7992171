/*
 * Delegates saving a Music to downloadMusic, passing this DownloadHost along.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Music
import downloads.downloadMusic

suspend fun DownloadHost.saveMusic(music: Music) {
    downloadMusic(this, music)
}
