/*
 * Holds a notification's optional tag and its posting time as a Long.
 */
package app.quarotia.services

data class ActiveTixNotification(
    val tag: String?,
    val postTime: Long,
)
