/*
 * Zero-argument action with four bodies. Variants 0, 1 and 2 edit a playlist's music id list at
 * one index (remove it, move it up one, or move it down one). They then pass the rebuilt playlist
 * and its PlaylistViewModel to P2.w_2.o inside a CleanPlaylistRefsContinuation. The variant built
 * by the second constructor picks SetsKt.U or SetsKt.V on a set of indices and hands the result to
 * a Function1.
 */
package app.quarotia.ui2;

import androidx.lifecycle.ViewModelKt;
import app.quarotia.models.Playlist;
import app.quarotia.viewmodels.CleanPlaylistRefsContinuation;
import app.quarotia.viewmodels.PlaylistViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class PlaylistEditAction extends Lambda implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int $r8$classId;
    public final int $index;
    public final Object $this;
    public final Object $target;

    /**
     * i2 must be 0, 1 or 2: any other value reaches the default branch, which casts $this to
     * Function1 and $target to Set.
     */
    public PlaylistEditAction(int i, Playlist playlist, PlaylistViewModel playlistViewModel, int i2) {
        super(0);
        this.$r8$classId = i2;
        this.$index = i;
        this.$this = playlist;
        this.$target = playlistViewModel;
    }

    /**
     * Always stores variant 3, so invoke takes its default branch, with the callback in $this and
     * the set in $target.
     */
    public PlaylistEditAction(Function1 onChange, Set set, int i) {
        super(0);
        this.$r8$classId = 3;
        this.$this = onChange;
        this.$target = set;
        this.$index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                Playlist playlist = (Playlist) this.$this;
                ArrayList musicIds = CollectionsKt.M0(playlist.getMusicIds());
                // Removes by position, not by value, because $index is an int: ids [a, b, c] with
                // index 1 become [a, c].
                musicIds.remove($index);
                Playlist updatedPlaylist = playlist.replacingMusicIds(musicIds);
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.$target;
                Intrinsics.f("playlist", updatedPlaylist);
                P2.w_2.o(ViewModelKt.getViewModelScope(playlistViewModel), null, new CleanPlaylistRefsContinuation(updatedPlaylist, playlistViewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                int index = $index;
                Playlist playlist = (Playlist) this.$this;
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.$target;
                ArrayList musicIds = CollectionsKt.M0(playlist.getMusicIds());
                // Moves the id up one: [a, b, c] with index 1 becomes [a, c], then [b, a, c]. The
                // index must be at least 1, which MusicRow ensures by building this only for index
                // > 0.
                musicIds.add(index - 1, (String) musicIds.remove(index));
                Playlist updatedPlaylist = playlist.replacingMusicIds(musicIds);
                Intrinsics.f("playlist", updatedPlaylist);
                P2.w_2.o(ViewModelKt.getViewModelScope(playlistViewModel), null, new CleanPlaylistRefsContinuation(updatedPlaylist, playlistViewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                int index = $index;
                Playlist playlist = (Playlist) this.$this;
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.$target;
                ArrayList musicIds = CollectionsKt.M0(playlist.getMusicIds());
                // Moves the id down one: [a, b, c] with index 1 becomes [a, c], then [a, c, b].
                // index + 1 must not exceed the shortened size, which MusicRow ensures by
                // requiring index < size - 1.
                musicIds.add(index + 1, (String) musicIds.remove(index));
                Playlist updatedPlaylist = playlist.replacingMusicIds(musicIds);
                Intrinsics.f("playlist", updatedPlaylist);
                P2.w_2.o(ViewModelKt.getViewModelScope(playlistViewModel), null, new CleanPlaylistRefsContinuation(updatedPlaylist, playlistViewModel, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                int index = $index;
                Integer boxedIndex = index;
                Set set = (Set) this.$target;
                // The index is boxed, so contains checks for an Integer; whether SetsKt.U or
                // SetsKt.V is used depends only on whether that index is already in the set.
                LinkedHashSet updatedSet = set.contains(boxedIndex) ? SetsKt.U(set, Integer.valueOf(index))
                        : SetsKt.V(set, Integer.valueOf(index));
                ((Function1) this.$this).invoke(updatedSet);
                return Unit.INSTANCE;
            }
        }
    }
}
