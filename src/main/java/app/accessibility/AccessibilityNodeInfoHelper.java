/*
 * Static pass-throughs from this package to AccessibilityNodeInfo and its CollectionItemInfo.
 * getChild and getParent forward the prefetching strategy and wrap a non-null result in a
 * NodeInfoWrapper built with 0 as its second argument. When the framework finds no node they
 * return null, so callers must check for null. newCollectionItemInfo fills a
 * CollectionItemInfo.Builder with every field it is given and wraps the built object. The title
 * getters take an untyped Object and cast it, so any other type fails with a ClassCastException.
 */
package app.accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public abstract class AccessibilityNodeInfoHelper {
    public static CollectionItemInfoWrapper newCollectionItemInfo(boolean heading, int columnIndex, int rowIndex, int columnSpan, int rowSpan, boolean selected, String rowTitle, String columnTitle) {
        return new CollectionItemInfoWrapper(new AccessibilityNodeInfo.CollectionItemInfo.Builder().setHeading(heading).setColumnIndex(columnIndex).setRowIndex(rowIndex).setColumnSpan(columnSpan).setRowSpan(rowSpan).setSelected(selected).setRowTitle(rowTitle).setColumnTitle(columnTitle).build());
    }

    public static NodeInfoWrapper getChild(AccessibilityNodeInfo accessibilityNodeInfo, int index, int prefetchingStrategy) {
        AccessibilityNodeInfo child = accessibilityNodeInfo.getChild(index, prefetchingStrategy);
        if (child != null) {
            return new NodeInfoWrapper(child, 0);
        }
        return null;
    }

    public static String getColumnTitle2(Object collectionItemInfo) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) collectionItemInfo).getColumnTitle();
    }

    /**
     * Returns the framework object as is, without wrapping it, unlike getChild and getParent.
     */
    public static AccessibilityNodeInfo.ExtraRenderingInfo getExtraRenderingInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExtraRenderingInfo();
    }

    public static NodeInfoWrapper getParent(AccessibilityNodeInfo accessibilityNodeInfo, int prefetchingStrategy) {
        AccessibilityNodeInfo parent = accessibilityNodeInfo.getParent(prefetchingStrategy);
        if (parent != null) {
            return new NodeInfoWrapper(parent, 0);
        }
        return null;
    }

    public static String getRowTitle2(Object collectionItemInfo) {
        return ((AccessibilityNodeInfo.CollectionItemInfo) collectionItemInfo).getRowTitle();
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void setTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo, boolean textSelectable) {
        accessibilityNodeInfo.setTextSelectable(textSelectable);
    }

    public static void setUniqueId(AccessibilityNodeInfo accessibilityNodeInfo, String uniqueId) {
        accessibilityNodeInfo.setUniqueId(uniqueId);
    }
}
