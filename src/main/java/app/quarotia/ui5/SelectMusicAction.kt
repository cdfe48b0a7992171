/*
 * Starts a library selection by marking the load as pending. If the platform read permission for
 * the running SDK level is already held, it records access as granted; otherwise it asks for that
 * permission through the supplied launcher.
 */
package app.quarotia.ui5

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.quarotia.services.LibraryAccess
import app.quarotia.services.libraryReadPermission
import app.quarotia.services.LibraryLoad
import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher

internal class SelectMusicAction(
        val launcher: ManagedActivityResultLauncher<String, Boolean>,
        val loadState: MutableState<LibraryLoad>,
        val context: Context,
        val libraryAccess: MutableState<LibraryAccess>
) : () -> Unit {

    override fun invoke() {
        // Set before the permission check, so observers see pending on both paths.
        loadState.value = LibraryLoad.Pending

        val sdkInt = Build.VERSION.SDK_INT
        val permission = libraryReadPermission(sdkInt)
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            libraryAccess.value = LibraryAccess.GRANTED
        } else {
            launcher.launch(libraryReadPermission(sdkInt))
        }
    }
}
