/*
 * Content body that receives the outer padding and builds the search screen. It lays out a
 * full-size column holding two error banners, a weighted box with either an empty state or a lazy
 * list of results, and a full-width surface containing the search bar from SearchBarContent
 * variant 0. After the column, a SearchResultItem is drawn whenever a result is selected. The same
 * constructor states feed the search bar and the FlexboxLayout that builds the list, so both
 * follow those states on each recomposition.
 */
package app.quarotia.ui2;

import app.quarotia.actions.Surface2;
import app.quarotia.actions.ThemeColors;
import app.quarotia.actions.LocalColorScheme;

import android.content.Context;
import android.support.v4.media.session.ErrorBanners;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.quarotia.models.Music;
import app.quarotia.models.SearchResult;
import app.quarotia.viewmodels.SearchViewModel;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;
import app.prefetch.BoundMethodReference;
import app.prefetch.CopyMusicFileCoroutine;

import base.Unit;
import foundation.Arrangements;
import foundation.BoxComposables;
import foundation.CardScope;
import foundation.ColumnMeasurePolicy;
import foundation.Columns;
import foundation.PaddingValues;
import foundation.PaddingValuesImpl;
import functions.ContentFunction;
import functions.Function0;
import handlers.StateLambda;
import helpers.ComposerUtils;
import lambdas.ComposableLambdas;
import lang.ArityLambda;
import lang.Checks;
import lazy.MeasureTextResult;
import measure.MeasurePolicy;
import node.ComposeUiNodeCompanion;
import node.ComposeUiNodeValues;
import node.NodeFactory;
import node.NodeSetBlock;
import runtime.ComposeInts;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.State;
import scopes.CoroutineScopeRef;

import java.util.List;
import java.util.Set;

public final class SearchScreenContent extends ArityLambda implements ContentFunction {
    /**
     * Field names do not all match their use. $query holds the first banner's error text and
     * $searchQuery the second banner's. $filterState holds the query text, $errorState a nullable
     * String and $selectedFilter a Set. For the search bar, $theme is the focus requester and
     * $colors the coroutine scope. searchViewModel holds the MusicViewModel.
     */
    public final CopyMusicFileCoroutine $theme;
    public final CoroutineScopeRef $colors;
    public final MutableState $errorState;
    public final MutableState $filterState;
    public final boolean $isLoading;
    public final Context $context;
    public final MutableState $query;
    public final MutableState $results;
    public final MutableState $searchQuery;
    public final MutableState $searchResult;
    public final MusicViewModel searchViewModel;
    public final SearchViewModel viewModel;
    public final MutableState $selectedFilter;
    public final State $selectedMusic;
    public final MutableState $selectedResult;
    public final MutableState $showFilters;
    public final MutableState $suggestions;
    public final MutableState $recentQueries;
    public final MutableState $pendingSearch;
    public final MutableState $pendingFilter;

    public SearchScreenContent(SearchViewModel searchViewModel, MusicViewModel musicViewModel, MutableState mutableState, MutableState mutableState2, boolean z, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, State state, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, Context context, MutableState mutableState11, MutableState mutableState12, MutableState mutableState13, CopyMusicFileCoroutine copyMusicFileCoroutine, CoroutineScopeRef coroutineScopeRef) {
        super(3);
        this.viewModel = searchViewModel;
        this.searchViewModel = musicViewModel;
        this.$query = mutableState;
        this.$searchQuery = mutableState2;
        this.$isLoading = z;
        this.$results = mutableState3;
        this.$showFilters = mutableState4;
        this.$filterState = mutableState5;
        this.$errorState = mutableState6;
        this.$selectedFilter = mutableState7;
        this.$selectedMusic = state;
        this.$searchResult = mutableState8;
        this.$suggestions = mutableState9;
        this.$recentQueries = mutableState10;
        this.$context = context;
        this.$selectedResult = mutableState11;
        this.$pendingSearch = mutableState12;
        this.$pendingFilter = mutableState13;
        this.$theme = copyMusicFileCoroutine;
        this.$colors = coroutineScopeRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PaddingValues paddingValues = (PaddingValues) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Checks.checkParameter("paddingValues", paddingValues);
        // When the caller's flags leave paddingValues unchecked, composer.changed supplies that
        // part. If the combined flags then show no change and the composer allows skipping, the
        // previous output is kept.
        if ((((intValue & 14) == 0 ? (composer.changed(paddingValues) ? 4 : 2) | intValue : intValue) & 91) == 18 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            FillElement fillMaxSize = SizeKt.FillWholeMaxSize;
            // The column fills the whole available size and is inset by the padding the caller
            // passes in, with children stacked from the top and aligned to the start.
            Modifier columnModifier = PaddingKt.padding(fillMaxSize, paddingValues);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(Arrangements.top, AlignmentValues.start, composer, 0);
            int keyHash = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentLocalMap();
            Modifier materialized = ComposedModifierFactory.materialize(composer, columnModifier);
            ComposeUiNodeCompanion.INSTANCE.getClass();
            NodeFactory nodeFactory = ComposeUiNodeValues.constructor;
            // The column node is opened here and stays open until the last endGroup(true); the box
            // and surface below are its children.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetBlock setMeasurePolicy = ComposeUiNodeValues.setMeasurePolicy;
            ComposeInts.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetBlock setLocalMap = ComposeUiNodeValues.setCompositionLocalMap;
            ComposeInts.set(setLocalMap, composer, localMap);
            NodeSetBlock setKeyHash = ComposeUiNodeValues.setCompositeKeyHash;
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                ComposerUtils.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetBlock setModifier = ComposeUiNodeValues.setModifier;
            ComposeInts.set(setModifier, composer, materialized);
            String str = (String) this.$query.getValue();
            SearchViewModel searchViewModel = this.viewModel;
            // Each banner shows the String from its state and gets a bound reference to clearError
            // on its own view model: SearchViewModel for the first and MusicViewModel for the
            // second. Both banners use 16 units of horizontal and 8 of vertical padding.
            BoundMethodReference clearSearchError = new BoundMethodReference(0, searchViewModel, SearchViewModel.class, "clearError", "clearError()V", 0, 3);
            float vertical = 8;
            float horizontal = 16;
            ErrorBanners.show(str, clearSearchError, PaddingKt.padding(companion, horizontal, vertical), 0L, composer, 3456, 0);
            String str2 = (String) this.$searchQuery.getValue();
            MusicViewModel musicViewModel = this.searchViewModel;
            ErrorBanners.show(str2, new BoundMethodReference(0, musicViewModel, MusicViewModel.class, "clearError", "clearError()V", 0, 4), PaddingKt.padding(companion, horizontal, vertical), 0L, composer, 3456, 0);
            Modifier boxModifier = CardScope.weightModifier();
            MeasurePolicy boxPolicy = BoxComposables.boxMeasurePolicy(AlignmentValues.topStart, false);
            int boxKeyHash = composer.compoundKeyHash;
            CompositionLocalMap boxLocalMap = composer.currentLocalMap();
            Modifier boxMaterialized = ComposedModifierFactory.materialize(composer, boxModifier);
            // The box reuses the node factory and setters taken for the column, and follows the
            // same insert-or-reuse and key-hash steps.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeInts.set(setMeasurePolicy, composer, boxPolicy);
            ComposeInts.set(setLocalMap, composer, boxLocalMap);
            if (composer.inserting || !Checks.areEqual(composer.rememberedValue(), Integer.valueOf(boxKeyHash))) {
                ComposerUtils.applyCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            ComposeInts.set(setModifier, composer, boxMaterialized);
            MutableState results = this.$results;
            boolean empty = ((List) results.getValue()).isEmpty();
            boolean isLoading = this.$isLoading;
            // The empty state appears only when the results list is empty, $showFilters is false
            // and nothing is loading; any other combination shows the list. Its first flag is true
            // when the query text is non-empty, the error is non-null or the filter Set is
            // non-empty. Its second flag drops the query-text test. For example, query abc with no
            // error and no filters gives true and false. Its action clears filters through
            // SearchViewModel.clearFilters.
            if (empty && !((Boolean) this.$showFilters.getValue()).booleanValue() && !isLoading) {
                composer.startReplaceGroup(1462662156);
                SearchScreens.SearchEmptyState(((String) this.$filterState.getValue()).length() > 0 || ((String) this.$errorState.getValue()) != null || !((Set) this.$selectedFilter.getValue()).isEmpty(), ((String) this.$errorState.getValue()) != null || !((Set) this.$selectedFilter.getValue()).isEmpty(), new BoundMethodReference(0, searchViewModel, SearchViewModel.class, "clearFilters", "clearFilters()V", 0, 5), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(1462662547);
                // Top padding is 0 while loading and 8 otherwise. Bottom padding is 100 when a
                // music is selected and 8 otherwise. For example, not loading with a selected
                // music gives 8 at the top and 100 at the bottom.
                PaddingValuesImpl contentPadding = PaddingKt.PaddingValues(0.0f, isLoading ? 0 : vertical, 0.0f, ((Music) this.$selectedMusic.getValue()) != null ? 100 : vertical, 5);
                // FlexboxLayout gathers the loading flag, both view models, the context and the
                // shared states, and lazyColumn draws the list from it at full size with that
                // padding.
                FlexboxLayout flexboxLayout = new FlexboxLayout(isLoading, this.$searchResult, this.$suggestions, this.$errorState, this.$selectedFilter, searchViewModel, results, this.$showFilters, this.$filterState, this.$recentQueries, musicViewModel, this.$context, this.$selectedResult, this.$pendingSearch, this.$pendingFilter);
                MeasureTextResult.lazyColumn(6, 250, flexboxLayout, composer, null, fillMaxSize, null, null, contentPadding, null, false);
                composer.endGroup(false);
            }
            // Closes the box node, so the surface that follows is a sibling of the box inside the
            // column.
            composer.endGroup(true);
            Modifier surfaceModifier = SizeKt.fillMaxWidth(companion, 1.0f);
            long surfaceColor = ((ThemeColors) composer.consume(LocalColorScheme.local)).surfaceColor;
            CoroutineScopeRef coroutineScopeRef = this.$colors;
            CopyMusicFileCoroutine copyMusicFileCoroutine = this.$theme;
            // The search bar sits on a full-width surface in the theme surface colour. It is built
            // from SearchBarContent variant 0 with the focus requester, the query text, the scope,
            // the results state, the SearchViewModel, $showFilters as its loading flag, the error
            // and the filter Set. The bar and the list therefore read the same states.
            Surface2.surface(surfaceModifier, null, surfaceColor, 0L, 0.0f, 0.0f, null, ComposableLambdas.composableLambda(-1786830270, new SearchBarContent(copyMusicFileCoroutine, this.$filterState, coroutineScopeRef, results, searchViewModel, this.$showFilters, this.$errorState, this.$selectedFilter), composer), composer, 12582918, 122);
            // Closes the column node opened at the top.
            composer.endGroup(true);
            MutableState selectedResultState = this.$selectedResult;
            SearchResult searchResult = (SearchResult) selectedResultState.getValue();
            // The selected-result item is drawn after the column closes, outside it; with no
            // selection nothing more is emitted.
            if (searchResult != null) {
                composer.startReplaceGroup(567452479);
                // The StateLambda built around the selected-result state is remembered and rebuilt
                // only when that state object changes or nothing is stored yet, so recompositions
                // pass the same callback instance to SearchResultItem.
                boolean changed = composer.changed(selectedResultState);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == EmptyMarker.INSTANCE) {
                    remembered = new StateLambda(selectedResultState, 16);
                    composer.updateRememberedValue(remembered);
                }
                Function0 resultCallback = (Function0) remembered;
                composer.endGroup(false);
                SearchScreens.SearchResultItem(searchResult, searchViewModel, resultCallback, composer, 72);
            }
        }
        return Unit.INSTANCE;
    }
}
