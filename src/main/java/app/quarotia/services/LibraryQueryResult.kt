/*
 * Models a library audio query's outcome: found rows, lost permission, or failure.
 */
package app.quarotia.services

internal sealed interface LibraryQueryResult {
    data class Rows(val items: List<LibraryAudioItem>) : LibraryQueryResult
    data object PermissionLost : LibraryQueryResult
    data object Failed : LibraryQueryResult
}
