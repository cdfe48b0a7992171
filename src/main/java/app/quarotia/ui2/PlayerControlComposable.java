/*
 * Restarts the vinyl-record composable with its captured long, float and boolean arguments and a
 * fixed changed-flags value.
 */
package app.quarotia.ui2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PlayerControlComposable extends Lambda implements Function2 {
    public final long $audio;
    public final float $value;
    public final boolean $isDualTrack;

    /**
     * The int argument is not stored; only the float, long and boolean reach invoke.
     */
    public PlayerControlComposable(float f, int ignored, long j, boolean z) {
        super(2);
        this.$audio = j;
        this.$value = f;
        this.$isDualTrack = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        ((Number) obj2).intValue();
        // The flags are a constant, so the caller's incoming flags never affect this call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        LibraryComponents.VinylRecord(this.$audio, this.$value, this.$isDualTrack, composer, changed);
        return Unit.INSTANCE;
    }
}
