/*
 * One two-argument composable body that does three unrelated jobs, chosen by the variant its
 * constructor fixes. Variant 0 lays out the search bar row, variant 1 shows a text button, and
 * variant 2 passes its stored arguments on to NavHosts.navHost. The eight Object fields are shared
 * by all three variants, and each constructor fills them with different values, so invoke casts
 * every field back to the type its variant stored. Variant 0 reads query, loading, error and
 * filter state to pick the trailing element of the row, and hands the SearchViewModel to the text
 * field and clear-button callbacks.
 */
package app.quarotia.ui2;

import app.quarotia.actions.AppBarScaffold;
import app.quarotia.actions.DividerComposables;
import app.quarotia.actions.IconComposables;
import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.TextFieldColors;
import app.quarotia.actions.TextFieldStyles;
import app.quarotia.actions.TextFields;
import app.quarotia.actions.ThemeColors;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.focus.FocusModifiersKt;

import app.quarotia.services.StorageManager;
import app.quarotia.runner.Alignment;
import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;
import app.quarotia.runner.VerticalAlignment;
import app.quarotia.viewmodels.SearchViewModel;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.ui.NavGraphBuilderLambda;
import app.prefetch.CopyMusicFileCoroutine;
import app.graphics.SolidColorBrush;
import app.graphics.ColorOps;

import base.Unit;
import B.DispatchLambda;
import callbacks.ViewModelAction;
import foundation.Arrangements;
import foundation.RowMeasurePolicy;
import foundation.Rows;
import foundation.SpacerComposables;
import functions.Function2;
import helpers.ComposerUtils;
import icons.SearchIcon;
import lang.ArityLambda;
import lang.Checks;
import nav.MessageBus;
import navhost.NavHosts;
import node.ComposeUiNodeCompanion;
import node.ComposeUiNodeValues;
import node.NodeFactory;
import node.NodeSetBlock;
import runtime.ComposeInts;
import runtime.Composer;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.PathBuilder;
import runtime.State;
import scopes.CoroutineScopeRef;
import textinput.KeyboardActions;
import textinput.KeyboardOptions;
import transitions.TransitionFactory;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

import java.util.Set;

public final class SearchBarContent extends ArityLambda implements Function2 {
    // 0: search bar row, 1: button content, 2: navigation host.
    public final int variant;
    /**
     * The field names match only some variants. In variant 0, context holds the focus requester,
     * query the query text, viewModel the coroutine scope, selectedItem the SearchViewModel,
     * onQueryChange another state handed to the focus handler, searchText the Boolean that shows
     * the progress indicator, errorText a nullable String and filters a Set.
     */
    public final Object context;
    public final Object errorText;
    public final Object filters;
    public final Object onQueryChange;
    public final Object query;
    public final Object searchText;
    public final Object selectedItem;
    public final Object viewModel;

    /**
     * Builds variant 2. The eight navigation host arguments are stored in the field order context,
     * query, onQueryChange, searchText, errorText, filters, viewModel, selectedItem, and are
     * passed back to navHost in that same order. The int argument is not stored.
     */
    public SearchBarContent(MessageBus messageBus, Modifier modifier, Alignment alignment, TransitionFactory transitionFactory, TransitionFactory transitionFactory2, TransitionFactory transitionFactory3, TransitionFactory transitionFactory4, NavGraphBuilderLambda navGraphBuilderLambda, int i) {
        super(2);
        this.variant = 2;
        this.context = messageBus;
        this.query = modifier;
        this.onQueryChange = alignment;
        this.searchText = transitionFactory;
        this.errorText = transitionFactory2;
        this.filters = transitionFactory3;
        this.viewModel = transitionFactory4;
        this.selectedItem = navGraphBuilderLambda;
    }

    /**
     * Builds variant 1. All eight values are later passed, in this constructor's order, to the
     * TableScreenFunction that the button receives.
     */
    public SearchBarContent(CoroutineScopeRef coroutineScopeRef, MutableState mutableState, Context context, String str, String str2, StorageManager storageManager, MusicViewModel musicViewModel, MutableState mutableState2) {
        super(2);
        this.variant = 1;
        this.viewModel = coroutineScopeRef;
        this.query = mutableState;
        this.context = context;
        this.searchText = str;
        this.errorText = str2;
        this.filters = storageManager;
        this.selectedItem = musicViewModel;
        this.onQueryChange = mutableState2;
    }

    /**
     * Builds variant 0, the form SearchScreenContent uses for its search bar; the field note above
     * gives which value lands in which field.
     */
    public SearchBarContent(CopyMusicFileCoroutine copyMusicFileCoroutine, MutableState mutableState, CoroutineScopeRef coroutineScopeRef, MutableState mutableState2, SearchViewModel searchViewModel, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        super(2);
        this.variant = 0;
        this.context = copyMusicFileCoroutine;
        this.query = mutableState;
        this.viewModel = coroutineScopeRef;
        this.onQueryChange = mutableState2;
        this.selectedItem = searchViewModel;
        this.searchText = mutableState3;
        this.errorText = mutableState4;
        this.filters = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Each branch returns Unit. Variant 2 is reached through default, so any variant other
        // than 0 or 1 runs the navigation host branch.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the caller's changed flags show nothing relevant changed and the composer
                // allows skipping, the previous output is kept and none of the row is rebuilt.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    // The row spans the full width with 16 units of padding, and its policy places
                    // children from the start and centres them vertically.
                    Modifier rowModifier = PaddingKt.padding(SizeKt.fillMaxWidth(companion, 1.0f), 16);
                    VerticalAlignment centerVertically = AlignmentValues.centerVertically;
                    RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(Arrangements.start, centerVertically, composer, 48);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap localMap = composer.currentLocalMap();
                    Modifier materialized = ComposedModifierFactory.materialize(composer, rowModifier);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    NodeFactory nodeFactory = ComposeUiNodeValues.constructor;
                    // Node emission follows a fixed order: open a reusable node, create it when
                    // the composer is inserting or reuse the existing one otherwise, then set the
                    // measure policy, composition locals, key hash and modifier. The node stays
                    // open for the icon, field and trailing element, and is closed by
                    // endGroup(true) at the end of this branch.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeInts.set(ComposeUiNodeValues.setMeasurePolicy, composer, rowPolicy);
                    ComposeInts.set(ComposeUiNodeValues.setCompositionLocalMap, composer, localMap);
                    NodeSetBlock setKeyHash = ComposeUiNodeValues.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, so an unchanged node is not updated again.
                    if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposerUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeInts.set(ComposeUiNodeValues.setModifier, composer, materialized);
                    // The search icon vector is built once and cached.
                    ImageVector searchIcon = SearchIcon.cached;
                    // On the first composition the cache is empty, so the vector is built from two
                    // closed subpaths filled with a solid black brush and stored in
                    // SearchIcon.cached. Later compositions of any variant-0 instance reuse the
                    // stored vector.
                    if (searchIcon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.defaultFillType;
                        long black = ColorOps.black;
                        SolidColorBrush solidColorBrush = new SolidColorBrush(black);
                        PathBuilder pathBuilder = new PathBuilder(3);
                        pathBuilder.moveTo(15.5f, 14.0f);
                        pathBuilder.horizontalLineToRelative(-0.79f);
                        pathBuilder.lineToRelative(-0.28f, -0.27f);
                        pathBuilder.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
                        pathBuilder.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
                        pathBuilder.reflectiveCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
                        pathBuilder.reflectiveCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
                        pathBuilder.curveToRelative(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
                        pathBuilder.lineToRelative(0.27f, 0.28f);
                        pathBuilder.verticalLineToRelative(0.79f);
                        pathBuilder.lineToRelative(5.0f, 4.99f);
                        pathBuilder.lineTo(20.49f, 19.0f);
                        pathBuilder.lineToRelative(-4.99f, -5.0f);
                        pathBuilder.close();
                        pathBuilder.moveTo(9.5f, 14.0f);
                        pathBuilder.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
                        pathBuilder.reflectiveCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
                        pathBuilder.reflectiveCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
                        pathBuilder.reflectiveCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, solidColorBrush);
                        searchIcon = imageVectorBuilder.build();
                        SearchIcon.cached = searchIcon;
                    }
                    CompositionLocal colorSchemeLocal = LocalColorScheme.local;
                    // The icon colour comes from iconColor of the theme colors read through
                    // LocalColorScheme.
                    IconComposables.icon(searchIcon, null, null, ((ThemeColors) composer.consume(colorSchemeLocal)).iconColor, composer, 48, 4);
                    // The same 8-unit spacer sits before and after the text field.
                    float spacing = 8;
                    SpacerComposables.spacer(composer, SizeKt.width(spacing));
                    State queryState = (MutableState) this.query;
                    String str = (String) queryState.getValue();
                    if (!(1.0f > 0.0)) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                    }
                    // A weight of 1.0 with fill set lets the text field take all the width left
                    // after the icon, the two spacers and the trailing element. The focus
                    // requester stored in context is attached to the field.
                    Modifier weightedModifier = FocusModifiersKt.focusRequester(new LayoutWeightElement(1.0f, true), (CopyMusicFileCoroutine) this.context);
                    CoroutineScopeRef coroutineScopeRef = (CoroutineScopeRef) this.viewModel;
                    SearchViewModel searchViewModel = (SearchViewModel) this.selectedItem;
                    MutableState mutableState2 = (MutableState) this.onQueryChange;
                    // Focus changes on the field call a PlaylistScreenContent built from the
                    // scope, the query state, the onQueryChange state and the view model.
                    Modifier fieldModifier = FocusModifiersKt.onFocusChanged(weightedModifier, new PlaylistScreenContent(coroutineScopeRef, queryState, mutableState2, searchViewModel, 0));
                    TextFieldStyles textFieldStyles = TextFieldStyles.INSTANCE;
                    long transparent;
                    // The theme surface colour is passed for the first two colour arguments and
                    // transparent for the last two.
                    TextFieldColors textFieldColors = TextFieldStyles.colors(((ThemeColors) composer.consume(colorSchemeLocal)).surfaceColor, ((ThemeColors) composer.consume(colorSchemeLocal)).surfaceColor, transparent = ColorOps.transparent, transparent, composer);
                    KeyboardOptions keyboardOptions = new KeyboardOptions(119);
                    // Keyboard actions wrap a DispatchLambda holding the scope and the
                    // SearchViewModel, so keyboard actions reach the view model through that
                    // lambda.
                    KeyboardActions keyboardActions = new KeyboardActions(new DispatchLambda(coroutineScopeRef, searchViewModel, 25), 47);
                    // The field's text is the query string read above, edits go to a
                    // ListPreviewScreenContent holding the SearchViewModel, and the placeholder is
                    // placeholderText.
                    TextFields.textField(str, new ListPreviewScreenContent(searchViewModel, 2), fieldModifier, false, null, ComposableLambdasSecondary.placeholderText, null, keyboardOptions, keyboardActions, true, 0, 0, null, textFieldColors, composer, 12582912, 12779520, 3964792);
                    SpacerComposables.spacer(composer, SizeKt.width(spacing));
                    // The trailing element is chosen in order. If the searchText Boolean is true,
                    // a progress indicator is shown. Otherwise a clear button is shown when the
                    // query is non-empty, errorText is non-null or the filters Set is non-empty.
                    // Otherwise nothing is shown. For example, loading false with query rock shows
                    // the clear button, while loading false with an empty query, a null error and
                    // no filters shows nothing.
                    if (((Boolean) ((MutableState) this.searchText).getValue()).booleanValue()) {
                        composer.startReplaceGroup(-315578796);
                        DividerComposables.indicator(2, 0, 390, 26, 0L, 0L, composer, SizeKt.size(companion, 20));
                        composer.endGroup(false);
                    } else if (((String) queryState.getValue()).length() > 0 || ((String) ((MutableState) this.errorText).getValue()) != null || (!((Set) ((MutableState) this.filters).getValue()).isEmpty())) {
                        composer.startReplaceGroup(-315578495);
                        // The clear button is 24 units square, shows clearIcon, and on click runs
                        // a ViewModelAction holding the SearchViewModel.
                        AppBarScaffold.iconButton(new ViewModelAction(searchViewModel, 26), SizeKt.size(companion, 24), false, null, ComposableLambdasSecondary.clearIcon, composer, 196656, 28);
                        composer.endGroup(false);
                    } else {
                        // The empty branch still opens and closes its own group, so each of the
                        // three outcomes keeps a separate group key.
                        composer.startReplaceGroup(-315577932);
                        composer.endGroup(false);
                    }
                    // Closes the row node opened above; without this call the composer's groups
                    // would be unbalanced.
                    composer.endGroup(true);
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Variant 1 draws a text button with ResolveMusicCoroutine.buttonContent as
                    // its content and, as its first argument, a TableScreenFunction built from all
                    // eight stored values.
                    AppBarScaffold.textButton(new TableScreenFunction((CoroutineScopeRef) this.viewModel, (MutableState) this.query, (Context) this.context, (String) this.searchText, (String) this.errorText, (StorageManager) this.filters, (MusicViewModel) this.selectedItem, (MutableState) this.onQueryChange), null, false, null, null, null, ResolveMusicCoroutine.buttonContent, composer2, 805306368, 510);
                }
                return unit;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming int is read but not used; the flags handed to navHost come from
                // ComposeInts.updateChangedFlags with a fixed value.
                int changedFlags = ComposeInts.updateChangedFlags(57);
                NavGraphBuilderLambda navGraphBuilderLambda = (NavGraphBuilderLambda) this.selectedItem;
                TransitionFactory transitionFactory3 = (TransitionFactory) this.filters;
                TransitionFactory transitionFactory4 = (TransitionFactory) this.viewModel;
                NavHosts.navHost((MessageBus) this.context, (Modifier) this.query, (Alignment) this.onQueryChange, (TransitionFactory) this.searchText, (TransitionFactory) this.errorText, transitionFactory3, transitionFactory4, navGraphBuilderLambda, composer3, changedFlags);
                return unit;
        }
    }
}
