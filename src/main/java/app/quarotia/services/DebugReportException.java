/*
 * Exception that carries a DebugReportFailureReason next to its message and optional cause,
 * readable through getReason. The public constructor checks the reason and message before they
 * reach Exception.
 */
package app.quarotia.services;

import G2.DefaultConstructorMarker;
import G2.Intrinsics;

public final class DebugReportException extends Exception {
    public static final int $stable = 0;
    private final DebugReportFailureReason reason;

    /**
     * Bit 4 of the mask marks the cause as omitted: mask 4 passes null whatever th holds, mask 0
     * keeps th.
     */
    public /* synthetic */ DebugReportException(DebugReportFailureReason debugReportFailureReason, String str, Throwable th, int mask, DefaultConstructorMarker marker) {
        this(debugReportFailureReason, str, (mask & 4) != 0 ? null : th);
    }

    // Checks the arguments before they reach the superclass constructor.
    private static String checkMessage(DebugReportFailureReason reason, String message) {
        Intrinsics.f("reason", reason);
        Intrinsics.f("message", message);
        return message;
    }

    public final DebugReportFailureReason getReason() {
        return this.reason;
    }

    public DebugReportException(DebugReportFailureReason debugReportFailureReason, String str, Throwable th) {
        // The check runs inside the super call because the superclass constructor must be the
        // first statement.
        super(checkMessage(debugReportFailureReason, str), th);
        this.reason = debugReportFailureReason;
    }
}
