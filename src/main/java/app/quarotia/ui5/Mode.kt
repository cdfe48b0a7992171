/*
 * Wraps one key string, and as a data class compares by that key.
 */
package app.quarotia.ui5

internal data class Mode(val englishKey: String)
