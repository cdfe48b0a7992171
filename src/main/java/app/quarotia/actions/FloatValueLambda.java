/*
 * Acts as a one-argument function that unboxes its argument as a Number and, for either kind,
 * returns $density.toPx(56) whatever the argument is; a non-Number argument throws
 * ClassCastException.
 */
package app.quarotia.actions;

import functions.Function1;
import kotlinjvm.ArityLambda;
import units.Density;

public final class FloatValueLambda extends ArityLambda implements Function1 {
    public final int kind;
    public final Density $density;

    public FloatValueLambda(Density density, int i) {
        super(1);
        this.kind = i;
        this.$density = density;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Number) obj).floatValue();
                return this.$density.toPx(56);
            default:
                ((Number) obj).floatValue();
                return this.$density.toPx(56);
        }
    }
}
