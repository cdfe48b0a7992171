package app.quarotia

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * Robolectric's AudioTrack reports every written frame as played at once, so a track would end as
 * soon as it is written. This one plays like a device: its head moves with the (test) clock while
 * the track plays, and never past what was written.
 */
@Implements(AudioTrack::class)
class ClockedAudioTrack : ShadowAudioTrack() {
    @RealObject
    private lateinit var track: AudioTrack
    private var headFrames = 0L
    private var playingSince: Long? = null

    private fun advance() {
        val since = playingSince ?: return
        val now = SystemClock.uptimeMillis()
        headFrames = minOf(super.getPlaybackHeadPosition().toLong(), headFrames + (now - since) * track.sampleRate / 1000)
        playingSince = now
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int {
        advance()
        return headFrames.toInt()
    }

    @Implementation
    override fun play() {
        super.play()
        playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() {
        advance()
        playingSince = null
    }

    @Implementation
    protected fun native_stop() {
        advance()
        playingSince = null
    }

    @Implementation
    override fun flush() {
        super.flush()
        headFrames = 0
    }
}
