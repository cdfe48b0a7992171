/*
 * Implements three click actions in one class, chosen by constructor. Kind 0 pauses the player
 * when enabled and otherwise runs the music action. Kind 1 runs its callback only when enabled.
 * Kind 2 hands the negated flag to a boolean callback, toggling it. On each invoke the stored
 * action is cast back to the type its kind implies.
 */
package app.quarotia.ui5

import app.quarotia.services.PlayerService

class ActionLambda private constructor(private val kind: Int, private val enabled: Boolean, private val action: Any?) :
    () -> Unit {

    constructor(enabled: Boolean, musicAction: MusicActionLambda) : this(0, enabled, musicAction)

    constructor(enabled: Boolean, function0: () -> Unit) : this(1, enabled, function0)

    constructor(function1: (Boolean) -> Unit, enabled: Boolean) : this(2, enabled, function1)

    override fun invoke() {
        when (kind) {
            0 -> {
                if (enabled) {
                    val service = PlayerService.getInstance()
                    service?.pause()
                } else {
                    (action as MusicActionLambda).invoke()
                }
            }
            1 -> {
                if (enabled) {
                    (action as () -> Unit).invoke()
                }
            }
            else -> {
                (action as (Boolean) -> Unit).invoke(!enabled)
            }
        }
    }
}
