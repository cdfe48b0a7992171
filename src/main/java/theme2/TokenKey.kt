/*
 * Names the colour slots of a theme's token map. The first seventeen match the MMSide slots; the
 * last four are derived from them by MMThemes.buildTokens.
 */
package theme2

enum class TokenKey {
    appBg,
    cardBg,
    fillBg,
    separator,
    selectedRowBg,
    bodyText,
    secondaryText,
    heading,
    accent,
    onAccent,
    accentText,
    chromeBg,
    onChrome,
    onChromeSecondary,
    chromeAccent,
    gradTop,
    gradBottom,
    surfaceBg,
    chipBg,
    onSelectedRow,
    accentCaption,
}
