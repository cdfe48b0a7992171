/*
 * Draws one of three parts of a time-and-tags screen, chosen by variant, from two shared state
 * holders whose value types depend on variant. Variant 0 lays out a card row holding an icon, a
 * Time label and the time as two-digit hours and minutes, followed by a trailing icon. Variant 1
 * lays out a full-width clickable container: its click runs a ToggleStateAction over hourState,
 * and its content is a SettingsComposable over minuteState. Any other variant reads minuteState as
 * a list of TagInfo and hourState as the selected String, then passes the tag names, the selection
 * and a handler built on hourState to n0.c_2.l.
 */
package app.quarotia.ui2;

import H.f4;
import H.m4;
import H.v4;
import H.w4;

import app.quarotia.models.TagInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each variant runs its body unless the flags masked by 81 equal 16 and the composer's B() returns
 * true. In that case only P() is called, and unit is returned either way.
 */
public final class TimeAndTagsContent extends G2.l_2 implements F2.f_2 {
    public final int variant;

    /**
     * Read as an int through n0.c_2.i in variant 0, handed to ToggleStateAction in variant 1, and
     * cast to a String selection in the default variant. The caller must therefore pass a state
     * whose value fits the variant.
     */
    public final K.b0_2 hourState;
    /**
     * Read as an int through n0.c_2.h in variant 0, handed to SettingsComposable in variant 1, and
     * cast to a List of TagInfo in the default variant.
     */
    public final K.b0_2 minuteState;

    public TimeAndTagsContent(K.b0_2 mutableState, K.b0_2 mutableState2, int variant) {
        super(3);
        this.variant = variant;
        this.hourState = mutableState;
        this.minuteState = mutableState2;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                s.t_2 cardScope = (s.t_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                G2.k_2.f("$this$Card", cardScope);
                if ((intValue & 81) != 16 || !composer.B()) {
                    W.m_2 modifierCompanion = W.m_2.a;
                    W.p_2 rowModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 16);
                    s.d_2 spaceBetween = s.j_2.g;
                    W.g_2 centerVertically = W.b_2.n;
                    s.e0_2 rowPolicy = s.d0_2.b(spaceBetween, centerVertically, composer, 54);
                    int keyHash = composer.P;
                    K.m0_2 localMap = composer.m();
                    W.p_2 materialized = W.a_2.c(composer, rowModifier);
                    v0.k_2.c.getClass();
                    v0.i_2 nodeFactory = v0.j_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    v0.h_2 nodeSetBlock = v0.j_2.f;
                    K.d_2.U(nodeSetBlock, composer, rowPolicy);
                    v0.h_2 nodeSetBlock2 = v0.j_2.e;
                    K.d_2.U(nodeSetBlock2, composer, localMap);
                    v0.h_2 nodeSetBlock3 = v0.j_2.g;
                    if (composer.O || !G2.k_2.a(composer.K(), Integer.valueOf(keyHash))) {
                        l.c_2.j(keyHash, composer, keyHash, nodeSetBlock3);
                    }
                    v0.h_2 nodeSetBlock4 = v0.j_2.d;
                    K.d_2.U(nodeSetBlock4, composer, materialized);
                    // The inner row groups the leading icon, a 12 spacer and the label column. It
                    // is closed before the trailing icon, so the outer row holds exactly two
                    // children: this row and that icon.
                    s.e0_2 innerRowPolicy = s.d0_2.b(s.j_2.a, centerVertically, composer, 48);
                    int keyHash2 = composer.P;
                    K.m0_2 localMap2 = composer.m();
                    W.p_2 materialized2 = W.a_2.c(composer, modifierCompanion);
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.U(nodeSetBlock, composer, innerRowPolicy);
                    K.d_2.U(nodeSetBlock2, composer, localMap2);
                    if (composer.O || !G2.k_2.a(composer.K(), Integer.valueOf(keyHash2))) {
                        l.c_2.j(keyHash2, composer, keyHash2, nodeSetBlock3);
                    }
                    K.d_2.U(nodeSetBlock4, composer, materialized2);
                    H.F0_2.a(S1.f_2.w(), a.a_2.n("Time", composer), null, 0L, composer, 0, 12);
                    s.b_2.a(composer, androidx.compose.foundation.layout.c_2.o(12));
                    s.s_2 columnPolicy = s.q.a(s.j_2.c, W.b_2.p, composer, 0);
                    int keyHash3 = composer.P;
                    K.m0_2 localMap3 = composer.m();
                    W.p_2 materialized3 = W.a_2.c(composer, modifierCompanion);
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.U(nodeSetBlock, composer, columnPolicy);
                    K.d_2.U(nodeSetBlock2, composer, localMap3);
                    if (composer.O || !G2.k_2.a(composer.K(), Integer.valueOf(keyHash3))) {
                        l.c_2.j(keyHash3, composer, keyHash3, nodeSetBlock3);
                    }
                    K.d_2.U(nodeSetBlock4, composer, materialized3);
                    String label = a.a_2.n("Time", composer);
                    K.Y0_2 typographyLocal = w4.a;
                    m4.b(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((v4) composer.k(typographyLocal)).j, composer, 0, 0, 65534);
                    Object[] timeArgs = new Object[2];
                    int hour = n0.c_2.i(this.hourState);
                    int minute = n0.c_2.h(this.minuteState);
                    timeArgs[0] = Integer.valueOf(hour);
                    timeArgs[1] = Integer.valueOf(minute);
                    // Both numbers are zero-padded to two digits, so hour 7 and minute 5 give
                    // 07:05. A value of 100 or more keeps all of its digits.
                    String str = String.format("%02d:%02d", Arrays.copyOf(timeArgs, 2));
                    E0.K_2 timeStyle = ((v4) composer.k(typographyLocal)).l;
                    m4.b(str, null, ((H.f0_2) composer.k(H.h0_2.a)).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, timeStyle, composer, 0, 0, 65530);
                    // These two calls pair with the label column and the inner row. The call after
                    // the trailing icon pairs with the outer row.
                    composer.p(true);
                    composer.p(true);
                    H.F0_2.a(I1.b_2.p(), null, null, 0L, composer, 48, 12);
                    composer.p(true);
                } else {
                    composer.P();
                }
                return s2.o_2.a;
            case 1:
                t.c_2 itemScope = (t.c_2) obj;
                K.p_2 composer2 = (K.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                G2.k_2.f("$this$item", itemScope);
                if ((intValue2 & 81) != 16 || !composer2.B()) {
                    W.p_2 fillWidth = androidx.compose.foundation.layout.c_2.c(W.m_2.a, 1.0f);
                    composer2.W(936307288);
                    K.b0_2 mutableState = this.hourState;
                    boolean changed = composer2.f(mutableState);
                    Object remembered = composer2.K();
                    // remembered is reused unless changed is true or it equals K.l_2.a. In that
                    // case a new ToggleStateAction over hourState replaces it and is passed to
                    // composer2.f0.
                    if (changed || remembered == K.l_2.a) {
                        remembered = new ToggleStateAction(mutableState, 17);
                        composer2.f0(remembered);
                    }
                    F2.a_2 onClick = (F2.a_2) remembered;
                    composer2.p(false);
                    // The click handler is attached to the full-width modifier through
                    // androidx.compose.foundation.a_2.e. The content, keyed 721659517, is a
                    // SettingsComposable over minuteState.
                    H.d1_2.c(androidx.compose.foundation.a_2.e(fillWidth, false, null, onClick, 7), null, null, null, S.b_2.b(721659517, new SettingsComposable(this.minuteState, 7), composer2), composer2, 196608, 30);
                } else {
                    composer2.P();
                }
                return s2.o_2.a;
            default:
                t.c_2 itemScope2 = (t.c_2) obj;
                K.p_2 composer3 = (K.p_2) obj2;
                int intValue3 = ((Number) obj3).intValue();
                G2.k_2.f("$this$item", itemScope2);
                if ((intValue3 & 81) != 16 || !composer3.B()) {
                    // Tags are mapped in order, one name per TagInfo. Duplicate tags give
                    // duplicate names, an empty list gives an empty name list, and any element
                    // that is not a TagInfo fails the cast inside the loop.
                    Iterable tags = (List) this.minuteState.getValue();
                    ArrayList tagNames = new ArrayList<>(t2.o_2.k0(tags, 10));
                    for (TagInfo info : (Iterable<TagInfo>) tags) {
                        tagNames.add(info.getTag());
                    }
                    K.b0_2 selectedState = this.hourState;
                    // selected is null when the state holds null. A value that is not a String
                    // fails this cast.
                    String selected = (String) selectedState.getValue();
                    composer3.W(936309472);
                    boolean changed2 = composer3.f(selectedState);
                    Object remembered2 = composer3.K();
                    // The handler is an f4 built from selectedState. It is rebuilt only when
                    // changed2 is true or the stored value equals K.l_2.a, and is otherwise reused
                    // across runs.
                    if (changed2 || remembered2 == K.l_2.a) {
                        remembered2 = new f4(selectedState, 12);
                        composer3.f0(remembered2);
                    }
                    F2.c_2 onSelect = (F2.c_2) remembered2;
                    composer3.p(false);
                    n0.c_2.l(tagNames, selected, onSelect, composer3, 8);
                } else {
                    composer3.P();
                }
                return s2.o_2.a;
        }
    }
}
