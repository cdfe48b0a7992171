/*
 * Logs one error-level line that ends with the update's version, and does nothing else.
 */
package app.quarotia.update

import app.quarotia.services.Logger
import app.quarotia.services.UpdateInfo
import android.text.TextUtils

class InsecureApkUrlWarning(private val info: UpdateInfo) {
    suspend operator fun invoke() {
        // TextUtils.concat returns a CharSequence, so toString() is needed for Logger.error.
        Logger.error(TextUtils.concat("更新清單 APK URL 非安全 HTTPS，略過直裝提示: ", info.version).toString(), "MainActivity")
    }
}
