/*
 * Empty subclass of l_2; AccessibilityActionCompat passes its class for id 131072.
 */
package accessibility;

import p4.l_2;

public abstract class ActionFlagAction extends l_2 {
}
