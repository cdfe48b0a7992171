/*
 * Asks Logger.INSTANCE.getRecentLogs for 200 entries and passes the returned list to the
 * logs view model's recentLogsState through setValue, then returns Unit. create and invoke
 * build and run a fresh job for each call.
 */
package app.quarotia.ui5;

import app.quarotia.services.LogEntry;
import app.quarotia.services.Logger;
import app.quarotia.viewmodels.LibraryViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RecentLogsJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LibraryViewModel logState;

    /**
     * Every copy made through create shares this same view model, so every run writes to the
     * same recentLogsState.
     */
    public RecentLogsJob(LibraryViewModel $logState, Continuation<?> $completion) {
        super(2, (Continuation<Object>) $completion);
        this.logState = $logState;
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new RecentLogsJob(this.logState, completion);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RecentLogsJob) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // LOG_LIMIT is the count passed to getRecentLogs; the list goes on as returned, with no
        // copying or filtering here.
        List<LogEntry> recentLogs = Logger.INSTANCE.getRecentLogs(Logger.LOG_LIMIT);
        this.logState.recentLogsState.setValue(recentLogs);
        return Unit.INSTANCE;
    }
}
