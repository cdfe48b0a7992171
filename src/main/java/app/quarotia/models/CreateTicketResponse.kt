/*
 * Holds the ticket-creation reply; Gson reads the JSON key "_res" into res.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class CreateTicketResponse(
    @SerializedName("_res") val res: String,
    val message: String,
    val uuid: String
)
