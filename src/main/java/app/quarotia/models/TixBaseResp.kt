/*
 * Minimal Gson response carrying the result code and an optional message.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class TixBaseResp(
    @SerializedName("_res")
    val res: String,
    val message: String?,
)
