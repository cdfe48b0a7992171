/*
 * Immutable theme value holding a flag, fifteen long colors and a detailGradient list. It has
 * value equality, a matching hash and a toString that prints each color through u_2.i. The
 * constructor is positional: isNative, accentCaption, selectedChipBase, onSelectedChip, divider,
 * detailGradient, heading, chromeBg, onChrome, onChromeSecondary, chromeAccent, gradTop,
 * gradBottom, chromeCaption, accent, onAccent, nowPlayingRowBg. equals, hashCode and toString walk
 * the fields in that order.
 */
package theme2;

import graphics.u_2;
import hash.ColorStrings;
import helper.ComposeNodeHelper;

import java.util.List;

public final class QuarotiaColors {
    public final long accent;
    public final long accentCaption;
    public final long chromeAccent;
    public final long chromeBg;
    public final long chromeCaption;
    public final List detailGradient;
    public final long divider;
    public final long gradBottom;
    public final long gradTop;
    public final long heading;
    /**
     * Set from the first constructor argument and compared first in equals; it carries no color.
     */
    public final boolean isNative;
    public final long onAccent;
    public final long onChrome;
    public final long onChromeSecondary;
    public final long onSelectedChip;
    public final long nowPlayingRowBg;
    public final long selectedChipBase;

    /**
     * The fifteen long parameters share one type, so a swapped pair still compiles; the List
     * object passed in is kept itself, so later changes to it show through here.
     */
    public QuarotiaColors(boolean z, long j, long j2, long j3, long j4, List list, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, long j13, long j14, long j15) {
        this.isNative = z;
        this.accentCaption = j;
        this.selectedChipBase = j2;
        this.onSelectedChip = j3;
        this.divider = j4;
        this.detailGradient = list;
        this.heading = j5;
        this.chromeBg = j6;
        this.onChrome = j7;
        this.onChromeSecondary = j8;
        this.chromeAccent = j9;
        this.gradTop = j10;
        this.gradBottom = j11;
        this.chromeCaption = j12;
        this.accent = j13;
        this.onAccent = j14;
        this.nowPlayingRowBg = j15;
    }

    public final long getAccentCaption() {
        return this.accentCaption;
    }

    /**
     * Returns false at the first mismatch: isNative by ==, the list by List.equals and each long
     * through u_2.c. The list's own equals is called, so detailGradient must be non-null on this
     * side.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuarotiaColors)) {
            return false;
        }
        QuarotiaColors quarotiaColors = (QuarotiaColors) obj;
        if (this.isNative != quarotiaColors.isNative || !u_2.c(this.accentCaption, quarotiaColors.accentCaption) || !u_2.c(this.selectedChipBase, quarotiaColors.selectedChipBase) || !u_2.c(this.onSelectedChip, quarotiaColors.onSelectedChip) || !u_2.c(this.divider, quarotiaColors.divider) || !this.detailGradient.equals(quarotiaColors.detailGradient) || !u_2.c(this.heading, quarotiaColors.heading) || !u_2.c(this.chromeBg, quarotiaColors.chromeBg) || !u_2.c(this.onChrome, quarotiaColors.onChrome) || !u_2.c(this.onChromeSecondary, quarotiaColors.onChromeSecondary) || !u_2.c(this.chromeAccent, quarotiaColors.chromeAccent) || !u_2.c(this.gradTop, quarotiaColors.gradTop) || !u_2.c(this.gradBottom, quarotiaColors.gradBottom) || !u_2.c(this.chromeCaption, quarotiaColors.chromeCaption) || !u_2.c(this.accent, quarotiaColors.accent) || !u_2.c(this.onAccent, quarotiaColors.onAccent) || !u_2.c(this.nowPlayingRowBg, quarotiaColors.nowPlayingRowBg)) {
            return false;
        }
        return true;
    }

    /**
     * Seeds with the flag's hash times 31 and mixes the first four colors through
     * ComposeNodeHelper.mix with 31. It then adds the list's hash, multiplies by 31 and mixes the
     * next ten colors. nowPlayingRowBg's Long.hashCode is added last without a multiplier. It
     * covers exactly the fields that equals compares.
     */
    public final int hashCode() {
        int iHashCode = Boolean.hashCode(this.isNative) * 31;
        int i = u_2.h;
        int mixed = ComposeNodeHelper.mix(ComposeNodeHelper.mix(ComposeNodeHelper.mix(ComposeNodeHelper.mix(iHashCode, this.accentCaption, 31), this.selectedChipBase, 31), this.onSelectedChip, 31), this.divider, 31);
        int mixed2 = ComposeNodeHelper.mix(ComposeNodeHelper.mix(ComposeNodeHelper.mix(ComposeNodeHelper.mix(ComposeNodeHelper.mix(ComposeNodeHelper.mix(ComposeNodeHelper.mix(ComposeNodeHelper.mix(ComposeNodeHelper.mix(ComposeNodeHelper.mix((this.detailGradient.hashCode() + mixed) * 31, this.heading, 31), this.chromeBg, 31), this.onChrome, 31), this.onChromeSecondary, 31), this.chromeAccent, 31), this.gradTop, 31), this.gradBottom, 31), this.chromeCaption, 31), this.accent, 31), this.onAccent, 31);
        return Long.hashCode(this.nowPlayingRowBg) + mixed2;
    }

    /**
     * Every color is formatted by u_2.i before the builder starts, and detailGradient is appended
     * through the list's own toString. The ColorStrings.appendAll calls supply value and label
     * arguments in field order between the explicit appends.
     */
    public final String toString() {
        String hexString = u_2.i(this.accentCaption);
        String hexString2 = u_2.i(this.selectedChipBase);
        String hexString3 = u_2.i(this.onSelectedChip);
        String hexString4 = u_2.i(this.divider);
        String hexString5 = u_2.i(this.heading);
        String hexString6 = u_2.i(this.chromeBg);
        String hexString7 = u_2.i(this.onChrome);
        String hexString8 = u_2.i(this.onChromeSecondary);
        String hexString9 = u_2.i(this.chromeAccent);
        String hexString10 = u_2.i(this.gradTop);
        String hexString11 = u_2.i(this.gradBottom);
        String hexString12 = u_2.i(this.chromeCaption);
        String hexString13 = u_2.i(this.accent);
        String hexString14 = u_2.i(this.onAccent);
        String hexString15 = u_2.i(this.nowPlayingRowBg);
        StringBuilder sb = new StringBuilder("QuarotiaColors(isNative=");
        sb.append(this.isNative);
        sb.append(", accentCaption=");
        sb.append(hexString);
        sb.append(", selectedChipBase=");
        ColorStrings.appendAll(sb, hexString2, ", onSelectedChip=", hexString3, ", divider=");
        sb.append(hexString4);
        sb.append(", detailGradient=");
        sb.append(this.detailGradient);
        sb.append(", heading=");
        sb.append(hexString5);
        sb.append(", chromeBg=");
        ColorStrings.appendAll(sb, hexString6, ", onChrome=", hexString7, ", onChromeSecondary=");
        ColorStrings.appendAll(sb, hexString8, ", chromeAccent=", hexString9, ", gradTop=");
        ColorStrings.appendAll(sb, hexString10, ", gradBottom=", hexString11, ", chromeCaption=");
        ColorStrings.appendAll(sb, hexString12, ", accent=", hexString13, ", onAccent=");
        return sb.append(hexString14).append(", nowPlayingRowBg=").append(hexString15).append(")").toString();
    }
}
