/*
 * Runs one action for a single track, chosen by branch. Branches 0 and 2 both start a download
 * with the same arguments, 1 plays only this track, 3 clears the download error stored under the
 * track's id, and any other value records a music history entry.
 */
package app.quarotia.ui5

import app.quarotia.models.HistoryItemType
import app.quarotia.models.Music
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.startDownload
import kotlin.jvm.internal.Lambda

class MusicActionLambda(
    val viewModel: MusicViewModel,
    val music: Music,
    val branch: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                startDownload(viewModel, music, false)
                return Unit
            }

            1 -> {
                viewModel.playMusic(music)
                return Unit
            }

            2 -> {
                startDownload(viewModel, music, false)
                return Unit
            }

            3 -> {
                viewModel.downloadManager.clearError(music.id)
                return Unit
            }

            else -> {
                // Unlike the other branches, this one returns whatever addHistoryItem returns
                // instead of Unit.
                return viewModel.storageManager.addHistoryItem(HistoryItemType.music, music.id)
            }
        }
    }
}
