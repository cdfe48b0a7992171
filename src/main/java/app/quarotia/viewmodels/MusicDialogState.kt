/*
 * Whether the music view model's dialog is shown.
 */
package app.quarotia.viewmodels

sealed interface MusicDialogState {
    data object Hidden : MusicDialogState

    data object Visible : MusicDialogState
}
