package app.quarotia.models

/**
 * tags defaults to just tag; count is set separately from musicIds.
 */
data class TagInfo(
    val tag: String,
    val tags: List<String> = listOf(tag),
    val musicIds: Set<String>,
    val count: Int
) {
    // ID based on tag name
    val id: String
        get() = tag
}
