/*
 * The update host of the screen content, provided by UpdateBannerContent. Without a provider the
 * default from AppUpdateHostFactory applies: Unknown status, actions only logged.
 */
package app.changelog

import androidx.compose.runtime.compositionLocalOf

val LocalAppUpdateHost = compositionLocalOf<AppUpdateHost>(defaultFactory = AppUpdateHostFactory.DEFAULT_FACTORY)
