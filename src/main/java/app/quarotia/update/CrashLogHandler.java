/*
 * Uncaught-exception handler that logs the failure with the thread name under the App tag through
 * Logger, then hands it to the handler it wraps.
 */
package app.quarotia.update;

import app.quarotia.QuarotiaApplication;
import app.quarotia.services.Logger;

public final class CrashLogHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashLogHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        QuarotiaApplication application = QuarotiaApplication.Companion.getInstance();
        Logger.INSTANCE.error("未捕獲異常 (線程: " + thread.getName() + ")", "App", e);
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        // A null wrapped handler means the exception is only logged and nothing further runs.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, e);
        }
    }
}
