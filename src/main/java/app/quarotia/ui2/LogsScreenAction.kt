/*
 * A zero-argument function object whose integer id picks one action. Id 0 copies recent log
 * entries, in reversed order and joined by newlines, to the clipboard; ids 1 and 2 open fixed web
 * pages with ACTION_VIEW; any other id calls ExternalActions.open. The secondary constructor never
 * uses its view model.
 */
package app.quarotia.ui2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.quarotia.services.Logger
import app.quarotia.utils.ExternalActions
import app.quarotia.viewmodels.LibraryViewModel

class LogsScreenAction(
    private val context: Context,
    private val id: Int
) : () -> Unit {

    // 此建構式固定執行動作 0（複製日誌）
    constructor(context: Context, viewModel: LibraryViewModel) : this(context, 0)

    override fun invoke() {
        when (id) {
            0 -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val text = Logger.getRecentLogs(Logger.LOG_LIMIT).asReversed().joinToString("\n") { it.toString() }

                val clip = ClipData.newPlainText("logs", text)
                clipboard.setPrimaryClip(clip)
            }
            1 -> {
                // Only this branch catches a failure from startActivity and logs it; in branch 2
                // any exception propagates to the caller.
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://api.player.example/privacy"))
                    context.startActivity(intent)
                }.onFailure { e ->
                    Logger.error("無法開啟隱私權政策", "LogsScreen", e)
                }
            }
            2 -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://player.example"))
                context.startActivity(intent)
            }
            else -> {
                ExternalActions.open(context)
            }
        }
    }
}
