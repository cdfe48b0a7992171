/*
 * Screen body composed with a PaddingValues argument. It lays out a full-size lazy column inset by
 * that padding, with 16 of content padding on every side and 16 of spacing between rows. The rows
 * come from a fresh MusicLibraryListContent built from the nineteen values this lambda captured.
 * It holds no state of its own; every change flows through the MutableState instances and view
 * models it passes on.
 */
package app.quarotia.ui2;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import layout.Arrangements;
import layout.FixedPaddingValues;
import layout.HorizontalArrangement;
import layout.PaddingValues;
import layout.SpacedArrangement;
import lists.LazyLists;
import runtime.RuntimeComposer;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.PlaylistViewModel;

public final class MusicScreenBody extends Lambda implements Function3 {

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

    public MusicScreenBody(MutableState titleState, MutableState artistState, MutableState albumState, MutableState sortState, MutableState repeatModeState, MutableState customDaysState, MutableState selectionModeState, MutableState selectedTagState, MutableState selectedPlaylistState, MutableState selectedMusicsState, PlaylistViewModel musicsViewModel, MutableState selectedState, MutableState playlistState, MutableState searchState, MusicViewModel callbacks, MutableState listState, MutableState dialogState, String query, MutableState scrollState) {
        // Arity three: padding values, composer and change flags.
        super(3);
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
    public final Object invoke(Object p1, Object p2, Object p3) {
        PaddingValues paddingValues = (PaddingValues) p1;
        RuntimeComposer $composer = (RuntimeComposer) p2;
        int $changed = ((Number) p3).intValue();
        // A null paddingValues is rejected before any flag is examined.
        Intrinsics.checkNotNullParameter(paddingValues, "paddingValues");

        // Only when the caller left the bits under 0xe clear does this ask the composer whether
        // paddingValues changed. It then ORs in 4 if it did and 2 if it did not.
        if (($changed & 0xe) == 0) {
            $changed |= ($composer.changed(paddingValues) ? 4 : 2);
        }
        // Skips only when the masked flags equal 18 and the composer is skipping. Example: the
        // caller passes 16 and the padding is unchanged, giving 16 | 2 = 18, so the body is
        // skipped. If the padding changed, the value is 16 | 4 = 20, and 20 & 0x5b = 16 is not 18,
        // so the column is emitted again.
        if (($changed & 0x5b) == 18 && $composer.isSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Fill-max-size comes first and the incoming padding is applied to it, so the column
            // fills the space left inside that padding.
            Modifier modifier = PaddingKt.padding(
                    SizeKt.FillWholeMaxSize,
                    paddingValues
            );
            // Inner content padding of 16 on each side, separate from the outer padding modifier.
            FixedPaddingValues contentPadding = new FixedPaddingValues(16, 16, 16, 16);
            HorizontalArrangement arrangement = Arrangements.defaultArrangement;
            // A new MusicLibraryListContent is created on every emission, so the row builder
            // always reads the current state values. The leading numbers and the trailing null and
            // false are passed as given.
            LazyLists.lazyColumn(
                    24960,
                    234,
                    new MusicLibraryListContent(
                            titleState,
                            artistState,
                            albumState,
                            sortState,
                            repeatModeState,
                            customDaysState,
                            selectionModeState,
                            selectedTagState,
                            selectedPlaylistState,
                            selectedMusicsState,
                            musicsViewModel,
                            selectedState,
                            playlistState,
                            searchState,
                            callbacks,
                            listState,
                            dialogState,
                            query,
                            scrollState
                    ),
                    $composer,
                    null,
                    modifier,
                    null,
                    new SpacedArrangement(16),
                    contentPadding,
                    null,
                    false
            );
        }
        return Unit.INSTANCE;
    }
}
