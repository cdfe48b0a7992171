/*
 * Restarts one of thirteen composable calls, chosen by kind, with up to three captured arguments,
 * when invoked with a Composer and an Int. The Int is read and discarded. The changed flags passed
 * on come from changedBits with the lowest bit set, run through
 * RecomposeScopeImplKt.updateChangedFlags; kind 2 alone sets that bit after the update instead of
 * before. The general constructor takes kind explicitly. The three others fix kind 2 for a
 * ContentLambda, 9 for a ModalSheetSource and 8 for a ModalSheetSourceAlt, placing their arguments
 * in the slots those cases read.
 */
package app.ui;

import android.support.v4.media.session.b_2;

import app.quarotia.models.Music;
import app.quarotia.models.Playlist;
import app.quarotia.models.SearchResult;

import bottomsheet.SheetHost;
import composable.ContentLambda;
import content.ContentHolder;
import layout.ActionDispatch;
import lists.ListLayouts;
import lists.TextFieldListItem;
import app.quarotia.actions.AppBarScaffold;
import app.quarotia.actions.DispatchAction;
import menu.ModalSheetKt;
import menu.ModalSheetSource;
import menu.ModalSheetSourceAlt;
import modifier.ActionState;
import app.quarotia.runner.ModifierCompanion;
import modifier.ModifierCompanionValue;
import navigation.NavigatorHolder;
import screens.ItemsKt;
import app.quarotia.ui2.SearchScreens;
import sheet.SheetCallbacks;
import tags.TagFilterRow;
import text.ArgsHolder;
import viewmodels.SearchResultHandler;
import app.quarotia.viewmodels.SearchViewModel;

import java.util.ArrayList;
import java.util.Arrays;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActionLambda extends Lambda implements Function2 {

    /**
     * Selects the callee: 0 to 11 are numbered cases, and every other value runs the ArgsHolder
     * render in the default branch.
     */
    public final int kind;
    /**
     * First captured argument, usually the item or receiver of the call; the cast in each case
     * fixes its type.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Changed flags captured from the original call. They are re-derived on every invocation and
     * never stored back updated.
     */
    public final int changedBits;

    public ActionLambda(int changed, int kind, Object first, Object second, Object third) {
        // Arity 2 matches Function2: the Composer and the Int.
        super(2);
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.changedBits = changed;
    }

    /**
     * Fixes kind 2 and stores content in thirdArg, where case 2 invokes it with firstArg and
     * secondArg.
     */
    public ActionLambda(ContentLambda content, Object first, Object second, int changed) {
        super(2);
        this.kind = 2;
        this.thirdArg = content;
        this.firstArg = first;
        this.secondArg = second;
        this.changedBits = changed;
    }

    /**
     * Fixes kind 9; the source, dismiss callback and callbacks land in the slots that case 9
     * passes to ModalSheetKt.showSheet.
     */
    public ActionLambda(ModalSheetSource source, Function0 onDismiss, SheetCallbacks callbacks, int changed) {
        super(2);
        this.kind = 9;
        this.firstArg = source;
        this.secondArg = onDismiss;
        this.thirdArg = callbacks;
        this.changedBits = changed;
    }

    /**
     * Fixes kind 8; case 8 passes these to SheetHost.show together with ModifierCompanion.INSTANCE
     * instead of a captured modifier.
     */
    public ActionLambda(ModalSheetSourceAlt source, Function0 onDismiss, SheetCallbacks callbacks, int changed) {
        super(2);
        this.kind = 8;
        this.firstArg = source;
        this.secondArg = onDismiss;
        this.thirdArg = callbacks;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        switch (kind) {
            case 0:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                // Sets the lowest bit of changedBits, then lets updateChangedFlags derive the
                // flags for the restarted call; the incoming Int plays no part.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                ActionState state = (ActionState) secondArg;
                ContentLambda lambda = (ContentLambda) thirdArg;
                // Passes firstArg as a SourceHolder, secondArg as an ActionState and thirdArg as
                // the content lambda, in that order, with the flags last.
                b_2.e((SourceHolder) firstArg, state, lambda, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                ContentLambda lambda = (ContentLambda) thirdArg;
                ModifierCompanionValue modifierCompanion = (ModifierCompanionValue) secondArg;
                AppBarScaffold.render((DispatchAction) firstArg, modifierCompanion, lambda, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 2:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                // Unlike the other cases, this one sets the lowest bit on the result of
                // updateChangedFlags rather than on changedBits before it.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits) | 0x1;
                Object firstVal = firstArg;
                Object secondVal = secondArg;
                ((ContentLambda) thirdArg).invoke(firstVal, secondVal, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 3:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                // firstArg is the receiver whose render gets secondArg, the content lambda and the
                // flags.
                ContentLambda lambda = (ContentLambda) thirdArg;
                ((ActionDispatch) firstArg).render(secondArg, lambda, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 4:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                SearchViewModel viewModel = (SearchViewModel) secondArg;
                NavigatorHolder navigator = (NavigatorHolder) thirdArg;
                // Music rows here, and playlist rows in case 5, receive the search view model and
                // navigator captured alongside the item.
                ItemsKt.musicListItem((Music) firstArg, viewModel, navigator, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 5:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                SearchViewModel viewModel = (SearchViewModel) secondArg;
                NavigatorHolder navigator = (NavigatorHolder) thirdArg;
                ItemsKt.playlistItem((Playlist) firstArg, viewModel, navigator, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 6:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                SearchResultHandler handler = (SearchResultHandler) secondArg;
                Function0 callback = (Function0) thirdArg;
                // Renders a search result with its handler and the Function0 callback held in
                // thirdArg.
                SearchScreens.SearchResultItem((SearchResult) firstArg, handler, callback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 7:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                // firstArg must be an ArrayList, secondArg the String passed with it, and thirdArg
                // the Function1 handed to the filter row.
                TagFilterRow.filterTags((ArrayList) firstArg, (String) secondArg, (Function1) thirdArg, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 8:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                // This case captures no modifier and always passes ModifierCompanion.INSTANCE.
                ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                SheetCallbacks callbacks = (SheetCallbacks) thirdArg;
                SheetHost.show((ModalSheetSourceAlt) firstArg, (Function0) secondArg, modifierCompanion, callbacks, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 9:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                SheetCallbacks callbacks = (SheetCallbacks) thirdArg;
                ModalSheetKt.showSheet((ModalSheetSource) firstArg, (Function0) secondArg, callbacks, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 10:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                Function2 callback = (Function2) thirdArg;
                ModifierCompanionValue modifier = (ModifierCompanionValue) secondArg;
                // Renders a list item with the modifier from secondArg and the Function2 content
                // from thirdArg.
                ListLayouts.listContent((TextFieldListItem) firstArg, modifier, callback, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 11:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                ContentLambda lambda = (ContentLambda) thirdArg;
                ((ContentHolder) firstArg).render(secondArg, lambda, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default:
            {
                Composer composer = (Composer) obj1;
                ((Number) obj2).intValue();
                Object[] firstVar = (Object[]) secondArg;
                // Copies the captured argument array, so render receives a separate array with the
                // same length and elements instead of the captured one.
                Object[] args = Arrays.copyOf(firstVar, firstVar.length);
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedBits | 0x1);
                ((ArgsHolder) firstArg).render(args, (Function1) thirdArg, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
