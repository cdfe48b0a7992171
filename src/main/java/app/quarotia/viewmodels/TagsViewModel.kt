/*
 * Keeps a StateFlow of the library grouped by tag and rebuilds it on start, on reload and on
 * every library change. Tags that cover exactly the same set of music are merged into one entry
 * whose name joins their sorted names. The object is also reachable as a process-wide single
 * instance through getInstance, and coroutines started through the LibraryHost scope use
 * viewModelScope.
 */
package app.quarotia.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.quarotia.models.Music
import app.quarotia.models.TagInfo
import app.quarotia.services.DownloadManager
import app.quarotia.services.Logger
import app.quarotia.services.PlayerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Shows music grouped by tags.
 */
class TagsViewModel(application: Application) : AndroidViewModel(application), LibraryHost {
    private val musicVm = MusicViewModel.getInstance(application)
    private val downloadManager = DownloadManager.getInstance(application)

    companion object {
        // Double-checked locking: the second null test inside synchronized stops two racing
        // threads from each building an instance.
        @Volatile
        internal var instance: TagsViewModel? = null
        fun getInstance(application: Application): TagsViewModel =
            instance ?: synchronized(this) {
                instance ?: TagsViewModel(application).also { instance = it }
            }
    }

    /**
     * Coroutines launched on this scope are cancelled when the ViewModel is cleared.
     */
    override fun getScope(): CoroutineScope = viewModelScope
    override fun reload() {
        _allTags.value = groupTags()
    }

    private val _allTags = MutableStateFlow<List<TagInfo>>(emptyList())
    val tags: StateFlow<List<TagInfo>> = _allTags
    private val _selectedTag = MutableStateFlow<String?>(null)
    private val _message = MutableStateFlow<String?>(null)
    val messageFlow: StateFlow<String?> = _message
    override fun getMessage(): StateFlow<String?> = messageFlow
    override fun getDownloadManager(): DownloadManager = downloadManager
    override fun showMessage(text: String?) {
        _message.value = text
    }

    // 標籤畫面目前顯示的標籤
    fun selectTag(tag: TagInfo?) {
        _selectedTag.value = tag?.tag
    }

    // 正在播放這首就暫停；否則從這首開始，播放目前標籤中已下載的曲目
    fun togglePlayback(music: Music, isPlaying: Boolean) {
        if (isPlaying) {
            PlayerService.getInstance()?.pause()
            return
        }
        val tag = _allTags.value.firstOrNull { it.tag == _selectedTag.value } ?: return
        val noBackupDir = getApplication<Application>().noBackupFilesDir
        val tracks = tag.musicIds.mapNotNull { musicVm.getMusic(it) }.filter { it.isDownloaded(noBackupDir) }
        val index = tracks.indexOfFirst { it.id == music.id }
        if (index != -1) viewModelScope.launch { playTagJob(this@TagsViewModel, ArrayList(tracks), index, tag, music) }
        else Logger.error("音樂不在列表中")
    }

    fun download(music: Music) {
        startDownload(this, music, false)
    }

    /**
     * Kotlin runs initializers in source order, so this block must stay below the _allTags and
     * musicVm declarations it uses.
     */
    init {
        _allTags.value = groupTags()
        observeChanges()
    }

    /**
     * Regroups the tags whenever the music library changes.
     */
    private fun observeChanges() {
        viewModelScope.launch {
            // Each library change recomputes the whole tag list; collection lasts until
            // viewModelScope is cancelled.
            musicVm.libraryEvents.collect { _allTags.value = groupTags() }
        }
    }

    /**
     * Groups the library by tag and merges tags that cover exactly the same music.
     */
    private fun groupTags(): List<TagInfo> {
        val tagMap = mutableMapOf<String, TagInfo>()

        for (musicId in musicVm.musicIds.value) {
            // Ids with no music found are skipped and add nothing to any tag.
            val mus = musicVm.getMusic(musicId) ?: continue
            for (t in mus.tags) {
                val existing = tagMap[t]
                if (existing != null) {
                    // A music with two tags appears in both entries, and musicIds is a set of ids.
                    tagMap[t] = existing.copy(
                        musicIds = existing.musicIds + mus.id,
                        count = existing.count + 1
                    )
                } else {
                    tagMap[t] = TagInfo(tag = t, musicIds = setOf(mus.id), count = 1)
                }
            }
        }

        // Detect tag groups with identical musicId sets
        val tagsByComposition = tagMap.values.groupBy { it.musicIds.sorted().joinToString(",") }

        // For example, if "rock" and "live" both cover music {a, b}, they share the key "a,b" and
        // become one entry named "live, rock".
        val mergedTags = tagsByComposition.flatMap { (_, tagGroup) ->
            if (tagGroup.size > 1) {  // Multiple tags with exactly the same musicIds
                val tagNames = tagGroup.map { it.tag }.sorted()
                // Every tag in the group has the same musicIds, so the first entry's set and count
                // stand for the whole group.
                val first = tagGroup.first()
                listOf(
                    TagInfo(
                        tagNames.joinToString(", "),
                        tagNames,
                        first.musicIds,
                        first.count
                    )
                )
            } else {
                tagGroup
            }
        }

        // The final order comes from TagCountComparator.
        return mergedTags.sortedWith(TagCountComparator())
    }
}
