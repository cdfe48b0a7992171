/*
 * Holds one shape, created once at class load as RoundedCornerShape(10), a 10% corner radius.
 */
package theme2;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class Palette {
    public static final RoundedCornerShape defaultAccent = RoundedCornerShapeKt.RoundedCornerShape(10);
}
