/*
 * Sets a Boolean in an L.a0_2 from a flag and an L.W0_2. When $isAudio is true, the target takes
 * the current Boolean held by the W0_2; otherwise it is set to false. create rebuilds the job with
 * the same three captured values and a new completion, and invoke runs invokeSuspend on the
 * rebuilt job.
 */
package app.quarotia.ui5;

public final class BooleanStateUpdater extends H3.j_2 implements O3.e_2 {
    public final boolean $isAudio;
    public final L.W0_2 $useListByDefault$delegate;
    public final L.a0_2 $useListMode$delegate;

    public BooleanStateUpdater(boolean $isAudio, L.W0_2 $useListByDefault$delegate, L.a0_2 $useListMode$delegate, F3.d_2 $completion) {
        super(2, $completion);
        this.$isAudio = $isAudio;
        this.$useListByDefault$delegate = $useListByDefault$delegate;
        this.$useListMode$delegate = $useListMode$delegate;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new BooleanStateUpdater(this.$isAudio, this.$useListByDefault$delegate, this.$useListMode$delegate, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((BooleanStateUpdater) create((X3.v_2) coroutineScope, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        boolean $this$value$iv;
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q($result);
        // Example: with $isAudio false, the stored value is false whatever the W0_2 holds; with
        // $isAudio true and a held true, it is true.
        if (this.$isAudio) {
            float dimension = PlaylistScreenKt.dimension;
            // Unboxing throws NullPointerException if the W0_2 holds null, and the cast fails if
            // it holds a type other than Boolean.
            $this$value$iv = (Boolean) this.$useListByDefault$delegate.getValue();
        } else {
            $this$value$iv = false;
        }
        float dimension = PlaylistScreenKt.dimension;
        this.$useListMode$delegate.setValue(Boolean.valueOf($this$value$iv));
        return B3.p_2.a;
    }
}
