/*
 * Calls PlaylistScreen.PlaylistHeader again with the captured playlist, index, playing flag and
 * callbacks, so that a header can be redrawn with the same inputs.
 */
package app.quarotia.ui2;

import app.quarotia.models.Playlist;

public final class PlaylistItemLambda extends G2.Lambda implements F2.Function2 {
        public final PlaylistPlayAction $callbacks;
        public final boolean $isPlaying;
        public final int $index;
        public final Playlist $playlist;
        public final int $changed;

        public PlaylistItemLambda(Playlist playlist, int i, boolean z, PlaylistPlayAction playlistPlayAction, int i3) {
            super(2);
            this.$playlist = playlist;
            this.$index = i;
            this.$isPlaying = z;
            this.$callbacks = playlistPlayAction;
            // The flags come from the last constructor argument; the int passed to invoke is
            // ignored.
            this.$changed = i3;
        }

        @Override // F2.Function2
        public final Object invoke(Object obj, Object obj2) {
            K.p_2 composer = (K.p_2) obj;
            ((Number) obj2).intValue();
            // The stored flags are used with bit 1 set: for example, 6 | 1 = 7 before K.d_2.Y is
            // applied.
            int changedFlags = K.d_2.Y(this.$changed | 1);
            PlaylistScreen.PlaylistHeader(this.$playlist, this.$index, this.$isPlaying, this.$callbacks, composer, changedFlags);
            return s2.Unit.INSTANCE;
        }
}
