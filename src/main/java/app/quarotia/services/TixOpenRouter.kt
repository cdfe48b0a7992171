/*
 * Carries a request to open one ticket from a notification tap to the settings screen. MainActivity
 * hands every launch and new intent to open(tixTapFrom(intent)); the request waits in pending until
 * the settings screen, which listens while it is shown, opens the ticket dialog and clears it.
 */
package app.quarotia.services

import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.getAndUpdate

class TixOpenRouter {
    private val _pending = MutableStateFlow<TixOpenRequest?>(null)
    val pending: StateFlow<TixOpenRequest?> = _pending.asStateFlow()

    /** True while the settings screen is shown and takes requests. */
    val settingsVisible = MutableStateFlow(false)

    /** A null request (an intent that is no ticket tap) leaves the pending one in place. */
    fun open(request: TixOpenRequest?) {
        if (request == null) return
        Logger.info("tix_open_routed listening=${settingsVisible.value}", TAG)
        _pending.value = request
    }

    fun take(): TixOpenRequest? = _pending.getAndUpdate { null }

    fun clearPending() {
        _pending.value = null
    }

    fun setListening(listening: Boolean) {
        settingsVisible.value = listening
    }

    companion object {
        private const val TAG = "TixOpenRouter"
        val shared = TixOpenRouter()
    }
}

/**
 * The open request of a ticket-reply notification tap, or null for any other intent. Each tap
 * carries its own click id, claimed once, so an intent delivered again (a recreated activity
 * keeps its intent) opens nothing the second time.
 */
fun tixTapFrom(intent: Intent?): TixOpenRequest? {
    if (intent?.action != TixReplyNotification.ACTION_OPEN) return null
    val uuid = intent.getStringExtra(TixReplyNotification.EXTRA_UUID)?.canonicalTixUuid() ?: return null
    val clickId = intent.getStringExtra(TixReplyNotification.EXTRA_CLICK_ID) ?: return null
    if (!tixClickLedger.claim(clickId)) return null
    return TixOpenRequest(uuid)
}
