/*
 * Writes the fixed message followed by the update's version as an error tagged "MainActivity"; no
 * other effect.
 */
package app.quarotia.update

import app.quarotia.services.Logger
import app.quarotia.services.UpdateInfo
import android.text.TextUtils

class InsecureSha256Warning(private val info: UpdateInfo) {
    suspend operator fun invoke() {
        Logger.error(TextUtils.concat("更新清單 sha256 無效，略過直裝提示: ", info.version).toString(), "MainActivity")
    }
}
