/*
 * Removes a deleted music id from every schedule's selected ids, saving to storage before
 * publishing the new list to the schedule view model.
 */
package app.quarotia.viewmodels

import app.quarotia.models.Schedule
import app.quarotia.services.Logger
import kotlinx.coroutines.flow.FlowCollector

// 音樂被刪除：從定時任務中移除對該音樂的引用並存檔
internal class MusicReferenceCollector(private val viewModel: ScheduleViewModel) : FlowCollector<String> {

    override suspend fun emit(ref: String) {
        val current = viewModel.schedulesState.value
        val updated = current.map { schedule ->
            if (!schedule.selectedMusicIds.contains(ref)) return@map schedule
            schedule.copy(selectedMusicIds = schedule.selectedMusicIds.filterNot { it == ref })
        }
        // When no schedule referenced the id, there is nothing to save or publish.
        if (updated == current) return
        try {
            viewModel.storageManager.saveSchedules(updated)
        } catch (ex: Exception) {
            Logger.error("清理音樂引用失敗: $ref", "SchedVM", ex)
            // On a save failure the state stays as it was and the error is only logged; emit
            // returns normally, so collection continues.
            return
        }
        viewModel.schedulesState.value = updated
        Logger.info("已清理定時任務中的音樂引用: $ref")
    }
}
