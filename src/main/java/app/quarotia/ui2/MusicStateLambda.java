/*
 * Calls PlaylistScreen.VinylArtwork again with the captured color, size and playing flag, so that
 * the artwork can be redrawn with the same inputs.
 */
package app.quarotia.ui2;

public final class MusicStateLambda extends G2.Lambda implements F2.Function2 {
        public final long $color;
        public final int $changed;
        public final float $size;
        public final boolean $isPlaying;

        /**
         * The constructor arguments are ordered size, flags, color and playing, which differs from
         * the field order.
         */
        public MusicStateLambda(float f, int i, long j, boolean z) {
            super(2);
            this.$color = j;
            this.$size = f;
            this.$isPlaying = z;
            this.$changed = i;
        }

        @Override // F2.Function2
        public final Object invoke(Object obj, Object obj2) {
            K.p_2 composer = (K.p_2) obj;
            ((Number) obj2).intValue();
            // The incoming int is discarded. The stored flags are used with bit 1 set: changed 0
            // gives Y(1), changed 4 gives Y(5).
            int changedFlags = K.d_2.Y(this.$changed | 1);
            PlaylistScreen.VinylArtwork(this.$color, this.$size, this.$isPlaying, composer, changedFlags);
            return s2.Unit.INSTANCE;
        }
}
