/*
 * Suspending callback that ignores its scope and calls refreshState on the captured
 * SheetAnchorState.
 */
package app.quarotia.ui2

class StateRefreshCoroutine(
    @JvmField val layoutCoordinates: SheetAnchorState,
) : suspend (X3.v_2) -> Unit {
    override suspend fun invoke(scope: X3.v_2) {
        layoutCoordinates.refreshState()
    }
}
