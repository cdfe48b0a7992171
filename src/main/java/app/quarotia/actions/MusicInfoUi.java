/*
 * Two composable entry points built the same way: each opens with composer.X(key) and then either
 * skips, when the dirty bits and composer.B() allow it, or resolves its default arguments and
 * emits content. Each ends by placing a callback that holds the resolved arguments on the scope
 * from composer.t(). ToggleRow keeps a remembered m.O_2 state and a density-dependent provider,
 * and emits through T0.l_2.a only while that state's b or c value is true. InfoSection resolves
 * default item colors, caches them on the color palette, and delegates drawing to
 * InfoSectionLayout.render.
 */
package app.quarotia.actions;

public abstract class MusicInfoUi {
    /**
     * Default shape for ToggleRow, built once from 14.
     */
    public static final T0.z_2 defaultShape = new T0.z_2(14);

    public static final void ToggleRow(
            final boolean checked,
            final F2.a_2 onCheckedChange,
            W.m_2 modifier,
            long rowMinHeight,
            n.w0_2 contentPadding,
            T0.z_2 shape,
            app.graphics.S_2 colors,
            long borderColor,
            float elevation,
            float borderWidth,
            S.a_2 content,
            K.p_2 composer,
            final int changedValue
    ) {
        composer.X(1431928300);
        // checked adds 4 when composer.g(checked) is true and 2 otherwise; onCheckedChange adds 32
        // when composer.h returns true and 16 otherwise.
        int dirty = changedValue | (composer.g(checked) ? 4 : 2) | (composer.h(onCheckedChange) ? 32 : 16) | 0x364b2d80;
        W.m_2 modifierValue;
        n.w0_2 paddingValue;
        T0.z_2 shapeValue;
        app.graphics.S_2 colorsValue;
        // Skip path: the masked dirty value must equal 306783378 and composer.B() must return
        // true; the caller's arguments are kept as they are.
        if ((0x12492493 & dirty) == 306783378 && composer.B()) {
            composer.P();
            modifierValue = modifier;
            paddingValue = contentPadding;
            shapeValue = shape;
            colorsValue = colors;
        } else {
            composer.R();
            int dirtyDefaults;
            // Defaults are applied unless bit 0 of changedValue is set and composer.z() is false;
            // both branches clear the same dirty bits with mask 0xfe071fff.
            if ((changedValue & 1) != 0 && !composer.z()) {
                composer.P();
                dirtyDefaults = dirty & 0xfe071fff;
                modifierValue = modifier;
                paddingValue = contentPadding;
                shapeValue = shape;
                colorsValue = colors;
            } else {
                modifierValue = W.m_2.a;
                float zero = 0;
                // Packs two floats into one long, with the high half first; both are 0, whose raw
                // bits are 0, so rowMinHeight becomes 0L.
                rowMinHeight = (long) Float.floatToRawIntBits(zero) << 32 | Float.floatToRawIntBits(zero) & 0xffffffffL;
                paddingValue = android.support.v4.media.session.b_2.z(composer);
                shapeValue = MusicInfoUi.defaultShape;
                float defaultElevation = Defaults.elevation;
                colorsValue = ShapeResolver.resolve(J.l_2.b, composer);
                borderColor = ColorSchemeAccess.colorFor(37, composer);
                dirtyDefaults = dirty & 0xfe071fff;
                elevation = Defaults.elevation;
                borderWidth = Defaults.borderWidth;
            }
            composer.q();
            Object stateValue = composer.K();
            K.V_2 empty = K.l_2.a;
            // Created once with FALSE and kept in its slot across passes.
            if (stateValue == empty) {
                stateValue = new m.O_2(Boolean.FALSE);
                composer.f0(stateValue);
            }
            m.O_2 visibility = (m.O_2) stateValue;
            Boolean target = checked;
            // Set to checked on every pass, before the test below.
            visibility.c.setValue(target);
            // Content is emitted while either b or c is true, so checked false still emits while b
            // remains true.
            if ((Boolean) visibility.b.getValue() || (Boolean) visibility.c.getValue()) {
                Object originValue = composer.K();
                if (originValue == empty) {
                    // The origin state starts at app.graphics.V_2.b and is created only when its
                    // slot is empty.
                    long center = app.graphics.V_2.b;
                    originValue = K.d_2.M(new app.graphics.V_2(center), K.V_2.i);
                    composer.f0(originValue);
                }
                K.b0_2 originState = (K.b0_2) originValue;
                Q0.b_2 density = (Q0.b_2) composer.k(w0.j0_2.f);
                boolean densityChanged = composer.f(density);
                boolean heightChanged = composer.f(Long.valueOf(rowMinHeight));
                Object providerValue = composer.K();
                // The provider is rebuilt when density or rowMinHeight changes, or the slot is
                // empty.
                if (densityChanged || heightChanged || providerValue == empty) {
                    providerValue = new I.B_2(rowMinHeight, density, new OriginUpdater(originState, 0));
                    composer.f0(providerValue);
                }
                // dirtyDefaults & 0x70 keeps only onCheckedChange's bits (32 or 16), ORed with
                // 0xd80.
                T0.l_2.a((I.B_2) providerValue, onCheckedChange, shapeValue,
                        S.b_2.c(2126968933, new DialogContentLambda(modifierValue, visibility, originState, paddingValue, colorsValue, borderColor, elevation, borderWidth, content), composer),
                        composer, dirtyDefaults & 0x70 | 0xd80, 0);
            }
        }
        K.s0 scopeUpdateScope = composer.t();
        if (scopeUpdateScope != null) {
            // The stored callback carries the resolved values rather than the raw arguments,
            // together with the original changedValue.
            scopeUpdateScope.d = new ToggleRowRecompose(checked, onCheckedChange, modifierValue, rowMinHeight, paddingValue, shapeValue, colorsValue, borderColor, elevation, borderWidth, content, changedValue);
        }
    }

    public static final void InfoSection(
            S.a_2 content,
            DispatchAction action,
            W.m_2 modifier,
            boolean enabled,
            ItemColors colors,
            s.Z_2 contentPadding,
            K.p_2 composer,
            final int changedValue
    ) {
        composer.X(1826340448);
        // action adds 32 when composer.h(action) is true and 16 otherwise.
        int dirty = changedValue | (composer.h(action) ? 32 : 16) | 0x6cb6d80;
        W.m_2 modifierValue;
        ItemColors colorsValue;
        s.Z_2 paddingValue;
        if ((0x2492493 & dirty) == 38347922 && composer.B()) {
            composer.P();
            modifierValue = modifier;
            colorsValue = colors;
            paddingValue = contentPadding;
        } else {
            composer.R();
            int dirtyDefaults;
            if ((changedValue & 1) != 0 && !composer.z()) {
                composer.P();
                dirtyDefaults = dirty & ~0x380000;
                modifierValue = modifier;
                colorsValue = colors;
                paddingValue = contentPadding;
            } else {
                modifierValue = W.m_2.a;
                float defaultElevation = Defaults.elevation;
                ColorPalette palette = (ColorPalette) composer.k(ColorSchemeAccess.LocalColors);
                // Item colors are built once per palette and cached on it; later calls with the
                // same palette reuse cachedItemColors.
                colorsValue = palette.cachedItemColors;
                if (colorsValue == null) {
                    long textColor = ColorSchemeAccess.fromScheme(palette, J.k_2.o);
                    long leadingColor = ColorSchemeAccess.fromScheme(palette, J.k_2.p);
                    long trailingColor = ColorSchemeAccess.fromScheme(palette, J.k_2.s);
                    long fadedTextBase = ColorSchemeAccess.fromScheme(palette, J.k_2.l);
                    // Each faded color passes a J.k_2 value (b, c or d) together with its base
                    // scheme color to d0.v_2.b.
                    long fadedText = d0.v_2.b(J.k_2.b, fadedTextBase);
                    long fadedLeadingBase = ColorSchemeAccess.fromScheme(palette, J.k_2.m);
                    long fadedLeading = d0.v_2.b(J.k_2.c, fadedLeadingBase);
                    long fadedTrailingBase = ColorSchemeAccess.fromScheme(palette, J.k_2.n);
                    long fadedTrailing = d0.v_2.b(J.k_2.d, fadedTrailingBase);
                    colorsValue = new ItemColors(textColor, leadingColor, trailingColor, fadedText, fadedLeading, fadedTrailing);
                    palette.cachedItemColors = colorsValue;
                }
                dirtyDefaults = dirty & ~0x380000;
                paddingValue = Defaults.contentPadding;
                // In the defaults branch the caller's enabled value is replaced by true, alongside
                // the default modifier and padding.
                enabled = true;
            }
            composer.q();
            // 0xffffffe clears bit 0 and the top four bits; for example 0x10000001 becomes 0.
            InfoSectionLayout.render(content, action, modifierValue, enabled, colorsValue, paddingValue, composer, dirtyDefaults & 0xffffffe);
        }
        K.s0 scopeUpdateScope = composer.t();
        if (scopeUpdateScope != null) {
            // A MusicInfoContent of kind 0 replays this call with the resolved arguments.
            scopeUpdateScope.d = new MusicInfoContent(content, action, modifierValue, enabled, colorsValue, paddingValue, changedValue);
        }
    }
}
