/*
 * Calls the builder with a RowTransform of the state, passing 4 for kind 0 and 5 for any other
 * kind.
 */
package app.quarotia.ui5

internal class DeferredAction(
    private val builder: (RowTransform) -> Unit,
    private val state: ActionState,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> builder(RowTransform(state, 4))
            else -> builder(RowTransform(state, 5))
        }
    }
}
