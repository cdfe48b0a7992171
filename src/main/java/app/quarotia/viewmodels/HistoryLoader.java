/*
 * A FlowCollector that, on every emission, reloads history from the view model's StorageManager
 * and publishes it to historyState, ignoring the emitted value. Both branches do the same work, so
 * kind 0 and any other kind behave alike.
 */
package app.quarotia.viewmodels;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class HistoryLoader implements FlowCollector {
   public final HistoryViewModel historyViewModel;
   public final int kind;
         
   public HistoryLoader(HistoryViewModel historyViewModel, int kind) {
	  super();
      this.historyViewModel = historyViewModel;
	  this.kind = kind;
   }

   @Override
   public Object emit(Object value, Continuation continuation) {
	   switch (kind) {
	   
		case 0:
		      HistoryViewModel historyViewModel = this.historyViewModel;
		      // The load runs on the collecting coroutine, and each emission replaces the state
		      // with a freshly loaded list.
		      List updated = historyViewModel.storageManager.loadHistory();
		      historyViewModel.historyState.setValue(updated);
		      return Unit.INSTANCE;
		   
		default:
			    HistoryViewModel historyViewModel2 = this.historyViewModel;
			    List updated2 = historyViewModel2.storageManager.loadHistory();
			    historyViewModel2.historyState.setValue(updated2);
			    return Unit.INSTANCE;
	   }
   }
}
