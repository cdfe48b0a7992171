/*
 * Empty subclass of l_2; AccessibilityActionCompat passes its class with the scroll-to-position
 * action.
 */
package accessibility;

import p4.l_2;

public abstract class ScrollInDirectionAction extends l_2 {
}
