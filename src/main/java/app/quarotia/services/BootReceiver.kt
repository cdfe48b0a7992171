/*
 * Rebuilds all scheduled alarms when a qualifying broadcast arrives, then logs how many could not
 * be restored.
 */
package app.quarotia.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 收到需要重新排定鬧鐘的廣播時，重新排定所有定時鬧鐘
 */
class BootReceiver : BroadcastReceiver() {

    companion object {
        private const val TAG = "BootRecv"
    }

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // Any other action is ignored, and nothing is logged for it.
        if (rearmsAlarms(action)) {
            Logger.info("📱 重新排定所有定時鬧鐘（$action）")
            try {
                val manager = ScheduleAlarmManager.getInstance(context)
                // The return value is the number of alarms that could not be scheduled, so zero
                // means every alarm was restored.
                val failed = manager.scheduleAllAlarms()
                if (failed > 0) {
                    Logger.warning("⚠️ $failed 個定時鬧鐘恢復失敗（精確鬧鐘權限可能被拒絕）")
                } else {
                    Logger.success("✅ 所有定時鬧鐘已恢復")
                }
            } catch (e: Exception) {
                Logger.error("❌ 恢復定時鬧鐘失敗: ${e.message}", TAG, e)
            }
        }
    }
}
