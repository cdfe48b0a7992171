/*
 * A playlist's playback generation (PlayerService.getPlaybackGeneration), kept per playlist id
 * for the play requests and completions the view model has seen.
 */
package app.quarotia.viewmodels

typealias PlaylistJob = Long
