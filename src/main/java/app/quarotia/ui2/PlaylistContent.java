/*
 * Builds the rows of a lazy column: invoke takes the LazyListScope receiver and adds items to it
 * in order. Each constructor fixes kind. The search constructor sets 0: an optional filters item,
 * an empty placeholder, one row per result and an optional footer. The playlist constructor sets
 * 1: an optional query item, a header, rows or a placeholder, then bottom buttons. The same fields
 * carry different objects per kind, so invoke casts them according to the branch it takes.
 */
package app.quarotia.ui2;

import actions.ItemKeyFunction;
import actions.ScreenContentLambda;

import android.content.Context;

import app.quarotia.actions.ContentLambda;
import app.quarotia.models.Playlist;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.PlaylistViewModel;
import app.quarotia.viewmodels.SearchViewModel;
import app.ui.ComposeBlock;

import composable.ComposableLambda;
import core.Unit;
import functions.LazyListBuilder;
import lang.ArityLambda;
import lang.Intrinsics;
import lazy.LazyListScope;
import runtime.MutableState;
import runtime.StateHolder;

import java.util.List;

public final class PlaylistContent extends ArityLambda implements LazyListBuilder {
    /**
     * Set only by the constructors, 0 for search and 1 for playlist; invoke treats any value other
     * than 0 as the playlist layout.
     */
    public final int kind;
    /**
     * Object-typed fields change meaning with kind: musics is a List for kind 1 but a MutableState
     * for kind 0, and state, selection, pending and callbacks hold view models or states to match.
     */
    public final Object musics;
    public final MutableState query;
    public final Object state;
    public final Object selection;
    public final MutableState filters;
    public final Context context;
    public final boolean showFilters;
    public final StateHolder showFooter;
    public final Object pending;
    public final MutableState filterInput;
    public final MutableState sortOrder;
    public final Object callbacks;
    public final MutableState items;
    public final MutableState loading;
    public final MutableState onAction;

    /**
     * Playlist form: super(1) makes this a one-argument lambda whose argument is the list scope,
     * and the playlist and PlaylistViewModel go into the selection and state fields.
     */
    public PlaylistContent(
        List musics,
        MutableState query,
        PlaylistViewModel playlistViewModel,
        Playlist playlist,
        MutableState filters,
        Context context,
        boolean showFilters,
        StateHolder showFooter,
        StateHolder pending,
        MutableState filterInput,
        MutableState sortOrder,
        StateHolder callbacks,
        MutableState items,
        MutableState loading,
        MutableState onAction) {
        super(1);
        this.kind = 1;
        this.musics = musics;
        this.query = query;
        this.state = playlistViewModel;
        this.selection = playlist;
        this.filters = filters;
        this.context = context;
        this.showFilters = showFilters;
        this.showFooter = showFooter;
        this.pending = pending;
        this.filterInput = filterInput;
        this.sortOrder = sortOrder;
        this.callbacks = callbacks;
        this.items = items;
        this.loading = loading;
        this.onAction = onAction;
    }

    /**
     * Search form, with a different parameter order: pending takes the SearchViewModel, callbacks
     * the MusicViewModel, and state, selection and showFooter take MutableStates that invoke later
     * casts back.
     */
    public PlaylistContent(
        boolean showFilters,
        MutableState query,
        MutableState filters,
        MutableState filterInput,
        MutableState sortOrder,
        SearchViewModel searchViewModel,
        MutableState items,
        MutableState loading,
        MutableState onAction,
        MutableState musics,
        MusicViewModel musicViewModel,
        Context context,
        MutableState state,
        MutableState selection,
        MutableState showFooter) {
        super(1);
        this.kind = 0;
        this.showFilters = showFilters;
        this.query = query;
        this.filters = filters;
        this.filterInput = filterInput;
        this.sortOrder = sortOrder;
        this.pending = searchViewModel;
        this.items = items;
        this.loading = loading;
        this.onAction = onAction;
        this.musics = musics;
        this.callbacks = musicViewModel;
        this.context = context;
        this.state = state;
        this.selection = selection;
        this.showFooter = showFooter;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0: {
                LazyListScope scope = (LazyListScope) receiver;
                Intrinsics.checkParameter("$this$LazyColumn", scope);
                // In this branch pending must hold the SearchViewModel; it is shared by the
                // filters item, the empty item and every result row.
                SearchViewModel vm = (SearchViewModel) this.pending;
                if (this.showFilters) {
                    // The filters item, keyed "filters", is added first and only when showFilters
                    // is true, so it sits above the results.
                    LazyListScope.item(scope, "filters", new ComposableLambda(1132412160, new DebugReportLambda(this.query, this.filters, this.filterInput, this.sortOrder, vm), true), 2);
                }
                StateHolder itemsState = this.items;
                List list = (List) itemsState.getValue();
                // The placeholder needs both an empty list and loading equal to false, so an empty
                // list that is still loading shows nothing instead of the empty message.
                if (list.isEmpty() && !((Boolean) this.loading.getValue()).booleanValue()) {
                    LazyListScope.item(scope, "empty", new ComposableLambda(1532879287, new ContentLambda(vm, this.onAction, this.filterInput, this.sortOrder, 2), true), 2);
                }
                // The list is read again here; size and both ItemKeyFunction instances use this
                // same list, so rows 0 to size minus one line up with its entries.
                List results = (List) itemsState.getValue();
                int size = results.size();
                ItemKeyFunction keyFunction = new ItemKeyFunction(8, results);
                ItemKeyFunction typeFunction = new ItemKeyFunction(9, results);
                MusicViewModel musicViewModel = (MusicViewModel) this.callbacks;
                // One row per result: SearchResultItem receives the list and the shared states,
                // and with an empty list size is 0 and no rows are added.
                scope.items(size, keyFunction, typeFunction, new ComposableLambda(-1091073711, new SearchResultItem(results, (MutableState) this.musics, musicViewModel, this.context, vm, (MutableState) this.state, this.items, (MutableState) this.selection, (MutableState) this.showFooter), true));
                // showFooter is typed StateHolder but must be a MutableState holding a Boolean
                // here; the footer is added last, after all rows.
                if (((Boolean) ((MutableState) this.showFooter).getValue()).booleanValue()) {
                    LazyListScope.item(scope, null, ComposableLambdasSecondary.footerItem, 3);
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyListScope scope = (LazyListScope) receiver;
                Intrinsics.checkParameter("$this$LazyColumn", scope);
                StateHolder query = this.query;
                String queryText = (String) query.getValue();
                PlaylistViewModel viewModel = (PlaylistViewModel) this.state;
                // The only test is non-null, so an empty query string still adds the query item at
                // the top.
                if (queryText != null) {
                    LazyListScope.item(scope, null, new ComposableLambda(1932173243, new ComposeBlock(query, viewModel, 4), true), 3);
                }
                Playlist playlist = (Playlist) this.selection;
                List musicList = (List) this.musics;
                boolean showFilters = this.showFilters;
                // The header is added in every case, before any row, and receives the full music
                // list and the showFilters flag.
                LazyListScope.item(scope, null, new ComposableLambda(-1749295626, new PlaylistHeader(this.filters, this.showFooter, this.context, playlist, viewModel, musicList, showFilters), true), 3);
                // An empty music list adds the shared CreatePlaylist.PlaylistDestination item in
                // place of rows; otherwise one MusicRow is built per entry.
                if (musicList.isEmpty()) {
                    LazyListScope.item(scope, null, CreatePlaylist.PlaylistDestination, 3);
                } else {
                    int size = musicList.size();
                    ItemKeyFunction keyFunction = new ItemKeyFunction(14, musicList);
                    ItemKeyFunction typeFunction = new ItemKeyFunction(15, musicList);
                    // pending and callbacks must hold StateHolders in this branch, as the playlist
                    // constructor ensures.
                    StateHolder pendingState = (StateHolder) this.pending;
                    StateHolder callbacks = (StateHolder) this.callbacks;
                    MutableState items = this.items;
                    boolean filtersShown = this.showFilters;
                    MutableState filterInput = this.filterInput;
                    MutableState sortOrder = this.sortOrder;
                    MutableState loadingState = this.loading;

                    MusicRow musicRow = new MusicRow(musicList, filtersShown, playlist, musicList, pendingState, filterInput, sortOrder, callbacks, items, viewModel, loadingState);

                    scope.items(size, keyFunction, typeFunction, new ComposableLambda(-1091073711, musicRow, true));
                }
                // The bottom-buttons item follows both the placeholder and the row paths, so it
                // always ends the list.
                LazyListScope.item(scope, "bottom-buttons", new ComposableLambda(-1016881057, new ScreenContentLambda(musicList, this.onAction, this.items, 2), true), 2);
                return Unit.INSTANCE;
            }
        }
    }
}
