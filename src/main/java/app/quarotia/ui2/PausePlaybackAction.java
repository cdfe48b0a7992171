/*
 * Zero-argument action that pauses the player service when one exists. The shared instance
 * captures nothing, so one object can serve every caller.
 */
package app.quarotia.ui2;

import app.quarotia.services.PlayerService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PausePlaybackAction extends Lambda implements Function0 {
    public static final PausePlaybackAction instance = new PausePlaybackAction(0);

    @Override
    public final Object invoke() {
        PlayerService service = PlayerService.Companion.getInstance();
        // When no service instance is available, the action does nothing and still returns Unit.
        if (service != null) {
            service.pause();
        }
        return Unit.INSTANCE;
    }

    public PausePlaybackAction(int arity) {
        super(arity);
    }
}
