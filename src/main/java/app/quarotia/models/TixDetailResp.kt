/*
 * Gson response pairing the result code with one ticket's full detail.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class TixDetailResp(
    @SerializedName("_res")
    val res: String,
    val ticket: TixDetail,
)
