/*
 * Modifier node that relays drag events to one nested `DragTarget` kept in `dropTarget`.
 * `onDragMoved` picks the target under the pointer and sends enter, move or end as the target
 * changes. The other callbacks forward to the current target if there is one. `onDragEnded` and
 * `onReset` clear the field.
 */
package app.ui.dragdrop;

import events.DragEventInfo;

import intrinsics.Intrinsics;
import intrinsics.ObjectRef;

import material.FindDropTarget;

import graphics.IconCache;

import ui.ModifierNode;

import android.view.DragEvent;

import app.quarotia.ui3.ComposeUtils;

import node.DragTargetNode;
import node.NodeTraversal;
import node.TraversableNode;

public final class DragTarget extends ModifierNode implements DragTargetNode, TraversableNode {
    @Override
    public final Object getType() {
        return DragTypes.TARGET;
    }

    /**
     * Descendant that currently receives forwarded events, or null when the pointer is over none.
     */
    public DragTarget dropTarget;

    @Override
    public final void onReset() {
        this.dropTarget = null;
    }

    /**
     * Returns false when there is no target; otherwise it returns whatever the target returns.
     */
    public final boolean onDragEntered(DragEventInfo dragEventInfo) {
        DragTarget dragTarget = this.dropTarget;
        if (dragTarget == null) {
            return false;
        }
        return dragTarget.onDragEntered(dragEventInfo);
    }

    public final void onDragExited(DragEventInfo dragEventInfo) {
        DragTarget dragTarget = this.dropTarget;
        if (dragTarget != null) {
            dragTarget.onDragExited(dragEventInfo);
        }
    }

    public final void onDragEnded(DragEventInfo dragEventInfo) {
        DragTarget dragTarget = this.dropTarget;
        if (dragTarget != null) {
            dragTarget.onDragEnded(dragEventInfo);
        }
        // Cleared after forwarding so the next drag starts with no target.
        this.dropTarget = null;
    }

    public final void onDragMoved(DragEventInfo dragEventInfo) {
        DragTarget dragTarget;
        DragTarget dragTarget3;
        DragTarget dragTarget4 = this.dropTarget;
        // Keep the current target while the pointer is still inside it, otherwise search the descendants.
        if (dragTarget4 == null || !IconCache.containsPoint(dragTarget4, ComposeUtils.packFloats(((DragEvent) dragEventInfo.event).getX(), ((DragEvent) dragEventInfo.event).getY()))) {
            // A detached node does not search its descendants, so the target becomes null and the
            // old one is ended below.
            if (!this.node.isAttached) {
                dragTarget3 = null;
            } else {
                // `FindDropTarget` fills this holder during traversal, and it stays null if no
                // descendant matches.
                ObjectRef objectRef = new ObjectRef();
                NodeTraversal.traverseDescendants(this, new FindDropTarget(objectRef, this, dragEventInfo, 4));
                dragTarget3 = (DragTarget) objectRef.value;
            }
            dragTarget = dragTarget3;
        } else {
            dragTarget = dragTarget4;
        }
        // Four transitions: from none to a target sends enter then move; from a target to none
        // sends end to the old one; a switch sends enter and move to the new one and then end to
        // the old one; the same target gets move only. A target that is left gets `onDragEnded`,
        // not `onDragExited`.
        if (dragTarget != null && dragTarget4 == null) {
            dragTarget.onDragEntered(dragEventInfo);
            dragTarget.onDragMoved(dragEventInfo);
        } else if (dragTarget == null && dragTarget4 != null) {
            dragTarget4.onDragEnded(dragEventInfo);
        } else if (!Intrinsics.areEqual(dragTarget, dragTarget4)) {
            if (dragTarget != null) {
                dragTarget.onDragEntered(dragEventInfo);
                dragTarget.onDragMoved(dragEventInfo);
            }
            if (dragTarget4 != null) {
                dragTarget4.onDragEnded(dragEventInfo);
            }
        } else if (dragTarget != null) {
            dragTarget.onDragMoved(dragEventInfo);
        }
        this.dropTarget = dragTarget;
    }

    /**
     * Forwards the drop but keeps `dropTarget`, which is cleared later by `onDragEnded`.
     */
    public final void onDragDropped(DragEventInfo dragEventInfo) {
        DragTarget dragTarget = this.dropTarget;
        if (dragTarget != null) {
            dragTarget.onDragDropped(dragEventInfo);
        }
    }
}
