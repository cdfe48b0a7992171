/*
 * Passes ten captured player values, in order, to PlayerControls.playerControls together with the
 * composer received by invoke, then returns s2.o_2.a. The flags given to playerControls come from
 * K.d_2.Y(9) rather than from the int passed to invoke.
 */
package actions;

import app.quarotia.models.Music;

import app.quarotia.ui2.MusicSelectAction;
import app.quarotia.ui2.PausePlayerAction;
import app.quarotia.ui2.PlaylistAddAction;
import app.quarotia.ui2.PlaylistEditAction;

import app.quarotia.ui3.PlayerControls;

public final class NowPlayingPreview extends G2.l_2 implements F2.e_2 {
    public final Music music;
    public final boolean isPlaying;
    public final boolean isPending;
    public final boolean enabled;
    public final PlaylistAddAction addToPlaylist;
    public final PausePlayerAction pausePlayer;
    public final MusicSelectAction selectMusic;
    public final PlaylistEditAction editAction;
    /**
     * The three edit actions are passed by position, so reordering these fields or the constructor
     * arguments changes which playerControls slot receives each one.
     */
    public final PlaylistEditAction secondEditAction;
    public final PlaylistEditAction thirdEditAction;

    public NowPlayingPreview(Music music, boolean isPlaying, boolean isPending, boolean enabled,
            PlaylistAddAction addToPlaylist, PausePlayerAction pausePlayer, MusicSelectAction selectMusic,
            PlaylistEditAction editAction, PlaylistEditAction secondEditAction, PlaylistEditAction thirdEditAction,
            int changed) {
        super(2);
        this.music = music;
        this.isPlaying = isPlaying;
        this.isPending = isPending;
        this.enabled = enabled;
        this.addToPlaylist = addToPlaylist;
        this.pausePlayer = pausePlayer;
        this.selectMusic = selectMusic;
        this.editAction = editAction;
        this.secondEditAction = secondEditAction;
        this.thirdEditAction = thirdEditAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a K.p_2 fails here with a ClassCastException.
        K.p_2 composer = (K.p_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = K.d_2.Y(9);
        // Argument order must match playerControls exactly, since several parameters share a type
        // and a swap would still compile.
        PlayerControls.playerControls(music, isPlaying, isPending, enabled, addToPlaylist, pausePlayer, selectMusic,
                editAction, secondEditAction, thirdEditAction, composer, changedFlags);
        return s2.o_2.a;
    }
}
