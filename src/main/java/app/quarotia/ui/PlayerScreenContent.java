/*
 * Three composable bodies in one three-argument lambda; the constructor fixes the kind, and the
 * generic fields hold different states for each kind. Kind 0 feeds a now-playing view from six
 * state holders plus three remembered actions. Kind 1 lays out a box that shows either an empty
 * view or a list of the given music, and kind 2 shows a library list. Kinds 1 and 2 take scaffold
 * padding as receiver and can skip, while kind 0 takes an animated-visibility scope and never
 * skips. In kinds 1 and 2 the bottom content padding rises to 100 when currentMusicState holds a
 * song.
 */
package app.quarotia.ui;

import jvm.ArityLambda;
import jvm.Checks;
import functions.ContentFunction;
import functions.Function0;

import app.ui.ActionDispatcher;

import setters.ValueSetterLambda;

import runtime.Composer;
import runtime.ComposerDefaults;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.NodeUpdates;
import runtime.StateHolder;

import lazylist.ModalBottomSheet;

import animation.ComposerUtils;
import animation.ResolveMusicCoroutine;

import state.ListState;

import lazy.SheetState;

import measure.MeasurePolicy;

import layout.BoxComposables;
import layout.PaddingValues;
import layout.ScaffoldPadding;

import node.ComposeUiNodeCompanion;
import node.ComposeUiNodeValues;
import node.NodeFactory;
import node.NodeSetBlock;

import navigation.MessageBus;

import actions.NowPlayingKt;

import app.quarotia.models.Music;
import app.quarotia.services.PlaybackContext;

import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;

import screens.LazyListBuilder;
import app.quarotia.ui2.LibraryListLambda;
import app.quarotia.ui2.MusicListKt;
import app.quarotia.ui2.NavigationActionLambda;

import viewmodels.MusicViewModel;

import core.Unit;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import java.util.List;

public final class PlayerScreenContent extends ArityLambda implements ContentFunction {
    /**
     * Kinds 1 and 2 read it as the current Music; kind 0 reads it as a Boolean is-playing flag and
     * hands it to both playback actions.
     */
    public final StateHolder currentMusicState;
    /**
     * In kind 0 this is the state that PlayPauseAction reads as the player service; kinds 1 and 2
     * pass it on to their list builders.
     */
    public final MutableState onNavigate;
    public final Object firstArg;
    public final Object secondArg;
    public final StateHolder thirdArg;
    public final Object fourthArg;
    public final MessageBus navController;
    public final Object fifthArg;
    public final StateHolder sixthArg;
    /**
     * Set only by the constructor: 2 for the Context form, 0 for the String form and 1 for the
     * List form; invoke treats any value other than 0 and 1 as kind 2.
     */
    public final int kind;

    public PlayerScreenContent(StateHolder currentMusicState, MutableState onNavigate, Context firstArg, MutableState secondArg, MutableState thirdArg, MutableState fourthArg, MessageBus navController, MutableState fifthArg, MutableState sixthArg) {
        super(3);
        this.kind = 2;
        this.currentMusicState = currentMusicState;
        this.onNavigate = onNavigate;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.navController = navController;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
    }

    public PlayerScreenContent(String firstArg, StateHolder currentMusicState, MutableState onNavigate, StateHolder secondArg, StateHolder thirdArg, StateHolder fourthArg, StateHolder fifthArg, StateHolder sixthArg, MessageBus navController) {
        super(3);
        this.kind = 0;
        this.firstArg = firstArg;
        this.currentMusicState = currentMusicState;
        this.onNavigate = onNavigate;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.navController = navController;
    }

    public PlayerScreenContent(List firstArg, SheetState secondArg, MessageBus navController, StateHolder currentMusicState, MutableState onNavigate, MutableState thirdArg, MusicViewModel fourthArg, ListState fifthArg, MutableState sixthArg) {
        super(3);
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.navController = navController;
        this.currentMusicState = currentMusicState;
        this.onNavigate = onNavigate;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ResolveMusicCoroutine resolveMusicCoroutine = (ResolveMusicCoroutine) receiver;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Checks.checkParameter("$this$AnimatedVisibility", resolveMusicCoroutine);
                // secondArg holds the Music shown and also feeds the action dispatcher; the third
                // to sixth fields yield a float, two longs and the playback context, in
                // NowPlaying's order.
                StateHolder stateHolder = (StateHolder) this.secondArg;
                Music music = (Music) stateHolder.getValue();
                StateHolder stateHolder2 = this.currentMusicState;
                boolean isPlaying = (Boolean) stateHolder2.getValue();
                float floatValue = ((Number) this.thirdArg.getValue()).floatValue();
                long longValue = ((Number) ((StateHolder) this.fourthArg).getValue()).longValue();
                long longValue2 = ((Number) ((StateHolder) this.fifthArg).getValue()).longValue();
                PlaybackContext playbackContext = (PlaybackContext) this.sixthArg.getValue();
                // Each remembered action has its own replaceable group with a fixed key. It is
                // rebuilt when changed() reports a watched state as different, or when the slot
                // still holds ComposerDefaults.EMPTY on first composition; otherwise the cached
                // lambda is reused.
                composer.startReplaceableGroup(1792559717);
                boolean changed = composer.changed(stateHolder2) | composer.changed(this.onNavigate);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == ComposerDefaults.EMPTY) {
                    // This argument order selects PlayPauseAction's toggle kind.
                    rememberedValue = new PlayPauseAction(this.currentMusicState, this.onNavigate);
                    composer.updateRememberedValue(rememberedValue);
                }
                Function0 function0 = (Function0) rememberedValue;
                composer.end(false);
                composer.startReplaceableGroup(1792560011);
                boolean changed2 = composer.changed(this.onNavigate) | composer.changed(this.currentMusicState);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == ComposerDefaults.EMPTY) {
                    // Swapped arguments select the restart kind, which seeks to zero and resumes
                    // when not playing.
                    rememberedValue2 = new PlayPauseAction(this.onNavigate, this.currentMusicState);
                    composer.updateRememberedValue(rememberedValue2);
                }
                Function0 function02 = (Function0) rememberedValue2;
                composer.end(false);
                composer.startReplaceableGroup(1792560275);
                boolean changed3 = composer.changed(this.onNavigate);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == ComposerDefaults.EMPTY) {
                    // This action depends only on onNavigate, so only a change to it rebuilds the
                    // action.
                    rememberedValue3 = new ValueSetterLambda(this.onNavigate, 1);
                    composer.updateRememberedValue(rememberedValue3);
                }
                Function0 function03 = (Function0) rememberedValue3;
                composer.end(false);
                MessageBus messageBus = this.navController;
                // Unlike the three actions above, the dispatcher is created anew on every run.
                ActionDispatcher actionDispatcher = new ActionDispatcher(stateHolder, messageBus, 8);
                // The modifier adds 80 dp of bottom padding only; mask 7 leaves start, top and end
                // at their zero defaults.
                NowPlayingKt.NowPlaying(music, isPlaying, floatValue, longValue, longValue2, playbackContext, (String) this.firstArg, function0, function02, function03, actionDispatcher, PaddingKt.padding$default(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, 80, 7), composer, 8);
                return unit;
            case 1:
                ScaffoldPadding scaffoldPadding = (ScaffoldPadding) receiver;
                Composer composer2 = (Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                Checks.checkParameter("paddingValues", scaffoldPadding);
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((((changedFlags & 14) == 0 ? changedFlags | (composer2.changed(scaffoldPadding) ? 4 : 2) : changedFlags) & 91) == 18 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Box node holding either the empty state or the music list.
                    FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
                    Modifier boxModifier = PaddingKt.padding(fillMaxSize, scaffoldPadding);
                    MeasurePolicy measurePolicy = BoxComposables.measurePolicy(AlignmentValues.defaultAlignment, false);
                    int keyHash = composer2.compoundKeyHash;
                    CompositionLocalMap localMap = composer2.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materialize(composer2, boxModifier);
                    ComposeUiNodeCompanion.instance.getClass();
                    NodeFactory factory = ComposeUiNodeValues.constructor;
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused, and the setters below update it.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdates.set(ComposeUiNodeValues.setMeasurePolicy, composer2, measurePolicy);
                    NodeUpdates.set(ComposeUiNodeValues.setLocalMap, composer2, localMap);
                    NodeSetBlock setKeyHash = ComposeUiNodeValues.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs from the current hash.
                    if (composer2.inserting || !Checks.areEqual(composer2.rememberedValue(), keyHash)) {
                        ComposerUtils.updateCompositeKeyHash(keyHash, composer2, keyHash, setKeyHash);
                    }
                    NodeUpdates.set(ComposeUiNodeValues.setModifier, composer2, materialized);
                    List list = (List) this.firstArg;
                    // The empty and non-empty branches use distinct group keys, so switching
                    // between them replaces the content rather than reusing it.
                    boolean empty = list.isEmpty();
                    MessageBus messageBus2 = this.navController;
                    if (empty) {
                        composer2.startReplaceableGroup(-1338583794);
                        // An empty list shows the empty state, whose action is navigation kind 6
                        // on the shared controller.
                        MusicListKt.EmptyMusicState(new NavigationActionLambda(messageBus2, 6), composer2, 0);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceableGroup(-1338583691);
                        float spacing = 8;
                        // Worked example: with a current song the padding is top 8 and bottom 100;
                        // with none it is 8 and 8; mask 5 leaves start and end at zero.
                        PaddingValues contentPadding = PaddingKt.PaddingValues$default(0.0f, spacing, 0.0f, (Music) this.currentMusicState.getValue() != null ? 100 : spacing, 5);
                        MusicViewModel musicViewModel = (MusicViewModel) this.fourthArg;
                        MutableState mutableState = this.onNavigate;
                        MutableState mutableState2 = (MutableState) this.thirdArg;
                        ListState listState = (ListState) this.fifthArg;
                        MutableState mutableState3 = (MutableState) this.sixthArg;
                        // The list builder gets the list, onNavigate, thirdArg, the view model,
                        // the list state, sixthArg and the controller; the sheet state from
                        // secondArg and the fill-max-size modifier also go to
                        // ModalBottomSheet.show.
                        ModalBottomSheet.show(6, 248, new LazyListBuilder(list, mutableState, mutableState2, musicViewModel, listState, mutableState3, messageBus2), composer2, null, fillMaxSize, null, null, contentPadding, (SheetState) this.secondArg, false);
                        composer2.end(false);
                    }
                    // Closes the node opened by startReusableNode, after the branch group has
                    // ended.
                    composer2.end(true);
                }
                return unit;
            default:
                ScaffoldPadding scaffoldPadding2 = (ScaffoldPadding) receiver;
                Composer composer3 = (Composer) composerArg;
                int changedFlags2 = ((Number) changedArg).intValue();
                Checks.checkParameter("paddingValues", scaffoldPadding2);
                // Worked example: flags 0 with unchanged padding become 0 | 2 = 2, and 2 & 91 = 2
                // is not 18, so the body runs. Flags 16 with unchanged padding give 18 and skip
                // when the composer is skipping. Changed padding adds 4, giving 20 & 91 = 16, so
                // the body runs.
                if ((((changedFlags2 & 14) == 0 ? changedFlags2 | (composer3.changed(scaffoldPadding2) ? 4 : 2) : changedFlags2) & 91) == 18 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    Modifier listModifier = PaddingKt.padding(SizeKt.FillWholeMaxSize, scaffoldPadding2);
                    float spacing = 0;
                    // The base spacing here is 0, so the bottom padding is 100 with a current song
                    // and 0 without, and the top stays 0.
                    PaddingValues contentPadding = PaddingKt.PaddingValues$default(0.0f, spacing, 0.0f, (Music) this.currentMusicState.getValue() != null ? 100 : spacing, 5);
                    // Unlike kind 1 there is no empty check and no sheet state; the library list
                    // lambda gets onNavigate, the Context, the five remaining states and the
                    // controller.
                    ModalBottomSheet.show(0, 250, new LibraryListLambda(this.onNavigate, (Context) this.firstArg, (MutableState) this.secondArg, (MutableState) this.thirdArg, (MutableState) this.fourthArg, this.navController, (MutableState) this.fifthArg, (MutableState) this.sixthArg), composer3, null, listModifier, null, null, contentPadding, null, false);
                }
                return unit;
        }
    }
}
