/*
 * Carries one PlaybackParameters value into three callback shapes: a listener-set event, a remote
 * controller task and a Consumer. Only the listener-set event branches on the mode; the other two
 * always go to the same single helper.
 */
package androidx.lifecycle;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.util.Consumer;
import androidx.media3.common.util.ListenerSet;

public final class y_2 implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask, Consumer {
    public final /* synthetic */ int d;
    public final PlaybackParameters e;

    public /* synthetic */ y_2(int mode, PlaybackParameters playbackParameters) {
        this.d = mode;
        this.e = playbackParameters;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object listener) {
        // Mode 0 goes to N and any other mode to b0, each receiving the listener cast to
        // Player.Listener, which throws ClassCastException for any other type.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.N(this.e, (Player.Listener) listener);
                return;
            default:
                MediaControllerImplBase.b0(this.e, (Player.Listener) listener);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb caller, int seq) {
        // The mode is not consulted on this path.
        MediaSessionImpl.PlayerListener.h(this.e, caller, seq);
    }

    @Override // androidx.media3.common.util.Consumer
    public final void accept(Object listener) {
        // The listener must be a PlayerWrapper or the cast throws; the mode is ignored.
        MediaSessionStub.c0(this.e, (PlayerWrapper) listener);
    }
}
