/*
 * Paging metadata decoded by Gson, with has_more mapped to hasMore.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class Pagination(
    val page: Int,
    val limit: Int,
    val total: Int,
    @SerializedName("has_more") val hasMore: Boolean
)
