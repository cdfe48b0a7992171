/*
 * Renders one row of a playlist's track list for a lazy list. From an item scope, an index, a
 * composer and a change mask, it takes the Music at that index and calls
 * ComposeUtils.musicListItem with selection and reordering flags and the row's actions. Both flags
 * read state holders captured at construction. They turn on only for a wallet playlist whose id
 * matches the active playlist id and whose playing index equals this row. PlaylistEditAction
 * variant 0 removes the row, and variants 1 and 2 move it up or down.
 */
package app.quarotia.ui2;

import app.quarotia.ui3.ComposeUtils;
import app.quarotia.models.Music;
import app.quarotia.models.Playlist;
import app.quarotia.viewmodels.PlaylistViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MusicRow extends Lambda implements F2.g_2 {
    public final K.b0_2 $activePlaylistId;
    public final K.b0_2 $isFavorite;
    public final K.X0_2 $isReordering;
    public final K.X0_2 $isSelecting;
    public final boolean $isWallet;
    public final K.b0_2 $playingIndex;
    public final Playlist $playlist;
    public final List $playlistWithMusics;
    public final PlaylistViewModel $playlistViewModel;
    public final List $reorderedMusicIds;
    public final K.b0_2 $selectedMusicId;

    public MusicRow(List list, boolean z, Playlist playlist, List list2, K.X0_2 isSelecting, K.b0_2 activePlaylistId, K.b0_2 playingIndex, K.X0_2 isReordering, K.b0_2 isFavorite, PlaylistViewModel playlistViewModel, K.b0_2 selectedMusicId) {
        super(4);
        $playlistWithMusics = list;
        $isWallet = z;
        $playlist = playlist;
        $reorderedMusicIds = list2;
        $isSelecting = isSelecting;
        $activePlaylistId = activePlaylistId;
        $playingIndex = playingIndex;
        $isReordering = isReordering;
        $isFavorite = isFavorite;
        $playlistViewModel = playlistViewModel;
        $selectedMusicId = selectedMusicId;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        t.c_2 itemScope = (t.c_2) obj;
        int index = ((Number) obj2).intValue();
        K.p_2 composer = (K.p_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Change-mask bookkeeping, for example: with changed = 128 and both composer.f and
        // composer.d returning false, i goes 128 → 130 → 146, which passes the 146 test below.
        int i = (changed & 6) == 0 ? changed | (composer.f(itemScope) ? 4 : 2) : changed;
        if ((i & 48) == 0) {
            i |= composer.d(index) ? 32 : 16;
        }
        // When the masked value is exactly 146 and composer.B() is true, the row body is skipped
        // and composer.P() is called instead.
        if ((i & 147) == 146 && composer.B()) {
            composer.P();
        } else {
            Music music = (Music) $playlistWithMusics.get(index);
            boolean reordering = false;
            boolean selected = false;
            if ($isWallet && ((Boolean) $isSelecting.getValue()).booleanValue() && Intrinsics.areEqual((String) $activePlaylistId.getValue(), $playlist.getId())) {
                Integer num = (Integer) $playingIndex.getValue();
                if (num != null && num.intValue() == index) {
                    selected = true;
                }
            }
            if ($isWallet && ((Boolean) $isReordering.getValue()).booleanValue() && Intrinsics.areEqual((String) $activePlaylistId.getValue(), $playlist.getId())) {
                Integer num = (Integer) $playingIndex.getValue();
                if (num != null && num.intValue() == index) {
                    reordering = true;
                }
            }
            Boolean bool = (Boolean) $isFavorite.getValue();
            PlaylistViewModel playlistViewModel = $playlistViewModel;
            // Move-up is left out for the first row, and move-down for the last row counted by
            // $reorderedMusicIds, so variants 1 and 2 never get an index outside the list. With
            // three ids, index 0 gets only move-down and index 2 gets only move-up.
            ComposeUtils.musicListItem(music, selected, reordering, bool, new PlaylistAddAction(playlistViewModel, music, $playlist, index), new PausePlayerAction(0), new MusicSelectAction(music, $isFavorite, $selectedMusicId, 0), new PlaylistEditAction(index, $playlist, playlistViewModel, 0), index > 0 ? new PlaylistEditAction(index, $playlist, playlistViewModel, 1) : null, index < $reorderedMusicIds.size() - 1 ? new PlaylistEditAction(index, $playlist, playlistViewModel, 2) : null, composer, 8);
        }
        return Unit.INSTANCE;
    }
}
