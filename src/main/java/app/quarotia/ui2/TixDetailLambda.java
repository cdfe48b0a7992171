/*
 * Recomposes a TixDetail view with captured flags: kind 0 calls
 * TixDetailComposables.TixDetailContent and any other kind calls TixDetailFooter, each with the
 * stored detail. Bit 0 is set on flags before ComposeInts.updateChangedFlags, and the integer
 * second argument is read but not used.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.quarotia.models.TixDetail;

import runtime.ComposeInts;
import runtime.Composer;
import tix.TixDetailComposables;

public final class TixDetailLambda extends Lambda implements Function2 {
    public final int kind;
    public final TixDetail detail;
    public final int flags;

    /**
     * Arguments are detail, then flags, then kind.
     */
    public TixDetailLambda(TixDetail tixDetail, int i, int i2) {
        super(2);
        this.kind = i2;
        this.detail = tixDetail;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                TixDetailComposables.TixDetailContent(this.detail, composer, ComposeInts.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                TixDetailComposables.TixDetailFooter(this.detail, composer2, ComposeInts.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
