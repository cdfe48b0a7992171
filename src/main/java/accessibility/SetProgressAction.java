/*
 * Empty subclass of l_2; AccessibilityActionCompat passes its class with the set-progress action.
 */
package accessibility;

import p4.l_2;

public abstract class SetProgressAction extends l_2 {
}
