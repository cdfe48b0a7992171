/*
 * One ticket comment read by Gson, with author fields and a Long timestamp.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class TixComment(
    val id: Int,
    @SerializedName("author_type")
    val authorType: String,
    @SerializedName("author_id")
    val authorId: String,
    val content: String,
    @SerializedName("ts_a")
    val tsA: Long,
)
