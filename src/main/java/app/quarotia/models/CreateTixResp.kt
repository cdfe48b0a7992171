/*
 * Gson maps the JSON "_res" key into res; message and uuid are matched by name.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class CreateTixResp(
    @SerializedName("_res")
    val res: String,
    val message: String,
    val uuid: String
)
