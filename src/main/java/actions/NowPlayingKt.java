/*
 * NowPlaying draws the panel only when music is non-null, wrapping a NowPlayingContent in L3.a at
 * full width with theme color field p. On both paths it stores a NowPlayingRestart holding every
 * argument in scope.d of the composer.t() result, tagged 0 for the empty path and 1 for the drawn
 * one. formatTime turns a count of seconds into the clock text that content shows.
 */
package actions;

import D.c0_2;

import H.L3;
import H.f0_2;
import H.h0_2;

import K.s0;

import app.quarotia.models.Music;
import app.quarotia.services.PlaybackContext;

import java.util.Arrays;

public abstract class NowPlayingKt {
    public static final void NowPlaying(Music music, boolean isPlaying, float progress, long position, long timestamp,
            PlaybackContext playbackContext, String playlistName, F2.a_2 onPlayPause, F2.a_2 onReplay,
            F2.a_2 onClose, c0_2 onClick, W.p_2 modifier, K.p_2 composer, int changed) {
        G2.k_2.f("onPlayPause", onPlayPause);
        G2.k_2.f("onReplay", onReplay);
        G2.k_2.f("onClose", onClose);
        composer.X(1499287893);
        // A null music emits no panel at all, only the restart record.
        if (music == null) {
            s0 scope = composer.t();
            if (scope != null) {
                // timestamp reaches only this restart record, never NowPlayingContent.
                scope.d = new NowPlayingRestart(music, isPlaying, progress, position, timestamp, playbackContext,
                        playlistName, onPlayPause, onReplay, onClose, onClick, modifier, changed, 0);
                return;
            }
        } else {
            L3.a(androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), null, ((f0_2) composer.k(h0_2.a)).p, 0L,
                    0.0F, 8, null,
                    S.b_2.b(369044528, new NowPlayingContent(progress, music, position, onClick, onReplay, onPlayPause,
                            onClose, playbackContext, playlistName, isPlaying), composer),
                    composer, 12779520, 90);
            s0 scope = composer.t();
            if (scope != null) {
                scope.d = new NowPlayingRestart(music, isPlaying, progress, position, timestamp, playbackContext,
                        playlistName, onPlayPause, onReplay, onClose, onClick, modifier, changed, 1);
            }
        }
    }

    /**
     * The fraction is truncated, not rounded: 3725.9 gives 1:02:05 and 65 gives 1:05; hours appear
     * only when non-zero, and the leading field is never zero-padded.
     */
    public static final String formatTime(double d5) {
        int i = (int) d5;
        int i5 = i / 3600;
        int i6 = (i % 3600) / 60;
        int i7 = i % 60;
        if (i5 > 0) {
            return String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i5), Integer.valueOf(i6), Integer.valueOf(i7)}, 3));
        }
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i6), Integer.valueOf(i7)}, 2));
    }
}
