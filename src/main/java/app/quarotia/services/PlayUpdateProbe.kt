/*
 * Asks Google Play for update info and reduces it to a PlayProbe, turning timeouts and errors into
 * Failed. Each probe is a single suspending call, and the update manager is the only state it
 * keeps.
 */
package app.quarotia.services

import android.content.Context

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.ktx.requestAppUpdateInfo

import java.util.concurrent.CancellationException

import kotlinx.coroutines.withTimeoutOrNull

class PlayUpdateProbe(context: Context) {

    private val manager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    suspend fun probe(): PlayProbe {
        return try {
            // 15 秒內未取得更新資訊時回傳 null，視為失敗
            withTimeoutOrNull(15_000L) {
                val info = manager.requestAppUpdateInfo()
                playProbeOf(info.updateAvailability(), info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE))
            } ?: PlayProbe.Failed.also {
                Logger.info("Play 更新探測逾時", "PlayUpdateProbe")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.info("Play In-App Update 不可用: ${e.message}", "PlayUpdateProbe")
            PlayProbe.Failed
        }
    }
}
