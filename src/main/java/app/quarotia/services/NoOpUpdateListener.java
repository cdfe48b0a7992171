package app.quarotia.services;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

// Update listener with no behaviour of its own.
public final class NoOpUpdateListener implements InstallStateUpdatedListener {
    @Override
    public void onStateUpdate(InstallState state) {
    }
}
