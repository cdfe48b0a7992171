/*
 * Hands input.K0 a FlagCollector built around the same collector callback.
 */
package app.ui

class FlowCollectLambda(private val collector: (Boolean) -> Unit) : suspend (q0.A_2) -> Unit {
    override suspend fun invoke(input: q0.A_2) {
        input.K0(FlagCollector(collector))
    }
}
