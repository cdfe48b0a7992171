/*
 * Forwards one argument to a suspend block and suspends until the block returns.
 */
package app.quarotia.ui4

import app.quarotia.ui5.CoroutineBlock

// Runs the wrapped suspend block with the given argument
internal suspend fun SuspendInvokeJob(block: CoroutineBlock, arg: Any?) {
    block.invoke(arg)
}
