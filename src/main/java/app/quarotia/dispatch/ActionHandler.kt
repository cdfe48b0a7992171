/*
 * Routes many bound callbacks through one invoke method, which picks a branch by `kind` and casts
 * both the stored receiver and the argument to the types that branch expects. The receivers
 * include a MainActivity handling update actions, playlist view models that look up playlists or
 * list music ids, and a SearchViewModel whose query, artist and tag filters are changed before a
 * search restarts. Each `kind` must be paired with the matching receiver and argument type, or the
 * casts throw ClassCastException. Side-effect branches return Unit, lookups return their result.
 */
package app.quarotia.dispatch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.quarotia.MainActivity
import app.quarotia.models.Playlist
import app.quarotia.services.Logger
import app.quarotia.services.UpdateAction
import app.quarotia.services.UpdateChannel
import app.quarotia.services.UpdateMgr
import kotlin.jvm.internal.FunctionReference
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.SearchViewModel

// Several bound function references share this class; `kind` selects which one runs.
class ActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                val action = p as UpdateAction
                val activity = receiver as MainActivity
                when (action) {
                    UpdateAction.SHOW_DIRECT_INSTALL -> activity.skippedVersionCode.value = null
                    UpdateAction.START_PLAY_FLOW -> UpdateMgr.checkForPlayUpdate(activity.activityLauncher)
                    // Tries the Play Store app through a market URI first and only falls back to
                    // the web listing when no activity can handle it. If neither can be opened,
                    // the failure is logged and not rethrown.
                    UpdateAction.OPEN_PLAY_STORE -> {
                        val packageName = activity.packageName
                        try {
                            val uri = Uri.parse("market://details?id=$packageName")
                            activity.startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (e1: ActivityNotFoundException) {
                            try {
                                val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                activity.startActivity(Intent("android.intent.action.VIEW", uri))
                            } catch (e2: ActivityNotFoundException) {
                                Logger.error("無法開啟 Play 商店頁", "AppUpdateHost", e2)
                            }
                        }
                    }
                    UpdateAction.COMPLETE_PLAY_UPDATE -> UpdateMgr.completePlayUpdate()
                    // A forced check only starts when the activity's channel is DIRECT, and every
                    // other channel ignores it.
                    UpdateAction.FORCE_CHECK -> when (activity.updateChannel) {
                        UpdateChannel.DIRECT -> activity.checkForUpdates(true)
                        else -> Unit
                    }
                    else -> Unit
                }
                Unit
            }
            1 -> {
                val s1 = p as String
                val viewModel = receiver as PlaylistViewModel2
                viewModel.shownIdsOf(s1)
            }
            2 -> {
                val s1 = p as String
                val viewModel = receiver as PlaylistViewModel2
                viewModel.findPlaylist(s1)
            }
            // A new query cancels the running search and starts a delayed refresh.
            3 -> (receiver as SearchViewModel).updateQuery(p as String)
            // Toggles the category filter, then restarts the search.
            4 -> (receiver as SearchViewModel).toggleCategory(p as String)
            // Toggles one tag, then restarts the search.
            5 -> (receiver as SearchViewModel).toggleTag(p as String)
            6 -> {
                val playlist = p as Playlist
                (receiver as PlaylistViewModel2)._shownIds(playlist)
            }
            else -> Unit
        }
    }
}
