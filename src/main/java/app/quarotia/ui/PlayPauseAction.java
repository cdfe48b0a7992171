/*
 * Two zero-argument playback actions, chosen by the constructor that built the object, that reach
 * the player service through a state read at call time. Kind 0 pauses or resumes depending on the
 * is-playing state; kind 1 seeks to the start. When the state holds no service, that service call
 * is skipped.
 */
package app.quarotia.ui;

import jvm.ArityLambda;
import functions.Function0;

import runtime.MutableState;
import runtime.StateHolder;

import app.quarotia.services.PlayerService;

import core.Unit;

public final class PlayPauseAction extends ArityLambda implements Function0 {
    public final StateHolder isPlayingState;
    public final MutableState playerServiceState;
    public final int kind;

    /**
     * Parameter order selects the kind: state holder first gives the toggle, mutable state first
     * gives the restart.
     */
    public PlayPauseAction(StateHolder isPlayingState, MutableState playerServiceState) {
        super(0);
        this.kind = 0;
        this.isPlayingState = isPlayingState;
        this.playerServiceState = playerServiceState;
    }

    public PlayPauseAction(MutableState playerServiceState, StateHolder isPlayingState) {
        super(0);
        this.kind = 1;
        this.playerServiceState = playerServiceState;
        this.isPlayingState = isPlayingState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.playerServiceState;
                // A null is-playing value throws on unboxing; the service is fetched inside each
                // branch at invoke time, so the current value is always used.
                if (((Boolean) this.isPlayingState.getValue()).booleanValue()) {
                    PlayerService playerService = (PlayerService) mutableState.getValue();
                    if (playerService != null) {
                        playerService.pause();
                    }
                } else {
                    PlayerService playerService2 = (PlayerService) mutableState.getValue();
                    if (playerService2 != null) {
                        playerService2.resume();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Restart from the beginning, resuming if playback was paused.
                MutableState mutableState2 = this.playerServiceState;
                PlayerService playerService3 = (PlayerService) mutableState2.getValue();
                if (playerService3 != null) {
                    playerService3.seekTo(0L);
                }
                // The play state is read after the seek, and the service is fetched again, so a
                // null at either read skips only that step.
                if (!((Boolean) this.isPlayingState.getValue()).booleanValue()) {
                    PlayerService playerService4 = (PlayerService) mutableState2.getValue();
                    if (playerService4 != null) {
                        playerService4.resume();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
