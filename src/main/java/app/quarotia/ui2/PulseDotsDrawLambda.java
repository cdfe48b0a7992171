/*
 * Handles four drawing or semantics tasks, chosen by variant. Variants 0 and 1 run identical code.
 * Each fills a gradient of the color at alphas 0.8 and 0.4, then strokes 8 rings that shrink from
 * 0.45 to 0.10 of size, then 12 rings that grow from 0.15 of size. Variant 2 builds a tint filter
 * for the color, using mode 5 on either Android API path. Any other variant stores a cursor handle
 * entry with the color in a semantics configuration.
 */
package app.quarotia.ui2;

import H.p4;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import java.util.List;

public final class PulseDotsDrawLambda extends G2.Lambda implements F2.Function1 {
        public final int variant;
        public final long $color;

        public PulseDotsDrawLambda(long j, int i) {
            super(1);
            this.variant = i;
            this.$color = j;
        }

        @Override // F2.Function1
        public final Object invoke(Object obj) {
            switch (this.variant) {
                case 0:
                    f0.d_2 canvas = (f0.d_2) obj;
                    G2.Intrinsics.f("$this$Canvas", canvas);
                    // For example, if size is 200, the shrinking rings have radii 90, 80, and so
                    // on down to 90 - 7 × 10 = 20, and the growing rings have radii 30, 33, and so
                    // on up to 30 + 11 × 3 = 63.
                    float size = c0.f_2.c(canvas.e());
                    d0.v_2[] colors = new d0.v_2[2];
                    colors[0] = new d0.v_2(d0.v_2.b(0.8f, this.$color));
                    colors[1] = new d0.v_2(d0.v_2.b(0.4f, this.$color));
                    List colorList = t2.n_2.g0(colors);
                    long extent = g3.d_2.g(size, size);
                    // The gradient's extent is size by size, and size / 2 is passed with it.
                    canvas.F(new app.graphics.E(colorList, 0L, extent), size / 2, canvas.T());
                    // Shrinking rings
                    for (int i = 0; i < 8; i++) {
                        // The stroke color and width are the same for every ring; only the radius
                        // changes with i.
                        long ringColor = d0.v_2.b(0.1f, d0.v_2.b);
                        float strokeWidth = canvas.C(1);
                        float maxRadius = 0.45f * size;
                        float radiusStep = 0.05f * size;
                        f0.d_2.s(canvas, ringColor, maxRadius - (i * radiusStep), 0L, new f0.h_2(0, 0, strokeWidth, 0.0f, 30), 108);
                    }
                    // Growing rings
                    for (int i2 = 0; i2 < 12; i2++) {
                        long ringColor2 = d0.v_2.b(0.08f, d0.v_2.b);
                        float strokeWidth2 = canvas.C(0.5f);
                        float minRadius = 0.15f * size;
                        float radiusGrowth = 0.015f * size;
                        f0.d_2.s(canvas, ringColor2, minRadius + (i2 * radiusGrowth), 0L, new f0.h_2(0, 0, strokeWidth2, 0.0f, 30), 108);
                    }
                    return s2.Unit.INSTANCE;
                case 1:
                    f0.d_2 canvas2 = (f0.d_2) obj;
                    G2.Intrinsics.f("$this$Canvas", canvas2);
                    float size2 = c0.f_2.c(canvas2.e());
                    d0.v_2[] colors2 = new d0.v_2[2];
                    colors2[0] = new d0.v_2(d0.v_2.b(0.8f, this.$color));
                    colors2[1] = new d0.v_2(d0.v_2.b(0.4f, this.$color));
                    List colorList2 = t2.n_2.g0(colors2);
                    long extent2 = g3.d_2.g(size2, size2);
                    canvas2.F(new app.graphics.E(colorList2, 0L, extent2), size2 / 2, canvas2.T());
                    // These loops repeat case 0 exactly, so a change to one case must be copied to
                    // the other.
                    for (int i3 = 0; i3 < 8; i3++) {
                        long ringColor3 = d0.v_2.b(0.1f, d0.v_2.b);
                        float strokeWidth3 = canvas2.C(1);
                        float maxRadius2 = 0.45f * size2;
                        float radiusStep2 = 0.05f * size2;
                        f0.d_2.s(canvas2, ringColor3, maxRadius2 - (i3 * radiusStep2), 0L, new f0.h_2(0, 0, strokeWidth3, 0.0f, 30), 108);
                    }
                    for (int i4 = 0; i4 < 12; i4++) {
                        long ringColor4 = d0.v_2.b(0.08f, d0.v_2.b);
                        float strokeWidth4 = canvas2.C(0.5f);
                        float minRadius2 = 0.15f * size2;
                        float radiusGrowth2 = 0.015f * size2;
                        f0.d_2.s(canvas2, ringColor4, minRadius2 + (i4 * radiusGrowth2), 0L, new f0.h_2(0, 0, strokeWidth4, 0.0f, 30), 108);
                    }
                    return s2.Unit.INSTANCE;
                case 2:
                    a0.c_2 drawScope = (a0.c_2) obj;
                    // The radius is half of c0.f_2.d of the draw size. It is used both to build
                    // the image and in the returned p4.
                    float radius = c0.f_2.d(drawScope.d.e()) / 2.0f;
                    d0.h_2 image = android.support.v4.media.session.b_2.r(drawScope, radius);
                    int sdk = Build.VERSION.SDK_INT;
                    long tint = this.$color;
                    ColorFilter filter;
                    // Native blend mode filter from API 29, PorterDuff filter before
                    if (sdk >= 29) {
                        filter = d0.o_2.a.a(tint, 5);
                    } else {
                        int argb = app.graphics.M_2.x(tint);
                        PorterDuff.Mode mode = app.graphics.M_2.A(5);
                        filter = new PorterDuffColorFilter(argb, mode);
                    }
                    // Both API paths use the same tint and mode 5, and d0.n_2 keeps them along
                    // with the built filter.
                    d0.n_2 colorFilter = new d0.n_2(tint, 5, filter);
                    // Unlike the other branches, this one returns the result of drawScope.a
                    // instead of Unit.
                    return drawScope.a(new p4(radius, image, colorFilter, 3));
                default:
                    C0.j_2 semantics = (C0.j_2) obj;
                    // Every variant above 2 lands here; the stored entry marks a Cursor handle
                    // drawn in the captured color.
                    C0.u_2 key = D.E.c;
                    z.F handle = z.F.Cursor;
                    long handleColor = this.$color;
                    semantics.b(key, new D.D_2(handle, handleColor, 2, true));
                    return s2.Unit.INSTANCE;
            }
        }
}
