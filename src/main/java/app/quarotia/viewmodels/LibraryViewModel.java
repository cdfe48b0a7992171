/*
 * Holds debug report screen state as MutableStateFlow fields, each paired with an a4.F built over
 * it: recent logs, loading, last error, syncing, pending message and cooldown. The constructor
 * seeds them from the Logger's recent logs and from DebugReportAPI's remaining cooldown, then
 * calls refresh. refresh starts a CooldownPoller in the viewModelScope and keeps its job so a
 * later refresh can cancel it first.
 */
package app.quarotia.viewmodels;

import app.quarotia.services.Logger;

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
        kotlinx.coroutines.flow.MutableStateFlow recentLogsState = StateFlowKt.MutableStateFlow(Logger.INSTANCE.getRecentLogs(200));
        this.recentLogsState = recentLogsState;
        this.recentLogs = new a4.F(recentLogsState);
        kotlinx.coroutines.flow.MutableStateFlow loadingState = StateFlowKt.MutableStateFlow(false);
        this.loadingState = loadingState;
        this.loading = new a4.F(loadingState);
        kotlinx.coroutines.flow.MutableStateFlow lastErrorState = StateFlowKt.MutableStateFlow(null);
        this.lastErrorState = lastErrorState;
        this.lastError = new a4.F(lastErrorState);
        kotlinx.coroutines.flow.MutableStateFlow syncingState = StateFlowKt.MutableStateFlow(false);
        this.syncingState = syncingState;
        this.syncing = new a4.F(syncingState);
        kotlinx.coroutines.flow.MutableStateFlow pendingMessageState = StateFlowKt.MutableStateFlow(null);
        this.pendingMessageState = pendingMessageState;
        this.pendingMessage = new a4.F(pendingMessageState);
        kotlinx.coroutines.flow.MutableStateFlow cooldownState = StateFlowKt.MutableStateFlow(app.quarotia.services.DebugReportAPI.INSTANCE.cooldownRemaining());
        this.cooldownState = cooldownState;
        this.cooldown = new a4.F(cooldownState);
        // refresh must run last, after every state field is assigned, because it hands this view
        // model to the poller it creates.
        refresh();
    }

    public final kotlinx.coroutines.flow.MutableStateFlow recentLogsState;
    public final a4.F recentLogs;
    public final kotlinx.coroutines.flow.MutableStateFlow loadingState;
    public final a4.F loading;
    public final kotlinx.coroutines.flow.MutableStateFlow lastErrorState;
    public final a4.F lastError;
    public final kotlinx.coroutines.flow.MutableStateFlow syncingState;
    public final a4.F syncing;
    public final kotlinx.coroutines.flow.MutableStateFlow pendingMessageState;
    public final a4.F pendingMessage;
    public final kotlinx.coroutines.flow.MutableStateFlow cooldownState;
    public final a4.F cooldown;
    /**
     * Null until the first refresh; each refresh replaces it with the new job.
     */
    public X3.z_2 refreshJob;

    public final void refresh() {
        // Cancel the previous poller before starting a new one.
        X3.f0_2 previousJob = refreshJob;
        if (previousJob != null) previousJob.b(null);
        refreshJob = X3.w_2.s(androidx.lifecycle.ViewModelKt.getViewModelScope(this),
            null, new CooldownPoller(this, null), 3);
    }
}
