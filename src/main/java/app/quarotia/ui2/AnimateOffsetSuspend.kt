/*
 * Calls owner.a.w with the stored offset and does not use the scope.
 */
package app.quarotia.ui2

import kotlinx.coroutines.CoroutineScope

class AnimateOffsetSuspend(
    val owner: I.p3_2,
    val offset: Float
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.a.w(offset)
    }
}
