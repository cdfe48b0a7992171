/*
 * Lazily yields the given view first, then, for a ViewGroup, everything V3.q produces from it.
 */
package ui.view

import android.view.View
import android.view.ViewGroup

fun viewTreeTraversal(view: View): Sequence<View> = sequence {
    yield(view)

    if (view is ViewGroup) {
        yieldAll(V3.q(C3.c_2(view, 1)))
    }
}
