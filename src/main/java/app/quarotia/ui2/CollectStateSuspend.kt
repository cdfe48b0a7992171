/*
 * Runs p.f1_2.d on the given scope with two objects built from owner.
 */
package app.quarotia.ui2

class CollectStateSuspend(
    val owner: I.N3_2
) {
    suspend operator fun invoke(scope: q0.A_2) {
        p.f1_2.d(scope, null, I.I3_2(owner, null), I.E3_2(owner, 2))
    }
}
