/*
 * Empty subclass of l_2; AccessibilityActionCompat passes its class for id 2097152.
 */
package accessibility;

import p4.l_2;

public abstract class DragAction extends l_2 {
}
