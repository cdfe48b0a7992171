/*
 * Holds the feedback form's state as thirteen pairs of a writable MutableStateFlow and a read-only
 * StateFlow made by asStateFlow over it, so values set on a State field reach collectors of its
 * Source field, who cannot write back. The constructor only seeds values and starts no coroutines.
 * The seeds are an empty issue list, type "bug", empty title, description and email text, false
 * for the five boolean flags, and null for error, result and pending.
 */
package app.quarotia.viewmodels;

import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class FeedbackViewModel extends ViewModel {

	/**
	 * Updated by replacing the whole list, since the seed from emptyList is immutable.
	 */
	public final MutableStateFlow issuesState;
	public final StateFlow issuesSource;
	public final MutableStateFlow errorState;
	public final StateFlow errorSource;
	/**
	 * Starts at "bug"; no other value is checked or limited here.
	 */
	public final MutableStateFlow typeState;
	public final StateFlow typeSource;
	public final MutableStateFlow titleState;
	public final StateFlow titleSource;
	public final MutableStateFlow descriptionState;
	public final StateFlow descriptionSource;
	public final MutableStateFlow emailState;
	public final StateFlow emailSource;
	public final MutableStateFlow sendingState;
	public final StateFlow sendingSource;
	public final MutableStateFlow successState;
	public final StateFlow successSource;
	public final MutableStateFlow uploadingState;
	public final StateFlow uploadingSource;
	public final MutableStateFlow loadingState;
	public final StateFlow loadingSource;
	public final MutableStateFlow doneState;
	public final StateFlow doneSource;
	public final MutableStateFlow resultState;
	public final StateFlow resultSource;
	public final MutableStateFlow pendingState;
	public final StateFlow pendingSource;

	public FeedbackViewModel() {
		super();
		// emptyList returns a shared immutable list, so adding to it in place would throw; set a
		// new list instead.
		this.issuesState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
		this.issuesSource = FlowKt.asStateFlow(this.issuesState);
		this.errorState = StateFlowKt.MutableStateFlow(null);
		this.errorSource = FlowKt.asStateFlow(this.errorState);
		this.typeState = StateFlowKt.MutableStateFlow("bug");
		this.typeSource = FlowKt.asStateFlow(this.typeState);
		// Text fields start as empty strings rather than null, so readers always get a non-null
		// String.
		this.titleState = StateFlowKt.MutableStateFlow("");
		this.titleSource = FlowKt.asStateFlow(this.titleState);
		this.descriptionState = StateFlowKt.MutableStateFlow("");
		this.descriptionSource = FlowKt.asStateFlow(this.descriptionState);
		this.emailState = StateFlowKt.MutableStateFlow("");
		this.emailSource = FlowKt.asStateFlow(this.emailState);
	    // The five boolean flags all start false and are independent flows; nothing here keeps
	    // them consistent with each other.
	    this.sendingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	    this.sendingSource = FlowKt.asStateFlow(this.sendingState);
	    this.successState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	    this.successSource = FlowKt.asStateFlow(this.successState);
	    this.uploadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	    this.uploadingSource = FlowKt.asStateFlow(this.uploadingState);
	    this.loadingState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	    this.loadingSource = FlowKt.asStateFlow(this.loadingState);
	    this.doneState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
	    this.doneSource = FlowKt.asStateFlow(this.doneState);
	    // Starts null; collectors must handle null until something sets a value.
	    this.resultState = StateFlowKt.MutableStateFlow(null);
	    this.resultSource = FlowKt.asStateFlow(this.resultState);
	    this.pendingState = StateFlowKt.MutableStateFlow(null);
	    this.pendingSource = FlowKt.asStateFlow(this.pendingState);
	}
}
