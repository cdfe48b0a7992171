/*
 * Maps each file's import failure to an outcome, then folds a tally of those outcomes into one
 * library import result.
 */
package app.quarotia.services

/**
 * A null failure means the file imported; duplicates count as skipped, not failed.
 */
internal fun importOutcomeOf(failure: Throwable?): ImportOutcome = when (failure) {
    null -> ImportOutcome.IMPORTED
    is DuplicateMusicException -> ImportOutcome.SKIPPED
    else -> ImportOutcome.FAILED
}

/** Reports an import only when something was imported; all-skipped only when nothing failed. */
internal fun libraryImportResult(tally: ImportTally, importedName: String?): LibraryImportResult = when {
    tally.imported > 0 && importedName != null -> LibraryImportResult.Imported(importedName)
    // Example: imported 0, skipped 3, failed 1 falls through to Failed.
    tally.failed == 0 && tally.skipped > 0 -> LibraryImportResult.AllSkipped(tally.skipped)
    else -> LibraryImportResult.Failed
}
