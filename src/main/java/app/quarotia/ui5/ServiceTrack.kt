/*
 * Pairs a nullable music id with an index; equality and hashing use both.
 */
package app.quarotia.ui5

data class ServiceTrack(
    val musicId: String?,
    val index: Int,
)
