package app.quarotia.models

import com.google.gson.annotations.SerializedName

/**
 * Gson writes deviceId under the key "device_id"; app defaults to "quarotia" when omitted.
 */
data class CreateTicketRequest(
    val app: String = "quarotia",
    @SerializedName("device_id") val deviceId: String,
    val category: String,
    val title: String,
    val content: String
)
