/*
 * Adapts the platform AccessibilityNodeProvider to the held m_2 object: incoming nodes are wrapped
 * in AccessibilityNodeInfoWrapper, and returned wrappers are unwrapped through their info field.
 */
package accessibility;

import A2.m_2;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class AccessibilityNodeProviderCompat extends AccessibilityNodeProvider {
    public final m_2 provider;

    public AccessibilityNodeProviderCompat(m_2 m_2) {
        this.provider = m_2;
    }

    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        this.provider.d(i, new AccessibilityNodeInfoWrapper(accessibilityNodeInfo), str, bundle);
    }

    /**
     * A null wrapper from provider.h becomes a null node for the platform.
     */
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        AccessibilityNodeInfoWrapper createNode = this.provider.h(i);
        if (createNode == null) {
            return null;
        }
        return createNode.info;
    }

    /**
     * Always returns null, whatever the text or virtual view id.
     */
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        return null;
    }

    /**
     * The focus type i is not passed on; provider.i takes no arguments.
     */
    public final AccessibilityNodeInfo findFocus(int i) {
        AccessibilityNodeInfoWrapper findFocusNode = this.provider.i();
        if (findFocusNode == null) {
            return null;
        }
        return findFocusNode.info;
    }

    /**
     * Forwards the virtual view id, action and arguments unchanged and returns the provider's
     * result.
     */
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.provider.l(i, i2, bundle);
    }
}
