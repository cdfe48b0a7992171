/*
 * Binds a string to a one-argument callback and invokes it later with no arguments; all three
 * types do the same and return Unit.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StringCallbackInvoker extends Lambda implements Function0 {
    public final int switching;
    public final Function1 $callback;
    public final String $value;

    /**
     * The arguments come in the order type, string, callback, which differs from the field order.
     */
    public StringCallbackInvoker(int type, String musicTag, Function1 callback) {
        super(0);
        this.switching = type;
        this.$callback = callback;
        this.$value = musicTag;
    }

    @Override
    public final Object invoke() {
        switch(this.switching) {
            case 0:
                // The callback's own return value is discarded.
                this.$callback.invoke(this.$value);
                return Unit.INSTANCE;
            case 1:
                this.$callback.invoke(this.$value);
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(this.$value);
                return Unit.INSTANCE;
        }
    }
}
