/*
 * Named color longs computed once at class load by L_2.d from literals, with a static accessor for
 * heading.
 */
package theme2;

import graphics.L_2;

public abstract class ColorTokens {
    public static final long amber;
    public static final long black;
    public static final long blue;
    public static final long coral;
    public static final long green;
    public static final long heading;
    /**
     * A constant expression, so reading it does not initialize the class, unlike the long fields
     * below.
     */
    public static final int none = 0;
    public static final long orange;
    public static final long rose;
    public static final long white;

    static {
        long colorOf = L_2.d(4283215696L);
        blue = colorOf;
        long colorOf2 = L_2.d(4294940672L);
        orange = colorOf2;
        long colorOf3 = L_2.d(4294198070L);
        coral = colorOf3;
        long colorOf4 = L_2.d(4291176488L);
        amber = colorOf4;
        long colorOf5 = L_2.d(4288423856L);
        rose = colorOf5;
        long colorOf6 = L_2.d(4287137928L);
        heading = colorOf6;
        long colorOf7 = L_2.d(4280391411L);
        green = colorOf7;
        // white and black pass the same literals as several SeedColors fields, such as gradTop and
        // appBg.
        long colorOf8 = L_2.d(4294967295L);
        white = colorOf8;
        long colorOf9 = L_2.d(4278190080L);
        black = colorOf9;
    }

    public static long getHeading() {
        return heading;
    }
}
