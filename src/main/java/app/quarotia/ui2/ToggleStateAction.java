/*
 * A zero-argument callback that writes to one MutableState, with kind choosing the write. Kinds 3,
 * 6 to 9 and 16 to 19 set it to true; kinds 0 to 2, 4, 5, 10 to 15, 20, 21, 28 and any unlisted
 * kind set it to false. Kinds 22 to 27 treat the state as an hour or minute read through
 * IconsFilled.hourOf or minuteOf and step it with wrap-around, storing an Integer.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import icons.IconsFilled;
import runtime.MutableState;

public final class ToggleStateAction extends Lambda implements Function0 {
    public final int kind;
    public final MutableState state;

    /**
     * Callers fix kind at construction; ClearableFieldLambda uses kind 1 as its clear callback.
     */
    public ToggleStateAction(MutableState mutableState, int i) {
        super(0);
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                MutableState state = this.state;
                // Adds one hour modulo 24, so 23 becomes 0.
                state.setValue(Integer.valueOf((IconsFilled.hourOf(state) + 1) % 24));
                return Unit.INSTANCE;
            case 23:
                MutableState state2 = this.state;
                // Adding 23 modulo 24 steps back one hour without going negative: 0 becomes 23 and
                // 5 becomes 4.
                state2.setValue(Integer.valueOf((IconsFilled.hourOf(state2) + 23) % 24));
                return Unit.INSTANCE;
            case 24:
                MutableState state3 = this.state;
                // Adds five minutes modulo 60, so 57 becomes 2.
                state3.setValue(Integer.valueOf((IconsFilled.minuteOf(state3) + 5) % 60));
                return Unit.INSTANCE;
            case 25:
                MutableState state4 = this.state;
                // Adds one minute modulo 60, so 59 becomes 0.
                state4.setValue(Integer.valueOf((IconsFilled.minuteOf(state4) + 1) % 60));
                return Unit.INSTANCE;
            case 26:
                MutableState state5 = this.state;
                // Adding 59 modulo 60 steps back one minute: 0 becomes 59.
                state5.setValue(Integer.valueOf((IconsFilled.minuteOf(state5) + 59) % 60));
                return Unit.INSTANCE;
            case 27:
                MutableState state6 = this.state;
                // Adding 55 modulo 60 steps back five minutes: 3 becomes 58.
                state6.setValue(Integer.valueOf((IconsFilled.minuteOf(state6) + 55) % 60));
                return Unit.INSTANCE;
            case 28:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Every kind above 28 lands here and sets the state to false.
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
