/*
 * Suspends while collecting musicRemoved, handing each removed id to a single
 * MusicReferenceCollector.
 */
package app.quarotia.viewmodels

// 收集被刪除的音樂 id，清理定時任務中對它們的引用。
internal class MusicReferenceCleanupJob(private val viewModel: ScheduleViewModel) {
    suspend fun run() {
        viewModel.repository.musicRemoved.collect(MusicReferenceCollector(viewModel))
    }
}
