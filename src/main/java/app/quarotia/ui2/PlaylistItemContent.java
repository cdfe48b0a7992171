/*
 * Draws a playlist header. invoke takes the composer as its second argument and a flag word as its
 * third, then calls PlaylistScreen.PlaylistHeader with the playlist, the item count, the current
 * expanded flag and a PlaylistPlayAction. All seven captured values go into that action, so it
 * shares the same expanded state, state holder, context and item list as this header.
 */
package app.quarotia.ui2;

import android.content.Context;

import app.quarotia.models.Playlist;
import app.quarotia.viewmodels.PlaylistViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PlaylistItemContent extends Lambda implements Function3 {
    public final K.b0_2 $expandedState;
    public final Context $context;
    public final boolean $isOffline;
    public final List $items;
    public final Playlist $playlist;
    public final PlaylistViewModel $viewModel;
    public final K.X0_2 $visibleItems;

    public PlaylistItemContent(K.b0_2 mutableState, K.X0_2 stateHolder, Context context, Playlist playlist, PlaylistViewModel playlistViewModel, List list, boolean z) {
        super(3);
        this.$playlist = playlist;
        this.$items = list;
        this.$expandedState = mutableState;
        this.$context = context;
        this.$viewModel = playlistViewModel;
        this.$isOffline = z;
        this.$visibleItems = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        K.p_2 composer = (K.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        // A flag of 16 gives 16 & 81 == 16, and if composer.B() is then true only composer.P()
        // runs; a flag of 17 gives 17, so the header is drawn.
        if ((intValue & 81) == 16 && composer.B()) {
            composer.P();
        } else {
            List list = this.$items;
            // The count is read from the captured list each time the header is drawn, so it
            // reflects the list's size at that moment.
            int size = list.size();
            boolean booleanValue = (Boolean) this.$expandedState.getValue();
            PlaylistViewModel playlistViewModel = this.$viewModel;
            Playlist playlist = this.$playlist;
            K.b0_2 mutableState = this.$expandedState;
            K.X0_2 stateHolder = this.$visibleItems;
            Context context = this.$context;
            boolean z = this.$isOffline;
            PlaylistScreen.PlaylistHeader(playlist, size, booleanValue, new PlaylistPlayAction(mutableState, stateHolder, context, playlist, playlistViewModel, list, z), composer, 8);
        }
        return Unit.INSTANCE;
    }
}
