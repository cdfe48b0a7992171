/*
 * Coroutine body that moves the UI to the detail screen of the currently selected music and then
 * clears the selection. invoke builds a fresh instance through create and runs invokeSuspend
 * directly with Unit. invokeSuspend has no suspension point, so the whole step finishes within
 * that one call.
 */
package app.quarotia.ui2;

import app.quarotia.models.Music;

import base.Unit;
import continuation.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lang.Checks;
import nav.MessageBus;
import results.ResultChecks;
import runtime.MutableState;
import suspending.SuspendLambda;

public final class MusicDetailNavigator extends SuspendLambda implements Function2 {
    public final MessageBus navigator;
    public final MutableState selectedMusic;

    public MusicDetailNavigator(MessageBus messageBus, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.navigator = messageBus;
        this.selectedMusic = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MusicDetailNavigator(this.navigator, this.selectedMusic, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final MusicDetailNavigator musicDetailNavigator = (MusicDetailNavigator) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        musicDetailNavigator.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result is checked first, so a failure passed in is thrown before any state
        // is read.
        ResultChecks.throwOnFailure(obj);
        final MutableState selectedMusicState = this.selectedMusic;
        final Music value = (Music) selectedMusicState.getValue();
        Checks.checkNotNull(value);
        final String id = value.getId();
        Checks.checkParameter("musicId", id);
        // For a music whose id is 42, the route becomes music_detail/42.
        final String route = "music_detail/" + id;
        MessageBus.navigate(this.navigator, route, null, 6);
        // The selection is cleared only after navigate, so the id is read from it before it is
        // reset to null.
        selectedMusicState.setValue(null);
        return Unit.INSTANCE;
    }
}
