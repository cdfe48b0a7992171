/*
 * State of a library import as the view model publishes it: RunningStatus while the tracks are
 * imported, ImportDone with the result afterwards.
 */
package app.quarotia.viewmodels

interface ImportState
