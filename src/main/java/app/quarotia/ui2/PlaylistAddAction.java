/*
 * A no-argument action that, when invoked, asks the captured PlaylistViewModel to add the captured
 * Music to the captured Playlist at the captured index.
 */
package app.quarotia.ui2;

import app.quarotia.models.Music;
import app.quarotia.models.Playlist;
import app.quarotia.viewmodels.PlaylistViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaylistAddAction extends Lambda implements Function0 {
    /**
     * Passed unchanged as the third argument of addMusicToPlaylist; this class does nothing else
     * with it.
     */
    public final int $index;
    public final Music $music;
    public final Playlist $playlist;
    public final PlaylistViewModel $viewModel;

    public PlaylistAddAction(PlaylistViewModel playlistViewModel, Music music, Playlist playlist, int i) {
        super(0);
        this.$viewModel = playlistViewModel;
        this.$music = music;
        this.$playlist = playlist;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        this.$viewModel.addMusicToPlaylist(this.$music, this.$playlist, this.$index);
        return Unit.INSTANCE;
    }
}
