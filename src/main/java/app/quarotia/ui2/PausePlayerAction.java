/*
 * A no-argument action that pauses the shared PlayerService instance, if there is one, and returns
 * Unit.
 */
package app.quarotia.ui2;

import app.quarotia.services.PlayerService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PausePlayerAction extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        PlayerService playerService = PlayerService.Companion.getInstance();
        // With no service instance there is nothing to pause, so the action then does nothing.
        if (playerService != null) {
            playerService.pause();
        }
        return Unit.INSTANCE;
    }

    public PausePlayerAction(int i) {
        super(i);
    }
}
