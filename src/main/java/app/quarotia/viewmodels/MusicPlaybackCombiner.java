/*
 * A three-argument suspend function that combines a Music and a PlaybackContext into a kotlin
 * Pair, finishing without ever suspending.
 */
package app.quarotia.viewmodels;

import app.quarotia.models.Music;
import app.quarotia.services.PlaybackContext;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Pairs the music with its playback context.
public final class MusicPlaybackCombiner extends SuspendLambda implements Function3 {
   public MusicPlaybackCombiner(int arity, Continuation continuation) {
	  super(arity, continuation);
   }

   @Override
   public final Object invoke(Object music, Object context, Object continuation) {
      // A fresh instance per call, so concurrent invocations never share the music and context
      // fields.
      MusicPlaybackCombiner ret = new MusicPlaybackCombiner(3, (Continuation) continuation);
	  ret.music = (Music) music;
      ret.playbackContext = (PlaybackContext) context;
      // Unit is a success result, so throwOnFailure passes and the Pair is returned directly.
      return ret.invokeSuspend(Unit.INSTANCE);
   }

   public Music music;
   public PlaybackContext playbackContext;

   @Override
   public final Object invokeSuspend(Object $result) {
      CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      Music music = this.music;
	  PlaybackContext playbackContext = this.playbackContext;
      // A null music or context passes through into the Pair unchecked.
      return new Pair(music, playbackContext);
   }
}
