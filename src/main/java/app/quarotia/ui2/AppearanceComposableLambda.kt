/*
 * Draws several different Compose pieces from one three-argument function object: the constructor
 * that is called fixes caseIndex, and invoke branches on it to draw a theme picker, an
 * appearance-mode header or a toolbar action, or to build a modifier. Every constructor stores its
 * three arguments in the shared fields state, restore and activity. Each branch casts those fields
 * back to the types its own constructor took, so a branch only works with instances made by its
 * matching constructor. invoke always treats p2 as the L.p_2 it draws with. Branches 2, 3 and 4
 * read p3 as an integer of changed flags, branches 2 and 4 also take p1 as their scope, and
 * branches 1 and 5 return the value they build instead of Unit.
 */
package app.quarotia.ui2

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import kotlin.jvm.internal.Lambda
import settings.AppearanceClickLambda
import settings.AppearanceModeButton
import settings.AppearanceModeButtonSize
import app.quarotia.ui5.ThemeRestoreLambda
import themes.AllThemes
import themes.AppTheme
import themes.ThemeIds
import widgets.MulticolorContentMaxWidth
import widgets.ThemeCard
import widgets.ThemeCardSpacing
import widgets.ThemeCardWidth
import widgets.ThemeGridPadding
import app.changelog.ToolbarLabelLambda

/**
 * Every constructor passes arity 3 to Lambda, matching Function3.invoke; since all four fields are
 * immutable, one instance serves exactly one case for its whole lifetime.
 */
class AppearanceComposableLambda : Lambda<Any?>, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors, to one distinct value from 0 to 5 each; invoke sends 5, and
     * any value outside 0 to 4, to its else branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds the ToolbarLabelLambda for case 4, the selected theme id for case 2, the L.a0_2 mode
     * holder for case 3 and the interaction source for cases 0, 1 and 5.
     */
    @JvmField
    val state: Any?

    @JvmField
    val restore: Boolean

    /**
     * Holds the click callback (case 4), the ThemeRestoreLambda (case 2), the Context (case 3),
     * the colors (cases 0 and 1) or the z.n0_2 position (case 5); restore likewise carries
     * selected, tonal, fixedTone or enabled depending on the constructor.
     */
    @JvmField
    val activity: Any?

    constructor(labelLambda: ToolbarLabelLambda, selected: Boolean, onClick: Function0<Unit>) : super(3) {
        // The toolbar label is not resolved here but on every invoke, because invoking it needs
        // the composer that only invoke receives.
        caseIndex = 4
        state = labelLambda
        restore = selected
        activity = onClick
    }

    /**
     * label is compared against AppTheme.id to mark the selected card, and tonal is forwarded
     * unchanged to every ThemeCard and to ThemeListContentLambda.
     */
    constructor(label: String, tonal: Boolean, darkState: ThemeRestoreLambda) : super(3) {
        caseIndex = 2
        state = label
        restore = tonal
        activity = darkState
    }

    /**
     * enabled and colors feed J.Y_2.c in invoke, together with the focus flag read from
     * interactionSource at that time.
     */
    constructor(interactionSource: r.j_2, enabled: Boolean, colors: I.v4_2) : super(3) {
        caseIndex = 1
        I.A4.a
        I.A4.a
        state = interactionSource
        restore = enabled
        activity = colors
    }

    /**
     * The three values are forwarded as they are to I.z3.a_3.a in invoke.
     */
    constructor(interactionSource: r.k_2, colors: I.s3_2, enabled: Boolean) : super(3) {
        caseIndex = 0
        state = interactionSource
        activity = colors
        restore = enabled
    }

    /**
     * In invoke, enabled is combined with a non-zero scrollerPosition.b.g() before scrolling is
     * allowed, and interactionSource is passed through to the scrollable modifier.
     */
    constructor(scrollerPosition: z.n0_2, enabled: Boolean, interactionSource: r.k_2) : super(3) {
        caseIndex = 5
        activity = scrollerPosition
        restore = enabled
        state = interactionSource
    }

    /**
     * In invoke, fixedTone disables all three mode buttons and shows the explanatory note, and
     * context goes into each AppearanceClickLambda.
     */
    constructor(fixedTone: Boolean, appearanceMode: L.a0_2, context: Context) : super(3) {
        caseIndex = 3
        restore = fixedTone
        state = appearanceMode
        activity = context
    }

    /**
     * modifier and empty are read once up front because several branches use them; empty is the
     * object that each K() result is compared against to decide whether a stored value must be
     * created.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = X.n_2.a
        val empty = L.l_2.a
        when (caseIndex) {
            0 -> {
                val composer = p2 as L.p_2
                // p1 and p3 are not read in this case.
                I.z3.a_3.a(state as r.k_2, null, activity as I.s3_2, restore, 0L, composer, 196608)
                return Unit
            }
            1 -> {
                val composer = p2 as L.p_2
                // The V call opened here is closed by p(false) just before the return; keep the
                // two paired when editing this branch.
                composer.V(-891038934)
                // focused is read anew on every call from the interaction source, so the indicator
                // follows focus changes.
                val focused = p4.d_2.k(state as r.j_2, composer, 0).value as Boolean
                // The indicator combines restore (enabled), the focus flag and the colors; the
                // second argument is always false here.
                val indicator = J.Y_2.c(restore, false, focused, activity as I.v4_2, I.A4.e, I.A4.d, composer, 0)
                I.G4.a
                // Unlike cases 0, 2, 3 and 4, this branch returns the built value instead of Unit,
                // so callers must use the result.
                val result = androidx.compose.ui.draw.a_2.c(modifier, I.F4(indicator, 0))
                composer.p(false)
                return result
            }
            2 -> {
                val scope = p1 as s.t_2
                val composer = p2 as L.p_2
                val changed = (p3 as Number).toInt()
                // When no bits under 0xe are set in changed, f(scope) decides whether 4 or 2 is
                // added; for instance changed 0 with f returning true gives dirty 4, and 4 and
                // 0x5b is 0, so the test below fails and the picker is drawn.
                val dirty = if ((changed and 0xe) == 0) changed or (if (composer.f(scope)) 4 else 2) else changed
                // Only when the masked flags equal exactly 18 and B() returns true is drawing
                // skipped through P(); every other combination draws the whole picker again.
                if ((dirty and 0x5b) == 18 && composer.B()) {
                    composer.P()
                } else {
                    val constraints = scope.b
                    val density = scope.a
                    // maxWidth is h(constraints) converted through density.q0 when d accepts the
                    // constraints, and positive infinity otherwise; it alone chooses between the
                    // two layouts below.
                    val maxWidth = if (R0.a_2.d(constraints)) density.q0(R0.a_2.h(constraints)) else Float.POSITIVE_INFINITY
                    val onSelect = activity as ThemeRestoreLambda
                    val label = state as String
                    // Wide layouts show a grid of theme cards, narrow ones a scrolling row
                    if (maxWidth.compareTo(MulticolorContentMaxWidth) >= 0) {
                        composer.W(1087668135)
                        // As many columns as fit the width, at least one
                        var columns = ((maxWidth - 2 * ThemeGridPadding + ThemeCardSpacing) / (ThemeCardWidth + ThemeCardSpacing)).toInt()
                        // A width too narrow for even one card, e.g. (40 − 32 + 8) / 128,
                        // truncates to 0, which is raised to 1 here so every theme still gets a
                        // cell.
                        if (columns < 1) {
                            columns = 1
                        }
                        // ThemeGridPadding is the same value subtracted twice in the column count
                        // above; change both together or the count no longer matches the space the
                        // cards get.
                        val columnModifier = androidx.compose.foundation.layout.a_2.l(modifier, ThemeGridPadding, 0.0f, 2)
                        s.l_2.a
                        // The spacing is ThemeCardSpacing, the same value counted in the column
                        // formula.
                        val columnPolicy = s.u_2.a(s.i_2(ThemeCardSpacing), X.b_2.r, composer, 6)
                        val columnKeyHash = composer.P
                        val columnLocals = composer.m()
                        val columnMaterialized = X.a_2.c(composer, columnModifier)
                        val columnFactory = w0.j_2.b
                        // The sequence Z, then l or i0 depending on O, then the four L.d_2.V
                        // setters, then the children, then p(true) must stay in this order; it is
                        // repeated for every row and for both rows of case 3.
                        composer.Z()
                        if (composer.O) {
                            composer.l(columnFactory)
                        } else {
                            composer.i0()
                        }
                        L.d_2.V(composer, w0.j_2.f, columnPolicy)
                        L.d_2.V(composer, w0.j_2.e, columnLocals)
                        val columnSetKeyHash = w0.j_2.g
                        // The key-hash setter runs when O is true or when the value K() returns
                        // differs from columnKeyHash.
                        if (composer.O || composer.K() != columnKeyHash) {
                            d.i_2.q(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
                        }
                        L.d_2.V(composer, w0.j_2.d, columnMaterialized)
                        composer.W(1087668488)
                        // Each list returned by s0 for the column count becomes one row; the cast
                        // needs s0 to return an ArrayList of lists.
                        for (row in C3.o_2.s0(columns, AllThemes) as ArrayList<List<AppTheme>>) {
                            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                            s.l_2.a
                            val rowPolicy = s.p0_2.b(s.i_2(ThemeCardSpacing), X.b_2.o, composer, 6)
                            val rowKeyHash = composer.P
                            val rowLocals = composer.m()
                            val rowMaterialized = X.a_2.c(composer, rowModifier)
                            val rowFactory = w0.j_2.b
                            composer.Z()
                            if (composer.O) {
                                composer.l(rowFactory)
                            } else {
                                composer.i0()
                            }
                            L.d_2.V(composer, w0.j_2.f, rowPolicy)
                            L.d_2.V(composer, w0.j_2.e, rowLocals)
                            val rowSetKeyHash = w0.j_2.g
                            if (composer.O || composer.K() != rowKeyHash) {
                                d.i_2.q(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                            }
                            L.d_2.V(composer, w0.j_2.d, rowMaterialized)
                            composer.W(-1290793075)
                            for (theme in row) {
                                // A card is selected only when its id equals label exactly; when
                                // no id matches, no card is highlighted, while the narrow list
                                // then starts at index 0.
                                val selected = theme.id == label
                                if (!(1.0f > 0.0)) {
                                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                                }
                                // Every card and every empty cell gets the same weight 1.0 with
                                // fill true, so the cells share the row width equally whatever the
                                // row's length.
                                val weight = LayoutWeightElement(1.0f, true)
                                // restore (tonal) and onSelect are handed to every card unchanged.
                                ThemeCard(theme, selected, restore, onSelect, weight, composer, 8)
                            }
                            composer.p(false)
                            composer.W(1582526598)
                            // Fill up the last row with empty cells
                            val emptyCells = columns - row.size
                            repeat(emptyCells) {
                                if (!(1.0f > 0.0)) {
                                    throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                                }
                                s.d_2.b(composer, LayoutWeightElement(1.0f, true))
                            }
                            // Closes the empty-cell group, then p(true) closes this row's layout
                            // node; the card group was already closed just above.
                            composer.p(false)
                            composer.p(true)
                        }
                        // These three calls close, in order, the row-loop group opened by
                        // W(1087668488), the column node and the grid-branch group opened by
                        // W(1087668135).
                        composer.p(false)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.W(1087668965)
                        // The starting index is computed only when K() returns empty; on later
                        // calls the stored number is reused, so a later change of label does not
                        // move the list.
                        var initialIndex = composer.K()
                        if (initialIndex === empty) {
                            val index = ThemeIds.indexOf(label)
                            // indexOf returns −1 for an unknown id, so a label missing from
                            // ThemeIds starts the list at 0 instead of failing.
                            initialIndex = if (index < 0) 0 else index
                            composer.f0(initialIndex)
                        }
                        val listState = t.z_2.a((initialIndex as Number).toInt(), composer, 6, 2)
                        val contentPadding = androidx.compose.foundation.layout.a_2.a(ThemeGridPadding, 0.0f, 2)
                        s.l_2.a
                        val arrangement = s.i_2(ThemeCardSpacing)
                        composer.W(-1243919083)
                        // The non-short-circuit or calls f, g and h on every pass, keeping the
                        // sequence of calls the same whether or not an earlier one returns true.
                        val invalid = composer.f(label) or composer.g(restore) or composer.h(onSelect)
                        var content = composer.K()
                        if (invalid || content === empty) {
                            // The item lambda captures label, onSelect and restore; it is rebuilt
                            // whenever any of the three checks reports a change, so a stored
                            // lambda is not kept past a reported change.
                            content = ThemeListContentLambda(1, label, onSelect, restore)
                            composer.f0(content)
                        }
                        val items = content as Function1<*, *>
                        composer.p(false)
                        // This list uses the same ThemeGridPadding and ThemeCardSpacing as the
                        // grid branch, so both layouts share one spacing scheme; the p(false)
                        // after it closes the W(1087668965) group.
                        G2.a_2.f(null, listState, contentPadding, arrangement, null, null, false, items, composer, 24960)
                        composer.p(false)
                    }
                }
                return Unit
            }
            3 -> {
                val composer = p2 as L.p_2
                val changed = (p3 as Number).toInt()
                // This is the same skip test as in case 2, but with mask 0x51 and value 16 and no
                // scope bits added, since p1 is not used here.
                if ((changed and 0x51) == 16 && composer.B()) {
                    composer.P()
                } else {
                    val rowBase = X.n_2.a
                    // The header row holds, from start to end, the title, a weighted child and the
                    // three mode buttons; the 16 and 10 paddings are reused below for the note so
                    // it lines up with the header.
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(rowBase, 1.0f)
                    val horizontalPadding = 16f
                    val verticalPadding = 10f
                    val padded = androidx.compose.foundation.layout.a_2.k(fillWidth, horizontalPadding, verticalPadding)
                    val centerVertically = X.b_2.p
                    val headerPolicy = s.p0_2.b(s.l_2.a, centerVertically, composer, 48)
                    val headerKeyHash = composer.P
                    val headerLocals = composer.m()
                    val headerMaterialized = X.a_2.c(composer, padded)
                    val factory = w0.j_2.b
                    composer.Z()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    val setMeasurePolicy = w0.j_2.f
                    L.d_2.V(composer, setMeasurePolicy, headerPolicy)
                    val setLocals = w0.j_2.e
                    L.d_2.V(composer, setLocals, headerLocals)
                    val setKeyHash = w0.j_2.g
                    if (composer.O || composer.K() != headerKeyHash) {
                        d.i_2.q(headerKeyHash, composer, headerKeyHash, setKeyHash)
                    }
                    val setModifier = w0.j_2.d
                    L.d_2.V(composer, setModifier, headerMaterialized)
                    // The title style and color come from the values composer.k returns for
                    // typographyLocal and colorSchemeLocal; the note below reads the same two
                    // again.
                    val title = K1.a_2.o("Appearance", composer)
                    val typographyLocal = I.j5.a
                    val titleStyle = (composer.k(typographyLocal) as I.i5).k
                    val colorSchemeLocal = I.o0_2.a
                    I.L4.b(title, null, (composer.k(colorSchemeLocal) as I.m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530)
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // This is the row's only weighted child, so it alone takes the width left over
                    // after the title and the buttons.
                    s.d_2.b(composer, LayoutWeightElement(1.0f, true))
                    val groupModifier = D0.m_2.a(rowBase, false, x.a_2.f)
                    // The buttons sit 4 apart in their own nested row, which is opened with the
                    // same node sequence as the header.
                    val optionsPolicy = s.p0_2.b(s.i_2(4f), X.b_2.o, composer, 6)
                    val optionsKeyHash = composer.P
                    val optionsLocals = composer.m()
                    val optionsMaterialized = X.a_2.c(composer, groupModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.i0()
                    }
                    L.d_2.V(composer, setMeasurePolicy, optionsPolicy)
                    L.d_2.V(composer, setLocals, optionsLocals)
                    if (composer.O || composer.K() != optionsKeyHash) {
                        d.i_2.q(optionsKeyHash, composer, optionsKeyHash, setKeyHash)
                    }
                    L.d_2.V(composer, setModifier, optionsMaterialized)
                    val lightLabel = K1.a_2.o("Light", composer)
                    // The icon is built only while this field is null and is then stored back, so
                    // the path is assembled once and reused on every later composition; the dark
                    // and auto icons follow the same pattern.
                    var lightIcon = U1.f_2.f
                    if (lightIcon == null) {
                        val builder = k0.e_2("Filled.WbSunny", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        k0.G.a
                        val fill = graphics.T_2(e0.u_2.b)
                        val path = L.m0_2(3)
                        path.k(6.76f, 4.84f)
                        path.j(-1.8f, -1.79f)
                        path.j(-1.41f, 1.41f)
                        path.j(1.79f, 1.79f)
                        path.j(1.42f, -1.41f)
                        path.d()
                        path.k(4.0f, 10.5f)
                        path.i(1.0f, 10.5f)
                        path.q(2.0f)
                        path.h(3.0f)
                        path.q(-2.0f)
                        path.d()
                        path.k(13.0f, 0.55f)
                        path.h(-2.0f)
                        path.i(11.0f, 3.5f)
                        path.h(2.0f)
                        path.i(13.0f, 0.55f)
                        path.d()
                        path.k(20.45f, 4.46f)
                        path.j(-1.41f, -1.41f)
                        path.j(-1.79f, 1.79f)
                        path.j(1.41f, 1.41f)
                        path.j(1.79f, -1.79f)
                        path.d()
                        path.k(17.24f, 18.16f)
                        path.j(1.79f, 1.8f)
                        path.j(1.41f, -1.41f)
                        path.j(-1.8f, -1.79f)
                        path.j(-1.4f, 1.4f)
                        path.d()
                        path.k(20.0f, 10.5f)
                        path.q(2.0f)
                        path.h(3.0f)
                        path.q(-2.0f)
                        path.h(-3.0f)
                        path.d()
                        path.k(12.0f, 5.5f)
                        path.f(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f)
                        path.m(2.69f, 6.0f, 6.0f, 6.0f)
                        path.m(6.0f, -2.69f, 6.0f, -6.0f)
                        path.m(-2.69f, -6.0f, -6.0f, -6.0f)
                        path.d()
                        path.k(11.0f, 22.45f)
                        path.h(2.0f)
                        path.i(13.0f, 19.5f)
                        path.h(-2.0f)
                        path.q(2.95f)
                        path.d()
                        path.k(3.55f, 18.54f)
                        path.j(1.41f, 1.41f)
                        path.j(1.79f, -1.8f)
                        path.j(-1.41f, -1.41f)
                        path.j(-1.79f, 1.8f)
                        path.d()
                        // The finished path is added to the builder with its fill, and the
                        // builder's result is what gets stored and drawn.
                        k0.e_2.a(builder, path.f, 0, fill)
                        lightIcon = builder.b()
                        U1.f_2.f = lightIcon
                    }
                    AppearanceModeButtonSize
                    val mode = state as L.a0_2
                    // mode.value may be null, in which case none of the three buttons shows as
                    // selected; any string other than the three keys has the same effect.
                    val isLight = (mode.value as String?) == "light"
                    // fixedTone disables all three buttons together.
                    val buttonsEnabled = !restore
                    val context = activity as Context
                    // The numbers given to AppearanceClickLambda are paired here as 2 with light,
                    // 3 with dark and 4 with auto; keep each number with its key when reordering
                    // the buttons.
                    AppearanceModeButton("light", lightLabel, lightIcon, isLight, buttonsEnabled, AppearanceClickLambda(context, 2), null, composer, 6)
                    val darkLabel = K1.a_2.o("Dark", composer)
                    var darkIcon = M1.v_2.e
                    if (darkIcon == null) {
                        // Two sub-paths, the moon and then the cloud, are added to the same
                        // builder, each with its own fill.
                        val builder = k0.e_2("Filled.NightsStay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        k0.G.a
                        val black = e0.u_2.b
                        val moonFill = graphics.T_2(black)
                        val moonPath = C.j_2.c(11.1f, 12.08f)
                        moonPath.e(8.77f, 7.57f, 10.6f, 3.6f, 11.63f, 2.01f)
                        moonPath.e(6.27f, 2.2f, 1.98f, 6.59f, 1.98f, 12.0f)
                        moonPath.f(0.0f, 0.14f, 0.02f, 0.28f, 0.02f, 0.42f)
                        moonPath.e(2.62f, 12.15f, 3.29f, 12.0f, 4.0f, 12.0f)
                        moonPath.f(1.66f, 0.0f, 3.18f, 0.83f, 4.1f, 2.15f)
                        moonPath.e(9.77f, 14.63f, 11.0f, 16.17f, 11.0f, 18.0f)
                        moonPath.f(0.0f, 1.52f, -0.87f, 2.83f, -2.12f, 3.51f)
                        moonPath.f(0.98f, 0.32f, 2.03f, 0.5f, 3.11f, 0.5f)
                        moonPath.f(3.5f, 0.0f, 6.58f, -1.8f, 8.37f, -4.52f)
                        moonPath.e(18.0f, 17.72f, 13.38f, 16.52f, 11.1f, 12.08f)
                        moonPath.d()
                        k0.e_2.a(builder, moonPath.f, 0, moonFill)
                        val cloudFill = graphics.T_2(black)
                        val cloudPath = L.m0_2(3)
                        cloudPath.k(7.0f, 16.0f)
                        cloudPath.j(-0.18f, 0.0f)
                        cloudPath.e(6.4f, 14.84f, 5.3f, 14.0f, 4.0f, 14.0f)
                        cloudPath.f(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                        cloudPath.m(1.34f, 3.0f, 3.0f, 3.0f)
                        cloudPath.f(0.62f, 0.0f, 2.49f, 0.0f, 3.0f, 0.0f)
                        cloudPath.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        cloudPath.e(9.0f, 16.9f, 8.1f, 16.0f, 7.0f, 16.0f)
                        cloudPath.d()
                        k0.e_2.a(builder, cloudPath.f, 0, cloudFill)
                        darkIcon = builder.b()
                        M1.v_2.e = darkIcon
                    }
                    AppearanceModeButton("dark", darkLabel, darkIcon, (mode.value as String?) == "dark", buttonsEnabled,
                            AppearanceClickLambda(context, 3), null, composer, 6)
                    val autoLabel = K1.a_2.o("Auto", composer)
                    var autoIcon = K1.a_2.b
                    if (autoIcon == null) {
                        val builder = k0.e_2("Filled.Brightness4", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        k0.G.a
                        val fill = graphics.T_2(e0.u_2.b)
                        val path = L.m0_2(3)
                        path.k(20.0f, 8.69f)
                        path.p(4.0f)
                        path.h(-4.69f)
                        path.i(12.0f, 0.69f)
                        path.i(8.69f, 4.0f)
                        path.g(4.0f)
                        path.q(4.69f)
                        path.i(0.69f, 12.0f)
                        path.i(4.0f, 15.31f)
                        path.p(20.0f)
                        path.h(4.69f)
                        path.i(12.0f, 23.31f)
                        path.i(15.31f, 20.0f)
                        path.g(20.0f)
                        path.q(-4.69f)
                        path.i(23.31f, 12.0f)
                        path.i(20.0f, 8.69f)
                        path.d()
                        path.k(12.0f, 18.0f)
                        path.f(-0.89f, 0.0f, -1.74f, -0.2f, -2.5f, -0.55f)
                        path.e(11.56f, 16.5f, 13.0f, 14.42f, 13.0f, 12.0f)
                        path.m(-1.44f, -4.5f, -3.5f, -5.45f)
                        path.e(10.26f, 6.2f, 11.11f, 6.0f, 12.0f, 6.0f)
                        path.f(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
                        path.m(-2.69f, 6.0f, -6.0f, 6.0f)
                        path.d()
                        k0.e_2.a(builder, path.f, 0, fill)
                        autoIcon = builder.b()
                        K1.a_2.b = autoIcon
                    }
                    AppearanceModeButton("auto", autoLabel, autoIcon, (mode.value as String?) == "auto", buttonsEnabled,
                            AppearanceClickLambda(context, 4), null, composer, 6)
                    // The first p(true) closes the button row and the second closes the header
                    // row.
                    composer.p(true)
                    composer.p(true)
                    composer.W(-474832251)
                    // The note is drawn only for fixed-tone themes, the same condition that
                    // disables the buttons, and its padding reuses 16 and 10 so it aligns with the
                    // header.
                    if (restore) {
                        val note = K1.a_2.o("Fixed-tone themes ignore this setting", composer)
                        val noteStyle = (composer.k(typographyLocal) as I.i5).l
                        val noteColor = (composer.k(colorSchemeLocal) as I.m0_2).s
                        I.L4.b(note, androidx.compose.foundation.layout.a_2.n(rowBase, horizontalPadding, 0.0f, horizontalPadding, verticalPadding, 2), noteColor, 0L, null,
                                0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 48, 0, 65528)
                    }
                    // Closes the W(-474832251) group around the note; that group is opened and
                    // closed whether or not the note is drawn.
                    composer.p(false)
                    I.o1_2.d(0.0f, 0, 7, 0L, composer, null)
                }
                return Unit
            }
            4 -> {
                val scope = p1 as o.a_2
                val composer = p2 as L.p_2
                var dirty = (p3 as Number).toInt()
                // As in case 2, f(scope) fills in the low bits only when the caller left all bits
                // under 6 clear.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.f(scope)) 4 else 2)
                }
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.P()
                } else {
                    // The label is resolved on every call by invoking the stored
                    // ToolbarLabelLambda with the composer.
                    val label = (state as ToolbarLabelLambda).invoke(composer, 0) as String
                    // An IllegalStateException is thrown when W3.o_2.X returns true for the label,
                    // so the label lambda must yield text that passes that check.
                    if (W3.o_2.X(label)) {
                        throw IllegalStateException("Label must not be blank")
                    }
                    // (dirty shl 6) and 0x380 moves the low three flag bits up six places: dirty 4
                    // becomes 256, and dirty 2 becomes 128.
                    o.m_2.b(label, restore, scope, activity as Function0<Unit>, composer, (dirty shl 6) and 0x380)
                }
                return Unit
            }
            else -> {
                // Only caseIndex 5 reaches this branch, since it is the one value no earlier
                // branch takes.
                val composer = p2 as L.p_2
                composer.V(805428266)
                // isRtl is true when the value composer.k returns for x0.k0_2.l equals R0.k_2.Rtl.
                val isRtl = composer.k(x0.k0_2.l) == R0.k_2.Rtl
                val position = activity as z.n0_2
                // The direction is reversed for vertical scrolling and for left-to-right
                // horizontal scrolling; only horizontal scrolling in RTL keeps it unreversed.
                val reverseDirection = position.e.value as p.b0_2 == p.b0_2.Vertical || !isRtl
                val positionChanged = composer.f(position)
                var onDelta = composer.K()
                // onDelta is rebuilt from position whenever f(position) reports a change or
                // nothing is stored yet.
                if (positionChanged || onDelta === empty) {
                    onDelta = x0.s0_2(position, 7)
                    composer.f0(onDelta)
                }
                val latestOnDelta = L.d_2.R(onDelta as Function1<*, *>, composer)
                var scrollableState = composer.K()
                // scrollableState is created only when nothing is stored yet, so it keeps the
                // latestOnDelta object from that first pass; a new position does not replace it.
                if (scrollableState === empty) {
                    val consumeDelta = I.F4(latestOnDelta, 28)
                    val created = p.r_2(consumeDelta)
                    composer.f0(created)
                    scrollableState = created
                }
                val typedState = scrollableState as p.z0_2
                val invalid = composer.f(typedState) or composer.f(position)
                var scrollable = composer.K()
                // The scrollable wrapper is rebuilt when either typedState or position reports a
                // change.
                if (invalid || scrollable === empty) {
                    scrollable = z.l0_2(typedState, position)
                    composer.f0(scrollable)
                }
                val scrollableModifier = scrollable as z.l0_2
                // Scrolling is only enabled while there is something to scroll
                val result = androidx.compose.foundation.gestures.a_2.b(X.n_2.a, scrollableModifier, position.e.value as p.b0_2, null,
                        restore && position.b.g() != 0.0f, reverseDirection, null, state as r.k_2)
                // Closes the group opened by V(805428266); as in case 1, the built modifier is
                // returned instead of Unit.
                composer.p(false)
                return result
            }
        }
    }
}
