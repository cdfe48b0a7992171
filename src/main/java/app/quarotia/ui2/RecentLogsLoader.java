/*
 * Coroutine body that asks the Logger singleton for 200 recent log entries and stores the list in
 * the view model's recentLogsState. It runs straight through without suspending.
 */
package app.quarotia.ui2;

import app.quarotia.services.LogEntry;
import app.quarotia.services.Logger;
import app.quarotia.viewmodels.DebugReportViewModel;
import results.ResultKt;
import coroutines.CoroutineScope;
import base.Unit;
import continuations.Continuation;
import intrinsics.CoroutineSingletons;
import suspending.SuspendLambda;
import functions.Function2;

import java.util.List;

public final class RecentLogsLoader extends SuspendLambda implements Function2 {
    /**
     * View model that receives the loaded list; create passes it on to each new instance.
     */
    public final DebugReportViewModel logState;

    public RecentLogsLoader(
                    DebugReportViewModel debugReportViewModel,
                    Continuation continuation) {
            super(2, continuation);
            this.logState = debugReportViewModel;
        }    

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecentLogsLoader(this.logState, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke always builds a fresh instance through create and runs it with Unit, so no state
        // carries over between launches.
        return ((RecentLogsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any log is read.
        ResultKt.throwOnFailure(obj);
        DebugReportViewModel debugReportViewModel = this.logState;
        List<LogEntry> recentLogs = Logger.INSTANCE.getRecentLogs(200);
        debugReportViewModel.recentLogsState.setValue(recentLogs);
        return Unit.INSTANCE;
    }
}
