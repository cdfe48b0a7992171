/*
 * Configures a popUpTo step so that the target destination itself is popped as well.
 */
package app.quarotia.ui2;

import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PopUpToInclusiveLambda extends Lambda implements Function1 {
    /**
     * Two shared instances with arity 1; both types set the same flag.
     */
    public static final PopUpToInclusiveLambda ZERO = new PopUpToInclusiveLambda(1, 0);
    public static final PopUpToInclusiveLambda ONE = new PopUpToInclusiveLambda(1, 1);
    public final int switching;

    public PopUpToInclusiveLambda(int i, int type) {
        super(i);
        this.switching = type;
    }

    @Override
    public final Object invoke(Object obj) {
        PopUpToBuilder popUpToBuilder = (PopUpToBuilder) obj;

        switch(this.switching) {
            case 0:
                // With inclusive true, the pop removes the named destination together with
                // everything above it.
                popUpToBuilder.inclusive = true;
                return Unit.INSTANCE;
            default:
                popUpToBuilder.inclusive = true;
                return Unit.INSTANCE;
        }
    }
}
