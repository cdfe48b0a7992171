/*
 * Empty subclass of l_2; AccessibilityActionCompat passes its class with the move-window action.
 */
package accessibility;

import p4.l_2;

public abstract class MoveWindowAction extends l_2 {
}
