/*
 * Builds the tag list from the music library. It collects, per tag, the music ids that carry it,
 * merges tags whose id sets are identical into one entry, and publishes the result sorted in
 * playlistCountState. Ids that getMusicById cannot resolve are skipped. A failure is only logged
 * and leaves the previous state in place.
 */
package app.quarotia.viewmodels

import app.quarotia.models.TagInfo
import app.quarotia.services.Logger

/**
 * 加載標籤數據和聚合相同標籤集的標籤
 */
internal suspend fun PlaylistViewModel.loadTags() {
    try {
        // 從曲目庫構建標籤詞頻表，記錄每個標籤對應的所有曲目 ID
        val tagMap = mutableMapOf<String, TagInfo>()
        repository.allMusicIds.value.forEach { musicId ->
            val music = repository.getMusicById(musicId) ?: return@forEach
            music.tags.forEach { tag ->
                val existing = tagMap[tag]
                if (existing != null) {
                    // 追加曲目 ID 並遞增計數
                    tagMap[tag] = existing.copy(
                        musicIds = existing.musicIds + musicId,
                        count = existing.count + 1
                    )
                } else {
                    // 創建新標籤條目，初始計數為 1
                    tagMap[tag] = TagInfo(tag, musicIds = setOf(musicId), count = 1)
                }
            }
        }

        // 聚合包含完全相同曲目集的標籤：
        // 以排序後的曲目 ID 字符串為鍵分組，保留組內第一個標籤作代表
        val aggregatedTags = mutableMapOf<String, MutableList<TagInfo>>()
        tagMap.values.forEach { tagInfo ->
            // 以曲目 ID 集合的排序字符串為聚合鍵，確保相同集合映射到同一鍵
            val musicIdsKey = tagInfo.musicIds.sorted().joinToString(",")
            aggregatedTags.getOrPut(musicIdsKey) { mutableListOf() }.add(tagInfo)
        }

        // 合併同一曲目集下的多個標籤名稱，用逗號分隔
        val result = mutableListOf<TagInfo>()
        aggregatedTags.forEach { (_, tagInfos) ->
            if (tagInfos.size > 1) {
                // 多個標籤指向相同曲目集時，合併排序後的標籤名稱供 UI 顯示
                val combinedTag = tagInfos.map { it.tag }.sorted().joinToString(", ")
                val firstTagInfo = tagInfos.first()
                result.add(
                    TagInfo(
                        tag = combinedTag,
                        musicIds = firstTagInfo.musicIds,
                        count = firstTagInfo.count
                    )
                )
            } else {
                result.add(tagInfos[0])
            }
        }

        // 按出現次數降序排列，計數相同時按標籤名稱字母序比較（忽略大小寫）
        playlistCountState.value = result.sortedWith(compareByDescending<TagInfo> { it.count }.thenBy { it.tag.lowercase() })

        Logger.info("已聚合 ${result.size} 個標籤")
    } catch (e: Exception) {
        Logger.error("加載標籤失敗", "PlVM", e)
    }
}
