/*
 * Serves as initializer lambdas for remembered Compose state, with an integer kind choosing what
 * invoke returns. Most kinds build a new mutableStateOf holding false, an empty string, an empty
 * LongArray, null, an unknown library status or an empty playlist-rows holder. Kinds 7 to 10
 * return Unit, and any other kind pauses playback. Shared instances sit in the companion, and
 * because invoke creates a fresh state on every call, each caller gets its own state.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.quarotia.services.LibraryAccess
import app.quarotia.services.PlayerService
import app.quarotia.viewmodels.PlaylistViewModel2

class DefaultStateLambda private constructor(private val kind: Int) : () -> Any {
    /**
     * The view model is not stored; the instance always gets kind 23, which lands in the else
     * branch and pauses playback when invoked.
     */
    constructor(playlistViewModel: PlaylistViewModel2) : this(23)

    override fun invoke(): Any = when (kind) {
        0 -> mutableStateOf(false)
        1 -> mutableStateOf(LibraryAccess.UNKNOWN)
        2 -> mutableStateOf(LongArray(0))
        3 -> mutableStateOf(false)
        4 -> mutableStateOf(false)
        5 -> mutableStateOf(false)
        6 -> mutableStateOf(false)
        7 -> Unit
        8 -> Unit
        9 -> Unit
        10 -> Unit
        11 -> mutableStateOf("")
        // The rows holder starts with an empty list, a zero count and false.
        12 -> mutableStateOf(PlaylistRowsState(ArrayList(0), 0, false))
        13 -> mutableStateOf(null)
        14 -> mutableStateOf(false)
        15 -> mutableStateOf(false)
        16 -> mutableStateOf(false)
        17 -> mutableStateOf(false)
        18 -> mutableStateOf(false)
        19 -> mutableStateOf(false)
        20 -> mutableStateOf(false)
        21 -> mutableStateOf(false)
        22 -> mutableStateOf(false)
        else -> {
            // When PlayerService.instance is null the pause is skipped, and Unit is returned
            // either way.
            PlayerService.getInstance()?.pause()
            Unit
        }
    }

    companion object {
        val flagOff: DefaultStateLambda = DefaultStateLambda(0)

        val libraryStatus: DefaultStateLambda = DefaultStateLambda(1)

        val emptyIds: DefaultStateLambda = DefaultStateLambda(2)

        val dismissedFlag: DefaultStateLambda = DefaultStateLambda(3)

        val pinnedFlag: DefaultStateLambda = DefaultStateLambda(4)

        val shownFlag: DefaultStateLambda = DefaultStateLambda(5)

        val enabledFlag: DefaultStateLambda = DefaultStateLambda(6)

        val doneAction: DefaultStateLambda = DefaultStateLambda(7)

        val clearAction: DefaultStateLambda = DefaultStateLambda(8)

        val resetAction: DefaultStateLambda = DefaultStateLambda(9)

        val closeAction: DefaultStateLambda = DefaultStateLambda(10)

        val searchText: DefaultStateLambda = DefaultStateLambda(11)

        val itemList: DefaultStateLambda = DefaultStateLambda(12)

        val nullState: DefaultStateLambda = DefaultStateLambda(13)

        val hiddenFlag: DefaultStateLambda = DefaultStateLambda(14)

        val selectedFlag: DefaultStateLambda = DefaultStateLambda(15)

        val loadingFlag: DefaultStateLambda = DefaultStateLambda(16)

        val errorFlag: DefaultStateLambda = DefaultStateLambda(17)

        val pausedFlag: DefaultStateLambda = DefaultStateLambda(18)

        val retryFlag: DefaultStateLambda = DefaultStateLambda(19)

        val refreshFlag: DefaultStateLambda = DefaultStateLambda(20)

        val syncFlag: DefaultStateLambda = DefaultStateLambda(21)

        val importFlag: DefaultStateLambda = DefaultStateLambda(22)
    }
}
