/*
 * The library's banner for tracks hidden because they are in a playlist: Expanded explains it,
 * Collapsed only counts them.
 */
package app.quarotia.ui5

interface ResultCallbacks
