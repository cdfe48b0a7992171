/*
 * A lifecycle observer that rechecks the library read permission each time its owner resumes and
 * folds the result into the shared access state through libraryAccessOnResume. When access ends up
 * DENIED, it also resets the load state.
 */
package app.quarotia.ui5

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.quarotia.services.LibraryAccess
import app.quarotia.services.LibraryLoad
import app.quarotia.services.libraryAccessOnResume
import app.quarotia.services.libraryReadPermission

internal class LibraryPermissionObserver(
    private val libraryAccessState: MutableState<LibraryAccess>,
    private val context: Context,
    private val libraryLoadState: MutableState<LibraryLoad>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_RESUME) return
        val current = libraryAccessState.value
        // Which permission is checked depends on the running SDK level, as chosen by
        // libraryReadPermission.
        val granted = context.checkSelfPermission(libraryReadPermission(Build.VERSION.SDK_INT)) ==
            PackageManager.PERMISSION_GRANTED
        // The new access depends on both the previous access value and the fresh check, not on the
        // check alone.
        val access = libraryAccessOnResume(current, granted)
        // Denied access puts the library load back to pending.
        if (access == LibraryAccess.DENIED) libraryLoadState.value = LibraryLoad.Pending
        libraryAccessState.value = access
    }
}
