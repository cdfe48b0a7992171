/*
 * Serves as the body of a DisposableEffect. Each run registers a fresh observer adapter on the
 * owner's lifecycle and returns a result that removes that same observer when the effect is
 * disposed.
 */
package app.quarotia.ui4

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

// Adds a lifecycle observer to the owner and returns the effect's dispose handle
internal class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleObserverAdapter()
        owner.lifecycle.addObserver(observer)
        // The observer added above is handed to DisposeObserver, so disposal removes exactly the
        // instance this run registered.
        return DisposeObserver(owner, observer, 0)
    }
}
