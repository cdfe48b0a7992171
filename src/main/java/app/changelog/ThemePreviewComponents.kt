/*
 * Draws the theme picker: one selectable card per theme in ThemeCatalog.themes, each showing a
 * small mock-up of that theme's colours above a radio icon and its localized name. ThemeOptionList
 * loops over the catalog and hands each spec to RadioOptionItem. RadioOptionItem builds a
 * ColorScheme and a PreviewPalette for the spec and passes both to ThemePreviewPanel. The panel
 * stacks PreviewFooter, two ThemeColorPreview rows and ColorStripes, which only read the colours
 * they are given and hold no state. Tapping a card calls viewModel.selectTheme, and the caller's
 * selection string decides which card shows as selected.
 */
package app.changelog

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.quarotia.i18n.localized
import app.theme.PreviewPalette
import theme2.MMThemeSpec
import theme2.MMThemes
import app.theme.previewColorScheme
import app.theme.previewPalette

val PreviewCardWidth = 96.dp
val PreviewCardHeight = 88.dp
val MaxContentWidth = 420.dp
val IndicatorSize = 10.dp
val ContentSpacing = 6.dp
/**
 * Several sizes here are aliases of others, so editing one moves the rest: LineCornerRadius 4.dp
 * also sets LineHeight and RowPadding, CardCornerRadius 12.dp sets RadioIconSize and BarHeight,
 * IndicatorSize 10.dp sets CircleSize and GradientHeight, and ContentSpacing 6.dp sets
 * OptionPadding.
 */
val OptionPadding = ContentSpacing
val CardCornerRadius = 12.dp
val PanelCornerRadius = 8.dp
val LineCornerRadius = 4.dp
val BorderWidth = 1.dp
val SelectedBorderWidth = 2.5.dp
val CircleSize = IndicatorSize
val LineHeight = LineCornerRadius
val RowHeight = 22.dp
val RadioIconSize = CardCornerRadius
val RowPadding = LineHeight
val LargeSpacing = 16.dp
val BarHeight = RadioIconSize
val GradientHeight = CircleSize
val StripeDotSize = 5.dp

/**
 * A card counts as selected when its spec.id equals selection, so an unknown id leaves every card
 * unselected, and each card whose id matches is highlighted.
 */
@Composable
fun ThemeOptionList(
    selection: String,
    isDark: Boolean,
    viewModel: (String) -> Any?,
    modifier: Modifier
) {
    // BoxWithConstraints exposes maxWidth so each card is capped: in a 360.dp slot cards are
    // 360.dp wide, in a 600.dp slot they stop at MaxContentWidth, 420.dp.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(ContentSpacing)) {
            MMThemes.themes.forEach { spec ->
                RadioOptionItem(
                    spec = spec,
                    selected = spec.id == selection,
                    isDark = isDark,
                    viewModel = viewModel,
                    modifier = Modifier.width(minOf(this@BoxWithConstraints.maxWidth, MaxContentWidth))
                )
            }
        }
    }
}

/**
 * Draws one mock list row: a dot and two bars of placeholder text. The selected variant swaps the
 * surface for primaryContainer, the dot for selectedDotColor and the first bar for primary, so
 * ThemePreviewPanel's two calls show both states side by side.
 */
@Composable
fun ThemeColorPreview(
    colors: ColorScheme,
    scheme: PreviewPalette,
    isSelected: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(RowHeight)
            .background(
                color = if (isSelected) colors.primaryContainer else colors.surface,
                shape = RoundedCornerShape(LineCornerRadius)
            )
            .padding(horizontal = RowPadding),
        horizontalArrangement = Arrangement.spacedBy(RowPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(CircleSize)
                .background(if (isSelected) scheme.selectedDotColor else colors.onSurfaceVariant, CircleShape)
        )
        // Two placeholder text lines
        Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LineHeight)
                    .background(if (isSelected) colors.primary else colors.onSurface, CircleShape)
            )
            // Short second bar, CircleSize * 2 = 20.dp wide, under the full-width first bar.
            Box(
                modifier = Modifier
                    .width(CircleSize * 2)
                    .height(LineHeight)
                    .background(colors.onSurfaceVariant, CircleShape)
            )
        }
    }
}

/**
 * Four evenly spaced 5.dp dots on a 12.dp bar; only the first, stripeIndex 0, uses activeDotColor.
 */
@Composable
fun ColorStripes(scheme: PreviewPalette) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(BarHeight)
            .background(scheme.barColor, RectangleShape),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
         repeat(4) { stripeIndex ->
             Box(
                 modifier = Modifier.size(StripeDotSize)
                     .background(
                         color = if (stripeIndex == 0) scheme.activeDotColor else scheme.dotColor,
                         shape = CircleShape
                     )
             )
         }
    }
}

/**
 * Emits its boxes with no wrapping layout, so they stack only because the caller places them in a
 * Column.
 */
@Composable
fun PreviewFooter(scheme: PreviewPalette) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(BarHeight)
            .background(scheme.barColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        // Centered accent pill, CircleSize * 3 = 30.dp wide and LineHeight 4.dp tall.
        Box(
            modifier = Modifier
                .width(CircleSize * 3)
                .height(LineHeight)
                .background(scheme.barAccentColor, CircleShape)
        )
    }
    // When hideGradient is set, the strip is not emitted at all and takes no height.
    if (!scheme.hideGradient) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(GradientHeight)
                .background(
                    Brush.horizontalGradient(
                        listOf(scheme.gradientStart, scheme.gradientEnd)
                    )
                )
        )
    }
}

@Composable
fun ThemePreviewPanel(
    colors: ColorScheme,
    scheme: PreviewPalette
) {
    // clip rounds the whole panel so child backgrounds, including the square bars, stay inside the
    // 8.dp corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(PanelCornerRadius))
            .background(
                color = colors.background,
                shape = RectangleShape
            )
    ) {
        PreviewFooter(scheme)
        Column(
            modifier = Modifier.padding(ContentSpacing),
            verticalArrangement = Arrangement.spacedBy(ContentSpacing)
        ) {
            ThemeColorPreview(colors, scheme, isSelected = true)
            ThemeColorPreview(colors, scheme, isSelected = false)
        }
        // The weighted Spacer takes whatever height the other children leave, so ColorStripes sits
        // at the bottom edge.
        Spacer(modifier = Modifier.weight(1f))
        ColorStripes(scheme)
    }
}

/**
 * Clicking only calls viewModel.selectTheme(spec) and never changes selected here, so the
 * highlight moves only when the caller passes a new selection.
 */
@Composable
fun RadioOptionItem(
    spec: MMThemeSpec,
    selected: Boolean,
    isDark: Boolean,
    viewModel: (String) -> Any?,
    modifier: Modifier
) {
    val name = localized(spec.nameKey)
    val colors = MaterialTheme.colorScheme
    val typography = MaterialTheme.typography
    val shape = RoundedCornerShape(CardCornerRadius)

    // Background and border come before padding so they cover the full card, and semantics gives
    // the whole card the theme name as its accessible label.
    Column(
        modifier = modifier
            .background(colors.surfaceVariant, shape)
            .border(
                width = if (selected) SelectedBorderWidth else BorderWidth,
                shape = shape,
                brush = SolidColor(if (selected) colors.primary else colors.outlineVariant)
            )
            .selectable(
                selected = selected,
                role = Role.RadioButton,
                onClick = { viewModel(spec.id) }
            )
            .semantics { contentDescription = name }
            .padding(OptionPadding),
        verticalArrangement = Arrangement.spacedBy(ContentSpacing)
    ) {
        // Keyed on spec.id and isDark, so the colours are rebuilt only when the theme or dark mode
        // changes; the palette is also keyed on previewColors because it is derived from them.
        val previewColors = remember(spec.id, isDark) { previewColorScheme(spec.id, isDark) }
        val palette = remember(spec.id, isDark, previewColors) { previewPalette(spec.id, isDark, previewColors) }
        ThemePreviewPanel(previewColors, palette)

        Row(
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No description because the card's semantics already give the name and its selectable
            // role reports the selected state.
            Icon(
                imageVector = if (selected) Icons.Filled.RadioButtonChecked else Icons.Filled.RadioButtonUnchecked,
                contentDescription = null,
                modifier = Modifier.size(RadioIconSize),
                tint = if (selected) colors.primary else colors.onSurfaceVariant
            )
            // One line with ellipsis so a long name cannot grow the card.
            Text(
                text = name,
                color = colors.onSurface,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.labelSmall
            )
        }
    }
}
