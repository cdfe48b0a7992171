/*
 * What the root screen asks the user over every tab. Once per start of the screen it asks for the
 * permission to post notifications, which ticket replies need; askTixNotificationPermission decides
 * whether to ask and asks through the activity's permission launcher.
 */
package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import app.quarotia.MainActivity
import app.quarotia.services.askTixNotificationPermission

@Composable
fun AppDialogs() {
    val activity = LocalContext.current as MainActivity
    LaunchedEffect(activity) {
        askTixNotificationPermission(activity, activity.permissionLauncher)
    }
}
