/*
 * Wraps a media3 Player so that every next and previous action goes to the supplied skipToNext and
 * skipToPrevious callbacks. The commands it advertises follow the SystemCommands last given to
 * updateCommands. Each caller's listener is registered wrapped in an AvailableCommandsFilter built
 * with this player's getAvailableCommands, and the map pairs the two so the wrapper can be removed
 * later. Callers must call updateCommands on every change, since only that call tells listeners
 * about new commands.
 */
package app.quarotia.services

import androidx.media3.common.FlagSet
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player

internal class QueueAwarePlayer(
    player: Player,
    private val skipToNext: () -> Unit,
    private val skipToPrevious: () -> Unit,
) : ForwardingPlayer(player) {
    /**
     * Keys are the listeners callers passed in; values are the wrappers actually registered with
     * the wrapped player.
     */
    private val listeners = mutableMapOf<Player.Listener, Player.Listener>()
    var commands = SystemCommands.NONE
        private set

    val skip: SkipAvailability
        get() = commands.skip

    override fun addListener(listener: Player.Listener) {
        AvailableCommandsFilter(listener, ::getAvailableCommands).also {
            listeners[listener] = it
            super.addListener(it)
        }
    }

    /**
     * Starts from the wrapped player's commands and applies sessionCommandOverride to each skip
     * and transport command; a null answer keeps the wrapped player's choice.
     */
    override fun getAvailableCommands(): Player.Commands {
        val commands = super.getAvailableCommands().buildUpon()
        (SKIP_COMMANDS + TRANSPORT_COMMANDS).forEach { command ->
            when (sessionCommandOverride(command, this.commands)) {
                true -> commands.add(command)
                false -> commands.remove(command)
                null -> Unit
            }
        }
        return commands.build()
    }

    /**
     * Goes through getAvailableCommands so this check agrees with the overridden set.
     */
    override fun isCommandAvailable(command: Int): Boolean = availableCommands.contains(command)

    override fun next() {
        skipToNext()
    }

    override fun removeListener(listener: Player.Listener) {
        // An unknown listener is ignored, because only a registered wrapper is passed on.
        listeners.remove(listener)?.let { super.removeListener(it) }
    }

    override fun seekToNext() {
        skipToNext()
    }

    override fun seekToNextMediaItem() {
        skipToNext()
    }

    override fun seekToNextWindow() {
        skipToNext()
    }

    override fun seekToPrevious() {
        skipToPrevious()
    }

    override fun seekToPreviousMediaItem() {
        skipToPrevious()
    }

    override fun seekToPreviousWindow() {
        skipToPrevious()
    }

    fun updateCommands(next: SystemCommands): Boolean {
        // Equal commands return false and send no events.
        if (next == this.commands) return false
        this.commands = next
        val available = availableCommands
        val events = Player.Events(FlagSet.Builder().add(Player.EVENT_AVAILABLE_COMMANDS_CHANGED).build())
        // Iterates a copy, so listeners may add or remove themselves during the callbacks; the key
        // is the caller's own listener, not its wrapper.
        listeners.toList().forEach { (original) ->
            original.onAvailableCommandsChanged(available)
            original.onEvents(this, events)
        }
        return true
    }
}

internal val SKIP_COMMANDS = intArrayOf(
    Player.COMMAND_SEEK_TO_NEXT,
    Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
    Player.COMMAND_SEEK_TO_PREVIOUS,
    Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM,
)
internal val TRANSPORT_COMMANDS = intArrayOf(
    Player.COMMAND_PLAY_PAUSE,
    Player.COMMAND_PREPARE,
    Player.COMMAND_SEEK_TO_DEFAULT_POSITION,
    Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM,
    Player.COMMAND_SEEK_TO_MEDIA_ITEM,
    Player.COMMAND_SEEK_BACK,
    Player.COMMAND_SEEK_FORWARD,
    Player.COMMAND_CHANGE_MEDIA_ITEMS,
    Player.COMMAND_SET_MEDIA_ITEM,
)

/* null leaves the wrapped player's availability of the command unchanged */
internal fun sessionCommandOverride(command: Int, commands: SystemCommands): Boolean? = when (command) {
    // With transport false every listed command is disabled. With transport true and skip.next
    // false, both next commands are removed, while transport commands return null and stay as the
    // wrapped player has them.
    Player.COMMAND_SEEK_TO_NEXT, Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM -> {
        commands.transport && commands.skip.next
    }

    Player.COMMAND_SEEK_TO_PREVIOUS, Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM -> {
        commands.transport && commands.skip.previous
    }

    in TRANSPORT_COMMANDS -> if (commands.transport) null else false
    else -> null
}
