/*
 * Suspend-state holder for IdMappingCollector.emit: when resumed it stores the result, sets the
 * sign bit of label and calls emit again with itself and a null value.
 */
package app.quarotia.viewmodels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class QueryContinuation extends ContinuationImpl {
   public QueryContinuation(IdMappingCollector emitter, Continuation continuation) {
	  super(continuation);
      this.emitter = emitter;
   }

   public Object result;

   public int label;
   
   public final IdMappingCollector emitter;
   
   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks label as resumed while its lower bits keep the state number.
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit(null, this);
   }
}
