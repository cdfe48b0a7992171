/*
 * Canvas drawing callback for a progress-style bar. It fills the whole area with a background
 * rectangle, then, when highlighted, draws a translucent rectangle from the top-left corner that
 * covers fraction of the width and the full height.
 */
package app.quarotia.ui2;

import base.ArityLambda;
import base.Checks;
import core.UnitValue;
import drawing.DrawingScope;
import functions.LazyListBuilder;
import geometry.SizeOps;
import app.graphics.ColorFactory;
import app.graphics.ColorOps;

public final class StatusDotPainter extends ArityLambda implements LazyListBuilder {
    public final boolean highlighted;
    public final boolean isError;
    public final boolean isWarning;
    public final float fraction;

    public StatusDotPainter(boolean highlighted, boolean isError, boolean isWarning, float fraction) {
        super(1);
        this.highlighted = highlighted;
        this.isError = isError;
        this.isWarning = isWarning;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope drawScope = (DrawingScope) obj;
        Checks.checkNotNullParameter("$this$Canvas", drawScope);
        DrawingScope.drawRectDefault(drawScope, ColorFactory.color(4292927712L), 0L, drawScope.getSize(), 0.0f, 122);
        if (highlighted) {
            // Error takes precedence over warning, and both over the default colour; all three use
            // alpha 0.6.
            long color = isError ? ColorOps.withAlpha(0.6f, ColorFactory.color(4283215696L)) : isWarning ? ColorOps.withAlpha(0.6f, ColorFactory.color(4294940672L)) : ColorOps.withAlpha(0.6f, ColorFactory.color(4280391411L));
            long barSize = drawScope.getSize();
            // Example: a 200-wide canvas with fraction 0.25 gives a bar 50 wide; a fraction of 1
            // covers the full width.
            float barWidth = SizeOps.width(drawScope.getSize()) * fraction;
            // Height comes unchanged from the packed canvas size, so the bar always spans the full
            // height.
            float barHeight = Float.intBitsToFloat((int) (barSize & 0xFFFFFFFFL));
            // Width in the high 32 bits, height in the low 32 bits
            DrawingScope.drawRectDefault(drawScope, color, 0L, (long) Float.floatToRawIntBits(barWidth) << 32 | Float.floatToRawIntBits(barHeight) & 0xFFFFFFFFL, 0.0f, 122);
        }
        return UnitValue.INSTANCE;
    }
}
