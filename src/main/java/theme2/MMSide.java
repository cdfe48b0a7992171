/*
 * Immutable set of seventeen int color slots, compared and hashed field by field. The constructor
 * takes them positionally: appBg, cardBg, fillBg, separator, selectedRowBg, bodyText,
 * secondaryText, heading, accent, onAccent, accentText, chromeBg, onChrome, onChromeSecondary,
 * chromeAccent, gradTop, gradBottom. This order differs from the alphabetical field declarations,
 * and toString lists the slots in the constructor order.
 */
package theme2;

import util.HashUtils;

public final class MMSide {
    public final int accent;
    public final int accentText;
    public final int appBg;
    public final int bodyText;
    public final int cardBg;
    public final int chromeAccent;
    public final int chromeBg;
    public final int fillBg;
    public final int gradBottom;
    public final int gradTop;
    public final int heading;
    public final int onAccent;
    public final int onChrome;
    public final int onChromeSecondary;
    public final int secondaryText;
    public final int selectedRowBg;
    public final int separator;

    /**
     * All parameters are plain ints, so swapping two arguments still compiles and quietly moves
     * colors between slots; no range check is made.
     */
    public MMSide(int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12, int i13, int i14, int i15, int i16, int i17) {
        this.appBg = i;
        this.cardBg = i2;
        this.fillBg = i3;
        this.separator = i4;
        this.selectedRowBg = i5;
        this.bodyText = i6;
        this.secondaryText = i7;
        this.heading = i8;
        this.accent = i9;
        this.onAccent = i10;
        this.accentText = i11;
        this.chromeBg = i12;
        this.onChrome = i13;
        this.onChromeSecondary = i14;
        this.chromeAccent = i15;
        this.gradTop = i16;
        this.gradBottom = i17;
    }

    /**
     * Equal only when all seventeen slots match exactly; null or any non-MMSide object compares
     * unequal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MMSide)) {
            return false;
        }
        MMSide mMSide = (MMSide) obj;
        return this.appBg == mMSide.appBg && this.cardBg == mMSide.cardBg && this.fillBg == mMSide.fillBg && this.separator == mMSide.separator && this.selectedRowBg == mMSide.selectedRowBg && this.bodyText == mMSide.bodyText && this.secondaryText == mMSide.secondaryText && this.heading == mMSide.heading && this.accent == mMSide.accent && this.onAccent == mMSide.onAccent && this.accentText == mMSide.accentText && this.chromeBg == mMSide.chromeBg && this.onChrome == mMSide.onChrome && this.onChromeSecondary == mMSide.onChromeSecondary && this.chromeAccent == mMSide.chromeAccent && this.gradTop == mMSide.gradTop && this.gradBottom == mMSide.gradBottom;
    }

    /**
     * Folds the slots in constructor order: appBg's hash times 31 seeds the chain, and each
     * HashUtils.combine call takes the next slot, the running value and 31, from cardBg out to
     * gradTop. gradBottom's hash is added last with no multiplier. The hash covers the same slots
     * that equals compares.
     */
    public final int hashCode() {
        return Integer.hashCode(this.gradBottom) + HashUtils.combine(this.gradTop, HashUtils.combine(this.chromeAccent, HashUtils.combine(this.onChromeSecondary, HashUtils.combine(this.onChrome, HashUtils.combine(this.chromeBg, HashUtils.combine(this.accentText, HashUtils.combine(this.onAccent, HashUtils.combine(this.accent, HashUtils.combine(this.heading, HashUtils.combine(this.secondaryText, HashUtils.combine(this.bodyText, HashUtils.combine(this.selectedRowBg, HashUtils.combine(this.separator, HashUtils.combine(this.fillBg, HashUtils.combine(this.cardBg, Integer.hashCode(this.appBg) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Fields are copied to locals, then appended with their labels; gradBottom and the closing
     * parenthesis come last.
     */
    public final String toString() {
        int i = this.appBg;
        int i2 = this.cardBg;
        int i3 = this.fillBg;
        int i4 = this.separator;
        int i5 = this.selectedRowBg;
        int i6 = this.bodyText;
        int i7 = this.secondaryText;
        int i8 = this.heading;
        int i9 = this.accent;
        int i10 = this.onAccent;
        int i11 = this.accentText;
        int i12 = this.chromeBg;
        int i13 = this.onChrome;
        int i14 = this.onChromeSecondary;
        int i15 = this.chromeAccent;
        int i16 = this.gradTop;
        int i17 = this.gradBottom;
        StringBuilder sb = new StringBuilder("MMSide(appBg=");
        sb.append(i);
        sb.append(", cardBg=");
        sb.append(i2);
        sb.append(", fillBg=");
        sb.append(i3).append(", separator=").append(i4).append(", selectedRowBg=");
        sb.append(i5).append(", bodyText=").append(i6).append(", secondaryText=");
        sb.append(i7).append(", heading=").append(i8).append(", accent=");
        sb.append(i9).append(", onAccent=").append(i10).append(", accentText=");
        sb.append(i11).append(", chromeBg=").append(i12).append(", onChrome=");
        sb.append(i13).append(", onChromeSecondary=").append(i14).append(", chromeAccent=");
        sb.append(i15).append(", gradTop=").append(i16).append(", gradBottom=");
        return sb.append(i17).append(")").toString();
    }
}
