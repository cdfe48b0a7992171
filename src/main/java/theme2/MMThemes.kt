/*
 * Holds the fixed theme catalogue and the color math used with it. Each theme's palette is written
 * as two MMSide value sets, which buildTokens turns into a map from TokenKey to a light/dark
 * MMColorPair. themes, themeNames and aliases are built once, in declaration order, when the
 * object first loads. findTheme resolves an id and falls back to systemTheme. contrastRatio
 * composites with mixColors and compares the relativeLuminance of two colors, which
 * linearizeChannel feeds one channel at a time.
 */
package theme2

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

object MMThemes {

    /**
     * The system theme has no token map, so any reader of its tokens gets null.
     */
    val systemTheme: MMThemeSpec = MMThemeSpec("system", "Native theme", ThemeMode.ADAPTIVE, null)

    /**
     * Shared sides serve the single-mode themes and are passed as both light and dark, so each
     * pair's two colors are identical. The seventeen values are positional and their order must
     * match the MMSide parameters.
     */
    private val paperSide = MMSide(
        15853780, 16512746, 15129280,
        14670027, 15655120, 3351306,
        6969150, 5518848, 10111520, 16775404,
        10045984, 4863528, 16709098, 14865083, 15778426, 4863528, 7228464
    )

    /**
     * inkSide, midnightSide and auroraSide back DARK_ONLY themes, and paperSide backs the
     * LIGHT_ONLY one.
     */
    private val inkSide = MMSide(
        0, 855051, 1710102,
        3223340, 4333078, 15657180,
        11116950, 15906982, 15226170, 1312774,
        15295820, 0, 15657180, 11116950, 16743004, 0, 3805706
    )

    private val midnightSide = MMSide(
        659496, 1120568, 1712967, 3357271, 1977694,
        14936569, 11318989, 12768511, 15912043, 1840133,
        15912043, 1256030, 15725567, 12700386, 15912043,
        1256030, 395804
    )

    private val auroraSide = MMSide(
        5912, 205605, 929842, 2442053, 1658948,
        14282479, 10337727, 10020072, 6217896, 202767,
        6217896, 666156, 15202550, 11719375, 7270584,
        666156, 2823762
    )


    /**
     * The list order is the display order exposed through themeNames, with systemTheme always
     * first. Ids must be unique because findThemeById returns the first match. ADAPTIVE themes
     * supply distinct light and dark sides, and adjustDarkFlag chooses between them.
     */
    val themes: List<MMThemeSpec> = listOf(
        systemTheme,
        MMThemeSpec(
            id = "paper",
            nameKey = "Paper",
            appearance = ThemeMode.LIGHT_ONLY,
            tokens = buildTokens(paperSide, paperSide)
        ),
        MMThemeSpec(
            id = "ink",
            nameKey = "Ink",
            appearance = ThemeMode.DARK_ONLY,
            tokens = buildTokens(inkSide, inkSide)
        ),
        MMThemeSpec(
            id = "slate",
            nameKey = "Slate",
            appearance = ThemeMode.ADAPTIVE,
            tokens = buildTokens(
                MMSide(
                    15199734, 16382974, 14213355, 14278115, 14935787,
                    1517372, 4873332, 1129840, 5002858, 16777215,
                    5002858, 3028032, 15923198, 12965612, 15067632, 3028032, 5002858
                ),
                MMSide(
                    856859, 1580839, 2370356, 3686472, 3357250,
                    14740472, 10991564, 12179454, 14212841, 1974826,
                    14212841, 3883602, 15529214, 12373218, 15527924,
                    3883602, 1974826
                )
            )
        ),
        MMThemeSpec(
            id = "ocean",
            nameKey = "Ocean",
            appearance = ThemeMode.ADAPTIVE,
            tokens = buildTokens(
                MMSide(
                    14283263, 16252158, 12576508, 14082018, 14215665,
                    731705, 4284528, 213852, 682652, 16777215,
                    682395, 739950, 15661567, 12507624, 8379381,
                    739950, 941956
                ),
                MMSide(
                    5409, 139569, 798271, 2441553, 1328219,
                    14478582, 10599113, 10804735, 5223392, 201759,
                    5486049, 738662, 15267582, 11915230, 9430010,
                    738662, 465450
                )
            )
        ),
        MMThemeSpec(
            id = "forest",
            nameKey = "Forest",
            appearance = ThemeMode.ADAPTIVE,
            tokens = buildTokens(
                MMSide(
                    14546141, 16186870, 13429196, 14147799, 14478559,
                    1584152, 4940363, 1067543, 3111493, 16777215,
                    2912576, 1985068, 15792880, 13097926, 12904076,
                    1985068, 2777398
                ),
                MMSide(
                    399114, 1123093, 1847328, 3294006, 2574641,
                    14741218, 10992810, 11723707, 7127178, 399886,
                    7127178, 1916712, 15464429, 12308927, 12904076,
                    1916712, 728338
                )
            )
        ),
        MMThemeSpec(
            id = "amber",
            nameKey = "Amber",
            appearance = ThemeMode.ADAPTIVE,
            tokens = buildTokens(
                MMSide(
                    16771784, 16776180, 16440231, 14867923, 15984084,
                    3286026, 6838334, 5322753, 10703872, 16777215,
                    9981697, 15444522, 3152132, 5518618, 6957568,
                    15444522, 16773332
                ),
                MMSide(
                    1839106, 2628361, 3483411, 4733994, 5783573,
                    15919322, 12825502, 15912605, 15774780, 2036480,
                    15774780, 5061646, 16511718, 14207154, 16764762,
                    5061646, 2169352
                )
            )
        ),
        MMThemeSpec(
            id = "sunset",
            nameKey = "Sunset",
            appearance = ThemeMode.ADAPTIVE,
            tokens = buildTokens(
                MMSide(
                    16705504, 16775928, 16700871, 14932952, 16245465,
                    3743253, 7426632, 6759948, 12730636, 16777215,
                    11353101, 9844005, 16774385, 15388099, 16765834,
                    9844005, 7219811
                ),
                MMSide(
                    2231048, 3085842, 4006173, 5191475, 6369828,
                    16311521, 13348521, 16762042, 16747100, 2756100,
                    16747100, 6561820, 16707821, 14795709, 16761722,
                    6561820, 2756656
                )
            )
        ),
        MMThemeSpec(
            id = "sakura",
            nameKey = "Sakura",
            appearance = ThemeMode.ADAPTIVE,
            tokens = buildTokens(
                MMSide(
                    16705006, 16710395, 16699873, 14867421, 16048102,
                    3677479, 7360604, 6496832, 11544668, 16777215,
                    11544668, 15905736, 3216416, 5648191, 9048131,
                    15905736, 16772852
                ),
                MMSide(
                    2099732, 2954527, 3875115, 5060159, 6040895,
                    16245994, 13217207, 16629975, 15760037, 2754325,
                    15828139, 5119285, 16707572, 14598860, 16757709,
                    5119285, 2494496
                )
            )
        ),
        MMThemeSpec(
            id = "violet",
            nameKey = "Violet",
            appearance = ThemeMode.ADAPTIVE,
            tokens = buildTokens(
                MMSide(
                    15788543, 16579327, 14998013, 14671075, 15327993,
                    2761017, 6182257, 4599401, 7159760, 16777215,
                    7159760, 4597887, 16315902, 14143720, 14468863,
                    4597887, 6963376
                ),
                MMSide(
                    1445155, 2234417, 3023935, 4340049, 4601696,
                    15460342, 12169673, 14404350, 12032757, 1509939,
                    12032757, 4531311, 16118270, 13551327, 14468863,
                    4531311, 1445674
                )
            )
        ),
        MMThemeSpec(
            id = "midnight",
            nameKey = "Midnight",
            appearance = ThemeMode.DARK_ONLY,
            tokens = buildTokens(midnightSide, midnightSide)
        ),
        MMThemeSpec(
            id = "aurora",
            nameKey = "Aurora",
            appearance = ThemeMode.DARK_ONLY,
            tokens = buildTokens(auroraSide, auroraSide)
        )
    )


    /**
     * Capacity is preset to themes.size because exactly one id is added per theme.
     */
    val themeNames: ArrayList<String> = ArrayList<String>(themes.size).apply {
        for (it in themes) {
            add(it.id)
        }
    }


    /**
     * Each alias names an id present in themes. findTheme compares against real ids only, so
     * passing an alias such as mint to it returns systemTheme.
     */
    val aliases: Map<String, String> = mapOf(
        "rain" to "forest",
        "mint" to "forest",
        "cyan" to "ocean",
        "rose" to "sakura",
        "peach" to "sunset",
        "indigo" to "violet"
    )

    /**
     * Blends red, green and blue separately and rebuilds a 24-bit value, so bits above bit 23 of
     * either input are not carried into the result.
     */
    fun mixColors(c: MMColor, f: Float, c1: MMColor): MMColor {
        return MMColor(
            (mixChannel(c, c1, f, 16) shl 16) or (mixChannel(c, c1, f, 8) shl 8) or mixChannel(c, c1, f, 0)
        )
    }

    // Blends one 8-bit channel of c over c1, weighting c by f
    fun mixChannel(c: MMColor, c1: MMColor, f: Float, i: Int): Int {
        // Shifting by 16, 8 or 0 and masking with 0xff isolates one 8-bit channel, so i must be
        // one of those shifts.
        val cr = (c.hex shr i) and 0xff
        val c1r = (c1.hex shr i) and 0xff
        // With f = 0.25 and channel values of 200 in c and 100 in c1, the result is 0.75 * 100 +
        // 0.25 * 200 = 125; f = 1 returns c's channel and f = 0 returns c1's.
        return ((1 - f) * c1r + cr * f).roundToInt() and 0xff
    }

    /**
     * The result runs from 1 for equal luminances up to 21 for white against black, that is (1 +
     * 0.05) / (0 + 0.05). Only c is composited, so swapping the arguments can change the result
     * when c is translucent.
     */
    fun contrastRatio(c: MMColor, c1: MMColor): Double {
        // Composite a translucent top color over the bottom color before measuring.
        val top = if (c.alpha < 1f) mixColors(c, c.alpha, c1) else c
        // Measures the composited top color against the raw bottom color and ignores c1's alpha.
        val c1lum = relativeLuminance(top.hex)
        val c2lum = relativeLuminance(c1.hex)
        // Adding 0.05 to both terms keeps the divisor above zero even for pure black.
        return (max(c1lum, c2lum) + 0.05) / (min(c1lum, c2lum) + 0.05)
    }

    /**
     * Weights the linearized red, green and blue channels of the low 24 bits. The weights sum to
     * 1, so the result lies in 0..1.
     */
    fun relativeLuminance(i: Int): Double {
        return 0.2126 * linearizeChannel(i, 16) +
                0.7152 * linearizeChannel(i, 8) +
                0.0722 * linearizeChannel(i, 0)
    }

    fun linearizeChannel(i: Int, shift: Int): Double {
        val s = ((i shr shift) and 0xFF) / 255.0
        // Small values use the linear segment and larger ones the 2.4 power curve. For channel
        // 0x80, s ≈ 0.502 and ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
        return if (s <= 0.03928) s / 12.92 else ((s + 0.055) / 1.055).pow(2.4)
    }

    /**
     * Never returns null: any id not found in themes, including an empty one, yields systemTheme.
     */
    fun findTheme(id: String): MMThemeSpec {
        return findThemeById(id) ?: systemTheme
    }

    /**
     * Linear search over the list that returns null when no theme has exactly this id, case
     * included.
     */
    fun findThemeById(id: String): MMThemeSpec? {
        return themes.find { it.id == id }
    }

    /**
     * Maps seventeen TokenKeys one-to-one to MMSide fields and derives four more by reuse:
     * surfaceBg from cardBg, chipBg from appBg, onSelectedRow from bodyText and accentCaption from
     * accentText. Changing one of those source fields therefore changes both of its tokens.
     */
    fun buildTokens(light: MMSide, dark: MMSide): Map<TokenKey, MMColorPair> {
        return mapOf(
            TokenKey.appBg to MMColorPair(MMColor(light.appBg), MMColor(dark.appBg)),
            TokenKey.cardBg to MMColorPair(MMColor(light.cardBg), MMColor(dark.cardBg)),
            TokenKey.fillBg to MMColorPair(MMColor(light.fillBg), MMColor(dark.fillBg)),
            TokenKey.separator to MMColorPair(MMColor(light.separator), MMColor(dark.separator)),
            TokenKey.selectedRowBg to MMColorPair(MMColor(light.selectedRowBg), MMColor(dark.selectedRowBg)),
            TokenKey.bodyText to MMColorPair(MMColor(light.bodyText), MMColor(dark.bodyText)),
            TokenKey.secondaryText to MMColorPair(MMColor(light.secondaryText), MMColor(dark.secondaryText)),
            TokenKey.heading to MMColorPair(MMColor(light.heading), MMColor(dark.heading)),
            TokenKey.accent to MMColorPair(MMColor(light.accent), MMColor(dark.accent)),
            TokenKey.onAccent to MMColorPair(MMColor(light.onAccent), MMColor(dark.onAccent)),
            TokenKey.accentText to MMColorPair(MMColor(light.accentText), MMColor(dark.accentText)),
            TokenKey.chromeBg to MMColorPair(MMColor(light.chromeBg), MMColor(dark.chromeBg)),
            TokenKey.onChrome to MMColorPair(MMColor(light.onChrome), MMColor(dark.onChrome)),
            TokenKey.onChromeSecondary to MMColorPair(MMColor(light.onChromeSecondary), MMColor(dark.onChromeSecondary)),
            TokenKey.chromeAccent to MMColorPair(MMColor(light.chromeAccent), MMColor(dark.chromeAccent)),
            TokenKey.gradTop to MMColorPair(MMColor(light.gradTop), MMColor(dark.gradTop)),
            TokenKey.gradBottom to MMColorPair(MMColor(light.gradBottom), MMColor(dark.gradBottom)),
            TokenKey.surfaceBg to MMColorPair(MMColor(light.cardBg), MMColor(dark.cardBg)),
            TokenKey.chipBg to MMColorPair(MMColor(light.appBg), MMColor(dark.appBg)),
            TokenKey.onSelectedRow to MMColorPair(MMColor(light.bodyText), MMColor(dark.bodyText)),
            TokenKey.accentCaption to MMColorPair(MMColor(light.accentText), MMColor(dark.accentText))
        )
    }
}
