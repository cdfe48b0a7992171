/*
 * Gson-mapped list response holding a _res string and its TixItem results.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class TixListResp(
    @SerializedName("_res") val res: String,
    val results: List<TixItem>,
)
