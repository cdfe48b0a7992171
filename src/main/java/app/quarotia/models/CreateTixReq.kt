/*
 * Gson request body for creating a tix. App, device id, platform, category, title and content are
 * required, while email and the four push fields default to null. SerializedName gives the
 * multi-word fields snake_case keys.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

internal data class CreateTixReq(
    val app: String,
    @SerializedName("device_id") val deviceId: String,
    val platform: String,
    val category: String,
    val title: String,
    val content: String,
    val email: String? = null,
    @SerializedName("push_token") val pushToken: String? = null,
    @SerializedName("push_platform") val pushPlatform: String? = null,
    @SerializedName("push_environment") val pushEnvironment: String? = null,
    @SerializedName("push_app_id") val pushAppId: String? = null,
)
