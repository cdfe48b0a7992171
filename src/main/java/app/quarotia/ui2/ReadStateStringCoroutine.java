/*
 * Coroutine body that reads the current value of a captured string state once and completes with
 * Unit.
 */
package app.quarotia.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReadStateStringCoroutine extends SuspendLambda implements Function2 {
    public final MutableState $stringState;

    public ReadStateStringCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$stringState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReadStateStringCoroutine(this.$stringState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReadStateStringCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        // The cast requires the state to hold a String or null.
        String str = (String) this.$stringState.getValue();
        return Unit.INSTANCE;
    }
}
