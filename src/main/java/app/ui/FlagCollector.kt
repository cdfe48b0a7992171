/*
 * Loops forever: awaits each event with q0.i_2.Initial and sends the negated p4.l_2.x result to
 * the collector.
 */
package app.ui

class FlagCollector(private val collector: (Boolean) -> Unit) : suspend (q0.y_2) -> Unit {
    // Reports the negated check for every pointer event, observed in the initial pass; never returns.
    override suspend fun invoke(input: q0.y_2) {
        while (true) {
            val event = input.a(q0.i_2.Initial)
            collector(!p4.l_2.x(event))
        }
    }
}
