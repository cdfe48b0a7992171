/*
 * Runs a single check against the playback controller and, only when it passes, hands the notifier
 * to c0.g_2.a. Otherwise the run does nothing. create pairs the same controller and notifier with
 * each new continuation, and invoke executes that copy, so every launch works on the same
 * references.
 */
package app.quarotia.ui5;

public final class PlaybackToggleCollector extends H3.j_2 implements O3.e_2 {
    public final c0.g_2 notifier;
    public final t.w_2 playbackController;

    public PlaybackToggleCollector(t.w_2 playbackController, c0.g_2 notifier, F3.d_2 continuation) {
        super(2, continuation);
        this.playbackController = playbackController;
        this.notifier = notifier;
    }

    @Override
    public final F3.d_2 create(Object obj, F3.d_2 continuation) {
        return new PlaybackToggleCollector(this.playbackController, this.notifier, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PlaybackToggleCollector) create((X3.v_2) obj, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q(result);
        if (this.playbackController.i.b()) {
            c0.g_2.a(this.notifier);
        }
        return B3.p_2.a;
    }
}
