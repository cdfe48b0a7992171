/*
 * A full ticket with its body and comment list, nested inside TicketDetailResponse.
 */
package app.quarotia.models

data class TicketDetail(
    val uuid: String,
    val category: String,
    val title: String,
    val content: String,
    val status: String,
    val atime: String,
    val mtime: String,
    val comments: List<TicketComment>
)
