/*
 * The one lookup for the text the app shows. Every key is the English text itself, which is what
 * the app displays; code outside a composition passes a context, composables call localized.
 */
package app.quarotia.i18n

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

object StringResources {
    /** The text shown for [key]. */
    fun localize(context: Context, key: String): String = key
}

/** The text shown for [key], looked up with the composition's context. */
@Composable
fun localized(key: String): String = StringResources.localize(LocalContext.current, key)
