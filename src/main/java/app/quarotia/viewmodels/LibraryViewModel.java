/*
 * Holds debug report screen state as MutableStateFlow fields, each paired with a read-only view of
 * it: recent logs, loading, report code, send failed, pending message and cooldown. The constructor
 * seeds them from the Logger's recent logs and from DebugReportAPI's remaining cooldown, then
 * calls refresh. refresh starts a CooldownPoller in the viewModelScope and keeps its job so a
 * later refresh can cancel it first.
 */
package app.quarotia.viewmodels;

import app.quarotia.services.Logger;
import app.quarotia.ui5.RecentLogsJob;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Debug report view model.
 */
@SuppressWarnings("ALL")
public final class LibraryViewModel extends androidx.lifecycle.ViewModel {

    public LibraryViewModel() {
        super();
        // Logs are read once at construction, and recentLogsState holds that snapshot until it is
        // set again.
        kotlinx.coroutines.flow.MutableStateFlow recentLogsState = StateFlowKt.MutableStateFlow(Logger.INSTANCE.getRecentLogs(Logger.LOG_LIMIT));
        this.recentLogsState = recentLogsState;
        this.recentLogs = FlowKt.asStateFlow(recentLogsState);
        kotlinx.coroutines.flow.MutableStateFlow loadingState = StateFlowKt.MutableStateFlow(false);
        this.loadingState = loadingState;
        this.loading = FlowKt.asStateFlow(loadingState);
        kotlinx.coroutines.flow.MutableStateFlow reportCodeState = StateFlowKt.MutableStateFlow(null);
        this.reportCodeState = reportCodeState;
        this.reportCode = FlowKt.asStateFlow(reportCodeState);
        kotlinx.coroutines.flow.MutableStateFlow sendFailedState = StateFlowKt.MutableStateFlow(false);
        this.sendFailedState = sendFailedState;
        this.sendFailed = FlowKt.asStateFlow(sendFailedState);
        kotlinx.coroutines.flow.MutableStateFlow pendingMessageState = StateFlowKt.MutableStateFlow(null);
        this.pendingMessageState = pendingMessageState;
        this.pendingMessage = FlowKt.asStateFlow(pendingMessageState);
        kotlinx.coroutines.flow.MutableStateFlow cooldownState = StateFlowKt.MutableStateFlow(app.quarotia.services.DebugReportAPI.INSTANCE.cooldownRemaining());
        this.cooldownState = cooldownState;
        this.cooldown = FlowKt.asStateFlow(cooldownState);
        // refresh must run last, after every state field is assigned, because it hands this view
        // model to the poller it creates.
        refresh();
    }

    public final kotlinx.coroutines.flow.MutableStateFlow recentLogsState;
    public final StateFlow<java.util.List<app.quarotia.services.LogEntry>> recentLogs;
    public final kotlinx.coroutines.flow.MutableStateFlow loadingState;
    public final StateFlow<Boolean> loading;
    public final kotlinx.coroutines.flow.MutableStateFlow reportCodeState;
    public final StateFlow<Integer> reportCode;
    public final kotlinx.coroutines.flow.MutableStateFlow sendFailedState;
    public final StateFlow<Boolean> sendFailed;
    public final kotlinx.coroutines.flow.MutableStateFlow pendingMessageState;
    public final StateFlow<String> pendingMessage;
    public final kotlinx.coroutines.flow.MutableStateFlow cooldownState;
    public final StateFlow<Integer> cooldown;
    /**
     * Null until the first refresh; each refresh replaces it with the new job.
     */
    public Job refreshJob;

    // Reloads the recent log entries the screen shows.
    public final void loadLogs() {
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentLogsJob(this, null));
    }

    public final void refresh() {
        // Cancel the previous poller before starting a new one.
        Job previousJob = refreshJob;
        if (previousJob != null) previousJob.cancel(null);
        refreshJob = BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> new CooldownPoller(this).poll(continuation));
    }
}
