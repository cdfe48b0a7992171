/*
 * Ties a LibraryPermissionObserver, built from the two state holders and the context, to a
 * lifecycle owner for exactly as long as the enclosing disposable effect lives.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.quarotia.services.LibraryAccess
import app.quarotia.services.LibraryLoad

/**
 * 註冊生命週期 Observer，離開時移除。
 */
internal fun DisposableEffectScope.LifecycleObserverEffect(lifecycleOwner: LifecycleOwner, pendingState: MutableState<LibraryAccess>, context: Context, resultState: MutableState<LibraryLoad>): DisposableEffectResult {
    val observer = LibraryPermissionObserver(pendingState, context, resultState)
    lifecycleOwner.lifecycle.addObserver(observer)
    // When the effect restarts or leaves composition, the old observer is removed, so only one
    // stays registered per effect.
    return onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
}
