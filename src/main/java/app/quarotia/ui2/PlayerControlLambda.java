/*
 * Wraps one of two player commands as a no-argument callback, chosen by classId: seekTo(0L) or
 * toggleRepeat on the captured PlayerService. It always returns Unit.
 */
package app.quarotia.ui2;

import app.quarotia.services.PlayerService;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlayerControlLambda extends Lambda implements Function0 {
    // 0 restarts the current track, any other value toggles repeat.
    public final int classId;
    /**
     * The service is captured once at construction, so a later change to the service does not
     * reach an existing callback.
     */
    public final PlayerService $playerService;

    public PlayerControlLambda(PlayerService playerService, int i) {
        super(0);
        this.classId = i;
        this.$playerService = playerService;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                PlayerService playerService = this.$playerService;
                // A null service makes either branch do nothing rather than throw.
                if (playerService != null) {
                    playerService.seekTo(0L);
                }
                return Unit.INSTANCE;
            default:
                PlayerService playerService2 = this.$playerService;
                if (playerService2 != null) {
                    playerService2.toggleRepeat();
                }
                return Unit.INSTANCE;
        }
    }
}
