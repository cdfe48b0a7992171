package app.quarotia.services

import com.google.gson.annotations.SerializedName

/**
 * Request body for a suggested edit of one music entry. [musicId] and [deviceId] are always
 * present; [title], [category] and [tags] may be null. [categoryClear] / [tagsClear] flag that
 * the category or tags were cleared.
 */
data class SuggestEditRequest(
    @SerializedName("music_id") val musicId: String,
    val title: String? = null,
    val category: String? = null,
    val tags: List<String>? = null,
    @SerializedName("category_clear") val categoryClear: Boolean = false,
    @SerializedName("tags_clear") val tagsClear: Boolean = false,
    @SerializedName("device_id") val deviceId: String,
)
