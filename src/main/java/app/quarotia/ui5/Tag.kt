/*
 * A tag used as a queue source; two tags are equal when their names match.
 */
package app.quarotia.ui5

data class Tag(val name: String) : QueueSource
