/*
 * Holds one d_2 value, created once at class load by e_2.a(10).
 */
package theme2;

import y.d_2;
import y.e_2;

public abstract class Palette {
    public static final d_2 defaultAccent = e_2.a(10);
}
