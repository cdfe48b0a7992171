/*
 * Callback for node traversal, chosen by `kind`; the first constructor argument is not stored.
 * Kind 0 visits `DragTarget` nodes: a detached one has its subtree skipped, while an attached one
 * has its `dropTarget` cleared and traversal continues. Every other kind returns TRUE for any
 * non-null node.
 */
package app.ui.dragdrop;

import intrinsics.ArityLambda;

import functions.LazyListBuilder;

import delegation.DelegatableNode;

import node.TraversalAction;

public final class DragNodeVisitor extends ArityLambda implements LazyListBuilder {
    public final int kind;

    public DragNodeVisitor(Object obj, int i) {
        super(1);
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        TraversalAction traversalAction;
        switch (this.kind) {
            case 0:
                DragTarget dragTarget = (DragTarget) obj;
                if (!dragTarget.node.isAttached) {
                    traversalAction = TraversalAction.SkipSubtreeAndContinueTraversal;
                } else {
                    dragTarget.dropTarget = null;
                    traversalAction = TraversalAction.ContinueTraversal;
                }
                return traversalAction;
            default:
                ((DelegatableNode) obj).getClass();
                return Boolean.TRUE;
        }
    }
}
