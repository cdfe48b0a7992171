/*
 * ViewModel that holds an Application; getApplication casts it unchecked to the subtype the caller
 * asks for.
 */
package androidx.lifecycle

import android.app.Application

public abstract class AndroidViewModel(
    @JvmField public val application: Application,
) : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    public fun <T : Application> getApplication(): T = application as T
}
