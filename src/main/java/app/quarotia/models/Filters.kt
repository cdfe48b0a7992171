/*
 * Pairs a list of tag strings with a list of category strings.
 */
package app.quarotia.models

data class Filters(
    val tags: List<String>,
    val categories: List<String>
)
