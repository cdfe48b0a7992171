/*
 * Reports whether a track is downloaded by having Music.isDownloaded look under the application's
 * no-backup files directory.
 */
package app.quarotia.viewmodels

import android.app.Application
import app.quarotia.models.Music

class CheckDownloadedJob(private val music: Music, private val viewModel: MusicViewModel) {

    suspend fun run(): Boolean {
        val app = viewModel.getApplication<Application>()
        val baseDir = app.noBackupFilesDir
        return music.isDownloaded(baseDir)
    }
}
