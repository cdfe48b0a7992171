/*
 * Gson maps a search reply into this type, reading the "_res" key into res; filters and pagination
 * may be absent.
 */
package app.quarotia.models

import com.google.gson.annotations.SerializedName

data class SearchResponse(
    @SerializedName("_res") val res: String,
    val results: List<SearchResult>,
    val filters: Filters? = null,
    val pagination: Pagination? = null
)
