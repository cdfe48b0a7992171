/*
 * Issues ids from one atomic counter so a caller can tell whether a newer request was issued after
 * its own.
 */
package app.quarotia.services;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out increasing request ids; a request is current only while its id is still the newest one issued.
 */
public final class LatestRequestGate {
    public static final int $stable = 8;
    private final AtomicLong latest = new AtomicLong(0);

    /**
     * The counter starts at 0, so the first id is 1, and the atomic increment means two concurrent
     * callers never get the same id.
     */
    public final long next() {
        return latest.incrementAndGet();
    }

    /**
     * After ids 1 and 2 are issued, isLatest(1) is false and isLatest(2) is true; before any call,
     * isLatest(0) is true.
     */
    public final boolean isLatest(long request) {
        return latest.get() == request;
    }
}
