/*
 * Renders one of two action icons with the colours given at construction: variant 0 passes a clear
 * icon tinted muted, and every other variant passes a paste icon tinted accent. The paste vector
 * is built on first use and kept in StringResources.contentPasteIcon, which later calls read
 * instead of rebuilding.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.quarotia.ui2.AppColors
import kotlin.jvm.internal.Lambda

public class ActionIconLambda(
  private val colors: AppColors,
  private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  public override fun invoke(composer: Composer, changed: Int) {
    // Nothing changed since the last composition: skip this group.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    when (variant) {
      0 -> I.O0_2.a(
        ComparisonHelper.clearIcon(),
        StringResources.localize("Clear", composer),
        null,
        colors.muted,
        composer, 0, 4
      )

      else -> {
        // The paste icon is built once and cached.
        val icon = StringResources.contentPasteIcon ?: ImageVector.Builder(
          name = "Filled.ContentPaste",
          defaultWidth = 24.dp,
          defaultHeight = 24.dp,
          viewportWidth = 24f,
          viewportHeight = 24f,
        ).apply {
          path(fill = SolidColor(Color.Black), pathFillType = PathFillType.NonZero) {
            // Three subpaths on a 24 by 24 viewport: a board from x 3 to 21 and y 2 to 22 with a
            // bump up to y 0 near x 12, a ring of radius 1 centred at (12, 3), and a sheet from
            // (5, 4) to (19, 20) notched down to y 7 between x 7 and 17.
            moveTo(19.0f, 2.0f)
            horizontalLineToRelative(-4.18f)
            curveTo(14.4f, 0.84f, 13.3f, 0.0f, 12.0f, 0.0f)
            curveToRelative(-1.3f, 0.0f, -2.4f, 0.84f, -2.82f, 2.0f)
            lineTo(5.0f, 2.0f)
            curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            verticalLineToRelative(16.0f)
            curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            horizontalLineToRelative(14.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            lineTo(21.0f, 4.0f)
            curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            close()
            moveTo(12.0f, 2.0f)
            curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
            reflectiveCurveToRelative(-1.0f, -0.45f, -1.0f, -1.0f)
            reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
            close()
            moveTo(19.0f, 20.0f)
            lineTo(5.0f, 20.0f)
            lineTo(5.0f, 4.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(3.0f)
            horizontalLineToRelative(10.0f)
            lineTo(17.0f, 4.0f)
            horizontalLineToRelative(2.0f)
            verticalLineToRelative(16.0f)
            close()
          }
        }.build().also { StringResources.contentPasteIcon = it }
        // The value is discarded; reading it ties this group to configuration changes, so the
        // paste label is fetched again, for example after a locale switch.
        composer.consume(LocalConfiguration)
        I.O0_2.a(
          icon,
          composer.consume(LocalContext).resources.getString(android.R.string.paste),
          null,
          colors.accent,
          composer, 0, 4
        )
      }
    }
  }
}
