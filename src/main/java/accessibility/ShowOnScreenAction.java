/*
 * Empty subclass of l_2; AccessibilityActionCompat passes its class for ids 256 and 512.
 */
package accessibility;

import p4.l_2;

public abstract class ShowOnScreenAction extends l_2 {
}
