/*
 * Immutable record of one release: its version, date and change items.
 */
package app.quarotia.services

data class ReleaseLogEntry(val version: String, val date: String, val items: List<String>)
