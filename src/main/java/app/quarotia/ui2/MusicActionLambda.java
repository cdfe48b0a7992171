/*
 * Runs one music action for a captured view model and track, picked by `switching`. Types 0 and 2
 * launch a save coroutine in the view model's scope, type 1 plays the track alone, and any other
 * type clears the track's download error. Launching returns at once, so invoke does not wait for
 * the save to finish.
 */
package app.quarotia.ui2;

import app.quarotia.models.Music;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.SaveMusicContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class MusicActionLambda extends Lambda implements Function0 {
    public final int switching;
    public final MusicViewModel repository;
    public final Music $music;

    public MusicActionLambda(MusicViewModel musicViewModel, Music music, int type) {
        super(0);
        this.switching = type;
        this.repository = musicViewModel;
        this.$music = music;
    }

    @Override
    public final Object invoke() {
        switch(this.switching) {
            case 0: {
                MusicViewModel musicViewModel = this.repository;
                Music music = this.$music;
                BuildersKt.launch$default(musicViewModel.getScope(), null, new SaveMusicContinuation(musicViewModel, music, null), 3);
                return Unit.INSTANCE;
            }
            case 1:
                MusicViewModel.playSingle(this.repository, this.$music);
                return Unit.INSTANCE;
            case 2: {
                MusicViewModel musicViewModel = this.repository;
                Music music = this.$music;
                BuildersKt.launch$default(musicViewModel.getScope(), null, new SaveMusicContinuation(musicViewModel, music, null), 3);
                return Unit.INSTANCE;
            }
            default:
                // The track is identified to the downloads object by its id.
                this.repository.downloads.clearError(this.$music.getId());
                return Unit.INSTANCE;
        }
    }
}
