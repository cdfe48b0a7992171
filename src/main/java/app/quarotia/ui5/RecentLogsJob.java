/*
 * Asks Logger.INSTANCE.getRecentLogs for 200 entries and passes the returned list to the
 * LogsViewModel's recentLogsState through its i method, then returns B3.p_2.a. create and invoke
 * build and run a fresh job for each call.
 */
package app.quarotia.ui5;

import app.quarotia.services.LogEntry;
import app.quarotia.services.Logger;
import app.quarotia.viewmodels.LogsViewModel;

import java.util.List;

public final class RecentLogsJob extends H3.j_2 implements O3.e_2 {
    public final LogsViewModel logState;

    /**
     * Every copy made through create shares this same LogsViewModel, so every run writes to the
     * same recentLogsState.
     */
    public RecentLogsJob(LogsViewModel $logState, F3.d_2 $completion) {
        super(2, $completion);
        this.logState = $logState;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new RecentLogsJob(this.logState, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RecentLogsJob) create((X3.v_2) coroutineScope, (F3.d_2) continuation)).invokeSuspend(B3.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        G3.a_2 coroutineSingletons = G3.a_2.COROUTINE_SUSPENDED;
        c3.b_2.Q($result);
        // 200 is the count passed to getRecentLogs; the list goes on as returned, with no copying
        // or filtering here.
        List<LogEntry> recentLogs = Logger.INSTANCE.getRecentLogs(200);
        this.logState.recentLogsState.i(recentLogs);
        return B3.p_2.a;
    }
}
