/*
 * Replaces the value in an L.a0_2 with the result of AppIcons.mergeSelections, applied to the
 * current PlaylistRowsState and the captured selections list. create copies both captured values
 * into a new job for the given completion, and invoke runs that copy's invokeSuspend.
 */
package app.quarotia.ui5;

import icons.AppIcons;

import java.util.List;

public final class SelectionMergeJob extends H3.j_2 implements O3.e_2 {
    public final List selections;
    public final L.a0_2 selectionState;

    public SelectionMergeJob(List $selections, L.a0_2 $selectionState, F3.d_2 $completion) {
        super(2, $completion);
        this.selections = $selections;
        this.selectionState = $selectionState;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new SelectionMergeJob(this.selections, this.selectionState, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SelectionMergeJob) create((X3.v_2) coroutineScope, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q($result);
        float dimension = PlaylistScreenKt.dimension;
        L.a0_2 $this$value$iv = this.selectionState;
        // The current value is read once and passed as the first argument, so it must be a
        // PlaylistRowsState or null, or the cast throws. The merged result then overwrites it in
        // the same state.
        $this$value$iv.setValue(AppIcons.mergeSelections((PlaylistRowsState) $this$value$iv.getValue(), this.selections));
        return B3.p_2.a;
    }
}
