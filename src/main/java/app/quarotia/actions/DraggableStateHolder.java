/*
 * Holds a Density and builds an AnchoredDraggableState from the initial SwipeDirection, the two
 * callbacks, the default swipe animation spec and a lambda built over this holder.
 */
package app.quarotia.actions;

import animation.AnimationSpec;
import callbacks.IndexedLambda;
import defaults.SwipeDefaults;
import functions.Function1;
import shared.AnchoredDraggableState;
import units.Density;

public final class DraggableStateHolder {
    public final Density state;
    public final AnchoredDraggableState draggable;

    public DraggableStateHolder(SwipeDirection SwipeAction, Density defaultSwipeConfig, Function1 swipeThreshold, Function1 onStateChange) {
        // state is assigned before this escapes into the lambda below.
        this.state = defaultSwipeConfig;
        AnimationSpec animationSpec = SwipeDefaults.defaultAnimationSpec;
        this.draggable = new AnchoredDraggableState(SwipeAction, onStateChange, new IndexedLambda(this, 9), animationSpec, swipeThreshold);
    }
}
