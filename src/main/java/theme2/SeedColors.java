/*
 * Holds color longs computed once at class load, each the result of L_2.d on a literal. The
 * assignments from accentCaption to nowPlayingRowBg follow the same order as QuarotiaColors'
 * constructor parameters after isNative. The remaining fields carry names of MMSide slots. Reading
 * any one field runs the whole static block.
 */
package theme2;

import graphics.L_2;

public abstract class SeedColors {
    public static final long accent;
    public static final long accentCaption;
    public static final long appBg;
    public static final long bodyText;
    public static final long cardBg;
    public static final long chromeAccent;
    public static final long chromeBg;
    public static final long chromeCaption;
    public static final long detailGradient;
    public static final long divider;
    public static final long fillBg;
    public static final long gradBottom;
    public static final long gradTop;
    public static final long heading;
    public static final long nowPlayingRowBg;
    public static final long onAccent;
    public static final long onChrome;
    public static final long onChromeSecondary;
    public static final long onSelectedChip;
    public static final long secondaryText;
    public static final long selectedChipBase;
    public static final long selectedRowBg;
    public static final long separator;

    static {
        // Each local goes straight into its static final field, so every field is set exactly
        // once, in the order written.
        long colorOf = L_2.d(4282557941L);
        accentCaption = colorOf;
        long colorOf2 = L_2.d(4279858898L);
        selectedChipBase = colorOf2;
        long colorOf3 = L_2.d(4287679225L);
        onSelectedChip = colorOf3;
        long colorOf4 = L_2.d(4279286145L);
        divider = colorOf4;
        // A single long here, whereas QuarotiaColors stores its detailGradient as a List.
        long colorOf5 = L_2.d(4284922730L);
        detailGradient = colorOf5;
        long colorOf6 = L_2.d(4281896508L);
        heading = colorOf6;
        long colorOf7 = L_2.d(4289058471L);
        chromeBg = colorOf7;
        long colorOf8 = L_2.d(4293874512L);
        onChrome = colorOf8;
        L_2.d(4291176488L);
        long colorOf10 = L_2.d(4294638330L);
        onChromeSecondary = colorOf10;
        long colorOf11 = L_2.d(4279374354L);
        chromeAccent = colorOf11;
        // gradTop, accent, nowPlayingRowBg, separator and selectedRowBg all pass this same literal
        // to L_2.d.
        long colorOf12 = L_2.d(4294967295L);
        gradTop = colorOf12;
        long colorOf13 = L_2.d(4280163870L);
        gradBottom = colorOf13;
        long colorOf14 = L_2.d(4278197820L);
        chromeCaption = colorOf14;
        long colorOf15 = L_2.d(4294967295L);
        accent = colorOf15;
        // onAccent, fillBg and appBg likewise share one literal.
        long colorOf16 = L_2.d(4278190080L);
        onAccent = colorOf16;
        long colorOf17 = L_2.d(4294967295L);
        nowPlayingRowBg = colorOf17;
        long colorOf18 = L_2.d(4278190080L);
        fillBg = colorOf18;
        long colorOf19 = L_2.d(4294967295L);
        separator = colorOf19;
        long colorOf20 = L_2.d(4294967295L);
        selectedRowBg = colorOf20;
        // From fillBg onward the fields match MMSide slot names rather than QuarotiaColors
        // parameters.
        long colorOf21 = L_2.d(4292927712L);
        bodyText = colorOf21;
        long colorOf22 = L_2.d(4280171146L);
        secondaryText = colorOf22;
        long colorOf23 = L_2.d(4286331629L);
        cardBg = colorOf23;
        long colorOf24 = L_2.d(4278190080L);
        appBg = colorOf24;
        L_2.d(4293874512L);
        L_2.d(4293673082L);
        L_2.d(4289415100L);
        L_2.d(4286470082L);
        L_2.d(4284246976L);
        L_2.d(4282557941L);
        L_2.d(4280923894L);
        L_2.d(4280731354L);
        L_2.d(4280723098L);
        L_2.d(4284922730L);
        L_2.d(4288466021L);
        L_2.d(4292141399L);
        L_2.d(4294962776L);
        L_2.d(4294953512L);
        L_2.d(4294940672L);
        L_2.d(4294930499L);
        L_2.d(4287458915L);
        L_2.d(4286091420L);
        L_2.d(4287669422L);
    }
}
