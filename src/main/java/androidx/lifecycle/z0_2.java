/*
 * Carries one long value into either a remote controller task or a Consumer. Only the
 * controller-task path uses the mode to choose a helper.
 */
package androidx.lifecycle;

import androidx.media3.common.util.Consumer;

public final class z0_2 implements MediaSessionImpl.RemoteControllerTask, Consumer {
    public final /* synthetic */ int d;
    public final long e;

    /**
     * The value comes first and the mode second.
     */
    public /* synthetic */ z0_2(long value, int mode) {
        this.d = mode;
        this.e = value;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb caller, int seq) {
        switch (this.d) {
            case 0:
                MediaSessionImpl.PlayerListener.i(this.e, caller, seq);
                return;
            default:
                MediaSessionImpl.PlayerListener.q(this.e, caller, seq);
                return;
        }
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        // Ignores the mode and requires a PlayerWrapper argument.
        MediaSessionStub.i0(this.e, (PlayerWrapper) listener);
    }
}
