/*
 * A list of TicketItem summaries, with res read from the JSON key "_res".
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class TicketsResponse(
    @SerializedName("_res") val res: String,
    val results: List<TicketItem>
)
