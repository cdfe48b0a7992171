/*
 * Holds the debug report screen's state as pairs of a writable MutableStateFlow and a read-only
 * StateFlow made by asStateFlow over it, so values set on a State field reach collectors of the
 * matching Source field. The constructor seeds recent logs from Logger.getRecentLogs(200) and the
 * remaining cooldown from DebugReportAPI. It then starts a CooldownPoller coroutine in the view
 * model scope. refreshJob keeps that poller so restartCooldownTimer can cancel it before launching
 * its replacement.
 */
package app.quarotia.viewmodels;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.quarotia.services.DebugReportAPI;
import app.quarotia.services.Logger;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DebugReportViewModel extends ViewModel {
	
	public final MutableStateFlow recentLogsState;
	public final StateFlow recentLogsSource;
	public final MutableStateFlow isSendingState;
	public final StateFlow isSendingSource;
	public final MutableStateFlow errorState;
	public final StateFlow errorSource;
	public final MutableStateFlow cooldownState;
	public final StateFlow cooldownSource;
	public final MutableStateFlow resultState;
	public final StateFlow resultSource;
	public final MutableStateFlow cooldownRemainingState;
	public final StateFlow cooldownRemainingSource;
	
	/**
	 * The running poller; set by the constructor's first restart and replaced on every later one.
	 */
	public Job refreshJob;

	// cancels any running cooldown poller and starts a new one.
	public final void restartCooldownTimer() {
		// The previous poller is asked to stop before its reference is overwritten, so no poller
		// started here is left running unreferenced.
		Job it = this.refreshJob;
		if(it != null) {
			it.cancel(null);
		}
	   // viewModelScope is cancelled when the view model is cleared, which also ends the poller.
	   this.refreshJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CooldownPoller(this, null));
	}

	public DebugReportViewModel() {
		super();
		this.recentLogsState = StateFlowKt.MutableStateFlow(Logger.INSTANCE.getRecentLogs(200));
		this.recentLogsSource = FlowKt.asStateFlow(this.recentLogsState);
		this.isSendingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
		this.isSendingSource = FlowKt.asStateFlow(this.isSendingState);
	    this.errorState = StateFlowKt.MutableStateFlow(null);
	    this.errorSource = FlowKt.asStateFlow(this.errorState);
	    this.cooldownState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	    this.cooldownSource = FlowKt.asStateFlow(this.cooldownState);
	    this.resultState = StateFlowKt.MutableStateFlow(null);
	    this.resultSource = FlowKt.asStateFlow(this.resultState);
	    this.cooldownRemainingState = StateFlowKt.MutableStateFlow(DebugReportAPI.INSTANCE.cooldownRemaining());
	    this.cooldownRemainingSource = FlowKt.asStateFlow(this.cooldownRemainingState);
	    
	    // Called last so every flow field is assigned before the poller, which receives this view
	    // model, can read them.
	    this.restartCooldownTimer();
	}
}
