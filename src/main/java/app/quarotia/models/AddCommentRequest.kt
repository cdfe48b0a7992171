/*
 * Gson request body for adding a comment. SerializedName maps the camelCase properties to
 * snake_case JSON keys, and the four push fields default to null.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

internal data class AddCommentRequest(
    @SerializedName("device_id") val deviceId: String,
    val content: String,
    @SerializedName("push_token") val pushToken: String? = null,
    @SerializedName("push_platform") val pushPlatform: String? = null,
    @SerializedName("push_environment") val pushEnvironment: String? = null,
    @SerializedName("push_app_id") val pushAppId: String? = null,
)
