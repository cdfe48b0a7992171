/*
 * Imports one JSON backup chosen by the user: it reads the file off the main thread, parses it
 * with Gson into an ImportPayload, then merges music, playlists, schedules and history into
 * existing local data in that order. Music goes first because its merge yields
 * importedIdToLocalId, which every later stage uses to rewrite song references, falling back to
 * the imported ID when no mapping exists. Each later stage drops items whose own ID is already
 * known, checking both current state and IDs added earlier in the same run. Each stage also adds a
 * count line to successMessages, which drives the final status text. On success the status stays
 * visible five seconds and is then cleared; after an error it stays.
 */
package app.quarotia.ui5

import android.net.Uri
import app.quarotia.models.HistoryItem
import app.quarotia.models.HistoryItemType
import app.quarotia.services.Logger
import app.quarotia.services.MusicMergeResult
import app.quarotia.ui2.QuarotiaExportData
import app.quarotia.viewmodels.ArmState
import app.quarotia.viewmodels.addPlaylist
import app.quarotia.viewmodels.ScheduleImportTally
import com.google.gson.GsonBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// JSON single-file import orchestration.
suspend fun importJsonCoroutine(
    viewModel: LibraryViewModel,
    uri: Uri,
) {
    val storage = viewModel.storage
    val scheduleViewModel = viewModel.historyRepository
    val playlistViewModel = viewModel.playlistRepository
    val statusFlow = viewModel.errorState
    var importData: QuarotiaExportData? = null
    val successMessages = mutableListOf<String>()
    try {
        // 讀檔走 IO
        val json = withContext(Dispatchers.IO, ReadUriTextJob(viewModel, uri, null) as suspend CoroutineScope.() -> String?)
        // Null or whitespace-only text stops here with a status message and nothing is merged;
        // this return also skips the final reset, so the message is never cleared.
        if (json.isNullOrBlank()) {
            statusFlow.value = "✗ Import failed: Empty file"
            return
        }
        val gson = GsonBuilder().create()
        importData =
            try {
                gson.fromJson(json, QuarotiaExportData::class.java)
            } catch (e: Exception) {
                statusFlow.value = "✗ Import failed: Invalid JSON format"
                return
            }

        // === 2. 合併音源 ===
        val remappedMusic =
            withContext(Dispatchers.IO) {
                (MergeMusicsJob(viewModel, importData, null) as suspend CoroutineScope.() -> MusicMergeResult)(this)
            }
        val importedCount = remappedMusic.addedCount
        // Counts entries in the file that the merge did not add, e.g. 5 songs with 2 added gives 3
        // skipped; it is used only to decide whether the music line appears.
        val skippedMusic = (importData?.musics ?: emptyList()).size - importedCount

        viewModel.songRepository.loadMusic()

        // 顯示音源結果
        if (importedCount > 0 || skippedMusic > 0) {
            successMessages.add("Music: +$importedCount")
        }

        // === 3. 匯入清單 ===
        val existingPlaylists = playlistViewModel.playlistsState.value
        // The set is mutable so that IDs added in this batch also block later duplicates from the
        // same file.
        val existingPlaylistIds = existingPlaylists.map { it.id }.toMutableSet()
        var importedPlaylistCount = 0

        importData?.playlists?.forEach { playlist ->
            // 用原始 ID 去重
            if (!existingPlaylistIds.contains(playlist.id)) {
                // Remap 清單中的音源 IDs
                val remappedMusicIds =
                    playlist.musicIds.map { importedId ->
                        remappedMusic.importedIdToLocalId[importedId] ?: importedId
                    }

                // 保持原始 ID，但使用還原後的 musicIds
                val newPlaylist =
                    playlist.copy(
                        musicIds = remappedMusicIds,
                    )
                playlistViewModel.addPlaylist(newPlaylist)
                existingPlaylistIds.add(playlist.id) // 防止同一批次重複
                importedPlaylistCount++
            }
        }
        if (importedPlaylistCount > 0) {
            successMessages.add("Playlist: +$importedPlaylistCount")
        }

        // === 4. 匯入排程 ===
        var scheduleTally = ScheduleImportTally(0, 0, 0)
        val existingSchedules = scheduleViewModel.schedulesState.value
        val existingScheduleIds = existingSchedules.map { it.id }.toMutableSet()

        importData?.schedules?.forEach { schedule ->
            // 直接用 ID 去重，不檢查 time
            if (!existingScheduleIds.contains(schedule.id)) {
                // Remap 排程中的音源引用
                val remappedScheduleMusicId =
                    schedule.musicId?.let { remappedMusic.importedIdToLocalId[it] ?: it }
                val remappedSelectedIds =
                    schedule.selectedMusicIds.map {
                        remappedMusic.importedIdToLocalId[it] ?: it
                    }

                // 保持原始 ID
                val newSchedule =
                    schedule.copy(
                        musicId = remappedScheduleMusicId,
                        selectedMusicIds = remappedSelectedIds,
                    )

                // A null result is counted as failed, and every non-null result counts as saved;
                // the three listed codes also count as saved but not armed.
                val failureCode = scheduleViewModel.addSchedule(newSchedule)
                if (failureCode == null) {
                    scheduleTally = scheduleTally.copy(failed = scheduleTally.failed + 1)
                } else if (failureCode == ArmState.NO_NEXT_TIME ||
                    failureCode == ArmState.NO_PERMISSION ||
                    failureCode == ArmState.FAILED
                ) {
                    // 已存檔但沒排上鬧鐘：無下次時間、權限或其他失敗
                    scheduleTally =
                        scheduleTally.copy(
                            saved = scheduleTally.saved + 1,
                            notArmed = scheduleTally.notArmed + 1,
                        )
                } else {
                    scheduleTally = scheduleTally.copy(saved = scheduleTally.saved + 1)
                }
                // 只要存檔成功就記下 id，同批 JSON 重複項不再各報一次
                if (failureCode != null) existingScheduleIds.add(schedule.id)
            }
        }

        // The tally's summary is added only when toSummary returns non-null.
        scheduleTally.toSummary()?.let(successMessages::add)

        // === 5. 匯入歷史記錄 ===
        var importedHistoryCount = 0
        importData?.history?.let { historyItems ->
            // 加入新的歷史記錄
            val currentHistory = storage.loadHistory().toMutableList()
            val existingIds = currentHistory.map { it.id }.toMutableSet()

            historyItems.forEach { historyItem ->
                if (!existingIds.contains(historyItem.id)) {
                    // 如果是音源歷史記錄，需要 remap itemId
                    val updatedItemId =
                        if (historyItem.type == HistoryItemType.music) {
                            remappedMusic.importedIdToLocalId[historyItem.itemId] ?: historyItem.itemId
                        } else {
                            historyItem.itemId
                        }

                    // 正規化 playedAt
                    val prepared =
                        historyItem.copy(
                            itemId = updatedItemId,
                            playedAt = HistoryItem.normalizePlayedAt(historyItem.playedAt),
                        )
                    currentHistory.add(prepared)
                    existingIds.add(historyItem.id)
                    importedHistoryCount++
                }
            }

            if (importedHistoryCount > 0) {
                storage.saveHistory(currentHistory)
            }
        }
        if (importedHistoryCount > 0) {
            successMessages.add("History: +$importedHistoryCount")
        }

        // === 6. 顯示結果 ===
        val anythingImported =
            importedCount > 0 ||
                importedPlaylistCount > 0 ||
                scheduleTally.saved > 0 ||
                importedHistoryCount > 0
        // An empty list means no stage reported anything. The error branch needs schedule failures
        // and nothing saved anywhere, so a run whose only line is "Music: +0" and that has no
        // schedule failures still ends with the ✓ prefix.
        if (successMessages.isEmpty()) {
            statusFlow.value = "✗ Import failed: No data found or all duplicates"
        } else if (scheduleTally.failed > 0 && !anythingImported) {
            // 真的什麼都沒匯入才當錯誤
            Logger.error("JSON 導入失敗: ${successMessages.joinToString(", ")}", "FileMgr")
            statusFlow.value = "✗ ${successMessages.joinToString(", ")}"
        } else {
            Logger.success("JSON 導入完成: ${successMessages.joinToString(", ")}")
            statusFlow.value = "✓ ${successMessages.joinToString(", ")}"
        }
        // This runs after every import that reaches this point, including the two failure branches
        // above, but not after the early returns.
        LibraryViewModel.exportJson(viewModel)

        // 等待 5 秒後清除訊息
        delay(5000L)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Import JSON 失敗記錯誤
        Logger.error("導入 JSON 失敗", "FileMgr", e)
        // Exceptions from reading, merging or storage end here, and the return leaves this message
        // on screen without the five-second clear.
        statusFlow.value = "✗ Import failed: ${e.message}"
        return
    }
    statusFlow.value = null
}
