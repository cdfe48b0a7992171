/*
 * The theme colours of the current composition. QuarotiaMainView provides the resolved colours of
 * the chosen theme; without a provider the system theme's defaults are read (SpecProvider mode 0).
 */
package theme2

import androidx.compose.runtime.staticCompositionLocalOf

val LocalQuarotiaColors = staticCompositionLocalOf { SpecProvider.systemSpec() as QuarotiaColors }
