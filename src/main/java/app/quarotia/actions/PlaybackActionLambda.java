/*
 * Acts as a no-argument click handler whose kind picks the action; every action uses the isPlaying
 * value captured at construction. Kind 0 and any unlisted kind pass the negated flag to their
 * callback. Kind 1 pauses the player service when playing and otherwise calls the play callback,
 * and kind 2 calls its callback only when playing.
 */
package app.quarotia.actions;

import app.quarotia.services.PlayerService;
import app.quarotia.ui2.MusicActionLambda;
import functions.Function0;
import functions.Function1;
import kotlincore.Function;
import kotlincore.Unit;
import kotlinjvm.ArityLambda;
import runtime.BooleanCallback;

public final class PlaybackActionLambda extends ArityLambda implements Function0 {
    // Selects which of the merged click handlers this instance runs
    public final int kind;
    public final Function onClick;
    public final boolean isPlaying;

    /**
     * Callers choose kind here: 0 needs a BooleanCallback, and any value other than 1 or 2 needs a
     * Function1, or the cast in invoke fails.
     */
    public PlaybackActionLambda(Function1 onToggle, boolean isPlaying, int kind) {
        super(0);
        this.kind = kind;
        this.onClick = onToggle;
        this.isPlaying = isPlaying;
    }

    public PlaybackActionLambda(boolean isPlaying, Function0 onClick) {
        super(0);
        this.kind = 2;
        this.isPlaying = isPlaying;
        // onClick must be an ArityLambda, or construction throws ClassCastException.
        this.onClick = (ArityLambda) onClick;
    }

    public PlaybackActionLambda(boolean isPlaying, MusicActionLambda onPlay) {
        super(0);
        this.kind = 1;
        this.isPlaying = isPlaying;
        this.onClick = onPlay;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((BooleanCallback) this.onClick).invoke(Boolean.valueOf(!this.isPlaying));
                return Unit.INSTANCE;
            case 1:
                if (this.isPlaying) {
                    PlayerService companion = PlayerService.Companion.getInstance();
                    // With no service instance the pause is silently skipped.
                    if (companion != null) {
                        companion.pause();
                    }
                } else {
                    ((MusicActionLambda) this.onClick).invoke();
                }
                return Unit.INSTANCE;
            case 2:
                if (this.isPlaying) {
                    ((Function0) this.onClick).invoke();
                }
                return Unit.INSTANCE;
            default:
                ((Function1) this.onClick).invoke(Boolean.valueOf(!this.isPlaying));
                return Unit.INSTANCE;
        }
    }
}
