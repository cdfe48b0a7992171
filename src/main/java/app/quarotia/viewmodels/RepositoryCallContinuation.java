/*
 * Suspend-state holder for MusicViewModel.submitEditSuggestion: when resumed it saves the result,
 * sets label's sign bit and calls submitEditSuggestion again with the held repository, this
 * continuation, and null and false for the other arguments.
 */
package app.quarotia.viewmodels;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryCallContinuation extends ContinuationImpl {
   public final MusicViewModel repository;
   
   public RepositoryCallContinuation(MusicViewModel repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return MusicViewModel.submitEditSuggestion(this.repository, null, null, null, null, false, false, this);
   }
}
