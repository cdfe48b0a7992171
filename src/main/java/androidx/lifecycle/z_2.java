/*
 * Binds an object and a long so the same instance can serve as a controller-side task or a
 * stub-side session task. What the object must be depends on which run method is called.
 */
package androidx.lifecycle;

import android.os.RemoteException;

import androidx.media3.common.MediaItem;

public final class z_2 implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    /**
     * Holds a MediaControllerImplBase when used as a RemoteSessionTask and a MediaItem when used
     * as a SessionTask; the wrong type makes the matching cast throw ClassCastException.
     */
    public final Object e;
    public final long d;

    public z_2(Object target, long value) {
        this.e = target;
        this.d = value;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iface, int controllerSeq) throws RemoteException {
        // Casts the stored object to the controller before forwarding.
        MediaControllerImplBase.K0((MediaControllerImplBase) this.e, this.d, iface, controllerSeq);
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl sessionImpl, MediaSession.ControllerInfo controllerInfo, int seq) {
        // Casts the stored object to a MediaItem and returns the helper's result.
        return MediaSessionStub.v((MediaItem) this.e, this.d, sessionImpl, controllerInfo, seq);
    }
}
