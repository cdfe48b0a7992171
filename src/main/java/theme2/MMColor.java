/*
 * Immutable color made of a 24-bit RGB int and an alpha, validated on construction and compared by
 * value.
 */
package theme2;

public final class MMColor {
    public final float alpha;
    public final int hex;

    /**
     * Opaque shortcut that sets alpha to 1.0.
     */
    public MMColor(int i) {
        this(i, 1.0f);
    }

    public MMColor(int i, float f) {
        this.hex = i;
        this.alpha = f;
        // Accepts 0 through 16777215 only, that is 0x000000 to 0xFFFFFF; a negative int or
        // 0x1000000 throws IllegalArgumentException.
        if (i < 0 || i >= 16777216) {
            throw new IllegalArgumentException(("hex 必須是 24-bit RGB：" + i));
        }
        // Written as a negated range test so that NaN, for which both comparisons are false, is
        // rejected too.
        if (!(0.0f <= f && f <= 1.0f)) {
            throw new IllegalArgumentException(("alpha 必須在 0–1：" + f).toString());
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MMColor)) {
            return false;
        }
        MMColor mMColor = (MMColor) obj;
        return this.hex == mMColor.hex && Float.compare(this.alpha, mMColor.alpha) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.alpha) + (Integer.hashCode(this.hex) * 31);
    }

    public final String toString() {
        return "MMColor(hex=" + this.hex + ", alpha=" + this.alpha + ")";
    }
}
