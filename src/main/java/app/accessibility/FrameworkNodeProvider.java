/*
 * Adapts a NodeProvider to the framework's AccessibilityNodeProvider callbacks. Node lookups go to
 * the NodeProvider, and the NodeInfoWrapper it returns is unwrapped to its info field, with null
 * passed through as null. Actions are forwarded with their virtual view id, action id and
 * arguments unchanged. Extra-data requests wrap the framework node in a NodeInfoWrapper before
 * handing it on.
 */
package app.accessibility;

import ui.NodeProvider;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class FrameworkNodeProvider extends AccessibilityNodeProvider {
    public final NodeProvider mProvider;

    public FrameworkNodeProvider(NodeProvider provider) {
        this.mProvider = provider;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper node = this.mProvider.createNodeInfo(virtualViewId);
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.mProvider.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        NodeInfoWrapper node = this.mProvider.findFocus();
        if (node == null) {
            return null;
        }
        return node.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.mProvider.performAction(virtualViewId, action, arguments);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo accessibilityNodeInfo, String extraDataKey, Bundle arguments) {
        NodeInfoWrapper node = new NodeInfoWrapper(accessibilityNodeInfo);
        this.mProvider.addExtraDataToNodeInfo(virtualViewId, node, extraDataKey, arguments);
    }
}
