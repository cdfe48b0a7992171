/*
 * Lifecycle observer that does one of two jobs, chosen by the constructor that built it and
 * recorded in kind. With kind 0 it holds two a0_2 values and a key, and calls handleResume on
 * every ON_RESUME. With kind 1 it ties an ActivityResultRegistry key to a lifecycle: the callback
 * is live between ON_START and ON_STOP, pending results are delivered on start, and the key is
 * unregistered on destroy.
 */
package app.quarotia.ui5

import L.a0_2
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.x_2

class RegistryLifecycleObserver : LifecycleEventObserver {
    // 0: runs the resume hook for a lifecycle, 1: activity result registration
    val kind: Int
    /**
     * Fields are typed Any and recast in onStateChanged. The casts hold only because each
     * constructor sets kind to match what it stores, and any kind other than 0 takes the registry
     * branch.
     */
    val owner: Any
    val first: Any
    val second: Any
    val key: String

    constructor(lifecycle: x_2, first: a0_2, second: a0_2, key: String) {
        kind = 0
        owner = lifecycle
        this.first = first
        this.second = second
        this.key = key
    }

    constructor(
        registry: ActivityResultRegistry,
        key: String,
        callback: ActivityResultCallback<*>,
        contract: ActivityResultContract<*, *>
    ) {
        kind = 1
        owner = registry
        this.key = key
        first = callback
        second = contract
    }

    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val lifecycle = owner as x_2
                if (event == Lifecycle.Event.ON_RESUME) {
                    handleResume(lifecycle, first as a0_2, second as a0_2, key)
                }
            }
            else -> {
                val registry = owner as ActivityResultRegistry
                val callback = first as ActivityResultCallback<Any?>
                val contract = second as ActivityResultContract<*, Any?>
                if (Lifecycle.Event.ON_START == event) {

                    // The callback is registered before the flushes below, so results arriving
                    // from now on go to it directly, while results held from before start are
                    // delivered next.
                    registry.keyToCallback[key] = ActivityResultRegistry.CallbackAndContract(callback, contract)

                    // containsKey is used rather than a null check, so a stored null result is
                    // still delivered. Removing the entry before the call means each result is
                    // delivered once.
                    if (registry.parsedPendingResults.containsKey(key)) {
                        val parsedResult = registry.parsedPendingResults[key]
                        registry.parsedPendingResults.remove(key)
                        callback.onActivityResult(parsedResult)
                    }

                    // Results kept in the bundle as a parcelled ActivityResult are parsed by the
                    // contract from resultCode and data, and removed the same way before delivery.
                    val bundle = registry.pendingResults
                    val parcel: ActivityResult? =
                        BundleCompat.getParcelable(bundle, key, ActivityResult::class.java)
                    if (parcel != null) {
                        bundle.remove(key)
                        callback.onActivityResult(contract.parseResult(parcel.resultCode, parcel.data))
                    }
                } else if (Lifecycle.Event.ON_STOP == event) {
                    // Only the callback is dropped and the key stays registered, so results that
                    // arrive while stopped wait as pending until the next ON_START.
                    registry.keyToCallback.remove(key)
                } else if (Lifecycle.Event.ON_DESTROY == event) {
                    registry.unregister(key)
                }
            }
        }
    }
}
