/*
 * Builds tag groups from the shared music view model's songs and keeps them current by rebuilding
 * on every music change the repository emits. A build counts songs per tag, merges tags that cover
 * exactly the same songs into one entry, and orders the result by song count.
 */
package app.quarotia.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.quarotia.models.TagInfo
import app.quarotia.services.DownloadManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TagViewModel
@JvmOverloads constructor(application: Application) : AndroidViewModel(application), DownloadHost {
    
    companion object {
        @Volatile
        var instance: app.quarotia.viewmodels.TagViewModel? = null
    }
    
    private val repository = MusicViewModel.getInstance(application)
    private val downloadManagerInstance = DownloadManager.getInstance(application)
    
    override val downloadManager: DownloadManager get() = downloadManagerInstance
    
    /**
     * 標籤組列表
     */
    private val _tagGroups = MutableStateFlow<List<TagInfo>>(emptyList())
    public val tagGroupsFlow = _tagGroups

    private val _selectedTag = MutableStateFlow<String?>(null)

    /**
     * 搜尋查詢字串
     */
    private val _tagQuery = MutableStateFlow<String?>(null)
    public val tagQueryFlow = _tagQuery
    
    init {
        _tagGroups.value = buildTagGroups()
        // 監聽 repository 的音樂變更以觸發標籤更新
        viewModelScope.launch {
            // Every emission triggers a full rebuild, and collection lasts until viewModelScope is
            // cancelled when the view model is cleared.
            repository.musicChanges.collect { refresh() }
        }
    }
    
    /**
     * 重新整理標籤資料
     * - 從 repository 獲取最新的 musicIds
     * - 觸發 UI 更新
     */
    override fun refresh() {
        _tagGroups.value = buildTagGroups()
    }
    
    override fun updateDownloadProgress(progress: String) {
        _tagQuery.value = progress
    }

    /**
     * 構建標籤組資料
     * - 從 repository 的音樂中提取所有 tags
     * - 合併歌曲列表相同的標籤（名稱排序後合併）
     * - 排序後回傳
     * 
     * @return 標籤組列表
     */
    private fun buildTagGroups(): List<TagInfo> {
        // Only the ids present at this moment are grouped, and ids for which getMusic returns null
        // are skipped.
        val localMusicViewModels = repository.musicIds
        val localMusicHost = repository

        val groups = mutableMapOf<String, TagInfo>()
        
        // 第一次遍歷：統計每個 tag 的歌曲
        localMusicViewModels.value.forEach { id ->
            localMusicHost.getMusic(id)?.let { music ->
                music.tags.forEach { tag ->
                    val info = groups[tag]
                    // A tag listed twice on one song adds that song twice and counts it twice.
                    if (info != null) {
                        groups[tag] = info.copy(
                            musicIds = info.musicIds + music.id,
                            count = info.count + 1
                        )
                    } else {
                        groups[tag] = TagInfo(
                            tag = tag,
                            musicIds = listOf(music.id),
                            count = 1
                        )
                    }
                }
            }
        }
        
        // 第二次遍歷：合併相同歌曲列表的 tag
        val normalizedGroups = mutableMapOf<String, MutableList<TagInfo>>()
        groups.values.forEach { info ->
            val key = info.musicIds.sorted().joinToString(",")
            normalizedGroups.getOrPut(key) { mutableListOf() }.add(info)
        }
        
        // 第三次遍歷：合併名稱
        val result = normalizedGroups.map { (_, groups) ->
            if (groups.size > 1) {
                val allTags = groups.map { it.tag }
                val sortedTags = allTags.sorted()
                val normalizedTag = sortedTags.joinToString(", ")
                TagInfo(
                    tag = normalizedTag,
                    aliases = sortedTags,
                    musicIds = groups.first().musicIds,
                    count = groups.first().count
                )
            } else {
                groups[0]
            }
        }
        
        // The sort is stable, so groups with equal counts keep the order in which their key was
        // first inserted.
        return result.sortedByDescending { it.count }
    }

}
