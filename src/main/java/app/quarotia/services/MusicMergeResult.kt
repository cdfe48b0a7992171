/*
 * Count of added tracks and a map from imported ids to local ids.
 */
package app.quarotia.services

data class MusicMergeResult(
    val addedCount: Int,
    val importedIdToLocalId: Map<String, String>,
)
