/*
 * Re-invokes one of two composables with the values it captured: kind 0 calls
 * PlaylistScreen.MusicBars and any other kind calls LibraryComponents.PlaybackIndicator, both with
 * enabled, weight and modifier. The integer second argument is read but not used.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.quarotia.runner.Modifier;

import runtime.ComposeInts;
import runtime.Composer;

public final class DelegatingLambda extends Lambda implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final float weight;
    public final Modifier modifier;
    public final int flags;

    /**
     * Arguments map to enabled, weight, modifier and flags, with kind last.
     */
    public DelegatingLambda(boolean z, float f, Modifier modifier, int i, int i2) {
        super(2);
        this.kind = i2;
        this.enabled = z;
        this.weight = f;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // OR-ing 1 into flags sets bit 0 before ComposeInts.updateChangedFlags; flags 4
                // becomes 5.
                PlaylistScreen.MusicBars(this.enabled, this.weight, this.modifier, composer, ComposeInts.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                LibraryComponents.PlaybackIndicator(this.enabled, this.weight, this.modifier, composer2, ComposeInts.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
