/*
 * schedulesState is reassigned on every call, but persistSchedules runs only when some schedule
 * held the ID, so a call that changes nothing doesn't write storage; errors are just logged.
 */
package app.quarotia.viewmodels

import app.quarotia.services.Logger

/**
 * Removes the given music ID from every schedule's selectedMusicIds.
 */
suspend fun removeMusicFromSchedules(owner: ScheduleViewModel, musicId: String) {
    try {
        var changed = false
        val updated = owner.schedulesState.value.map { s ->
            if (s.selectedMusicIds.contains(musicId)) {
                changed = true
                // filter drops every occurrence, e.g. [a, b, a] without a gives [b].
                s.copy(selectedMusicIds = s.selectedMusicIds.filter { it != musicId })
            } else s
        }
        owner.schedulesState.value = updated
        if (changed) {
            owner.persistSchedules()
            Logger.info("已清理定時任務中的音樂引用: $musicId")
        }
    } catch (e: Exception) {
        Logger.error("清理音樂引用失敗", "SchedVM", e)
    }
}
