/*
 * Holds an L.a0_2 and, when run, reads its current value as a String and then returns B3.p_2.a.
 * invoke clones the job through create with the same state and the new completion, and it runs
 * invokeSuspend on the clone.
 */
package app.quarotia.ui5;

public final class StageValueCollector extends H3.j_2 implements O3.e_2 {
    public final L.a0_2 stageState;

    public StageValueCollector(L.a0_2 $stageState, F3.d_2 $completion) {
        super(2, $completion);
        this.stageState = $stageState;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new StageValueCollector(this.stageState, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((StageValueCollector) create((X3.v_2) coroutineScope, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q($result);
        // The cast throws ClassCastException if the held value is neither a String nor null.
        String value = (String) this.stageState.getValue();
        return B3.p_2.a;
    }
}
