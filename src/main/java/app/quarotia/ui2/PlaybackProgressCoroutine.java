/*
 * Computes a track's saved playback progress as a fraction and writes it into a Compose state. It
 * runs as a coroutine body with no suspension point, so it finishes in a single step. A null track
 * leaves the state untouched, and a missing or non-positive duration sets it to 0.0.
 */
package app.quarotia.ui2;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.quarotia.models.Music;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PlaybackProgressCoroutine extends SuspendLambda implements Function2 {
    public final Music $music;
    public final Context $context;
    public final MutableState progressState;

    public PlaybackProgressCoroutine(Music music, Context context, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$music = music;
        this.$context = context;
        this.progressState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PlaybackProgressCoroutine(this.$music, this.$context, this.progressState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation builds a fresh instance bound to the given continuation and starts it
        // with Unit as the initial result.
        return ((PlaybackProgressCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Music music = this.$music;
        if (music != null) {
            Double duration = music.getDuration();
            double durationValue;
            if (duration != null) {
                durationValue = duration;
            } else {
                durationValue = 0.0d;
            }
            MutableState state = this.progressState;
            // This guard avoids dividing by zero or by a negative duration.
            if (durationValue > 0.0d) {
                Context context = this.$context;
                // For example, a last position of 30000 ms on a 120 s track gives 30000 / (120 *
                // 1000) = 0.25. The result is not clamped, so a position past the duration yields
                // a value above 1.
                File noBackupFilesDir = context.getNoBackupFilesDir();
                // Last position is in milliseconds, duration in seconds.
                state.setValue(music.getLastPosition(noBackupFilesDir) / (durationValue * 1000.0d));
            }
            else {
                state.setValue(0.0d);
            }
        }
        return Unit.INSTANCE;
    }
}
