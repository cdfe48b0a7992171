/*
 * Yields a view and then, for a ViewGroup, all its descendants, for use inside a sequence builder.
 */
package app.views

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

suspend fun SequenceScope<View>.walkViewTree(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
