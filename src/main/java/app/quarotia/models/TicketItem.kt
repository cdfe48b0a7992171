/*
 * A ticket summary without content or comments, listed in TicketsResponse.results.
 */
package app.quarotia.models

data class TicketItem(
    val uuid: String,
    val category: String,
    val title: String,
    val status: String,
    val atime: String,
    val mtime: String
)
