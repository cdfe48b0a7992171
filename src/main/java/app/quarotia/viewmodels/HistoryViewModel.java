/*
 * Keeps listening history in a state flow filled from StorageManager, and launches
 * HistoryChangeCollector and ScheduleFlowCollector in the view model scope. At construction it
 * also obtains the shared MusicViewModel and a PlaylistViewModel from their factories.
 */
package app.quarotia.viewmodels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import app.quarotia.services.StorageManager;

import factories.ViewModelFactory;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class HistoryViewModel extends AndroidViewModel {
	
	/**
	 * volatile makes a write from one thread visible to readers on other threads.
	 */
	public static volatile HistoryViewModel instance;

	public static final ViewModelFactory factory = new ViewModelFactory(19);
	
	public final StorageManager storageManager;
	public final MusicViewModel repository;
	public final PlaylistViewModel playlistViewModel;
	public final MutableStateFlow historyState;
	/**
	 * Holds the same object as historyState rather than a read-only view, so writes through either
	 * name hit one flow.
	 */
	public final MutableStateFlow historySource;
	
	public HistoryViewModel(Application application) {
		super(application);
		this.storageManager = StorageManager.Companion.getInstance(application);
		this.repository = MusicViewModel.instance.get(application);
		// Building a PlaylistViewModel runs its constructor, which starts its own load coroutines.
		this.playlistViewModel = PlaylistViewModel.factory.create(application);
		this.historyState = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
		this.historySource = this.historyState;
		// Loaded synchronously before the coroutines start, so the first value they see is stored
		// history rather than the empty seed.
		this.historySource.setValue(this.storageManager.loadHistory());      
	
	    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryChangeCollector(this, null));		
	    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScheduleFlowCollector(this, null));
	}
}
