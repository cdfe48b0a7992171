/*
 * A no-argument action that replaces the CounterState in a state cell, using the CounterStateOps
 * call picked by variant: 0 and 1 call update with the item key, 2 steps by -1, and any other
 * value steps by +1.
 */
package app.quarotia.ui5

import counter.CounterStateOps
import kotlin.jvm.internal.Lambda

class CounterStateLambda(
    @JvmField val config: CounterItem,
    @JvmField val stateCell: L.a0_2,
    @JvmField val variant: Int
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        val value = stateCell.value as CounterState
        when (variant) {
            0, 1 -> {
                val state = value
                val result = CounterStateOps.update(state, config.key)
                // A null result leaves the cell holding the state it already had, in every branch.
                stateCell.value = result ?: state
            }
            2 -> {
                val result = CounterStateOps.step(value, config.key, -1)
                stateCell.value = result ?: value
            }
            else -> {
                val result = CounterStateOps.step(value, config.key, 1)
                stateCell.value = result ?: value
            }
        }
    }
}
