package app.quarotia.services;

import updates.UpdateListener;

// Update listener with no behaviour of its own.
public final class NoOpUpdateListener implements UpdateListener {
}
