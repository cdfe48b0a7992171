/*
 * Composable content lambda with two behaviours, chosen by mode, which each constructor fixes. The
 * list constructor (mode 0) draws a lazy list of PlaylistContent inside the scaffold's inner
 * padding, scrolled by the captured ListState. The schedule constructor (mode 1) draws a top app
 * bar whose action is a ScheduleLaunchLambda and which is enabled only when the captured form
 * state is filled in. The Object fields hold different types per mode, so a branch's casts hold
 * only for the values its own constructor stored.
 */
package app.quarotia.ui2;

import android.content.Context;

import app.quarotia.actions.AppBarScaffold;
import app.quarotia.actions.SearchBarContent;
import app.quarotia.models.Playlist;
import app.quarotia.models.RepeatMode;
import app.quarotia.models.SelectionMode;
import app.quarotia.runner.Modifier;
import app.quarotia.viewmodels.PlaylistViewModel;
import app.quarotia.viewmodels.ScheduleViewModel;
import composition.Composer;
import composition.MutableState;
import composition.StateHolder;
import sheets.ModalBottomSheet;
import support.ArityLambda;
import support.Intrinsics;
import functions.ContentFunction;
import composables.ComposableLambdas;
import scopeimpl.CoroutineScopeRef;
import messaging.MessageBus;
import foundation.InnerPadding;
import foundation.PaddingValues;
import foundation.ButtonScope;
import scrolling.ListState;
import strings.StringChecks;
import errors.NoBranchMatchedException;
import core.Unit;

import java.util.List;
import java.util.Set;

public final class ScaffoldLambda extends ArityLambda implements ContentFunction {
    /**
     * 0 runs the padded list branch; 1, or any other value, runs the app bar branch through
     * default.
     */
    public final int mode;
    /**
     * ListState in mode 0, CoroutineScopeRef in mode 1.
     */
    public final Object dependency;
    /**
     * Forwarded unchanged: to PlaylistContent in mode 0 and to ScheduleLaunchLambda in mode 1.
     */
    public final boolean flag;
    /**
     * Mode 0 stores a StateHolder whose non-null value adds bottom padding; mode 1 stores the
     * ScheduleViewModel.
     */
    public final Object state;
    /**
     * StateHolder in mode 0; the String handed to ScheduleLaunchLambda in mode 1.
     */
    public final Object title;
    /**
     * StateHolder in mode 0, MessageBus in mode 1.
     */
    public final Object extra;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    /**
     * stateH to stateK are MutableStates in mode 1; in mode 0 they hold the List,
     * PlaylistViewModel, Playlist and Context, in that order.
     */
    public final Object stateH;
    public final Object stateI;
    public final Object stateJ;
    public final Object stateK;

    /**
     * Mode 1 constructor: the eleven states land in stateA to stateK in argument order, and invoke
     * passes them to ScheduleLaunchLambda in that same order.
     */
    public ScaffoldLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, CoroutineScopeRef coroutineScopeRef, ScheduleViewModel scheduleViewModel, String str, MessageBus messageBus, boolean z2) {
        super(3);
        this.mode = 1;
        this.dependency = coroutineScopeRef;
        this.flag = z2;
        this.state = scheduleViewModel;
        this.title = str;
        this.extra = messageBus;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
        this.stateE = mutableState5;
        this.stateF = mutableState6;
        this.stateG = mutableState7;
        this.stateH = mutableState8;
        this.stateI = mutableState9;
        this.stateJ = mutableState10;
        this.stateK = mutableState11;
    }

    /**
     * The first argument is the inner padding in mode 0 and the app bar scope in mode 1, followed
     * by the Composer and the change bits; every path returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.mode) {
            case 0:
                InnerPadding innerPadding = (InnerPadding) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = ((Number) obj3).intValue();
                // Throws at once if the padding argument is null.
                Intrinsics.checkNotNullParameter("paddingValues", innerPadding);
                // When the low bits carry no change information for the padding, the composer is
                // asked, and 4 (changed) or 2 (unchanged) is recorded.
                if ((iIntValue & 14) == 0) {
                    iIntValue |= composer.changed(innerPadding) ? 4 : 2;
                }
                // Masking with 91 gives 18 only when the padding is marked unchanged (2) and bit
                // 16 is set; only then, with a skipping composer, is the earlier output kept
                // through skipToGroupEnd.
                if ((iIntValue & 91) != 18 || !composer.getSkipping()) {
                    Modifier modifierG = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.b, innerPadding);
                    // extra bottom padding while a track is shown
                    PaddingValues paddingValuesC = androidx.compose.foundation.layout.b_2.c(0.0f, 0.0f, 0.0f, ((StateHolder) this.state).getValue() != null ? 80 : 0, 7);
                    // Every captured value is forwarded to PlaylistContent; the ListState cast
                    // holds because only the mode 0 constructor leads to this branch.
                    ModalBottomSheet.lazyList(0, 248, new PlaylistContent((List) this.stateH, this.stateA, (PlaylistViewModel) this.stateI, (Playlist) this.stateJ, this.stateB, (Context) this.stateK, this.flag, (StateHolder) this.state, (StateHolder) this.title, this.stateC, this.stateD, (StateHolder) this.extra, this.stateE, this.stateF, this.stateG), composer, null, modifierG, null, null, paddingValuesC, (ListState) this.dependency, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                final ButtonScope buttonScope = (ButtonScope) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter("$this$TopAppBar", buttonScope);
                // The bar is emitted again unless the bits masked by 81 equal 16 and the composer
                // is skipping.
                if ((iIntValue2 & 81) != 16 || !composer2.getSkipping()) {
                    MutableState mutableState = (MutableState) this.stateH;
                    MutableState mutableState2 = (MutableState) this.stateI;
                    CoroutineScopeRef coroutineScopeRef = (CoroutineScopeRef) this.dependency;
                    MutableState mutableState3 = this.stateG;
                    MutableState mutableState4 = (MutableState) this.stateJ;
                    MutableState mutableState5 = (MutableState) this.stateK;
                    boolean z2 = this.flag;
                    ScheduleViewModel scheduleViewModel = (ScheduleViewModel) this.state;
                    String str = (String) this.title;
                    MessageBus messageBus = (MessageBus) this.extra;
                    MutableState mutableState6 = this.stateA;
                    MutableState mutableState7 = this.stateB;
                    MutableState mutableState8 = this.stateC;
                    MutableState mutableState9 = this.stateD;
                    MutableState mutableState10 = this.stateE;
                    MutableState mutableState11 = this.stateF;
                    // The launch action receives the same eleven states, scope, view model,
                    // String, MessageBus and flag that this instance captured, in constructor
                    // order.
                    ScheduleLaunchLambda scheduleLaunchLambda = new ScheduleLaunchLambda(mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, mutableState11, mutableState3, mutableState, mutableState2, mutableState4, mutableState5, coroutineScopeRef, scheduleViewModel, str, messageBus, z2);
                    // Snapshot of what the enable check reads: stateB text, stateG selection mode,
                    // stateH and stateI strings, stateJ list, stateE repeat mode and stateF set.
                    String str2 = (String) mutableState7.getValue();
                    SelectionMode selectionMode = (SelectionMode) mutableState3.getValue();
                    String str3 = (String) mutableState.getValue();
                    String str4 = (String) mutableState2.getValue();
                    List list = (List) mutableState4.getValue();
                    RepeatMode repeatMode = (RepeatMode) mutableState10.getValue();
                    Set set = (Set) mutableState11.getValue();
                    // This replaceable group is closed by end(false) on each of the three paths
                    // below, so any new path out of it must close it as well.
                    composer2.startReplaceableGroup(-1891327411);
                    // the action is enabled only when the entered data is complete
                    boolean z3 = false;
                    if (!StringChecks.isBlank(str2)) {
                        // A CUSTOM repeat mode also needs a non-empty set; for example, text
                        // "Morning" with CUSTOM and an empty set leaves z3 false.
                        if (repeatMode != RepeatMode.CUSTOM || !set.isEmpty()) {
                            // TAG needs a non-empty stateH string, PLAYLIST a non-null stateI
                            // value and MUSIC a non-empty stateJ list; any other constant throws
                            // NoBranchMatchedException.
                            switch (selectionMode) {
                                case TAG:
                                    if (str3.length() > 0) {
                                        z3 = true;
                                    }
                                    break;
                                case PLAYLIST:
                                    if (str4 != null) {
                                        z3 = true;
                                    }
                                    break;
                                case MUSIC:
                                    z3 = true ^ list.isEmpty();
                                    break;
                                default:
                                    throw new NoBranchMatchedException();
                            }
                            composer2.end(false);
                        } else {
                            composer2.end(false);
                        }
                    } else {
                        composer2.end(false);
                    }
                    // The action is also disabled while stateA holds true, and that same state
                    // goes to the SearchBarContent lambda built here.
                    AppBarScaffold.TopAppBar(scheduleLaunchLambda, null, z3 && !((Boolean) mutableState6.getValue()), null, ComposableLambdas.composableLambda(698567645, new SearchBarContent(mutableState6, 17), composer2), composer2, 196608, 26);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 0 constructor: puts the list, view model, playlist and context in stateH to stateK, and
     * the ListState in dependency for the lazy list.
     */
    public ScaffoldLambda(ListState listState, StateHolder stateHolder, List list, MutableState mutableState, PlaylistViewModel playlistViewModel, Playlist playlist, MutableState mutableState2, Context context, boolean z, StateHolder stateHolder2, MutableState mutableState3, MutableState mutableState4, StateHolder stateHolder3, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7) {
        super(3);
        this.mode = 0;
        this.dependency = listState;
        this.state = stateHolder;
        this.stateH = list;
        this.stateA = mutableState;
        this.stateI = playlistViewModel;
        this.stateJ = playlist;
        this.stateB = mutableState2;
        this.stateK = context;
        this.flag = z;
        this.title = stateHolder2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
        this.extra = stateHolder3;
        this.stateE = mutableState5;
        this.stateF = mutableState6;
        this.stateG = mutableState7;
    }
}
