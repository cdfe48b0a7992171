package app.quarotia.services

import android.content.Context
import app.quarotia.models.Music
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Singleton to manage PlayerService connection
 * Provides a clean interface for UI components to interact with the service
 */
object PlayerServiceConnection {
    private var playerService: PlayerService? = null
    private var isBound = false
    
    // State flows for UI observation
    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying
    
    private val _currentMusic = MutableStateFlow<Music?>(null)
    val currentMusic: StateFlow<Music?> = _currentMusic
    
    private val _progress = MutableStateFlow(0f)
    val progress: StateFlow<Float> = _progress
    
    private val _currentPosition = MutableStateFlow(0L)
    val currentPosition: StateFlow<Long> = _currentPosition
    
    private val _duration = MutableStateFlow(0L)
    val duration: StateFlow<Long> = _duration
    
    /**
     * Bind to PlayerService (currently does nothing)
     */
    fun bind(context: Context) {
    }
    
    /**
     * Unbind from PlayerService
     */
    fun unbind() {
        // With the reference cleared, every later playback call skips the service and touches only
        // the flows.
        playerService = null
        isBound = false
    }
    
    /**
     * Play a music track
     */
    fun play(music: Music) {
        // The flows are updated even when no service is attached, because the safe call skips only
        // the service call.
        playerService?.play(music, PlaybackContext.SINGLE)
        _currentMusic.value = music
        _isPlaying.value = true
    }
    
    /**
     * Pause playback
     */
    fun pause() {
        playerService?.pause()
        _isPlaying.value = false
    }
    
    /**
     * Resume playback
     */
    fun resume() {
        playerService?.resume()
        _isPlaying.value = true
    }
    
    /**
     * Stop playback
     */
    fun stop() {
        playerService?.stop()
        _isPlaying.value = false
        _currentMusic.value = null
        _progress.value = 0f
    }
    
    /**
     * Play next track
     */
    fun playNext() {
        // Next, previous and seek leave the flows unchanged; only play and stop set currentMusic.
        playerService?.skipToNext()
    }
    
    /**
     * Play previous track
     */
    fun playPrevious() {
        playerService?.skipToPrevious()
    }
    
    /**
     * Seek to position
     */
    fun seekTo(position: Long) {
        playerService?.seekTo(position)
    }
    
    /**
     * Toggle play/pause
     */
    fun togglePlayPause() {
        // Decides from the locally mirrored flag, not from the service's own state.
        if (_isPlaying.value) {
            pause()
        } else {
            resume()
        }
    }
}
