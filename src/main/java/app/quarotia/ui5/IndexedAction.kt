/*
 * Runs [action] once with an ActionScope of [scope] and an index in 0..3, then returns Unit.
 */
package app.quarotia.ui5

import kotlin.jvm.internal.Lambda

// Runs [action] with an [ActionScope] built from [scope] and the fixed [index].
class IndexedAction(val action: FilterUpdater, val scope: ActionState, val index: Int) :
    Lambda<Any>(0),
    Function0<Any> {
    override fun invoke(): Any {
        // Any other index, negatives included, becomes 3: index 7 gives ActionScope(scope, 3).
        when (this.index) {
            0 -> this.action.invoke(ActionScope(this.scope, 0))
            1 -> this.action.invoke(ActionScope(this.scope, 1))
            2 -> this.action.invoke(ActionScope(this.scope, 2))
            else -> this.action.invoke(ActionScope(this.scope, 3))
        }
        return Unit
    }
}
