/*
 * Packs several small composable calls into one lambda type keyed by variant: constructors fill
 * data, content and selected, and invoke casts them back for the chosen branch. Branch 0 provides
 * an active or inactive colour as the content colour around a block, and branch 3 draws the repeat
 * icon for the current RepeatMode. The remaining branches forward to ClickableBox,
 * ThemeColorPreview, navItem, ColorOption, TixRow or ThemeText with fixed flags. Each
 * constructor's argument types must match the casts of the branch its variant selects.
 */
package app.quarotia.ui2

import app.quarotia.i18n.StringResources
import androidx.compose.foundation.layout.c_2
import app.quarotia.models.TixItem
import app.quarotia.services.RepeatMode
import app.quarotia.ui3.MusicUiHelpers
import app.quarotia.ui5.PlaylistUiKt
import app.quarotia.ui5.TixRowKt
import blocks.ComposableBlock
import blocks.ComposableBlocks
import graphics.ColorValue
import graphics.SolidBrush
import helpers.ActivityResultHelper
import kotlin.jvm.internal.Lambda
import navigation.NavItems
import app.changelog.ThemePreviewComponents
import runtime.ComposeContext
import runtime.ComposeUtils
import runtime.MutableValue
import runtime.VectorPathBuilder
import theme2.ColorTokens
import theme2.QuarotiaColors
import theme2.ThemeTextKt
import ui.ModifierRoot
import vector.IconBuilder
import vector.IconImage
import vector.PathDefaults

class RepeatModeLambda : Lambda<Unit>, (ComposeContext, Int) -> Unit {
    /**
     * Selects the invoke branch. Two constructors fix it to 0 or 3, and the others take it from
     * the caller.
     */
    val variant: Int
    val data: Any?
    val selected: Boolean
    /**
     * Holds a composable block, a callback, a string, colours or a mode state depending on
     * variant; in branch 3 it is a MutableValue of RepeatMode.
     */
    val content: Any?

    constructor(colors: RepeatColors, selected: Boolean, content: ComposableBlock) : super(2) {
        // Fixed to the colour-providing branch, so colors must be a RepeatColors and content the
        // block that receives the colour.
        variant = 0
        data = colors
        this.selected = selected
        this.content = content
    }

    /**
     * Branches 2 and 4 can only be reached through this constructor, because they need content to
     * be a QuarotiaColors or a String.
     */
    constructor(data: Any?, content: Any?, selected: Boolean, changed: Int, variant: Int) : super(2) {
        this.variant = variant
        this.data = data
        this.content = content
        this.selected = selected
    }

    /**
     * Stores the callback as content, which is what branches 5 and 6 cast back to a function.
     */
    constructor(data: Any?, selected: Boolean, onClick: () -> Unit, changed: Int, variant: Int) : super(2) {
        this.variant = variant
        this.data = data
        this.selected = selected
        content = onClick
    }

    /**
     * Entry for the repeat button: data holds the palette and content the mode state that branch 3
     * reads.
     */
    constructor(selected: Boolean, colors: QuarotiaColors, modeState: MutableValue) : super(2) {
        variant = 3
        this.selected = selected
        data = colors
        content = modeState
    }

    constructor(selected: Boolean, data: Any?, content: ComposableBlock, changed: Int, variant: Int) : super(2) {
        this.variant = variant
        this.selected = selected
        this.data = data
        this.content = content
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: ComposeContext, changed: Int) {
        when (variant) {
            0 -> {
                if ((3 and changed) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(1264683960)
                    composer.end(false)
                    val contentColor = ContentLocals.contentColor
                    val colors = data as RepeatColors
                    // selected picks colors.active, otherwise colors.inactive. The chosen value is
                    // provided as the content colour for the wrapped block only.
                    val color = if (selected) colors.active else colors.inactive
                    ComposeUtils.provideLocal(
                        contentColor.provides(ColorValue(color)),
                        ComposableBlocks.remember(-1728894036, composer, BlockWrapper(content as ComposableBlock, 4, 0.toByte())),
                        composer,
                        56
                    )
                }
            }
            1 -> {
                // Branches 1, 2, 4 and the fallback pass 385 to updateChangedFlags, while 5 and 6
                // pass 1; none of them reads invoke's changed argument.
                val flags = ComposeUtils.updateChangedFlags(385)
                val block = content as ComposableBlock
                MusicUiHelpers.ClickableBox(selected, data as () -> Unit, block, composer, flags)
            }
            2 -> {
                val flags = ComposeUtils.updateChangedFlags(385)
                ThemePreviewComponents.ThemeColorPreview(data as ThemeOption, content as QuarotiaColors, selected, composer, flags)
            }
            3 -> {
                if ((changed and 0xb) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val modeState = content as MutableValue
                    // The current mode is read from modeState every time this branch runs, and it
                    // alone chooses the icon.
                    val mode = modeState.value as RepeatMode
                    var icon: IconImage?
                    when (mode) {
                        RepeatMode.ONE -> {
                            // The repeat-one icon is built once and cached.
                            icon = ActivityResultHelper.repeatOneIcon
                            // The cache is a static field on ActivityResultHelper, so every
                            // instance and every later run reuse the first build, and only a null
                            // field triggers building.
                            if (icon == null) {
                                val builder = IconBuilder("Filled.RepeatOne", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fillType = PathDefaults.defaultFillType
                                val fill = SolidBrush(ColorValue.BLACK)
                                // The path is made of three closed subpaths, filled with solid
                                // black and added to the builder as a single path before build.
                                val path = VectorPathBuilder(3)
                                path.moveTo(7.0f, 7.0f)
                                path.horizontalLineToRelative(10.0f)
                                path.verticalLineToRelative(3.0f)
                                path.lineToRelative(4.0f, -4.0f)
                                path.lineToRelative(-4.0f, -4.0f)
                                path.verticalLineToRelative(3.0f)
                                path.lineTo(5.0f, 5.0f)
                                path.verticalLineToRelative(6.0f)
                                path.horizontalLineToRelative(2.0f)
                                path.lineTo(7.0f, 7.0f)
                                path.close()
                                path.moveTo(17.0f, 17.0f)
                                path.lineTo(7.0f, 17.0f)
                                path.verticalLineToRelative(-3.0f)
                                path.lineToRelative(-4.0f, 4.0f)
                                path.lineToRelative(4.0f, 4.0f)
                                path.verticalLineToRelative(-3.0f)
                                path.horizontalLineToRelative(12.0f)
                                path.verticalLineToRelative(-6.0f)
                                path.horizontalLineToRelative(-2.0f)
                                path.verticalLineToRelative(4.0f)
                                path.close()
                                path.moveTo(13.0f, 15.0f)
                                path.lineTo(13.0f, 9.0f)
                                path.horizontalLineToRelative(-1.0f)
                                path.lineToRelative(-2.0f, 1.0f)
                                path.verticalLineToRelative(1.0f)
                                path.horizontalLineToRelative(1.5f)
                                path.verticalLineToRelative(4.0f)
                                path.lineTo(13.0f, 15.0f)
                                path.close()
                                IconBuilder.addPath(builder, path.nodes, 0, fill)
                                icon = builder.build()
                                ActivityResultHelper.repeatOneIcon = icon
                            }
                        }
                        // ALL and every other mode, OFF included, share repeatIcon, so OFF is told
                        // apart only by the tint chosen below.
                        RepeatMode.ALL -> icon = StringResources.repeatIcon()
                        else -> icon = StringResources.repeatIcon()
                    }
                    val contentDescription = StringResources.localized("Repeat", composer)
                    val colors = data as QuarotiaColors
                    // When selected, any mode but OFF uses ColorTokens.heading and OFF uses
                    // onChrome. When unselected, onChromeSecondary at alpha 0.2 is used whatever
                    // the mode.
                    val tint = if (selected) {
                        if (modeState.value as RepeatMode != RepeatMode.OFF) ColorTokens.heading else colors.onChrome
                    } else {
                        ColorValue.withAlpha(0.2f, colors.onChromeSecondary)
                    }
                    IconViews.tintedIcon(icon, contentDescription, c_2.k(ModifierRoot.instance, 36), tint, composer, 384, 0)
                }
            }
            4 -> {
                val flags = ComposeUtils.updateChangedFlags(385)
                val title = content as String
                NavItems.navItem(data as IconImage, title, selected, composer, flags)
            }
            5 -> {
                val flags = ComposeUtils.updateChangedFlags(1)
                val onClick = content as () -> Unit
                PlaylistUiKt.ColorOption(data as String, selected, onClick, composer, flags)
            }
            6 -> {
                val flags = ComposeUtils.updateChangedFlags(1)
                TixRowKt.TixRow(data as TixItem, selected, content as () -> Unit, composer, flags)
            }
            else -> {
                val flags = ComposeUtils.updateChangedFlags(385)
                val block = content as ComposableBlock
                ThemeTextKt.ThemeText(selected, data as String, block, composer, flags)
            }
        }
    }
}
