/*
 * Holds ViewParent.getParent as a function value whose result may be null.
 */
package ui.view

import android.view.ViewParent

object ViewParentGetter {
    val getParentFunction: (ViewParent) -> ViewParent? = ViewParent::getParent
}
