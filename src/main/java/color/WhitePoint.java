/*
 * Immutable x/y chromaticity pair; toXyz turns it into tristimulus values with Y fixed at 1, while
 * equals and hashCode compare and hash both floats through Float.compare and Float.hashCode.
 */
package color;

import helper.ComposeNodeHelper;

public final class WhitePoint {
    public final float x;
    public final float y;

    public WhitePoint(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    /**
     * X = x/y and Z = (1 - x - y)/y, so x = 0.3, y = 0.3 gives [1.0, 1.0, about 1.333]; y = 0
     * yields infinite or NaN entries rather than an exception.
     */
    public final float[] toXyz() {
        float f = this.x;
        float f2 = this.y;
        return new float[]{f / f2, 1.0f, ((1.0f - f) - f2) / f2};
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) obj;
        return Float.compare(this.x, whitePoint.x) == 0 && Float.compare(this.y, whitePoint.y) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public final String toString() {
        return ComposeNodeHelper.appendAndClose(new StringBuilder("WhitePoint(x=").append(this.x).append(", y="), this.y, ')');
    }
}
