/*
 * The final import state, carrying the library import result and printed as Done.
 */
package app.quarotia.viewmodels

import app.quarotia.services.LibraryImportResult

data class ImportDone(val result: LibraryImportResult) : ImportState {
    override fun toString(): String = "Done(result=$result)"
}
