/*
 * Immutable result record: two counts plus a list of failure strings.
 */
package app.quarotia.services

data class LegacyMusicMigrationResult(
    val migratedCount: Int,
    val alreadyPresentCount: Int,
    val failures: List<String>,
)
