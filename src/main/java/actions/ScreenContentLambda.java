/*
 * Holds seven composable bodies for three-argument content lambdas that take a receiver scope, a
 * composer and changed flags. The index field picks the body, and the untyped captures first,
 * second and third supply its data. Each body casts the captures to what it needs: state boxes,
 * lists, a view model, a message bus or a tag-selection callback. Most bodies check the receiver,
 * skip when the flags and composer allow, remember callbacks keyed on the state they close over,
 * and emit layout nodes in a fixed start, create-or-use, update and end sequence. The second
 * constructor fixes index 5 for the tag-picker card.
 */
package actions;

import B.DispatchLambda;

import app.ui.ScreenLambda;

import material.ListActionLambda;
import material.MaterialSurface;
import app.quarotia.actions.AppBarScaffold;
import app.quarotia.actions.ThemeColors;
import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.MaterialText;
import app.quarotia.actions.MaterialTypography;
import material.TypographyLocal;
import material.TagChip;
import app.quarotia.actions.MusicInfoUi;
import app.quarotia.actions.DispatchAction;

import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;
import app.quarotia.runner.ComposedModifierFactory;
import app.quarotia.runner.AlignmentValues;
import modifiers.VerticalAlignment;

import app.quarotia.ui2.DebugPanelContent;
import app.quarotia.ui2.StringCallbackInvoker;
import app.quarotia.ui2.LibraryComponents;
import app.quarotia.ui2.TimeAndTagsContent;
import app.quarotia.ui2.ToggleStateAction;
import app.quarotia.ui2.PlaylistScreen;
import app.quarotia.ui2.FileManagerViewModel;

import app.graphics.ColorOps;

import app.quarotia.viewmodels.FeedbackViewModel;

import runtime.NodeComposer;
import runtime.ComposeInts;
import runtime.ComposerEmpty;
import runtime.EmptyMarker;
import runtime.LocalValues;
import runtime.StateHolder;
import runtime.StateBox;

import layouts.Arrangements;
import layouts.CardScope;
import layouts.ColumnLayout;
import layouts.ColumnPolicy;
import layouts.InsetValues;
import layouts.RowLayout;
import layouts.RowPolicy;
import layouts.ScaffoldPadding;
import layouts.SpacedArrangement;
import layouts.SpacerComposables;
import layouts.VerticalArrangement;

import composables.ComposableLambdas;

import reorder.ReorderState;

import icons.IconsFilled;

import uinode.ComposeUiNodeValues;
import uinode.NodeFactory;
import uinode.NodeSetBlock;

import messaging.MessageBus;

import animation.ComposerUtils;
import animation.AnimatedVisibilityScope;

import core.Unit;
import core.ScannedMusicFile;

import jvm.NullChecks;
import jvm.ArityLambda;

import functions.ContentFunction;
import functions.Function0;
import functions.LazyListBuilder;

import lazy.LazyItemScope;

import sheets.ModalBottomSheet;

import callbacks.ActionLambda;

import details.DetailsScreenLambda;

import androidx.compose.foundation.a_2;
import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.b_2;
import androidx.compose.foundation.layout.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The arity 3 passed to ArityLambda matches ContentFunction's invoke(scope, composer, flags).
 */
public final class ScreenContentLambda extends ArityLambda implements ContentFunction {
    // Selects which composable body this lambda renders.
    public final int index;

    /**
     * The three objects are stored in order as first, second and third, and their types depend on
     * the index given last.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, int i) {
        super(3);
        this.index = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
    
    /**
     * Fixes index 5 and stores the string in second and the builder in third. This is the layout
     * case 5 reads: tags from first, the selected tag from second, the callback target from third.
     */
    public ScreenContentLambda(ArrayList arrayList, LazyListBuilder lazyListBuilder, String str) {
        super(3);
        this.index = 5;
        this.first = arrayList;
        this.third = lazyListBuilder;
        this.second = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Sentinel returned by rememberedValue when nothing has been stored at that slot yet;
        // every remember block compares against it.
        EmptyMarker emptyMarker = ComposerEmpty.Empty;
        ModifierCompanion modifierCompanion = ModifierCompanion.Companion;
        // The captures are copied to locals once, and each case casts them to its own types.
        Object obj4 = this.third;
        Object obj5 = this.second;
        Object obj6 = this.first;
        switch (this.index) {
            case 0: {
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                NodeComposer composer2 = (NodeComposer) obj2;
                ((Number) obj3).intValue();
                NullChecks.checkNotNullParameter("$this$AnimatedVisibility", animatedVisibilityScope);
                // Draws a surface using the modifier captured in first and the scheme's
                // errorContainer colour. Its content lambda closes over the string in second and
                // the object in third.
                MaterialSurface.Surface(c_2.c((Modifier) obj6, 1.0f), null, ((ThemeColors) composer2.consume(LocalColorScheme.Current)).errorContainer, 0L, 4, 0.0f, null, ComposableLambdas.composable(-164903559, new ScreenLambda((String) obj5, obj4, 11), composer2), composer2, 12607488, 106);
                return Unit.INSTANCE;
            }
            case 1: {
                ScaffoldPadding scaffoldPadding = (ScaffoldPadding) obj;
                NodeComposer composer3 = (NodeComposer) obj2;
                int intValue = ((Number) obj3).intValue();
                NullChecks.checkNotNullParameter("paddingValues", scaffoldPadding);
                // If the caller left the padding bits (mask 14) unset, this adds 4 when the
                // padding changed and 2 when it did not. Skipping then needs the result masked
                // with 91 to equal 18. For example, flags 16 with unchanged padding gives 18, so
                // the body is skipped if isSkipping().
                if ((((intValue & 14) == 0 ? intValue | (composer3.changed(scaffoldPadding) ? 4 : 2) : intValue) & 91) == 18 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    FillElement fillElement = c_2.b;
                    Modifier modifierG = b_2.g(fillElement, scaffoldPadding);
                    // The column's measure policy, the compound key hash and the local map are
                    // read before the node opens, because the updates below write them into it.
                    ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, AlignmentValues.start, composer3, 0);
                    int i2 = composer3.compoundKeyHash;
                    LocalValues localValues = composer3.currentCompositionLocalMap();
                    Modifier modifierC = ComposedModifierFactory.materialize(composer3, modifierG);
                    NodeFactory nodeFactory = ComposeUiNodeValues.Constructor;
                    // While inserting, a new layout node is created; on recomposition the existing
                    // node at this position is reused. The updates that follow apply to whichever
                    // node is current.
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(nodeFactory);
                    } else {
                        composer3.useNode();
                    }
                    ComposeInts.update(ComposeUiNodeValues.SetMeasurePolicy, composer3, columnPolicy);
                    ComposeInts.update(ComposeUiNodeValues.SetLocalMap, composer3, localValues);
                    NodeSetBlock nodeSetBlock = ComposeUiNodeValues.UpdateNode;
                    // The node key is rewritten only while inserting or when the remembered value
                    // differs from the current compound key hash, so a stable position avoids that
                    // write.
                    if (composer3.inserting || !NullChecks.areEqual(composer3.rememberedValue(), Integer.valueOf(i2))) {
                        ComposerUtils.updateNodeKey(i2, composer3, i2, nodeSetBlock);
                    }
                    ComposeInts.update(ComposeUiNodeValues.SetModifier, composer3, modifierC);
                    final StateBox mutableState = (StateBox) obj6;
                    // An empty list in the first state draws only b_2.i. Otherwise the body draws
                    // a half-transparent surfaceVariant panel, a divider and a lazy list built
                    // from the list state and the file manager view model in third.
                    if (((List) mutableState.getValue()).isEmpty()) {
                        composer3.startReplaceableGroup(1280458432);
                        android.support.v4.media.session.b_2.i(0, composer3);
                        composer3.endGroup(false);
                    } else {
                        composer3.startReplaceableGroup(1280458483);
                        Modifier modifierC2 = c_2.c(modifierCompanion, 1.0f);
                        long color = ColorOps.withAlpha(0.5f, ((ThemeColors) composer3.consume(LocalColorScheme.Current)).surfaceVariant);
                        StateBox mutableState2 = (StateBox) obj5;
                        MaterialSurface.Surface(modifierC2, null, color, 0L, 0.0f, 0.0f, null, ComposableLambdas.composable(-2094951850, new DebugPanelContent(mutableState, mutableState2, 1), composer3), composer3, 12582918, 122);
                        AppBarScaffold.divider(null, 0.0f, 0L, composer3, 0, 7);
                        ModalBottomSheet.lazyList(390, 250, new DispatchLambda(mutableState, (FileManagerViewModel) obj4, 23), composer3, null, fillElement, null, null, b_2.a(0.0f, 8, 1), null, false);
                        composer3.endGroup(false);
                    }
                    // Closes the node opened by startReusableNode. The two calls must stay paired,
                    // or later groups attach to the wrong node.
                    composer3.endGroup(true);
                    return Unit.INSTANCE;
                }
                // Reached only from the skip branch; both paths return Unit.
                return Unit.INSTANCE;
            }
            case 2: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                NodeComposer composer4 = (NodeComposer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                NullChecks.checkNotNullParameter("$this$item", lazyItemScope);
                if ((intValue2 & 81) == 16 && composer4.isSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The button row is enabled by any non-empty list in first and reads the
                    // current Boolean from the toggle state in third.
                    boolean hasItems = !((List) obj6).isEmpty();
                    StateBox toggleState = (StateBox) obj4;
                    boolean booleanValue = ((Boolean) toggleState.getValue()).booleanValue();
                    composer4.startReplaceableGroup(814005245);
                    StateBox actionState = (StateBox) obj5;
                    // A callback is rebuilt only when its state box changed or nothing is
                    // remembered yet. Otherwise the same Function0 instance is reused across
                    // recompositions, so the buttons see a stable lambda.
                    boolean zChanged = composer4.changed(actionState);
                    Object objRememberedValue = composer4.rememberedValue();
                    if (zChanged || objRememberedValue == emptyMarker) {
                        objRememberedValue = new ActionLambda(actionState, 28);
                        composer4.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    composer4.endGroup(false);
                    composer4.startReplaceableGroup(814005312);
                    boolean zChanged2 = composer4.changed(toggleState);
                    Object objRememberedValue2 = composer4.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == emptyMarker) {
                        objRememberedValue2 = new ActionLambda(toggleState, 29);
                        composer4.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 function02 = (Function0) objRememberedValue2;
                    composer4.endGroup(false);
                    // The two remembered callbacks act on different states: the first on the state
                    // in second, the second on the toggle state in third.
                    PlaylistScreen.ActionButtons(hasItems, booleanValue, function0, function02, composer4, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                NodeComposer composer5 = (NodeComposer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                NullChecks.checkNotNullParameter("$this$item", lazyItemScope2);
                if ((intValue3 & 81) == 16 && composer5.isSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    StateHolder mutableState3 = (StateBox) obj5;
                    // An empty playlist list shows the empty-state view. Its button callback is a
                    // ToggleStateAction over the state in first, remembered inside a nested group.
                    if (((List) mutableState3.getValue()).isEmpty()) {
                        composer5.startReplaceableGroup(-1576947046);
                        composer5.startReplaceableGroup(-1040656990);
                        boolean zChanged = composer5.changed((StateBox) obj6);
                        Object objRememberedValue = composer5.rememberedValue();
                        if (zChanged || objRememberedValue == emptyMarker) {
                            objRememberedValue = new ToggleStateAction((StateBox) obj6, 8);
                            composer5.updateRememberedValue(objRememberedValue);
                        }
                        composer5.endGroup(false);
                        LibraryComponents.EmptyPlaylistsState((Function0) objRememberedValue, composer5, 0);
                        composer5.endGroup(false);
                    } else {
                        composer5.startReplaceableGroup(-1576946865);
                        // The reorder state is constructed here on each call to this branch.
                        ReorderState reorderState = new ReorderState();
                        Modifier modifierC3 = c_2.c(modifierCompanion, 1.0f);
                        VerticalArrangement verticalArrangement = Arrangements.start;
                        // One value of 16 sets both item spacings and the padding passed in
                        // paddingValuesA2.
                        float f = 16;
                        SpacedArrangement spacing = new SpacedArrangement(f);
                        SpacedArrangement spacing2 = new SpacedArrangement(f);
                        InsetValues paddingValuesA2 = b_2.a(f, 0.0f, 2);
                        // The item content is a ListActionLambda over the playlist list state, the
                        // message bus in third and the state in first.
                        IconsFilled.ReorderableList(reorderState, c_2.g(modifierC3, 0.0f, 2000, 1), null, paddingValuesA2, spacing2, spacing, null, false, new ListActionLambda(mutableState3, (MessageBus) obj4, (StateBox) obj6, 9), composer5, 1772592);
                        composer5.endGroup(false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                NodeComposer composer6 = (NodeComposer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                NullChecks.checkNotNullParameter("$this$item", lazyItemScope3);
                if ((intValue4 & 81) == 16 && composer6.isSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    Modifier modifierC4 = c_2.c(modifierCompanion, 1.0f);
                    composer6.startReplaceableGroup(936305849);
                    StateBox mutableState4 = (StateBox) obj6;
                    boolean zChanged2 = composer6.changed(mutableState4);
                    Object objRememberedValue2 = composer6.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == emptyMarker) {
                        // The row callback toggles the state in first and is remembered until that
                        // state box changes.
                        objRememberedValue2 = new ToggleStateAction(mutableState4, 16);
                        composer6.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 function0 = (Function0) objRememberedValue2;
                    composer6.endGroup(false);
                    // The callback is attached to the full-width modifier given to the container.
                    // Its content is TimeAndTagsContent over the states in second and third.
                    AppBarScaffold.container(a_2.e(modifierC4, false, null, function0, 7), null, null, null, ComposableLambdas.composable(-1862352108, new TimeAndTagsContent((StateBox) obj5, (StateBox) obj4, 0), composer6), composer6, 196608, 30);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                CardScope cardScope = (CardScope) obj;
                NodeComposer composer7 = (NodeComposer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                NullChecks.checkNotNullParameter("$this$Card", cardScope);
                if ((intValue5 & 81) == 16 && composer7.isSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // The card body is a column, emitted with the same node sequence as case 1.
                    ColumnPolicy columnPolicy2 = ColumnLayout.measurePolicy(Arrangements.top, AlignmentValues.start, composer7, 0);
                    int i3 = composer7.compoundKeyHash;
                    LocalValues localValues2 = composer7.currentCompositionLocalMap();
                    Modifier modifierC5 = ComposedModifierFactory.materialize(composer7, b_2.h(modifierCompanion, 16));
                    NodeFactory nodeFactory2 = ComposeUiNodeValues.Constructor;
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(nodeFactory2);
                    } else {
                        composer7.useNode();
                    }
                    ComposeInts.update(ComposeUiNodeValues.SetMeasurePolicy, composer7, columnPolicy2);
                    ComposeInts.update(ComposeUiNodeValues.SetLocalMap, composer7, localValues2);
                    NodeSetBlock nodeSetBlock2 = ComposeUiNodeValues.UpdateNode;
                    if (composer7.inserting || !NullChecks.areEqual(composer7.rememberedValue(), Integer.valueOf(i3))) {
                        ComposerUtils.updateNodeKey(i3, composer7, i3, nodeSetBlock2);
                    }
                    ComposeInts.update(ComposeUiNodeValues.SetModifier, composer7, modifierC5);
                    // The heading uses the titleSmall style from the current typography.
                    MaterialText.Text(LocaleHelper.stringResource("Select Tag", composer7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((MaterialTypography) composer7.consume(TypographyLocal.Current)).titleSmall, composer7, 0, 0, 65534);
                    SpacerComposables.Spacer(composer7, c_2.e(modifierCompanion, 8));
                    ArrayList arrayList = (ArrayList) obj6;
                    // With no tags, a single muted line in onSurfaceVariant replaces the list.
                    if (arrayList.isEmpty()) {
                        composer7.startReplaceableGroup(-1367493923);
                        MaterialText.Text(LocaleHelper.stringResource("No tags available", composer7), null, ((ThemeColors) composer7.consume(LocalColorScheme.Current)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131066);
                        composer7.endGroup(false);
                    } else {
                        composer7.startReplaceableGroup(-1367493747);
                        Iterator it = arrayList.iterator();
                        // Each tag produces one row node holding a chip, a spacer and the text.
                        // All rows use the same group keys, so the composer tells them apart by
                        // their order in the list.
                        while (it.hasNext()) {
                            String str = (String) it.next();
                            Modifier modifierC6 = c_2.c(modifierCompanion, 1.0f);
                            composer7.startReplaceableGroup(936337713);
                            LazyListBuilder lazyListBuilder = (LazyListBuilder) obj4;
                            // The non-short-circuit | makes both changed calls run every time, so
                            // the composer reads the same number of slots whichever one reports a
                            // change.
                            boolean z = composer7.changedInstance(lazyListBuilder) | composer7.changed(str);
                            Object objRememberedValue3 = composer7.rememberedValue();
                            if (z || objRememberedValue3 == emptyMarker) {
                                // The code 1 builds the row's callback; the chip's callback at 688
                                // uses code 2 with the same tag and builder.
                                objRememberedValue3 = new StringCallbackInvoker(1, str, lazyListBuilder);
                                composer7.updateRememberedValue(objRememberedValue3);
                            }
                            Function0 function02 = (Function0) objRememberedValue3;
                            composer7.endGroup(false);
                            // The row callback is attached through the row modifier, so tapping
                            // the row is handled apart from tapping the chip.
                            Modifier modifierJ = b_2.j(a_2.e(modifierC6, false, null, function02, 7), 0.0f, 4, 1);
                            VerticalAlignment verticalAlignment = AlignmentValues.centerVertically;
                            RowPolicy rowPolicy = RowLayout.measurePolicy(Arrangements.start, verticalAlignment, composer7, 48);
                            int i4 = composer7.compoundKeyHash;
                            LocalValues localValues3 = composer7.currentCompositionLocalMap();
                            Modifier modifierC7 = ComposedModifierFactory.materialize(composer7, modifierJ);
                            NodeFactory nodeFactory3 = ComposeUiNodeValues.Constructor;
                            composer7.startReusableNode();
                            if (composer7.inserting) {
                                composer7.createNode(nodeFactory3);
                            } else {
                                composer7.useNode();
                            }
                            ComposeInts.update(ComposeUiNodeValues.SetMeasurePolicy, composer7, rowPolicy);
                            ComposeInts.update(ComposeUiNodeValues.SetLocalMap, composer7, localValues3);
                            NodeSetBlock nodeSetBlock3 = ComposeUiNodeValues.UpdateNode;
                            if (composer7.inserting || !NullChecks.areEqual(composer7.rememberedValue(), Integer.valueOf(i4))) {
                                ComposerUtils.updateNodeKey(i4, composer7, i4, nodeSetBlock3);
                            }
                            ComposeInts.update(ComposeUiNodeValues.SetModifier, composer7, modifierC7);
                            // A chip is marked selected only when its tag equals the string in
                            // second. For example, with tags rock and jazz and jazz selected, only
                            // the second chip is on.
                            boolean zAreEqual = NullChecks.areEqual((String) obj5, str);
                            composer7.startReplaceableGroup(936338018);
                            boolean zChanged3 = composer7.changedInstance(lazyListBuilder) | composer7.changed(str);
                            Object objRememberedValue4 = composer7.rememberedValue();
                            if (zChanged3 || objRememberedValue4 == emptyMarker) {
                                objRememberedValue4 = new StringCallbackInvoker(2, str, lazyListBuilder);
                                composer7.updateRememberedValue(objRememberedValue4);
                            }
                            Function0 function03 = (Function0) objRememberedValue4;
                            composer7.endGroup(false);
                            TagChip.Chip(zAreEqual, function03, null, false, null, composer7, 0);
                            SpacerComposables.Spacer(composer7, c_2.o(8));
                            // The tag is shown with a leading #, so the tag rock is displayed as
                            // #rock.
                            MaterialText.Text("#" + str, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                            // Ends the row node opened for this tag before the next iteration
                            // starts a new one.
                            composer7.endGroup(true);
                        }
                        // Closes the group that wraps all rows.
                        composer7.endGroup(false);
                    }
                    // Closes the column node opened at 627.
                    composer7.endGroup(true);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Covers index 6 and any other value; the receiver check names the DropdownMenu scope.
            default: {
                CardScope cardScope2 = (CardScope) obj;
                NodeComposer composer8 = (NodeComposer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                NullChecks.checkNotNullParameter("$this$DropdownMenu", cardScope2);
                if ((intValue6 & 81) == 16 && composer8.isSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Adds one info section per scanned file in first; an empty list adds nothing.
                    Iterator it2 = ((List) obj6).iterator();
                    while (it2.hasNext()) {
                        ScannedMusicFile scannedMusicFile = (ScannedMusicFile) it2.next();
                        // Each section's content closes over its file. Its action pairs the
                        // feedback view model in second, that same file and the state in third.
                        MusicInfoUi.InfoSection(ComposableLambdas.composable(-630561957, new DetailsScreenLambda(scannedMusicFile, 24), composer8), new DispatchAction((FeedbackViewModel) obj5, scannedMusicFile, (StateBox) obj4, 12), null, false, null, null, composer8, 6);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
    /**
     * Untyped captures whose meaning depends on index; each case casts them to the types it
     * expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;
}
