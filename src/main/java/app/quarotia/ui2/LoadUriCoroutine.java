/*
 * A coroutine body that starts a local music import for a Uri and then signals completion on a
 * MessageBus. invoke builds a fresh instance through create and runs its invokeSuspend at once;
 * invokeSuspend launches an ImportLocalMusicAction with the uri and view model through
 * CoroutineLauncher.launch and then calls messageBus.complete once launch returns.
 */
package app.quarotia.ui2;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.quarotia.viewmodels.ImportLocalMusicAction;
import app.quarotia.viewmodels.MusicViewModel;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import messaging.MessageBus;

public final class LoadUriCoroutine extends SuspendLambda implements Function2 {
    public final MusicViewModel viewModel;
    public final Uri uri;
    public final MessageBus messageBus;

    public LoadUriCoroutine(MusicViewModel musicViewModel, Uri uri, MessageBus messageBus, Continuation continuation) {
        super(2, continuation);
        this.viewModel = musicViewModel;
        this.uri = uri;
        this.messageBus = messageBus;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadUriCoroutine(this.viewModel, this.uri, this.messageBus, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast to CoroutineScope; a value of any other type throws
        // ClassCastException here.
        LoadUriCoroutine loadUriCoroutine = (LoadUriCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadUriCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MusicViewModel musicViewModel = this.viewModel;
        // The launch target comes from a helper applied to the view model, with null and 3 passed
        // through unchanged.
        CoroutineLauncher.launch(androidx.lifecycle.M_2.j(musicViewModel), null, new ImportLocalMusicAction(this.uri, musicViewModel, null), 3);
        this.messageBus.complete();
        return Unit.INSTANCE;
    }
}
