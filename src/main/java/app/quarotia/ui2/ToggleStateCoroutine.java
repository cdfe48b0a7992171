/*
 * Sets targetState to true only when enabled is true and sourceState currently holds true; in
 * every other case it stores false. A single run of invokeSuspend does this without suspending.
 */
package app.quarotia.ui2;

public final class ToggleStateCoroutine extends y2.i_2 implements F2.e_2 {
    public final boolean enabled;
    public final K.X0_2 sourceState;
    public final K.b0_2 targetState;

    public ToggleStateCoroutine(
            boolean enabled,
            K.X0_2 sourceState,
            K.b0_2 targetState,
            w2.d_2 continuation
    ) {
        super(2, continuation);
        this.enabled = enabled;
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override
    public final w2.d_2 create(Object scope, w2.d_2 continuation) {
        K.X0_2 sourceState = this.sourceState;
        K.b0_2 targetState = this.targetState;
        return new ToggleStateCoroutine(this.enabled, sourceState, targetState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ToggleStateCoroutine coroutine = (ToggleStateCoroutine) create((P2.v_2) scope, (w2.d_2) continuation);
        s2.o_2 unit = s2.o_2.a;
        // The result of invokeSuspend is discarded and s2.o_2.a is returned in its place, whereas
        // RepairMetadataCoroutine returns that result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2.a_2 coroutineSingletons = x2.a_2.COROUTINE_SUSPENDED;
        I1.b_2.H(result);

        // Because && short-circuits, sourceState is not read when enabled is false. For example,
        // enabled true with source false stores false. With enabled true, a null source value
        // would throw NullPointerException during unboxing.
        Boolean value = this.enabled && ((Boolean) this.sourceState.getValue()).booleanValue();
        this.targetState.setValue(value);

        return s2.o_2.a;
    }
}
