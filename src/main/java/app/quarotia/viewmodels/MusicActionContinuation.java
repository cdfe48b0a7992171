/*
 * Suspend-state holder for MusicActionRunner.perform, carrying a Music and a DownloadHost beside
 * result and label. When resumed it stores the result, sets label's sign bit and calls perform
 * again with null arguments and itself.
 */
package app.quarotia.viewmodels;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import actions.MusicActionRunner;
import app.quarotia.models.Music;

public final class MusicActionContinuation extends ContinuationImpl {

     public Object result;
     public int label;
     public Music music;
     public DownloadHost controller;
    
         public MusicActionContinuation(Continuation continuation) {
            super(continuation);
         }
    
         @Override
         public final Object invokeSuspend(Object result) {
            this.result = result;
            label |= Integer.MIN_VALUE;
            return MusicActionRunner.perform(null, null, this);
         }
}
