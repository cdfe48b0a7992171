/*
 * Pairs an integer action id with a platform AccessibilityNodeInfo.AccessibilityAction, and builds
 * that platform object from the id and label when none is supplied. The static block creates one
 * instance per standard action at class load. Older actions use single-bit ids, and newer ones use
 * the platform's predefined actions and android.R.id ids. SDK checks pass null below the level
 * that defines each constant. Equality and hashing follow the platform action alone, and toString
 * prints a symbolic name from AccessibilityNodeInfoWrapper or the action's label.
 */
package accessibility;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityActionCompat {
    /**
     * The eight shared constants are assigned inside the static block, so they are set before any
     * code outside the class can read them.
     */
    public static final AccessibilityActionCompat ACTION_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat ACTION_CLEAR_ACCESSIBILITY_FOCUS;
    public static final AccessibilityActionCompat ACTION_SCROLL_FORWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_BACKWARD;
    public static final AccessibilityActionCompat ACTION_SCROLL_UP;
    public static final AccessibilityActionCompat ACTION_SCROLL_LEFT;
    public static final AccessibilityActionCompat ACTION_SCROLL_DOWN;
    public static final AccessibilityActionCompat ACTION_SCROLL_RIGHT;
    /**
     * Set for every instance and looked up by toString, but equals and hashCode ignore it.
     */
    public final int actionId;
    /**
     * Never null after construction: it is either the object passed in or a new
     * AccessibilityAction built from the id and label; only toString casts it.
     */
    public final Object platformAction;

    static {
        // Each id in this run is a distinct power of two, from 1 up to 2097152, matching the
        // platform's older bit-flag action constants; with a null first argument the constructor
        // builds an unlabeled AccessibilityAction for each.
        new AccessibilityActionCompat(null, 1, null, null);
        new AccessibilityActionCompat(null, 2, null, null);
        new AccessibilityActionCompat(null, 4, null, null);
        new AccessibilityActionCompat(null, 8, null, null);
        new AccessibilityActionCompat(null, 16, null, null);
        new AccessibilityActionCompat(null, 32, null, null);
        ACTION_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 64, null, null);
        ACTION_CLEAR_ACCESSIBILITY_FOCUS = new AccessibilityActionCompat(null, 128, null, null);
        new AccessibilityActionCompat(null, 256, null, ShowOnScreenAction.class);
        new AccessibilityActionCompat(null, 512, null, ShowOnScreenAction.class);
        new AccessibilityActionCompat(null, 1024, null, ScrollToPositionAction.class);
        new AccessibilityActionCompat(null, 2048, null, ScrollToPositionAction.class);
        ACTION_SCROLL_FORWARD = new AccessibilityActionCompat(null, 4096, null, null);
        ACTION_SCROLL_BACKWARD = new AccessibilityActionCompat(null, 8192, null, null);
        new AccessibilityActionCompat(null, 16384, null, null);
        new AccessibilityActionCompat(null, 32768, null, null);
        new AccessibilityActionCompat(null, 65536, null, null);
        new AccessibilityActionCompat(null, 131072, null, ActionFlagAction.class);
        new AccessibilityActionCompat(null, 262144, null, null);
        new AccessibilityActionCompat(null, 524288, null, null);
        new AccessibilityActionCompat(null, 1048576, null, null);
        new AccessibilityActionCompat(null, 2097152, null, DragAction.class);
        // SDK level read once and used by the conditionals below to pick a predefined platform
        // action only where the running release defines it.
        int i = Build.VERSION.SDK_INT;
        // From here the id comes from android.R.id and the first argument is the platform's own
        // predefined action, so the constructor stores it instead of building a new one.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, ScrollInDirectionAction.class);
        ACTION_SCROLL_UP = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null);
        ACTION_SCROLL_LEFT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null);
        ACTION_SCROLL_DOWN = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null);
        ACTION_SCROLL_RIGHT = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null);
        // Below API 29 the null makes the constructor build an unlabeled action from the resource
        // id, so an instance exists at every SDK level; the API 30, 32 and 33 checks below work
        // the same way.
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null);
        new AccessibilityActionCompat(i >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS, android.R.id.accessibilityActionSetProgress, null, SetProgressAction.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW, android.R.id.accessibilityActionMoveWindow, null, MoveWindowAction.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP, android.R.id.accessibilityActionShowTooltip, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP, android.R.id.accessibilityActionHideTooltip, null, null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null);
        new AccessibilityActionCompat(i >= 30 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null);
        new AccessibilityActionCompat(i >= 32 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null);
        new AccessibilityActionCompat(i >= 33 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null);
        // The conditional evaluates ScrollInDirectionApi.scrollInDirection() only when SDK_INT is
        // at least 34; on older levels the action is built from the resource id.
        new AccessibilityActionCompat(i >= 34 ? ScrollInDirectionApi.scrollInDirection() : null, android.R.id.accessibilityActionScrollInDirection, null, null);
    }

    /**
     * Custom action: the platform object is built from the given id and label.
     */
    public AccessibilityActionCompat(int i, String str) {
        this(null, i, str, null);
    }

    /**
     * A non-null obj is kept as the platform action and str is then not used; only a null obj
     * makes str the label of a newly built AccessibilityAction.
     */
    public AccessibilityActionCompat(Object obj, int i, String str, Class cls) {
        this.actionId = i;
        if (obj == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(i, str);
        } else {
            this.platformAction = obj;
        }
    }

    /**
     * Equal when the platform actions are equal, whatever the actionIds; null or an object of
     * another type is never equal.
     */
    public final boolean equals(Object obj) {
        Object obj2 = this.platformAction;
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        AccessibilityActionCompat accessibilityActionCompat = (AccessibilityActionCompat) obj;
        Object obj3 = accessibilityActionCompat.platformAction;
        if (obj2 == null) {
            if (obj3 != null) {
                return false;
            }
        } else if (!obj2.equals(obj3)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the platform action's hash so that it agrees with equals.
     */
    public final int hashCode() {
        Object obj = this.platformAction;
        if (obj != null) {
            return obj.hashCode();
        }
        return 0;
    }

    /**
     * Starts from the symbolic name for actionId; when that is ACTION_UNKNOWN and the action has a
     * label, the label is printed instead, so a custom action labelled Archive gives
     * "AccessibilityActionCompat: Archive". The cast requires platformAction to be an
     * AccessibilityAction, which always holds when the constructor built it.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccessibilityActionCompat: ");
        String actionSymbolicName = AccessibilityNodeInfoWrapper.actionSymbolicName(this.actionId);
        if (actionSymbolicName.equals("ACTION_UNKNOWN")) {
            Object obj = this.platformAction;
            if (((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel() != null) {
                actionSymbolicName = ((AccessibilityNodeInfo.AccessibilityAction) obj).getLabel().toString();
            }
        }
        sb.append(actionSymbolicName);
        return sb.toString();
    }
}
