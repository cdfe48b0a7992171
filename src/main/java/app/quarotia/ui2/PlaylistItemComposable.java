/*
 * Renders one item of a lazy container by index, in a mode set at construction. Mode 0 works in a
 * grid scope and draws a playlist tile. Any other mode works in a list scope and draws a music
 * row. Both modes wire the row's action to the captured NavController and skip when Compose
 * reports the scope and index unchanged.
 */
package app.quarotia.ui2;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.ComposerImpl;
import androidx.navigation.NavController;

import app.ui.ActionDispatcher;
import app.quarotia.models.Music;
import app.quarotia.models.Playlist;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class PlaylistItemComposable extends Lambda implements Function4 {
    public final int switching;
    /**
     * Holds playlists in mode 0 and music entries otherwise; the element type must match the mode
     * or the cast fails.
     */
    public final List $items;
    public final NavController $navState;

    public PlaylistItemComposable(List list, NavController navController, int type) {
        super(4);
        this.switching = type;
        this.$items = list;
        this.$navState = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue2 = ((Number) obj2).intValue();
        ComposerImpl composer = (ComposerImpl) obj3;
        int intValue = ((Number) obj4).intValue();
        switch(this.switching) {
            case 0: {
                // The first argument is cast per mode, so mode 0 must be called from a grid and
                // other modes from a list.
                LazyGridItemScope gridItemScope = (LazyGridItemScope) obj;

                int i;
                // An unset scope slot (mask 6) is filled in by the composer with 4 if the scope
                // changed or 2 if not; the index uses 32 or 16 in the 48 slot.
                if ((intValue & 6) == 0) {
                    i = (composer.changed(gridItemScope) ? 4 : 2) | intValue;
                } else {
                    i = intValue;
                }

                if ((intValue & 48) == 0) {
                    i |= composer.changed(intValue2) ? 32 : 16;
                }

                // For example, flags 146 mask to 146, so when skipping is allowed nothing is drawn
                // again.
                if (((i & 147) == 146 && composer.getSkipping())) {
                    composer.skipToGroupEnd();
                } else {
                    Playlist playlist = ((Playlist) this.$items.get(intValue2));
                    // A new action object bound to this playlist is created each time the row
                    // recomposes.
                    LibraryComponents.PlaylistItem(playlist, new ActionDispatcher(this.$navState, playlist, 21), composer, 8);
                }
                return Unit.INSTANCE;
            }
        default: {
            LazyItemScope lazyItemScope = (LazyItemScope) obj;

            int i;
            if ((intValue & 6) == 0) {
                i = (composer.changed(lazyItemScope) ? 4 : 2) | intValue;
            } else {
                i = intValue;
            }

            if ((intValue & 48) == 0) {
                i |= composer.changed(intValue2) ? 32 : 16;
            }

            if (((i & 147) == 146 && composer.getSkipping())) {
                composer.skipToGroupEnd();
            } else {
                Music music = (Music) this.$items.get(intValue2);
                MusicTagScreens.MusicListItem(music, new OpenMusicDetailAction(this.$navState, music, 1), composer, 8);
            }

            return Unit.INSTANCE;
        }
        }
    }
}
