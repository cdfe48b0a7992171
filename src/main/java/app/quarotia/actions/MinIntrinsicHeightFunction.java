/*
 * Exposes IntrinsicMeasurable.minIntrinsicHeight as a shared two-argument function: the first
 * argument is cast to the measurable and the second is unboxed to an int.
 */
package app.quarotia.actions;

import functions.Function2;
import kotlinjvm.FunctionReference;
import layout.IntrinsicMeasurable;

public final class MinIntrinsicHeightFunction extends FunctionReference implements Function2 {
    /**
     * The single shared instance; its constructor arguments record the owner class, name and
     * signature of the referenced method.
     */
    public static final MinIntrinsicHeightFunction MIN_INTRINSIC_HEIGHT = new MinIntrinsicHeightFunction(2, IntrinsicMeasurable.class, "minIntrinsicHeight", "minIntrinsicHeight(I)I", 0);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((IntrinsicMeasurable) obj).minIntrinsicHeight(((Number) obj2).intValue());
    }

    public MinIntrinsicHeightFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
