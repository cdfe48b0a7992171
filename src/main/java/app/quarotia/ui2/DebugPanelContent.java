/*
 * Renders one of six composable bodies chosen by variant, each working from the two states given
 * to the constructor. The bodies are: an optional message above a list, a summary line built from
 * a list size and a string, a button body chosen by a flag and a count, a wrapper for two nested
 * lambdas, a set of icon buttons around two formatted numbers and a colon, and one row per
 * RepeatMode entry. Every body first runs the same skip check and, when it passes, only calls P().
 * Otherwise each layout node follows one fixed call sequence, and click handlers are kept through
 * a K()/f0 cache instead of being rebuilt on every pass.
 */
package app.quarotia.ui2;

import H.L3;
import H.M2_2;
import H.N2_2;
import H.f4;
import H.m4;
import H.v4;
import H.w4;
import app.quarotia.models.RepeatMode;

import java.util.Arrays;
import java.util.List;

/** Composable bodies built around two states; {@code variant} picks which one is rendered. */
public final class DebugPanelContent extends G2.l_2 implements F2.e_2 {
    /**
     * Values 0 to 4 pick the matching case, and any other value, such as 5 or -1, falls to the
     * RepeatMode list.
     */
    public final int variant;
    /**
     * This state is read as a different type per variant: a List in 1, a Boolean in 2, a value for
     * n0.c_2.i in 4 and a RepeatMode in the default. Variants 0 and 3 only hand it to f4 or H.m_2.
     * A caller must pair each variant with a state of the matching type, or the casts fail.
     */
    public final K.b0_2 $fileListState;
    /**
     * This state is also typed per variant: a nullable String in 0, a String in 1, a Number in 2
     * and a value for n0.c_2.h in 4. Variant 3 and the default only hand it to other objects.
     */
    public final K.b0_2 $messageState;

    public DebugPanelContent(K.b0_2 mutableState, K.b0_2 mutableState2, int i) {
        // The 2 given to super matches the two-argument invoke. In every branch the first argument
        // is cast to K.p_2 and the second to Number.
        super(2);
        this.variant = i;
        this.$fileListState = mutableState;
        this.$messageState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                K.p_2 $this$Column = (K.p_2) obj;
                // Skip check: masking the Number with 11 keeps bits 0, 1 and 3. Only when the
                // result is exactly 2 and B() returns true is the body replaced by P(). For
                // example, 6 gives 6 & 11 = 2 and can skip, while 3 gives 3 & 11 = 3 and always
                // renders.
                if ((((Number) obj2).intValue() & 11) == 2 && $this$Column.B()) {
                    $this$Column.P();
                } else {
                    W.p_2 fillWidth = androidx.compose.foundation.layout.c_2.c(W.m_2.a, 1.0f);
                    s.L_2 arrangement = s.j_2.a;
                    s.s_2 measurePolicy = s.q.a(new s.g_2(8), W.b_2.p, $this$Column, 6);
                    int compositeKeyHash = $this$Column.P;
                    K.m0_2 localMap = $this$Column.m();
                    W.p_2 modifier = W.a_2.c($this$Column, fillWidth);
                    v0.k_2.c.getClass();
                    v0.i_2 factory = v0.j_2.b;
                    // Every layout node in this class follows this sequence. Z() opens it, and O
                    // decides between passing the factory to l and calling i0. The policy, locals,
                    // key hash and modifier then go to K.d_2.U or l.c_2.j, and a later p(true)
                    // closes the node. The order must stay the same, and each Z() must keep its
                    // matching p(true).
                    $this$Column.Z();
                    if ($this$Column.O) {
                        $this$Column.l(factory);
                    } else {
                        $this$Column.i0();
                    }
                    K.d_2.U(v0.j_2.f, $this$Column, measurePolicy);
                    K.d_2.U(v0.j_2.e, $this$Column, localMap);
                    v0.h_2 setCompositeKeyHash = v0.j_2.g;
                    // The key-hash step runs when O is true or when K() returns something other
                    // than the current hash. When the stored value already equals
                    // compositeKeyHash, l.c_2.j is not called.
                    if ($this$Column.O || !G2.k_2.a($this$Column.K(), Integer.valueOf(compositeKeyHash))) {
                        l.c_2.j(compositeKeyHash, $this$Column, compositeKeyHash, setCompositeKeyHash);
                    }
                    K.d_2.U(v0.j_2.d, $this$Column, modifier);
                    String message = (String) this.$messageState.getValue();
                    // The W(1280463291) and p(false) pair runs whether or not message is null, and
                    // each color branch inside has its own W key and p(false). With a null
                    // message, nothing reaches L3.a.
                    $this$Column.W(1280463291);
                    if (message != null) {
                        long color;
                        // Messages containing a check mark get a different container color
                        if (O2.n_2.j0(message, "✓", false)) {
                            $this$Column.W(-1282116787);
                            color = ((H.f0_2) $this$Column.k(H.h0_2.a)).c;
                            $this$Column.p(false);
                        } else {
                            $this$Column.W(-1282116675);
                            color = ((H.f0_2) $this$Column.k(H.h0_2.a)).y;
                            $this$Column.p(false);
                        }
                        // The chosen color, the b field read from N2_2.a and a LabelText built on
                        // message with variant 0 go to L3.a. The LabelText is wrapped by S.b_2.b
                        // under a fixed key.
                        L3.a(null, ((M2_2) $this$Column.k(N2_2.a)).b, color, 0L, 0.0f, 0.0f, null, S.b_2.b(1739353096, new LabelText(message, 0), $this$Column), $this$Column, 12582912, 121);
                    }
                    $this$Column.p(false);
                    W.p_2 listModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(W.m_2.a, 1.0f), 350);
                    $this$Column.W(-454213776);
                    // The f4 list builder is cached. When f($fileListState) returns true, or K()
                    // yields the K.l_2.a marker, a new f4 is created and stored with f0; otherwise
                    // the stored object is reused.
                    boolean changed = $this$Column.f(this.$fileListState);
                    Object cached = $this$Column.K();
                    if (changed || cached == K.l_2.a) {
                        cached = new f4(this.$fileListState, 1);
                        $this$Column.f0(cached);
                    }
                    F2.c_2 listContent = (F2.c_2) cached;
                    $this$Column.p(false);
                    K1.v_2.d(6, 254, listContent, $this$Column, null, listModifier, null, null, null, null, false);
                    // This p(true) closes the node opened by Z() above, after both the optional
                    // message and the list have been emitted inside it.
                    $this$Column.p(true);
                }
                break;
            }
            case 1: {
                K.p_2 $this$Row = (K.p_2) obj;
                // Same skip check as variant 0.
                if ((((Number) obj2).intValue() & 11) == 2 && $this$Row.B()) {
                    $this$Row.P();
                } else {
                    W.p_2 padded = androidx.compose.foundation.layout.b_2.h(W.m_2.a, 16);
                    s.e0_2 measurePolicy = s.d0_2.b(s.j_2.g, W.b_2.n, $this$Row, 54);
                    int compositeKeyHash = $this$Row.P;
                    K.m0_2 localMap = $this$Row.m();
                    W.p_2 modifier = W.a_2.c($this$Row, padded);
                    v0.k_2.c.getClass();
                    v0.i_2 factory = v0.j_2.b;
                    $this$Row.Z();
                    if ($this$Row.O) {
                        $this$Row.l(factory);
                    } else {
                        $this$Row.i0();
                    }
                    K.d_2.U(v0.j_2.f, $this$Row, measurePolicy);
                    K.d_2.U(v0.j_2.e, $this$Row, localMap);
                    v0.h_2 setCompositeKeyHash = v0.j_2.g;
                    if ($this$Row.O || !G2.k_2.a($this$Row.K(), Integer.valueOf(compositeKeyHash))) {
                        l.c_2.j(compositeKeyHash, $this$Row, compositeKeyHash, setCompositeKeyHash);
                    }
                    K.d_2.U(v0.j_2.d, $this$Row, modifier);
                    // Here $fileListState must hold a List and $messageState a String, and an
                    // empty list gives a size of 0.
                    String totalFiles = a.a_2.n("Total Files", $this$Row);
                    int size = ((List) this.$fileListState.getValue()).size();
                    String totalSize = a.a_2.n("Total Size", $this$Row);
                    String sizeValue = (String) this.$messageState.getValue();
                    // With three files, the builder holds the first resolved label, then ": 3  •
                    // ", then the second label, before C.j_2.k receives it with ": " and
                    // sizeValue.
                    String summary = C.j_2.k(new StringBuilder().append(totalFiles).append(": ").append(size).append("  •  ").append(totalSize), ": ", sizeValue);
                    E0.K_2 style = ((v4) $this$Row.k(w4.a)).l;
                    // The s color from the H.h0_2.a value and the l style from w4.a are read at
                    // render time, so they follow whatever those locals currently provide.
                    m4.b(summary, null, ((H.f0_2) $this$Row.k(H.h0_2.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, $this$Row, 0, 0, 65530);
                    $this$Row.p(true);
                }
                break;
            }
            case 2: {
                K.p_2 $this$Button = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && $this$Button.B()) {
                    $this$Button.P();
                } else if (((Boolean) this.$fileListState.getValue()).booleanValue()) {
                    $this$Button.W(1897795655);
                    H.u2_2.a(2, 0, 390, 26, 0L, 0L, $this$Button, androidx.compose.foundation.layout.c_2.k(W.m_2.a, 18));
                    $this$Button.p(false);
                } else if (((Number) this.$messageState.getValue()).intValue() > 0) {
                    $this$Button.W(1897795897);
                    // The count gets an "s" suffix, so 5 becomes "5s". The state is read twice,
                    // once for the test and once for the text.
                    m4.b(((Number) this.$messageState.getValue()).intValue() + "s", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((v4) $this$Button.k(w4.a)).o, $this$Button, 0, 0, 65534);
                    $this$Button.p(false);
                } else {
                    $this$Button.W(1897796118);
                    // This branch is reached when the flag is false and the count is 0 or less.
                    // The resolved "Send debug logs" text and the I1.b_2.t() value go to H.F0_2.a.
                    H.F0_2.a(I1.b_2.t(), a.a_2.n("Send debug logs", $this$Button), null, 0L, $this$Button, 0, 12);
                    $this$Button.p(false);
                }
                break;
            }
            case 3: {
                K.p_2 it = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && it.B()) {
                    it.P();
                } else {
                    // Neither state is read here. H.m_2 receives $fileListState with 15 and
                    // SettingsComposable receives $messageState with 5, each wrapped under a fixed
                    // S.b_2.b key and forwarded with PlaylistComposables.emptyPlaceholder.
                    H.w_2.b(PlaylistComposables.emptyPlaceholder, null, S.b_2.b(-1755301726, new H.m_2(this.$fileListState, 15), it), S.b_2.b(-1119194549, new SettingsComposable(this.$messageState, 5), it), 0.0f, null, null, it, 3462, 242);
                }
                break;
            }
            case 4: {
                K.p_2 $this$Box = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && $this$Box.B()) {
                    $this$Box.P();
                } else {
                    // The nesting follows the Z()/p(true) pairs. The outer node holds a row node,
                    // which holds the hour node, closed by the first p(true). After the colon text
                    // comes a minute node holding an upper row, closed early, and a lower row. The
                    // last four p(true) calls close the rest.
                    W.m_2 baseModifier = W.m_2.a;
                    s.c_2 topArrangement = s.j_2.c;
                    s.s_2 outerPolicy = s.q.a(topArrangement, W.b_2.p, $this$Box, 0);
                    int outerHash = $this$Box.P;
                    K.m0_2 outerLocals = $this$Box.m();
                    W.p_2 outerModifier = W.a_2.c($this$Box, baseModifier);
                    v0.k_2.c.getClass();
                    v0.i_2 factory = v0.j_2.b;
                    $this$Box.Z();
                    if ($this$Box.O) {
                        $this$Box.l(factory);
                    } else {
                        $this$Box.i0();
                    }
                    // The four v0.j_2 values and the factory are read once and reused for all six
                    // nodes of this variant.
                    v0.h_2 setMeasurePolicy = v0.j_2.f;
                    K.d_2.U(setMeasurePolicy, $this$Box, outerPolicy);
                    v0.h_2 setCompositionLocals = v0.j_2.e;
                    K.d_2.U(setCompositionLocals, $this$Box, outerLocals);
                    v0.h_2 setCompositeKeyHash = v0.j_2.g;
                    if ($this$Box.O || !G2.k_2.a($this$Box.K(), Integer.valueOf(outerHash))) {
                        l.c_2.j(outerHash, $this$Box, outerHash, setCompositeKeyHash);
                    }
                    v0.h_2 setModifier = v0.j_2.d;
                    K.d_2.U(setModifier, $this$Box, outerModifier);
                    W.p_2 fillWidth = androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f);
                    s.e0_2 rowPolicy = s.d0_2.b(s.j_2.f, W.b_2.m, $this$Box, 6);
                    int rowHash = $this$Box.P;
                    K.m0_2 rowLocals = $this$Box.m();
                    W.p_2 rowModifier = W.a_2.c($this$Box, fillWidth);
                    $this$Box.Z();
                    if ($this$Box.O) {
                        $this$Box.l(factory);
                    } else {
                        $this$Box.i0();
                    }
                    K.d_2.U(setMeasurePolicy, $this$Box, rowPolicy);
                    K.d_2.U(setCompositionLocals, $this$Box, rowLocals);
                    if ($this$Box.O || !G2.k_2.a($this$Box.K(), Integer.valueOf(rowHash))) {
                        l.c_2.j(rowHash, $this$Box, rowHash, setCompositeKeyHash);
                    }
                    K.d_2.U(setModifier, $this$Box, rowModifier);
                    W.f_2 centerHorizontally = W.b_2.q;
                    s.s_2 hourPolicy = s.q.a(topArrangement, centerHorizontally, $this$Box, 48);
                    int hourHash = $this$Box.P;
                    K.m0_2 hourLocals = $this$Box.m();
                    W.p_2 hourModifier = W.a_2.c($this$Box, baseModifier);
                    $this$Box.Z();
                    if ($this$Box.O) {
                        $this$Box.l(factory);
                    } else {
                        $this$Box.i0();
                    }
                    K.d_2.U(setMeasurePolicy, $this$Box, hourPolicy);
                    K.d_2.U(setCompositionLocals, $this$Box, hourLocals);
                    if ($this$Box.O || !G2.k_2.a($this$Box.K(), Integer.valueOf(hourHash))) {
                        l.c_2.j(hourHash, $this$Box, hourHash, setCompositeKeyHash);
                    }
                    K.d_2.U(setModifier, $this$Box, hourModifier);
                    $this$Box.W(936323575);
                    // Handlers 22 and 23 capture $fileListState, while 24 to 27 capture
                    // $messageState. Each is cached under its own W key, so a ToggleStateAction is
                    // rebuilt only when the f check on its own state returns true or nothing is
                    // cached yet.
                    boolean changed1 = $this$Box.f(this.$fileListState);
                    Object cached1 = $this$Box.K();
                    if (changed1 || cached1 == K.l_2.a) {
                        cached1 = new ToggleStateAction(this.$fileListState, 22);
                        $this$Box.f0(cached1);
                    }
                    F2.a_2 onClick1 = (F2.a_2) cached1;
                    $this$Box.p(false);
                    // The two hour buttons get a null modifier, unlike the four minute buttons,
                    // which each receive c_2.k sized by buttonSize.
                    H.d1_2.g(onClick1, null, false, null, TimePickerIcons.hourFirstIcon, $this$Box, 196608, 30);
                    // String.valueOf adds no padding, so if n0.c_2.i yields 7 it shows as "7",
                    // whereas the minute text below would show 7 as "07".
                    String hourText = String.valueOf(n0.c_2.i(this.$fileListState));
                    K.Y0_2 typographyLocal = w4.a;
                    m4.b(hourText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((v4) $this$Box.k(typographyLocal)).e, $this$Box, 0, 0, 65534);
                    $this$Box.W(936323849);
                    boolean changed2 = $this$Box.f(this.$fileListState);
                    Object cached2 = $this$Box.K();
                    if (changed2 || cached2 == K.l_2.a) {
                        cached2 = new ToggleStateAction(this.$fileListState, 23);
                        $this$Box.f0(cached2);
                    }
                    F2.a_2 onClick2 = (F2.a_2) cached2;
                    $this$Box.p(false);
                    H.d1_2.g(onClick2, null, false, null, TimePickerIcons.hourSecondIcon, $this$Box, 196608, 30);
                    $this$Box.p(true);
                    E0.K_2 colonStyle = ((v4) $this$Box.k(typographyLocal)).e;
                    // buttonSize (32) is used both for the colon's b_2.k offset and for the c_2.k
                    // size of each minute button, so changing it moves both.
                    float buttonSize = 32;
                    m4.b(":", androidx.compose.foundation.layout.b_2.k(baseModifier, 0.0f, buttonSize, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, colonStyle, $this$Box, 54, 0, 65532);
                    s.s_2 minutePolicy = s.q.a(topArrangement, centerHorizontally, $this$Box, 48);
                    int minuteHash = $this$Box.P;
                    K.m0_2 minuteLocals = $this$Box.m();
                    W.p_2 minuteModifier = W.a_2.c($this$Box, baseModifier);
                    $this$Box.Z();
                    if ($this$Box.O) {
                        $this$Box.l(factory);
                    } else {
                        $this$Box.i0();
                    }
                    K.d_2.U(setMeasurePolicy, $this$Box, minutePolicy);
                    K.d_2.U(setCompositionLocals, $this$Box, minuteLocals);
                    if ($this$Box.O || !G2.k_2.a($this$Box.K(), Integer.valueOf(minuteHash))) {
                        l.c_2.j(minuteHash, $this$Box, minuteHash, setCompositeKeyHash);
                    }
                    K.d_2.U(setModifier, $this$Box, minuteModifier);
                    s.d_2 centerArrangement = s.j_2.e;
                    W.g_2 centerVertically = W.b_2.n;
                    s.e0_2 upperRowPolicy = s.d0_2.b(centerArrangement, centerVertically, $this$Box, 54);
                    int upperRowHash = $this$Box.P;
                    K.m0_2 upperRowLocals = $this$Box.m();
                    W.p_2 upperRowModifier = W.a_2.c($this$Box, baseModifier);
                    $this$Box.Z();
                    if ($this$Box.O) {
                        $this$Box.l(factory);
                    } else {
                        $this$Box.i0();
                    }
                    K.d_2.U(setMeasurePolicy, $this$Box, upperRowPolicy);
                    K.d_2.U(setCompositionLocals, $this$Box, upperRowLocals);
                    if ($this$Box.O || !G2.k_2.a($this$Box.K(), Integer.valueOf(upperRowHash))) {
                        l.c_2.j(upperRowHash, $this$Box, upperRowHash, setCompositeKeyHash);
                    }
                    K.d_2.U(setModifier, $this$Box, upperRowModifier);
                    $this$Box.W(936324615);
                    boolean changed3 = $this$Box.f(this.$messageState);
                    Object cached3 = $this$Box.K();
                    if (changed3 || cached3 == K.l_2.a) {
                        cached3 = new ToggleStateAction(this.$messageState, 24);
                        $this$Box.f0(cached3);
                    }
                    F2.a_2 onClick3 = (F2.a_2) cached3;
                    $this$Box.p(false);
                    H.d1_2.g(onClick3, androidx.compose.foundation.layout.c_2.k(baseModifier, buttonSize), false, null, TimePickerIcons.minuteFirstIcon, $this$Box, 196656, 28);
                    $this$Box.p(true);
                    $this$Box.W(936324954);
                    boolean changed4 = $this$Box.f(this.$messageState);
                    Object cached4 = $this$Box.K();
                    if (changed4 || cached4 == K.l_2.a) {
                        cached4 = new ToggleStateAction(this.$messageState, 25);
                        $this$Box.f0(cached4);
                    }
                    F2.a_2 onClick4 = (F2.a_2) cached4;
                    $this$Box.p(false);
                    H.d1_2.g(onClick4, androidx.compose.foundation.layout.c_2.k(baseModifier, buttonSize), false, null, TimePickerIcons.minuteSecondIcon, $this$Box, 196656, 28);
                    // "%02d" pads to at least two digits: 5 becomes "05", 12 stays "12", and 123
                    // is not cut. The value from n0.c_2.h is boxed into a one-element array that
                    // serves as the argument list for format.
                    String minuteText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(n0.c_2.h(this.$messageState))}, 1));
                    m4.b(minuteText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((v4) $this$Box.k(typographyLocal)).e, $this$Box, 0, 0, 65534);
                    $this$Box.W(936325364);
                    boolean changed5 = $this$Box.f(this.$messageState);
                    Object cached5 = $this$Box.K();
                    if (changed5 || cached5 == K.l_2.a) {
                        cached5 = new ToggleStateAction(this.$messageState, 26);
                        $this$Box.f0(cached5);
                    }
                    F2.a_2 onClick5 = (F2.a_2) cached5;
                    $this$Box.p(false);
                    H.d1_2.g(onClick5, androidx.compose.foundation.layout.c_2.k(baseModifier, buttonSize), false, null, TimePickerIcons.minuteThirdIcon, $this$Box, 196656, 28);
                    s.e0_2 lowerRowPolicy = s.d0_2.b(centerArrangement, centerVertically, $this$Box, 54);
                    int lowerRowHash = $this$Box.P;
                    K.m0_2 lowerRowLocals = $this$Box.m();
                    W.p_2 lowerRowModifier = W.a_2.c($this$Box, baseModifier);
                    $this$Box.Z();
                    if ($this$Box.O) {
                        $this$Box.l(factory);
                    } else {
                        $this$Box.i0();
                    }
                    K.d_2.U(setMeasurePolicy, $this$Box, lowerRowPolicy);
                    K.d_2.U(setCompositionLocals, $this$Box, lowerRowLocals);
                    if ($this$Box.O || !G2.k_2.a($this$Box.K(), Integer.valueOf(lowerRowHash))) {
                        l.c_2.j(lowerRowHash, $this$Box, lowerRowHash, setCompositeKeyHash);
                    }
                    K.d_2.U(setModifier, $this$Box, lowerRowModifier);
                    $this$Box.W(936325890);
                    boolean changed6 = $this$Box.f(this.$messageState);
                    Object cached6 = $this$Box.K();
                    if (changed6 || cached6 == K.l_2.a) {
                        cached6 = new ToggleStateAction(this.$messageState, 27);
                        $this$Box.f0(cached6);
                    }
                    F2.a_2 onClick6 = (F2.a_2) cached6;
                    $this$Box.p(false);
                    H.d1_2.g(onClick6, androidx.compose.foundation.layout.c_2.k(baseModifier, buttonSize), false, null, TimePickerIcons.minuteFourthIcon, $this$Box, 196656, 28);
                    // These four p(true) calls close, in order, the lower row, the minute node,
                    // the row node and the outer node. Dropping or reordering any of them breaks
                    // the pairing with the six Z() calls above.
                    $this$Box.p(true);
                    $this$Box.p(true);
                    $this$Box.p(true);
                    $this$Box.p(true);
                }
                break;
            }
            default: {
                K.p_2 $this$Column2 = (K.p_2) obj;
                // Same skip check as variant 0.
                if ((((Number) obj2).intValue() & 11) == 2 && $this$Column2.B()) {
                    $this$Column2.P();
                } else {
                    s.s_2 columnPolicy = s.q.a(s.j_2.c, W.b_2.p, $this$Column2, 0);
                    int columnHash = $this$Column2.P;
                    K.m0_2 columnLocals = $this$Column2.m();
                    W.p_2 columnModifier = W.a_2.c($this$Column2, W.m_2.a);
                    v0.k_2.c.getClass();
                    v0.i_2 factory = v0.j_2.b;
                    $this$Column2.Z();
                    if ($this$Column2.O) {
                        $this$Column2.l(factory);
                    } else {
                        $this$Column2.i0();
                    }
                    K.d_2.U(v0.j_2.f, $this$Column2, columnPolicy);
                    K.d_2.U(v0.j_2.e, $this$Column2, columnLocals);
                    v0.h_2 setCompositeKeyHash = v0.j_2.g;
                    if ($this$Column2.O || !G2.k_2.a($this$Column2.K(), Integer.valueOf(columnHash))) {
                        l.c_2.j(columnHash, $this$Column2, columnHash, setCompositeKeyHash);
                    }
                    K.d_2.U(v0.j_2.d, $this$Column2, columnModifier);
                    // This W(-334379652) is closed by the p(false) after the loop. Each entry adds
                    // its own W/p(false) pairs and a Z()/p(true) row node, so the number of calls
                    // grows with the number of RepeatMode entries.
                    $this$Column2.W(-334379652);
                    for (final RepeatMode currentMode : RepeatMode.getEntries()) {
                        W.p_2 fillWidth = androidx.compose.foundation.layout.c_2.c(W.m_2.a, 1.0f);
                        $this$Column2.W(936326917);
                        // Using bitwise | instead of || makes all three f calls run on every pass,
                        // even when the first returns true. The H.y1_2 handler, which captures the
                        // mode, both states and 10, is rebuilt when any of them returns true or
                        // nothing is cached yet.
                        boolean changed = $this$Column2.f(this.$fileListState) | $this$Column2.f(currentMode) | $this$Column2.f(this.$messageState);
                        Object cached = $this$Column2.K();
                        if (changed || cached == K.l_2.a) {
                            cached = new H.y1_2(currentMode, this.$fileListState, this.$messageState, 10);
                            $this$Column2.f0(cached);
                        }
                        F2.a_2 onClick = (F2.a_2) cached;
                        $this$Column2.p(false);
                        // The row modifier starts from fillWidth, then a_2.e adds onClick with
                        // false, null and 7, then b_2.j adds 12.
                        W.p_2 rowModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.a_2.e(fillWidth, false, null, onClick, 7), 0.0f, 12, 1);
                        s.e0_2 rowPolicy = s.d0_2.b(s.j_2.g, W.b_2.n, $this$Column2, 54);
                        int rowHash = $this$Column2.P;
                        K.m0_2 rowLocals = $this$Column2.m();
                        W.p_2 materializedRow = W.a_2.c($this$Column2, rowModifier);
                        v0.k_2.c.getClass();
                        v0.i_2 rowFactory = v0.j_2.b;
                        $this$Column2.Z();
                        if ($this$Column2.O) {
                            $this$Column2.l(rowFactory);
                        } else {
                            $this$Column2.i0();
                        }
                        K.d_2.U(v0.j_2.f, $this$Column2, rowPolicy);
                        K.d_2.U(v0.j_2.e, $this$Column2, rowLocals);
                        v0.h_2 rowSetCompositeKeyHash = v0.j_2.g;
                        if ($this$Column2.O || !G2.k_2.a($this$Column2.K(), Integer.valueOf(rowHash))) {
                            l.c_2.j(rowHash, $this$Column2, rowHash, rowSetCompositeKeyHash);
                        }
                        K.d_2.U(v0.j_2.d, $this$Column2, materializedRow);
                        String modeLabel = n0.c_2.p(currentMode, $this$Column2);
                        E0.K_2 labelStyle = ((v4) $this$Column2.k(w4.a)).j;
                        K.Y0_2 colorSchemeLocal = H.h0_2.a;
                        m4.b(modeLabel, null, ((H.f0_2) $this$Column2.k(colorSchemeLocal)).q, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, $this$Column2, 0, 0, 65530);
                        // The W(-1046456942) pair surrounds the selection test and runs for every
                        // entry. Because == compares identity, a null or unmatched value in
                        // $fileListState leaves every row without the n0.c_2.B() icon.
                        $this$Column2.W(-1046456942);
                        // Mark the currently selected mode
                        if (currentMode == ((RepeatMode) this.$fileListState.getValue())) {
                            H.F0_2.a(n0.c_2.B(), null, null, ((H.f0_2) $this$Column2.k(colorSchemeLocal)).a, $this$Column2, 48, 4);
                        }
                        $this$Column2.p(false);
                        // Closes this entry's row node before the next entry. The two calls after
                        // the loop then close the loop's W and the column node.
                        $this$Column2.p(true);
                    }
                    $this$Column2.p(false);
                    $this$Column2.p(true);
                }
                break;
            }
        }
        // Every variant, skipped or rendered, returns the same s2.o_2.a value.
        return s2.o_2.a;
    }
}
