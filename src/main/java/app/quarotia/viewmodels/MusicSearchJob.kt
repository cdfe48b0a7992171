/*
 * Forwards a music, its search result and a listener to MusicViewModel.addMusic, so the suspending
 * add can be passed around as a callable object.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Music
import app.quarotia.models.SearchResult

/**
 * Wraps the suspending search/add/edit logic of [MusicViewModel.addMusic].
 */
class MusicSearchJob(private val musicVm: MusicViewModel) {
    suspend operator fun invoke(
        music: Music,
        result: SearchResult,
        listener: SearchAddEdits,
    ) = musicVm.addMusic(music, result, listener)
}
