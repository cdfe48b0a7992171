/*
 * A click action with two behaviours, and which one runs depends on the public constructor used.
 * Kind 0 handles a tap on a track: if it is the player's current track it restarts it and restores
 * the library selection, otherwise it starts playback and updates the queue and page. Kind 1
 * closes a dialog and launches a data repair. The untyped slot fields hold different objects per
 * kind and invoke casts them back, so their contents must match the constructor that filled them.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.quarotia.models.Music
import app.quarotia.services.PlayerService
import app.quarotia.services.StorageManager
import app.quarotia.viewmodels.MusicViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The primary constructor is private, so only the two public constructors can set kind together
 * with the matching slot contents that invoke's casts rely on.
 */
class PlaybackAction private constructor(
    private val kind: Int,
    private val stateHolder: MutableState<Any?>,
    private val repository: MusicViewModel,
    private val listRef: String?,
    private val source1: Any?,
    private val source2: Any?,
    private val source3: Any?,
    private val source4: Any?,
    private val playerStateHolder: MutableState<*>
) : () -> Unit {

    /**
     * Kind 0 stores the music id in listRef, the nullable player in source1, the track in source2,
     * the list in source3, the scope in source4, and the page index state in playerStateHolder.
     */
    constructor(
        service: PlayerService?,
        musicRepository: MusicViewModel,
        music: Music,
        musicId: String,
        list: List<*>,
        stateHolder: MutableState<Any?>,
        scope: CoroutineScope,
        pageState: MutableIntState
    ) : this(
        kind = 0,
        stateHolder = stateHolder,
        repository = musicRepository,
        listRef = musicId,
        source1 = service,
        source2 = music,
        source3 = list,
        source4 = scope,
        playerStateHolder = pageState
    )

    /**
     * Kind 1 stores the folder in listRef and uses stateHolder as the dialog visibility flag.
     * progressState goes to the repair unchanged.
     */
    constructor(
        scope: CoroutineScope,
        dialogState: MutableState<Any?>,
        storageManager: StorageManager,
        musicRepository: MusicViewModel,
        context: Context,
        folder: String,
        fileName: String,
        progressState: MutableState<*>
    ) : this(
        kind = 1,
        stateHolder = dialogState,
        repository = musicRepository,
        listRef = folder,
        source1 = scope,
        source2 = storageManager,
        source3 = context,
        source4 = fileName,
        playerStateHolder = progressState
    )

    override fun invoke() {
        if (this.kind == 0) {
            val currentPlayer = this.source1 as PlayerService?
            val music = this.source2 as Music
            val list = this.source3 as List<*>
            val matchesCurrent = isCurrentMusic(currentPlayer, this.listRef)
            // isPlaying repeats the match check, so it is only true when the clicked track is the
            // one playing. With a null player it is false.
            val isPlaying = currentPlayer?.isPlaying()?.value == true &&
                isCurrentMusic(currentPlayer, this.listRef)

            // For example, tapping the track that is playing just restarts it, tapping the current
            // but paused track restarts and resumes it, and tapping any other track plays it
            // fresh.
            val mode = when {
                matchesCurrent && isPlaying -> PlaybackMode.SEEK_START
                matchesCurrent -> PlaybackMode.SEEK_START_AND_RESUME
                else -> PlaybackMode.PLAY_PAGE_FROM_START
            }

            when (mode) {
                PlaybackMode.SEEK_START -> {
                    currentPlayer?.seekTo(0L)
                    // stateHolder must hold a LibraryState here. The selection is restored against
                    // the list before reduce runs with DerivedStateHolder.
                    this.stateHolder.value = LibraryStateReducers.reduce(
                        LibraryStateReducers.restoreSelection(this.stateHolder.value as LibraryState, list),
                        DerivedStateHolder
                    )
                }
                PlaybackMode.SEEK_START_AND_RESUME -> {
                    currentPlayer?.seekTo(0L)
                    currentPlayer?.resume()
                    this.stateHolder.value = LibraryStateReducers.reduce(
                        LibraryStateReducers.restoreSelection(this.stateHolder.value as LibraryState, list),
                        DerivedStateHolder
                    )
                }
                PlaybackMode.PLAY_PAGE_FROM_START -> {
                    // The job returned by playSingle goes to updateQueueAndPlay along with the
                    // scope and page state, which takes care of the queue and the page.
                    val job = this.repository.playSingle(music)
                    updateQueueAndPlay(
                        this.source4 as CoroutineScope,
                        this.playerStateHolder as MutableIntState,
                        list,
                        this.stateHolder,
                        job
                    )
                }
            }
        } else {
            // The dialog is hidden before the launch, so it closes at once while the repair keeps
            // running.
            this.stateHolder.value = false
            val scope = this.source1 as CoroutineScope
            val storageManager = this.source2 as StorageManager
            val context = this.source3 as Context
            val fileName = this.source4 as String
            // The repair runs in the caller's scope, so cancelling that scope also cancels the
            // repair.
            scope.launch {
                RepairDataCoroutine(
                    storageManager,
                    this@PlaybackAction.repository,
                    context,
                    this@PlaybackAction.listRef,
                    fileName,
                    this@PlaybackAction.playerStateHolder
                )
            }
        }
    }
}
