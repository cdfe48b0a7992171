/*
 * Maps a service reply through Gson, reading its status from "_res"; code and message default to
 * null.
 */
package app.quarotia.services

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("_res")
    val res: String,
    
    val code: String? = null,
    val message: String? = null
) {
    override fun toString(): String {
        return "BaseResponse(res=$res, code=$code, message=$message)"
    }
}
