/*
 * Handles a play/pause tap for one track, and only when $selectionActive is true.
 * $isPlaying$inlined, fixed at construction, decides between pausing and starting. The start path
 * compares the currently playing track with $resolvedMusicId and either resumes it or starts
 * $musicToPlay through MusicViewModel.playSingle. It then sets $isPlaying$delegate to false.
 */
package app.quarotia.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.quarotia.models.Music;
import app.quarotia.services.PlayerService;
import app.quarotia.viewmodels.MusicViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TogglePlaybackLambda extends Lambda implements Function0 {
    public final MutableState $isPlaying$delegate;
    public final boolean $isPlaying$inlined;
    public final MusicViewModel $musicRepo;
    public final Music $musicToPlay;
    public final State $nowPlaying$delegate;
    public final String $resolvedMusicId;
    public final boolean $selectionActive;
    public final PlayerService $service;

    public TogglePlaybackLambda(boolean z, boolean z2, PlayerService playerService, String str, MusicViewModel musicViewModel, Music music, State state, MutableState mutableState) {
        super(0);
        this.$selectionActive = z;
        this.$isPlaying$inlined = z2;
        this.$service = playerService;
        this.$resolvedMusicId = str;
        this.$musicRepo = musicViewModel;
        this.$musicToPlay = music;
        this.$nowPlaying$delegate = state;
        this.$isPlaying$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        if (this.$selectionActive) {
            boolean z = this.$isPlaying$inlined;
            PlayerService playerService = this.$service;
            if (z) {
                if (playerService != null) {
                    playerService.pause();
                }
            } else {
                Music music = (Music) this.$nowPlaying$delegate.getValue();
                // A null now-playing track gives a null id, which matches only a null
                // $resolvedMusicId.
                boolean areEqual = Intrinsics.areEqual(music != null ? music.getId() : null, this.$resolvedMusicId);
                MutableState mutableState = this.$isPlaying$delegate;
                // Resume happens only for the same id while the state holds false. A different id,
                // or the same id with the state true, plays $musicToPlay again through the view
                // model. playSingle runs even with a null service, whereas pause and resume are
                // skipped.
                if (!areEqual || ((Boolean) mutableState.getValue()).booleanValue()) {
                    MusicViewModel.playSingle(this.$musicRepo, this.$musicToPlay);
                } else if (playerService != null) {
                    playerService.resume();
                }
                mutableState.setValue(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
}
