/*
 * A one-argument callback that receives a t0.P_2 scope and passes scrollState to t0.P_2.d with the
 * negated offset on one axis. Direction 0 puts the offset on the second coordinate and every other
 * value puts it on the first, so offset 12 with direction 0 gives (0, -12).
 */
package app.quarotia.actions;

public final class OffsetScrollLambda extends G2.l_2 implements F2.c_2 {
    public final int direction;
    public final t0.Q_2 scrollState;
    public final int offset;

    public OffsetScrollLambda(int offset, int direction, t0.Q_2 scrollState) {
        super(1);
        this.direction = direction;
        this.scrollState = scrollState;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object p1) {
        s2.o_2 unit = s2.o_2.a;
        int direction = this.direction;
        t0.Q_2 scrollState = this.scrollState;
        switch (direction) {
            default:
                t0.P_2 scope = (t0.P_2) p1;
                int shift = -offset;
                t0.P_2.d(scope, scrollState, shift, 0);
                return unit;
            case 0:
                t0.P_2 verticalScope = (t0.P_2) p1;
                int verticalShift = -offset;

                t0.P_2.d(verticalScope, scrollState, 0, verticalShift);
                return unit;
        }
    }
}
