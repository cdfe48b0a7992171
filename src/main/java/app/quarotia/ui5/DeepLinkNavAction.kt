/*
 * Navigation step run by a button, chosen by a fixed number given at construction.
 */
package app.quarotia.ui5

import androidx.navigation.NavController

/** Navigates [navController] to the destination [kind] stands for: 8 is the new-schedule editor. */
class DeepLinkNavAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            8 -> navController.navigate("schedule_create")
        }
    }
}
