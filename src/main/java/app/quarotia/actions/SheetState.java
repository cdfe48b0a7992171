/*
 * Moves a sheet between values through an AnchoredDraggableState built from the density, the
 * standard sheet animation and a confirmation callback. hide and partialExpand both go through
 * access$animateTo with a fixed target and return COROUTINE_SUSPENDED while the animation
 * suspends, and Unit otherwise. isVisible reads the current value held by the state.
 */
package app.quarotia.actions;

import androidx.compose.material3.internal.AnchoredDraggableKt;
import animation.SheetAnimationSpec;
import callbacks.IndexedLambda;
import coroutineintrinsics.CoroutineSingletons;
import coroutinesjvm.SuspendLambda;
import functions.Function1;
import kotlincore.Unit;
import runtime.AnchorState;
import runtime.MutableState;
import shared.AnchoredDraggableState;
import units.Density;

public final class SheetState {
    public final AnchoredDraggableState draggableState;

    public SheetState(Density density, SheetValue initialValue, Function1 confirmStateChange) {
        SheetAnimationSpec sheetAnimationSpec = SheetAnimations.standardAnimation;
        this.draggableState = new AnchoredDraggableState(initialValue, new FloatValueLambda(density, 0), new IndexedLambda(density, 7), sheetAnimationSpec, confirmStateChange);
    }

    public static Object access$animateTo(SheetState sheetState, SheetValue sheetValue, SuspendLambda suspendLambda) {
        float offset = ((AnchorState) sheetState.draggableState.anchoredState).offset();
        // Animates to the target with a 0f argument and the caller's continuation; a suspended
        // result is handed back as it is so the coroutine can resume later.
        Object animateTo$material3_release = AnchoredDraggableKt.animateTo(sheetState.draggableState, sheetValue, 0f, suspendLambda);
        return animateTo$material3_release == CoroutineSingletons.COROUTINE_SUSPENDED ? animateTo$material3_release : Unit.INSTANCE;
    }

    public final Object hide(SuspendLambda suspendLambda) {
        Object animateTo = access$animateTo(this, SheetValue.Hidden, suspendLambda);
        return animateTo == CoroutineSingletons.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
    }

    public final boolean isVisible() {
        // Any value other than Hidden counts as visible, so a partially expanded sheet is visible.
        return ((MutableState) this.draggableState.currentValueState).getValue() != SheetValue.Hidden;
    }

    public final Object partialExpand(SuspendLambda suspendLambda) {
        Object animateTo = access$animateTo(this, SheetValue.PartiallyExpanded, suspendLambda);
        return animateTo == CoroutineSingletons.COROUTINE_SUSPENDED ? animateTo : Unit.INSTANCE;
    }
}
