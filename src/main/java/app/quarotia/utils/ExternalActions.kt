/*
 * Opens a web page in the browser, by default the app's website. A device without a browser
 * only logs the failure.
 */
package app.quarotia.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.quarotia.services.Logger

object ExternalActions {
    const val WEBSITE = "https://player.example"

    fun open(context: Context, url: String = WEBSITE) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            Logger.error("無法開啟網頁", "ExternalActions", e)
        }
    }
}
