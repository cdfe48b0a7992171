/*
 * Adapts a DeepLinkNavAction to a plain () -> Unit, running it once per invocation.
 */
package app.quarotia.ui5

/**
 * Runs [action]; every branch does the same.
 */
private class ClickActionLambda(
    private val branch: Int,
    private val action: DeepLinkNavAction,
) : () -> Unit {
    override fun invoke() {
        when (branch) {
            0 -> action()
            else -> action()
        }
    }
}
