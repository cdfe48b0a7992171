/*
 * Where the app's servers are. Every caller keeps its own https URL as the default. When the
 * "server_base_url" setting in quarotia_settings holds a base URL (for example
 * http://127.0.0.1:8123, the stand-in server of stubs/ during runs and tests), each URL is sent to
 * that base instead, with the original host kept as the first path segment:
 * https://support.example/tickets becomes http://127.0.0.1:8123/support.example/tickets.
 */
package app.quarotia.services

import android.content.Context
import helper.ActivityResultHelper
import java.net.URI

object ServerHosts {
    const val SETTING = "server_base_url"

    fun resolve(url: String): String {
        val base = ActivityResultHelper.appContext
            ?.getSharedPreferences("quarotia_settings", Context.MODE_PRIVATE)
            ?.getString(SETTING, null)
            ?.trimEnd('/')
            ?.takeIf { it.isNotEmpty() }
            ?: return url
        val uri = URI(url)
        val rest = url.substringAfter(uri.rawAuthority)
        return "$base/${uri.host}$rest"
    }
}
