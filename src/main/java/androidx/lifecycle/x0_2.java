/*
 * One object serves two callback interfaces, with a shared mode field and one payload. The session
 * side's RemoteControllerTask run and the stub's SessionTask run each branch on that mode to reach
 * a static helper.
 */
package androidx.lifecycle;

import android.os.RemoteException;

public final class x0_2 implements MediaSessionImpl.RemoteControllerTask, MediaSessionStub.SessionTask {
    public final /* synthetic */ int d;
    public final /* synthetic */ n2.SessionPayload e;

    public /* synthetic */ x0_2(int mode, n2.SessionPayload payload) {
        this.d = mode;
        this.e = payload;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb caller, int seq) throws RemoteException {
        // Only mode 0 is singled out here; modes 2 and 3, which the stub path uses, would also
        // land in the default branch.
        switch (this.d) {
            case 0:
                MediaSessionImpl.F(this.e, caller, seq);
                return;
            default:
                MediaSessionImpl.a(this.e, caller, seq);
                return;
        }
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Modes 2 and 3 have their own helpers; any other mode, including 0 and 1, goes to H, so
        // the mode must fit the interface the object is handed to.
        switch (this.d) {
            case 2:
                return MediaSessionStub.P(this.e, sessionImpl, controllerInfo, seq);
            case 3:
                return MediaSessionStub.y(this.e, sessionImpl, controllerInfo, seq);
            default:
                return MediaSessionStub.H(this.e, sessionImpl, controllerInfo, seq);
        }
    }
}
