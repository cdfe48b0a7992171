package app.quarotia.services

import com.google.gson.annotations.SerializedName

/**
 * Response to a [SuggestEditRequest]: the `_res` envelope value, a message and the id of the
 * created edit.
 */
data class SuggestEditResponse(
    @SerializedName("_res") val res: String,
    val message: String,
    @SerializedName("edit_id") val editId: String,
)
