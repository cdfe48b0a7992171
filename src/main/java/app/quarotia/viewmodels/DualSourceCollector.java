/*
 * A Flow wrapping a MutableStateFlow that, when collected, forwards the source's values through an
 * IdMappingCollector. The collector is built with kind 0 when switchKind is 0 and with kind 1 for
 * any other value, so the mapping step is fixed at construction.
 */
package app.quarotia.viewmodels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DualSourceCollector implements Flow {
   public final int kind;
   
   public final MutableStateFlow source;

   /**
    * PlaylistViewModel passes 0 and ScheduleViewModel passes 1.
    */
   public DualSourceCollector(MutableStateFlow source, int switchKind) {
	  this.kind = switchKind;
	  this.source = source;
   }

   @Override
   public Object collect(FlowCollector collector, Continuation continuation) {
	switch(kind) {
	case 0:
		IdMappingCollector mapping = new IdMappingCollector(collector, 0);
	      this.source.collect(mapping, continuation);
			return CoroutineSingletons.COROUTINE_SUSPENDED;
	default:
		mapping = new IdMappingCollector(collector, 1);
	      this.source.collect(mapping, continuation);
			return CoroutineSingletons.COROUTINE_SUSPENDED;
	}

   }
}
