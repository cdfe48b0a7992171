/*
 * Gson-mapped TixItem record whose two Long timestamps are read from the short JSON keys ts_a and
 * ts_m.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class TixItem(
    val uuid: String,
    val category: String,
    val title: String,
    val status: String,
    @SerializedName("ts_a") val tsA: Long,
    @SerializedName("ts_m") val tsM: Long,
)
