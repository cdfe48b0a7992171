/*
 * A FlowCollector that reacts to each emission by launching a follow-up coroutine in the
 * ScheduleViewModel's scope and returns without waiting for it. Kind 0 treats the value as a music
 * id and launches removeMusicFromSchedules for it; any other kind ignores the value and launches
 * loadAvailableData.
 */
package app.quarotia.viewmodels;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScheduleCollector implements FlowCollector {
	 public final ScheduleViewModel scheduleViewModel;
	   
	   public final int kind;
	   
	   public ScheduleCollector(ScheduleViewModel viewModel, int kind) {
		   super();
		   this.scheduleViewModel = viewModel;
		   this.kind = kind;
	   }

   @Override
   public Object emit(Object value, Continuation continuation) {
	   
	   switch (kind) {
	     case 0 -> {
    	   	// A non-String value throws ClassCastException here; null passes through as a null id.
    	   	String id = ((String)value);
	    	ScheduleViewModel scheduleViewModel = this.scheduleViewModel;
	    	BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> RemoveMusicFromSchedulesContinuationKt.removeMusicFromSchedules(scheduleViewModel, id, completion));
	   }
	     default -> {
	   	 ScheduleViewModel scheduleViewModel = this.scheduleViewModel;
	   	 BuildersKt.launch(ViewModelKt.getViewModelScope(scheduleViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, completion) -> LoadAvailableDataContinuationKt.loadAvailableData(scheduleViewModel, completion));
	   }
	}
	   // Returning before the launched work ends means quick successive emissions can start
	   // coroutines that overlap.
	   return Unit.INSTANCE;
   }
}
