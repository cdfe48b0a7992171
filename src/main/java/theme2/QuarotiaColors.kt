/*
 * Immutable theme value holding a flag, fifteen colors and a detailGradient list. It has value
 * equality, a matching hash and a toString that prints each color. The constructor is positional:
 * isNative, accentCaption, selectedChipBase, onSelectedChip, divider, detailGradient, heading,
 * chromeBg, onChrome, onChromeSecondary, chromeAccent, gradTop, gradBottom, chromeCaption, accent,
 * onAccent, nowPlayingRowBg. equals, hashCode and toString walk the fields in that order.
 * (QuarotiaColors.java is the decompiled copy of this class.)
 */
package theme2

import androidx.compose.ui.graphics.Color

data class QuarotiaColors(
    /**
     * Set from the first constructor argument and compared first in equals; it carries no color.
     */
    val isNative: Boolean,
    val accentCaption: Color,
    val selectedChipBase: Color,
    val onSelectedChip: Color,
    val divider: Color,
    /**
     * The list object passed in is kept itself, so later changes to it show through here.
     */
    val detailGradient: List<Color>,
    val heading: Color,
    val chromeBg: Color,
    val onChrome: Color,
    val onChromeSecondary: Color,
    val chromeAccent: Color,
    val gradTop: Color,
    val gradBottom: Color,
    val chromeCaption: Color,
    val accent: Color,
    val onAccent: Color,
    val nowPlayingRowBg: Color,
)
