/*
 * Thin view model helpers: clear the active search, refresh, and read the current playlists value.
 */
package app.quarotia.ui5

import app.quarotia.viewmodels.MusicViewModel

fun onDispose(viewModel: MusicViewModel) {
    viewModel.activeSearch.value = null
}

fun refreshLibrary(viewModel: MusicViewModel) = viewModel.refresh()

fun currentPlaylists(viewModel: MusicViewModel): List<*> = viewModel.playlists.value
