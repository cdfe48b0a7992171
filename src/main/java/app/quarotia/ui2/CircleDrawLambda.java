/*
 * Draws a small decoration into a DrawScope: a square painted with a linear gradient of the base
 * color at falling alpha, then a circle over it. The constructor stores four values, and invoke
 * casts its single argument to DrawScope, converts the stored sizes to pixels with toPx and
 * returns Unit. The kind field picks a branch, but case 0 and the default branch run the same
 * steps.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.graphics.Brush;
import app.graphics.ColorFactory;
import app.graphics.ColorOps;
import app.quarotia.ui3.ComposeUtils;

import brushes.BrushFactory;
import collections.CollectionHelpers;
import drawing.DrawScope;
import geometry.SizeValues;
/**
 * Any kind other than 0 falls into the default branch of invoke.
 */
public final class CircleDrawLambda extends Lambda implements Function1 {
    public final int kind;
    public final float radius;
    public final boolean filled;
    public final float strokeWidth;

    /**
     * Arguments map as f to radius, z to filled, f2 to strokeWidth and i to kind.
     */
    public CircleDrawLambda(float f, boolean z, float f2, int i) {
        super(1);
        this.kind = i;
        this.radius = f;
        this.filled = z;
        this.strokeWidth = f2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DrawScope drawScope = (DrawScope) obj;
                // Gradient stops are the base color at alpha 0.75, 0.55 and 0.35, in that order.
                Brush brush = BrushFactory.linearGradient(CollectionHelpers.asList(new ColorOps[]{new ColorOps(ColorOps.withAlpha(0.75f, ColorOps.baseColor)), new ColorOps(ColorOps.withAlpha(0.55f, ColorOps.baseColor)), new ColorOps(ColorOps.withAlpha(0.35f, ColorOps.baseColor))}));
                float f = 2;
                // Half of radius in pixels is the square's side: radius 24 at density 2 is 48 px,
                // giving a 24 by 24 px square.
                float f2 = drawScope.toPx(this.radius) / f;
                DrawScope.drawRect$default(drawScope, brush, 0L, 0L, LocaleHelper.size(f2, f2), null, 246);
                // When filled is true the circle takes a fixed color built from a packed long;
                // otherwise it takes the base color at alpha 0.6.
                long colorFromLong = this.filled ? ColorFactory.fromLong(4283215696L) : ColorOps.withAlpha(0.6f, ColorOps.baseColor);
                float f4 = this.strokeWidth;
                // The circle's radius is half of strokeWidth in pixels, and the packed center
                // reuses that value with half the DrawScope width; strokeWidth 12 at density 2
                // gives a 12 px radius.
                DrawScope.drawCircle$default(drawScope, colorFromLong, drawScope.toPx(f4) / f, ComposeUtils.packFloats(drawScope.toPx(f4) / f, SizeValues.width(drawScope.size()) / f), null, 120);
                return Unit.INSTANCE;
            default:
                DrawScope drawScope2 = (DrawScope) obj;
                Brush brush2 = BrushFactory.linearGradient(CollectionHelpers.asList(new ColorOps[]{new ColorOps(ColorOps.withAlpha(0.75f, ColorOps.baseColor)), new ColorOps(ColorOps.withAlpha(0.55f, ColorOps.baseColor)), new ColorOps(ColorOps.withAlpha(0.35f, ColorOps.baseColor))}));
                float f5 = 2;
                float f6 = drawScope2.toPx(this.radius) / f5;
                DrawScope.drawRect$default(drawScope2, brush2, 0L, 0L, LocaleHelper.size(f6, f6), null, 246);
                long colorFromLong2 = this.filled ? ColorFactory.fromLong(4283215696L) : ColorOps.withAlpha(0.6f, ColorOps.baseColor);
                float f8 = this.strokeWidth;
                DrawScope.drawCircle$default(drawScope2, colorFromLong2, drawScope2.toPx(f8) / f5, ComposeUtils.packFloats(drawScope2.toPx(f8) / f5, SizeValues.width(drawScope2.size()) / f5), null, 120);
                return Unit.INSTANCE;
        }
    }
}
