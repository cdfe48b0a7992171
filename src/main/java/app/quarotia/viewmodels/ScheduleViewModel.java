/*
 * Keeps the schedule list plus weekday, enabled, vibrate and ringtone state, backed by
 * StorageManager and a ScheduleAlarmManager, and obtains the shared MusicViewModel and a
 * PlaylistViewModel. The constructor seeds the flows with empty lists or null, starts an eagerly
 * shared DualSourceCollector kind 1 pipeline over the schedules, then launches four coroutines in
 * the view model scope: schedule loading, available-data loading and two schedule-state tasks.
 * persistSchedules writes whatever list schedulesState holds when called.
 */
package app.quarotia.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import app.quarotia.services.ScheduleAlarmManager;
import app.quarotia.services.StorageManager;

import factories.ViewModelFactory;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ScheduleViewModel extends AndroidViewModel {
	
	public static volatile ScheduleViewModel instance;
	
	public final StorageManager storageManager;
	public final ScheduleAlarmManager alarmManager;
	public final MusicViewModel repository;
	public final PlaylistViewModel playlistViewModel;
	public final MutableStateFlow schedulesState;
	/**
	 * Same object as schedulesState; both names write one flow.
	 */
	public final MutableStateFlow schedulesSource;
	public final MutableStateFlow weekdaysState;
	public final MutableStateFlow enabledState;
	public final MutableStateFlow vibrateState;
	public final MutableStateFlow ringtoneState;
	
	public static final ViewModelFactory factory = new ViewModelFactory(22);

	public final void persistSchedules() {
		// Saves one snapshot; call it after each change to schedulesState to keep storage in step.
		List schedules = (List)this.schedulesState.getValue();
		this.storageManager.saveSchedules(schedules);
	}

	public ScheduleViewModel(Application application) {
		super(application);
		this.storageManager = StorageManager.Companion.getInstance(application);
		this.alarmManager = ScheduleAlarmManager.Companion.getInstance(application);
		this.repository = MusicViewModel.instance.get(application);
		// Building a PlaylistViewModel runs its constructor, which launches its own load
		// coroutines.
		this.playlistViewModel = PlaylistViewModel.factory.create(application);
		this.schedulesState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
		this.schedulesSource = this.schedulesState;
		
		// Eagerly starts collecting through the kind 1 mapping at once, running in the view model
		// scope until it is cleared.
		FlowKt.stateIn(new DualSourceCollector(this.schedulesSource, 1), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.getEagerly(), CollectionsKt.emptyList());
		
		this.weekdaysState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
		this.enabledState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
		this.vibrateState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
		StateFlowKt.MutableStateFlow(Boolean.FALSE);
		this.ringtoneState = StateFlowKt.MutableStateFlow(null);
	
	    // Launch order is only start order: the four coroutines can interleave, so none should
	    // assume another has finished.
	    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSchedulesContinuation(this, null));
	    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAvailableDataContinuation(this, null));
	    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleStateContinuation(this, null));
	    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleStateContinuation2(this, null));
	}
}
