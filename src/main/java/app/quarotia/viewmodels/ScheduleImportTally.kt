/*
 * Builds a one-line schedule import summary from the counts of saved, failed and not-armed
 * entries.
 */
package app.quarotia.viewmodels

// 排程匯入摘要；沒有新增也沒有失敗時回 null
internal data class ScheduleImportTally(val saved: Int, val failed: Int, val notArmed: Int) {
    fun toSummary(): String? {
        // NotArmed alone never produces a summary. For example, saved=0, failed=0, notArmed=3
        // gives null, while saved=2, notArmed=1 gives "Schedule: +2, not set to play: 1".
        if (saved == 0 && failed == 0) return null
        val out = StringBuilder("Schedule: +$saved")
        if (failed > 0) out.append(", failed: $failed")
        if (notArmed > 0) out.append(", not set to play: $notArmed")
        return out.toString()
    }
}
