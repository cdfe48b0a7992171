/*
 * Wraps another Player.Listener and passes every playback callback to it unchanged, except the
 * available-commands callback. For that one, it hands on whatever the supplied commands function
 * returns at that moment, not the set the player reported. The listener holds no state of its own
 * beyond the wrapped target and that function. Register the wrapper with the player in place of
 * the target, so the target only ever sees the substituted command set. Deprecated callbacks are
 * forwarded too, so a target that still overrides them keeps receiving them.
 */
package app.quarotia.services

import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

/**
 * The commands function is called afresh on every available-commands event, so the value it
 * returns is never cached. Whatever it reads at that moment is what the target receives.
 */
class AvailableCommandsFilter(
    private val target: Player.Listener,
    private val commands: () -> Player.Commands
) : Player.Listener {
    override fun onCues(cueGroup: CueGroup) {
        target.onCues(cueGroup)
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        target.onPositionDiscontinuity(oldPosition, newPosition, reason)
    }

    /**
     * Older list-based overload, forwarded as-is alongside the CueGroup version above.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: MutableList<Cue>) {
        target.onCues(cues)
    }

    /**
     * Reason-only overload with no position info, forwarded separately from the three-argument
     * version.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        target.onPositionDiscontinuity(reason)
    }

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        target.onAudioAttributesChanged(audioAttributes)
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        target.onAudioSessionIdChanged(audioSessionId)
    }

    /**
     * The player's availableCommands argument is discarded on purpose. Example: if the player
     * reports play, pause and seek, but commands() returns only play and pause, the target is told
     * just play and pause.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        target.onAvailableCommandsChanged(commands.invoke())
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        target.onDeviceInfoChanged(deviceInfo)
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        target.onDeviceVolumeChanged(volume, muted)
    }

    /**
     * The original player is passed through untouched. Only the argument of the available-commands
     * callback is ever replaced.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        target.onEvents(player, events)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        target.onIsLoadingChanged(isLoading)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        target.onIsPlayingChanged(isPlaying)
    }

    /**
     * Deprecated loading callback, forwarded in addition to onIsLoadingChanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        target.onLoadingChanged(isLoading)
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        target.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
    }

    /**
     * mediaItem may be null, and the null is forwarded without a check.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        target.onMediaItemTransition(mediaItem, reason)
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        target.onMediaMetadataChanged(mediaMetadata)
    }

    override fun onMetadata(metadata: Metadata) {
        target.onMetadata(metadata)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        target.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        target.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        target.onPlaybackStateChanged(playbackState)
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        target.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    /**
     * onPlayerError and onPlayerErrorChanged are both forwarded, so a target overriding both sees
     * each error through both paths. A null passed to onPlayerErrorChanged is forwarded as well.
     */
    override fun onPlayerError(error: PlaybackException) {
        target.onPlayerError(error)
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        target.onPlayerErrorChanged(error)
    }

    /**
     * Combined play-when-ready and state callback, forwarded beside the newer split callbacks.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        target.onPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        target.onPlaylistMetadataChanged(mediaMetadata)
    }

    override fun onRenderedFirstFrame() {
        target.onRenderedFirstFrame()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        target.onRepeatModeChanged(repeatMode)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        target.onSeekBackIncrementChanged(seekBackIncrementMs)
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        target.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        target.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        target.onSkipSilenceEnabledChanged(skipSilenceEnabled)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        target.onSurfaceSizeChanged(width, height)
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        target.onTimelineChanged(timeline, reason)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        target.onTrackSelectionParametersChanged(parameters)
    }

    override fun onTracksChanged(tracks: Tracks) {
        target.onTracksChanged(tracks)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        target.onVideoSizeChanged(videoSize)
    }

    override fun onVolumeChanged(volume: Float) {
        target.onVolumeChanged(volume)
    }
}
