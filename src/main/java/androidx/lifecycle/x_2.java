/*
 * Wraps a Surface call for MediaControllerImplBase as a RemoteSessionTask that runs once a session
 * interface and sequence number are supplied. The mode chooses between two static helpers of
 * MediaControllerImplBase.
 */
package androidx.lifecycle;

import android.os.RemoteException;
import android.view.Surface;

public final class x_2 implements MediaControllerImplBase.RemoteSessionTask {
    public final /* synthetic */ int d;
    public final MediaControllerImplBase e;
    public final Surface f;

    /**
     * The mode comes last here, unlike the sibling task classes, so the argument order matters to
     * callers.
     */
    public /* synthetic */ x_2(MediaControllerImplBase mediaControllerImplBase, Surface surface, int mode) {
        this.d = mode;
        this.e = mediaControllerImplBase;
        this.f = surface;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iface, int controllerSeq) throws RemoteException {
        // Mode 0 selects C0; any other value selects d.
        switch (this.d) {
            case 0:
                MediaControllerImplBase.C0(this.e, this.f, iface, controllerSeq);
                return;
            default:
                MediaControllerImplBase.d(this.e, this.f, iface, controllerSeq);
                return;
        }
    }
}
