/*
 * Pairs a token's light and dark colors, compared by value.
 */
package theme2

data class MMColorPair(val light: MMColor, val dark: MMColor)
