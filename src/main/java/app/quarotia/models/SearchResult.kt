/*
 * Carries one search hit deserialized by Gson; duration and file size arrive as strings and are
 * parsed lazily by getters.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class SearchResult(
    val id: String,
    val title: String,
    @SerializedName("remote_url")
    val remoteUrl: String,
    @SerializedName("duration")
    private val _duration: String? = null,
    val md5: String,
    @SerializedName("file_size")
    private val _fileSize: String? = null,
    val category: String?,
    val artist: String? = null,
    val status: String? = null,
    val tags: List<String> = emptyList(),
    @SerializedName("file_extension")
    val fileExtension: String? = null
) {
    /**
     * Parsed on each read; null when missing or not numeric, so "12.5" gives 12.5 and "abc" gives
     * null.
     */
    val duration: Double?
        get() = _duration?.toDoubleOrNull()

    val fileSize: Long?
        get() = _fileSize?.toLongOrNull()

    // Same as fileSize
    val size: Long?
        get() = fileSize

    /**
     * Exact, case-sensitive match on status; a null status makes all three flags false.
     */
    val isCompleted: Boolean
        get() = status == "completed"

    val isDownloading: Boolean
        get() = status == "downloading"

    val isFailed: Boolean
        get() = status == "failed"
}
