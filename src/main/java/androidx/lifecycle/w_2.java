/*
 * Adapts a list-carrying call into a RemoteSessionTask, so MediaControllerImplBase can run it
 * later against the session interface with a controller sequence number. The stored mode picks
 * which of two static MediaControllerImplBase helpers receives the controller, the list, the
 * interface and the sequence number.
 */
package androidx.lifecycle;

import android.os.RemoteException;

import java.util.List;

public final class w_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final /* synthetic */ int d;
    public final MediaControllerImplBase e;
    public final List f;

    public /* synthetic */ w_2(int mode, List list, MediaControllerImplBase mediaControllerImplBase) {
        this.d = mode;
        this.e = mediaControllerImplBase;
        this.f = list;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iface, int controllerSeq) throws RemoteException {
        // Mode 0 goes to K; every other mode value, not only 1, falls through to q.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.K(this.e, this.f, iface, controllerSeq);
                return;
            default:
                MediaControllerImplBase.q(this.e, this.f, iface, controllerSeq);
                return;
        }
    }
}
