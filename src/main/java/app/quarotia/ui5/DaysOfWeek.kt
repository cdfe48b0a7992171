/*
 * Data class wrapper around an untyped list, compared by its contents.
 */
package app.quarotia.ui5

data class Days(val days: List<*>)
