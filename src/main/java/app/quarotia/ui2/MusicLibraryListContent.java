/*
 * Builds the rows of a lazy column for a music library screen. Invoked with the column's item
 * builder, it appends single rows in a fixed order and, in the middle, rows that depend on the
 * current selection mode: one paired row, one row per selected music, or a picker. The builder
 * itself reads only repeatModeState, selectionModeState and selectedMusicsState. The other
 * captured states and view models are handed on unchanged to the row content lambdas. Which rows
 * exist therefore reflects those three values at the moment invoke runs, and rows appear in the
 * order they are added here.
 */
package app.quarotia.ui2;

import app.quarotia.models.RepeatMode;
import app.quarotia.models.SelectionMode;

import androidx.compose.runtime.MutableState;

import items.ListKeyProvider;
import items.TextFieldsItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lambdas.KeyedComposableLambda;
import lazy.LazyItemsBuilder;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.PlaylistViewModel;

import java.util.List;

public final class MusicLibraryListContent extends Lambda implements Function1 {

    public final MutableState titleState;
    public final MutableState artistState;
    public final MutableState albumState;
    public final MutableState sortState;
    public final MutableState repeatModeState;
    public final MutableState customDaysState;
    public final MutableState selectionModeState;
    public final MutableState selectedTagState;
    public final MutableState selectedPlaylistState;
    public final MutableState selectedMusicsState;
    public final PlaylistViewModel musicsViewModel;
    public final MutableState selectedState;
    public final MutableState playlistState;
    public final MutableState searchState;
    public final MusicViewModel callbacks;
    public final MutableState listState;
    public final MutableState dialogState;
    public final String query;
    public final MutableState scrollState;

    /**
     * Only stores the nineteen references. Nothing is read until invoke runs, so one instance
     * builds rows from whatever the states hold at build time.
     */
    public MusicLibraryListContent(MutableState titleState, MutableState artistState, MutableState albumState, MutableState sortState, MutableState repeatModeState, MutableState customDaysState, MutableState selectionModeState, MutableState selectedTagState, MutableState selectedPlaylistState, MutableState selectedMusicsState, PlaylistViewModel musicsViewModel, MutableState selectedState, MutableState playlistState, MutableState searchState, MusicViewModel callbacks, MutableState listState, MutableState dialogState, String query, MutableState scrollState) {
        // Arity one matches Function1: invoke takes exactly the LazyItemsBuilder.
        super(1);
        this.titleState = titleState;
        this.artistState = artistState;
        this.albumState = albumState;
        this.sortState = sortState;
        this.repeatModeState = repeatModeState;
        this.customDaysState = customDaysState;
        this.selectionModeState = selectionModeState;
        this.selectedTagState = selectedTagState;
        this.selectedPlaylistState = selectedPlaylistState;
        this.selectedMusicsState = selectedMusicsState;
        this.musicsViewModel = musicsViewModel;
        this.selectedState = selectedState;
        this.playlistState = playlistState;
        this.searchState = searchState;
        this.callbacks = callbacks;
        this.listState = listState;
        this.dialogState = dialogState;
        this.query = query;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any other argument type fails this cast with a ClassCastException, and a null argument
        // is rejected by the check on the next line.
        final LazyItemsBuilder $this$LazyColumn = (LazyItemsBuilder) p1;
        Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
        // First row: the title, artist and album states go together into one TextFieldsItem. The
        // trailing number is forwarded as given.
        Function3 composable = new TextFieldsItem(titleState, artistState, albumState, 4);
        // Every single-row item in this method uses this same call shape: null, a
        // KeyedComposableLambda wrapping the content, and 3. Only the wrapped content and the
        // lambda's number differ between calls.
        LazyItemsBuilder.item(
                $this$LazyColumn,
                null,
                new KeyedComposableLambda(197499974, composable, true),
                3
        );
        Function3 composable2 = new TwoStateItem(sortState, repeatModeState, 1);
        LazyItemsBuilder.item(
                $this$LazyColumn,
                null,
                new KeyedComposableLambda(259586863, composable2, true),
                3
        );
        // The custom-days row is added only when the repeat mode is exactly CUSTOM. Any other
        // value, including null, omits it, so the row count changes by one when the mode moves to
        // or from CUSTOM.
        RepeatMode repeatMode = (RepeatMode) repeatModeState.getValue();
        if (repeatMode == RepeatMode.CUSTOM) {
            Function3 composable3 = new SettingsComposable(customDaysState, 8);
            LazyItemsBuilder.item(
                    $this$LazyColumn,
                    null,
                    new KeyedComposableLambda(-1921120117, composable3, true),
                    3
            );
        }

        Function3 composable4 = new SettingsComposable(selectionModeState, 9);
        LazyItemsBuilder.item(
                $this$LazyColumn,
                null,
                new KeyedComposableLambda(-1916329458, composable4, true),
                3
        );
        // selectionModeState must hold a non-null SelectionMode, because ordinal() is called on it
        // directly. The switch uses raw ordinals 0, 1 and 2, and any other ordinal adds no
        // mode-specific row.
        SelectionMode selectionMode = (SelectionMode) selectionModeState.getValue();
        switch (selectionMode.ordinal()) {
            case 0: {
                Function3 composable6 = new TwoStateItem(selectedTagState, selectedPlaylistState, 2);
                LazyItemsBuilder.item(
                        $this$LazyColumn,
                        null,
                        new KeyedComposableLambda(162760014, composable6, true),
                        3
                );
                break;
            }
            case 1: {
                // The list is read once here and its size is fixed for this build. An empty list
                // adds no rows, and later changes to the list show only after invoke runs again.
                // Example: three selected musics with repeat mode CUSTOM give 1 + 1 + 1 + 1 + 3 +
                // 1 + 1 = 9 rows in total.
                final List selectedMusics = (List) selectedMusicsState.getValue();
                final int size$iv = selectedMusics.size();
                // The key provider and ListEntryItem receive the same list instance, so keys and
                // content are taken from the same elements by the same index.
                Function1 itemProvider$iv = new ListKeyProvider(21, selectedMusics);
                Function3 composable7 = new ListEntryItem(selectedMusics, musicsViewModel, selectedState, 3);
                $this$LazyColumn.items(
                        size$iv,
                        null,
                        itemProvider$iv,
                        new KeyedComposableLambda(-632812321, composable7, true)
                );
                break;
            }
            case 2: {
                Function3 composable8 = new SelectionPickerItem(playlistState, searchState, callbacks, 1);
                LazyItemsBuilder.item(
                        $this$LazyColumn,
                        null,
                        new KeyedComposableLambda(-1283967930, composable8, true),
                        3
                );

                break;
            }
        }

        // The status row and then the actions row are always appended last, after whichever
        // mode-specific rows were added.
        Function3 composable9 = new StatusItem(
                listState,
                dialogState,
                selectionModeState,
                selectedTagState,
                selectedState,
                searchState,
                2
        );
        LazyItemsBuilder.item(
                $this$LazyColumn,
                null,
                new KeyedComposableLambda(202721517, composable9, true),
                3
        );
        Function3 composable10 = new ActionsItem(
                query,
                listState,
                selectionModeState,
                selectedTagState,
                selectedState,
                searchState,
                artistState,
                albumState,
                scrollState,
                repeatModeState,
                customDaysState
        );
        LazyItemsBuilder.item(
                $this$LazyColumn,
                null,
                new KeyedComposableLambda(-1973194804, composable10, true),
                3
        );
        return Unit.INSTANCE;
    }
}
