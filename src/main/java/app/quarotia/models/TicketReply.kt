/*
 * A reply whose Kotlin properties keep the snake_case JSON names is_staff and created_at.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class TicketReply(
    @SerializedName("is_staff") val is_staff: Boolean,
    @SerializedName("created_at") val created_at: String,
    val content: String
)
