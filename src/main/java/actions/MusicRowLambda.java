/*
 * Wraps a single call to NowPlayingKt.NowPlaying in a two-argument composable lambda whose final
 * fields hold all of that call's arguments. invoke forwards the stored music, flag, weight, two
 * colours, playback context, title, three callbacks, dispatcher and modifier, plus the composer
 * and a key from ComposeInts.currentKey(9). The changed-flags value is read and discarded, so
 * nothing is ever skipped here.
 */
package actions;

import app.ui.ActionDispatcher;

import app.quarotia.models.Music;
import app.quarotia.services.PlaybackContext;
import app.quarotia.runner.Modifier;

import runtime.NodeComposer;
import runtime.ComposeInts;

import core.Unit;

import jvm.ArityLambda;

import functions.Function0;
import functions.Function2;

public final class MusicRowLambda extends ArityLambda implements Function2 {
    public final int index;
    public final Music music;
    public final boolean flag;
    public final float weight;
    public final long tint;
    public final long contentColor;
    public final PlaybackContext playbackContext;
    public final String title;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function0 onThirdAction;
    public final ActionDispatcher shape;
    public final Modifier modifier;

    /**
     * Each argument except i is stored as given; index comes last in the parameter list.
     */
    public MusicRowLambda(Music music, boolean flag, float weight, long tint, long contentColor, PlaybackContext playbackContext, String title, Function0 onFirstAction, Function0 onSecondAction, Function0 onThirdAction, ActionDispatcher shape, Modifier modifier, int i, int index) {
        super(2);
        this.index = index;
        this.music = music;
        this.flag = flag;
        this.weight = weight;
        this.tint = tint;
        this.contentColor = contentColor;
        this.playbackContext = playbackContext;
        this.title = title;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.shape = shape;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = index;
        Object unit = Unit.INSTANCE;
        {
            {
                switch (i) {
                    case 0:
                        NodeComposer composer = (NodeComposer) obj;
                        ((Number) obj2).intValue();
                        // The key is computed on each invocation from the constant 9 rather than
                        // kept in a field.
                        int currentKey = ComposeInts.currentKey(9);
                        ActionDispatcher actionDispatcher = shape;
                        Function0 function0 = onSecondAction;
                        Function0 function02 = onThirdAction;
                        // Arguments go to NowPlaying in constructor order, with the composer and
                        // key appended at the end.
                        NowPlayingKt.NowPlaying(music, flag, weight, tint, contentColor, playbackContext, title, onFirstAction, function0, function02, actionDispatcher, modifier, composer, currentKey);
                        break;
                    // This branch makes the same call as case 0, so every index value produces the
                    // same output.
                    default:
                        NodeComposer composer2 = (NodeComposer) obj;
                        ((Number) obj2).intValue();
                        int currentKey2 = ComposeInts.currentKey(9);
                        ActionDispatcher actionDispatcher2 = shape;
                        Function0 function03 = onSecondAction;
                        Function0 function04 = onThirdAction;
                        NowPlayingKt.NowPlaying(music, flag, weight, tint, contentColor, playbackContext, title, onFirstAction, function03, function04, actionDispatcher2, modifier, composer2, currentKey2);
                        break;
                }
                return unit;
            }
        }
    }
}
