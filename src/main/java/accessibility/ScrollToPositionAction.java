/*
 * Empty subclass of l_2; AccessibilityActionCompat passes its class for ids 1024 and 2048.
 */
package accessibility;

import p4.l_2;

public abstract class ScrollToPositionAction extends l_2 {
}
