/*
 * Draws a playlist's tracks in two layers chosen by kind. Any kind other than 0 wraps the content
 * in a full-size L3.a surface, whose content is a new instance of this class with kind 0. Kind 0
 * passes the playlist's music ids, a click callback and a MusicRow to MusicListItems.show. Both
 * layers share the same playlist, selection state and PlaylistViewModel.
 */
package app.quarotia.ui2;

import H.L3;

import androidx.compose.foundation.layout.FillElement;

import app.quarotia.models.Playlist;

import callbacks.StateCallback;
import components.MusicListItems;
import app.quarotia.viewmodels.PlaylistViewModel;
import widgets.MusicRow;

import java.util.List;

public final class PlaylistContentLambda extends G2.l_2 implements F2.e_2 {
    public final int kind;
    public final Playlist playlist;
    public final K.b0_2 trackSelection;
    public final PlaylistViewModel player;

    public PlaylistContentLambda(
            Playlist playlist,
            K.b0_2 trackSelection,
            PlaylistViewModel player,
            int kind
    ) {
        super(2);
        this.kind = kind;
        this.playlist = playlist;
        this.trackSelection = trackSelection;
        this.player = player;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                K.p_2 composer = (K.p_2) p1;
                // Only composer.P() runs when the flags masked with 11 equal 2 and composer.B() is
                // true; otherwise the body is built. For example, flags 2 skip when composer.B()
                // is true, while flags 3 always build.
                if ((((Number) p2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Playlist selectedPlaylist = this.playlist;
                    List<String> ids = selectedPlaylist.getMusicIds();
                    composer.W(814006701);
                    K.b0_2 selection = this.trackSelection;
                    boolean changed = composer.f(selection);
                    Object v = composer.K();
                    // StateCallback(selection, 26) is created and passed to composer.f0 only when
                    // composer.f(selection) is true or composer.K() returned K.l_2.a; otherwise
                    // the object from composer.K() is used.
                    if (changed || v == K.l_2.a) {
                        v = new StateCallback(selection, 26);
                        composer.f0(v);
                    }
                    F2.a_2 onClick = (F2.a_2) v;
                    composer.p(false);

                    MusicRow rowContent = new MusicRow(
                            selectedPlaylist,
                            this.player,
                            selection,
                            8
                    );
                    MusicListItems.show(ids, onClick, rowContent, composer, 8);
                }
                return s2.o_2.a;
            }
            default: {
                K.p_2 composer = (K.p_2) p1;
                if ((((Number) p2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    FillElement modifier = androidx.compose.foundation.layout.c_2.b;
                    // The surface gets long field n of the H.f0_2 read from H.h0_2.a. The nested
                    // kind 0 instance is created anew on each pass and wrapped by S.b_2.b with a
                    // fixed int.
                    long a2 = ((H.f0_2) composer.k(H.h0_2.a)).n;
                    PlaylistViewModel p3 = this.player;
                    L3.a(
                            modifier,
                            null,
                            a2,
                            0L,
                            0.0F,
                            0.0F,
                            null,
                            S.b_2.b(-1066302463, new PlaylistContentLambda(this.playlist, this.trackSelection, p3, 0), composer),
                            composer,
                            12582918,
                            122
                    );
                }
                return s2.o_2.a;
            }
        }
    }
}
