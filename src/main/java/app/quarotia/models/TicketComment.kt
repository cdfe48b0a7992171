/*
 * One comment on a ticket; Gson fills authorType and authorId from snake_case keys.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class TicketComment(
    val id: Int,
    @SerializedName("author_type") val authorType: String,
    @SerializedName("author_id") val authorId: String,
    val content: String,
    val atime: String
)
