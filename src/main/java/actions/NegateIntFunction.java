/*
 * Returns the negation as a boxed Integer after truncating any Number through intValue, so 2.7
 * yields -2; Integer.MIN_VALUE negates to itself by overflow.
 */
package actions;

import internal.ArityLambda;
import functions.LazyListBuilder;

// Unary lambda that negates its integer argument; both cases behave the same.
public final class NegateIntFunction extends ArityLambda implements LazyListBuilder {

    /**
     * Two shared instances differing only in caseIndex; arity 1 matches invoke's single argument.
     */
    public static final NegateIntFunction negateDefault = new NegateIntFunction(1, 0);
    public static final NegateIntFunction negateFallback = new NegateIntFunction(1, 1);

    public final int caseIndex;

    public NegateIntFunction(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        switch (caseIndex) {
            case 0:
                return -((Number) value).intValue();
            default:
                return -((Number) value).intValue();
        }
    }
}
