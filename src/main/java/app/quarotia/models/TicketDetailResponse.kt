/*
 * Wraps one TicketDetail under "ticket", with res read from the JSON key "_res".
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class TicketDetailResponse(
    @SerializedName("_res") val res: String,
    val ticket: TicketDetail
)
