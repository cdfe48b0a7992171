/*
 * Runs one of seventeen UI bodies (cases 0 to 15 plus a default), chosen by an index fixed at
 * construction. The bodies cover list items, top-bar buttons, a text field, a color row, a
 * clickable card, a repeat-mode row, settings rows with lazily built icons, and button content.
 * Every body works from the single state object given to the constructor, and the type its value
 * is cast to differs by branch, so the caller must pair index and state correctly. Branches that
 * hand out a callback cache it in the composer through K() and f0. A new action object is built
 * only when f reports a change or the slot still holds the marker object. The method b always
 * returns the same unit object, whatever branch ran.
 */
package app.quarotia.ui2;

import H.f4;
import H.m4;
import H.v4;
import H.w4;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.quarotia.models.RepeatMode;
import app.quarotia.models.SelectionMode;

import java.util.List;
import java.util.Set;

// Bodies of several composable lambdas; index picks the one to run.
public final class SettingsComposable extends G2.l_2 implements F2.f_2 {
    /**
     * Fixed at construction and switched on by b. Values 0 to 15 select their own case; any other
     * value, negative or above 15, falls to the default branch, which reads the state as a
     * Boolean.
     */
    public final int index;
    /**
     * Shared by every branch. Its value is cast per branch to String (cases 0, 2, 3), RepeatMode
     * (7), Set (8), SelectionMode (9), List (10) or Boolean (default), so a mismatched pairing
     * throws ClassCastException when that branch runs. Cases 1, 4, 5, 6 and 11 to 15 never read
     * the value; they only hand the state to an action object.
     */
    public final K.b0_2 state;

    /**
     * Neither argument is checked here, so a wrong index or state type shows up only when b runs
     * the matching branch.
     */
    public SettingsComposable(K.b0_2 mutableState, int i) {
        super(3);
        this.index = i;
        this.state = mutableState;
    }

    /**
     * Each branch casts the three arguments the same way: receiver to the scope type that branch
     * expects, composerObject to K.p_2, and changedObject to a Number whose int value feeds the
     * mask test. The locals taken before the switch are shared by all cases. The marker from
     * K.l_2.a is what K() is compared against to decide whether a cached action must be built.
     */
    @Override
    public final Object b(Object receiver, Object composerObject, Object changedObject) {
        W.m_2 modifierCompanion = W.m_2.a;
        K.V_2 emptyMarker = K.l_2.a;
        s2.o_2 unit = s2.o_2.a;
        K.b0_2 mutableState = this.state;
        switch (this.index) {
            case 0:
                t.c_2 lazyItemScope = (t.c_2) receiver;
                K.p_2 composer = (K.p_2) composerObject;
                int flags = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", lazyItemScope);
                // The body runs unless flags & 81 equals 16 and B() also returns true; in that
                // case only P() is called. Example: flags 0 gives 0, which is not 16, so the body
                // runs. Flags 18 gives 18 & 81 = 16, so B() decides. Flags 17 gives 17, so the
                // body runs. Every case uses this same test.
                if ((flags & 81) != 16 || !composer.B()) {
                    // Reads the string state directly, so the item shows the current value on each
                    // pass. The style argument is derived from field l of the v4 object read
                    // through w4.a, with J0.p_2.c substituted in.
                    m4.b((String) mutableState.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, E0.K_2.a(((v4) composer.k(w4.a)).l, 0L, 0L, null, J0.p_2.c, 0L, 0L, null, 16777183), composer, 0, 0, 65534);
                    break;
                } else {
                    composer.P();
                    break;
                }
            case 1:
                s.f0_2 buttonScope = (s.f0_2) receiver;
                K.p_2 composer2 = (K.p_2) composerObject;
                int flags2 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$TopAppBar", buttonScope);
                if ((flags2 & 81) != 16 || !composer2.B()) {
                    // The W call with this fixed key and the p(false) call below bracket the
                    // cached-action lookup. Every branch that caches an action uses the same
                    // bracket, each with a different key.
                    composer2.W(814000673);
                    boolean stateChanged = composer2.f(mutableState);
                    Object remembered = composer2.K();
                    // K() returns the object stored on an earlier pass. It is replaced through f0
                    // only when f(mutableState) reports true or the slot still holds the marker,
                    // so repeated passes with the same state reuse one G.v_2 instance.
                    if (stateChanged || remembered == emptyMarker) {
                        remembered = new G.v_2(mutableState, 27);
                        composer2.f0(remembered);
                    }
                    composer2.p(false);
                    // The cached object is cast to F2.a_2 here, so the G.v_2 built with 27 must be
                    // of that type or this line throws. LibraryDestinations.FavoriteDestination is
                    // passed as the content argument.
                    H.d1_2.g((F2.a_2) remembered, null, false, null, LibraryDestinations.FavoriteDestination, composer2, 196608, 30);
                    break;
                } else {
                    composer2.P();
                    break;
                }
            case 2:
                t.c_2 lazyItemScope2 = (t.c_2) receiver;
                K.p_2 composer3 = (K.p_2) composerObject;
                int flags3 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", lazyItemScope2);
                if ((flags3 & 81) != 16 || !composer3.B()) {
                    // value is read once for display. The flag given as the eighth argument is
                    // recomputed from the state on every pass through F0, toString and e0 rather
                    // than cached, so it follows each new value.
                    String value = (String) mutableState.getValue();
                    W.p_2 textFieldModifier = PaddingKt.j(SizeKt.c(modifierCompanion, 1.0f), 16, 0.0f, 2);
                    boolean isBlank = O2.n_2.e0(O2.f_2.F0((String) mutableState.getValue()).toString());
                    composer3.W(-1342733965);
                    boolean stateChanged2 = composer3.f(mutableState);
                    Object remembered2 = composer3.K();
                    if (stateChanged2 || remembered2 == emptyMarker) {
                        // The f4 built with 8 receives the same state object that supplies value,
                        // and is passed as the second argument of H.i2_2.a.
                        remembered2 = new f4(mutableState, 8);
                        composer3.f0(remembered2);
                    }
                    composer3.p(false);
                    H.i2_2.a(value, (F2.c_2) remembered2, textFieldModifier, false, null, ComposableLambdas.textFieldLabel, null, isBlank, null, null, null, true, 0, 0, null, null, composer3, 1573248, 12582912, 8249272);
                    break;
                } else {
                    composer3.P();
                    break;
                }
            case 3:
                t.c_2 lazyItemScope3 = (t.c_2) receiver;
                K.p_2 composer4 = (K.p_2) composerObject;
                int flags4 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", lazyItemScope3);
                if ((flags4 & 81) != 16 || !composer4.B()) {
                    W.m_2 modifierCompanion2 = W.m_2.a;
                    // Padding of 16 and 16 wraps a column whose policy comes from s.q.a. The
                    // column holds the Color label and the i2.c_2.d call below.
                    W.p_2 columnModifier = PaddingKt.i(modifierCompanion2, 16, 16);
                    s.s_2 columnMeasurePolicy = s.q.a(s.j_2.c, W.b_2.p, composer4, 0);
                    // The node setup runs in a fixed order. First keyHash and the local map are
                    // captured and the modifier is materialized. Then Z() is called, followed by
                    // l(nodeFactory) when O is true, or i0() otherwise.
                    int keyHash = composer4.P;
                    K.m0_2 localMap = composer4.m();
                    W.p_2 materializedModifier = W.a_2.c(composer4, columnModifier);
                    v0.k_2.c.getClass();
                    v0.i_2 nodeFactory = v0.j_2.b;
                    composer4.Z();
                    if (composer4.O) {
                        composer4.l(nodeFactory);
                    } else {
                        composer4.i0();
                    }
                    // The measure policy, local map and materialized modifier are set through U
                    // against v0.j_2.f, e and d. l.c_2.j runs with keyHash only when O is true or
                    // K() does not equal the captured hash, so an unchanged hash skips it.
                    K.d_2.U(v0.j_2.f, composer4, columnMeasurePolicy);
                    K.d_2.U(v0.j_2.e, composer4, localMap);
                    v0.h_2 nodeSetBlock = v0.j_2.g;
                    if (composer4.O || !G2.k_2.a(composer4.K(), Integer.valueOf(keyHash))) {
                        l.c_2.j(keyHash, composer4, keyHash, nodeSetBlock);
                    }
                    K.d_2.U(v0.j_2.d, composer4, materializedModifier);
                    String label = a.a_2.n("Color", composer4);
                    E0.K_2 labelStyle = ((v4) composer4.k(w4.a)).i;
                    long labelColor = ((H.f0_2) composer4.k(H.h0_2.a)).s;
                    // The label takes a bottom padding of 12, field i of the typography object as
                    // its style, and field s of the color scheme object as its color.
                    m4.b(label, PaddingKt.k(modifierCompanion2, 0.0f, 0.0f, 0.0f, 12, 7), labelColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer4, 48, 0, 65528);
                    String colorValue = (String) mutableState.getValue();
                    composer4.W(-1342732892);
                    boolean stateChanged3 = composer4.f(mutableState);
                    Object remembered3 = composer4.K();
                    if (stateChanged3 || remembered3 == emptyMarker) {
                        remembered3 = new f4(mutableState, 9);
                        composer4.f0(remembered3);
                    }
                    composer4.p(false);
                    // The string state and the f4 callback built with 9 are passed together, so
                    // the picker both reads and hands back through one state object.
                    i2.c_2.d(colorValue, (F2.c_2) remembered3, composer4, 0);
                    // This p(true) pairs with the Z() above. Placing it after i2.c_2.d keeps the
                    // label and the picker inside the same column node.
                    composer4.p(true);
                    break;
                } else {
                    composer4.P();
                    break;
                }
            case 4:
                t.c_2 lazyItemScope4 = (t.c_2) receiver;
                K.p_2 composer5 = (K.p_2) composerObject;
                int flags5 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", lazyItemScope4);
                if ((flags5 & 81) != 16 || !composer5.B()) {
                    // Full width (1.0f) with padding 16 and 8. The cached ToggleStateAction built
                    // with 3 is handed to ClickableKt.e together with this modifier, so the whole
                    // card modifier carries the action.
                    W.p_2 cardModifier = PaddingKt.i(SizeKt.c(modifierCompanion, 1.0f), 16, 8);
                    composer5.W(-1342732460);
                    boolean stateChanged4 = composer5.f(mutableState);
                    Object remembered4 = composer5.K();
                    if (stateChanged4 || remembered4 == emptyMarker) {
                        remembered4 = new ToggleStateAction(mutableState, 3);
                        composer5.f0(remembered4);
                    }
                    composer5.p(false);
                    // The color argument comes from field y of the object read through H.h0_2.a,
                    // passed through H.d1_2.l. ComposableLambdas.cardContent supplies the card
                    // body.
                    H.d1_2.c(ClickableKt.e(cardModifier, false, null, (F2.a_2) remembered4, 7), null, H.d1_2.l(((H.f0_2) composer5.k(H.h0_2.a)).y, composer5), null, ComposableLambdas.cardContent, composer5, 196608, 26);
                    break;
                } else {
                    composer5.P();
                    break;
                }
            case 5:
                s.f0_2 buttonScope2 = (s.f0_2) receiver;
                K.p_2 composer6 = (K.p_2) composerObject;
                int flags6 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$TopAppBar", buttonScope2);
                if ((flags6 & 81) != 16 || !composer6.B()) {
                    composer6.W(-1040657856);
                    boolean stateChanged5 = composer6.f(mutableState);
                    Object remembered5 = composer6.K();
                    if (stateChanged5 || remembered5 == emptyMarker) {
                        // Same bracket-and-cache pattern as case 1, but with a ToggleStateAction
                        // built with 7 and PlaylistComposables.subtitleText as content.
                        remembered5 = new ToggleStateAction(mutableState, 7);
                        composer6.f0(remembered5);
                    }
                    composer6.p(false);
                    H.d1_2.g((F2.a_2) remembered5, null, false, null, PlaylistComposables.subtitleText, composer6, 196608, 30);
                    break;
                } else {
                    composer6.P();
                    break;
                }
            case 6:
                // The receiver here is u.j_2, unlike the t.c_2 receivers of the other item
                // branches, so this index must only be invoked from that scope type or the cast
                // throws.
                u.j_2 itemScope = (u.j_2) receiver;
                K.p_2 composer7 = (K.p_2) composerObject;
                int flags7 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", itemScope);
                if ((flags7 & 81) != 16 || !composer7.B()) {
                    composer7.W(-1040655804);
                    boolean stateChanged6 = composer7.f(mutableState);
                    Object remembered6 = composer7.K();
                    if (stateChanged6 || remembered6 == emptyMarker) {
                        // The ToggleStateAction built with 9 is the only thing AddPlaylistButton
                        // gets from the state.
                        remembered6 = new ToggleStateAction(mutableState, 9);
                        composer7.f0(remembered6);
                    }
                    composer7.p(false);
                    LibraryComponents.AddPlaylistButton((F2.a_2) remembered6, composer7, 0);
                    break;
                } else {
                    composer7.P();
                    break;
                }
            case 7:
                s.t_2 cardScope = (s.t_2) receiver;
                K.p_2 composer8 = (K.p_2) composerObject;
                int flags8 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$Card", cardScope);
                if ((flags8 & 81) != 16 || !composer8.B()) {
                    // Outer row: full width, padding 16, arrangement s.j_2.g and alignment W.b_2.n
                    // with flag 54. It holds the Repeat label and an inner row.
                    W.p_2 rowModifier = PaddingKt.h(SizeKt.c(modifierCompanion, 1.0f), 16);
                    s.d_2 vertical = s.j_2.g;
                    W.g_2 alignmentHorizontal = W.b_2.n;
                    s.e0_2 rowMeasurePolicy = s.d0_2.b(vertical, alignmentHorizontal, composer8, 54);
                    int keyHash2 = composer8.P;
                    K.m0_2 localMap2 = composer8.m();
                    W.p_2 materializedModifier2 = W.a_2.c(composer8, rowModifier);
                    v0.k_2.c.getClass();
                    v0.i_2 nodeFactory2 = v0.j_2.b;
                    composer8.Z();
                    if (composer8.O) {
                        composer8.l(nodeFactory2);
                    } else {
                        composer8.i0();
                    }
                    K.d_2.U(v0.j_2.f, composer8, rowMeasurePolicy);
                    K.d_2.U(v0.j_2.e, composer8, localMap2);
                    v0.h_2 nodeSetBlock2 = v0.j_2.g;
                    if (composer8.O || !G2.k_2.a(composer8.K(), Integer.valueOf(keyHash2))) {
                        l.c_2.j(keyHash2, composer8, keyHash2, nodeSetBlock2);
                    }
                    K.d_2.U(v0.j_2.d, composer8, materializedModifier2);
                    String repeatLabel = a.a_2.n("Repeat", composer8);
                    K.Y0_2 typographyLocal = w4.a;
                    m4.b(repeatLabel, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((v4) composer8.k(typographyLocal)).j, composer8, 0, 0, 65534);
                    // The inner row is opened with the same node sequence but its own keyHash3 and
                    // local map, using s.j_2.a and the bare modifier. It reuses nodeFactory2 and
                    // nodeSetBlock2 from the outer row.
                    s.e0_2 rowMeasurePolicy2 = s.d0_2.b(s.j_2.a, alignmentHorizontal, composer8, 48);
                    int keyHash3 = composer8.P;
                    K.m0_2 localMap3 = composer8.m();
                    W.p_2 materializedModifier3 = W.a_2.c(composer8, modifierCompanion);
                    composer8.Z();
                    if (composer8.O) {
                        composer8.l(nodeFactory2);
                    } else {
                        composer8.i0();
                    }
                    K.d_2.U(v0.j_2.f, composer8, rowMeasurePolicy2);
                    K.d_2.U(v0.j_2.e, composer8, localMap3);
                    if (composer8.O || !G2.k_2.a(composer8.K(), Integer.valueOf(keyHash3))) {
                        l.c_2.j(keyHash3, composer8, keyHash3, nodeSetBlock2);
                    }
                    K.d_2.U(v0.j_2.d, composer8, materializedModifier3);
                    // The text is resolved from the current RepeatMode by n0.c_2.p, so changing
                    // the state changes this label on the next pass.
                    String repeatModeLabel = n0.c_2.p((RepeatMode) mutableState.getValue(), composer8);
                    E0.K_2 textStyle = ((v4) composer8.k(typographyLocal)).k;
                    K.Y0_2 colorSchemeLocal = H.h0_2.a;
                    m4.b(repeatModeLabel, null, ((H.f0_2) composer8.k(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer8, 0, 0, 65530);
                    // An 8-unit spacer separates the mode text from the trailing icon from
                    // I1.b_2.p(). Both the text and the icon use field s of the color scheme
                    // object.
                    s.b_2.a(composer8, SizeKt.o(8));
                    H.F0_2.a(I1.b_2.p(), null, null, ((H.f0_2) composer8.k(colorSchemeLocal)).s, composer8, 48, 4);
                    // These two p(true) calls match the two Z() calls above, inner row first and
                    // outer row second.
                    composer8.p(true);
                    composer8.p(true);
                    break;
                } else {
                    composer8.P();
                    break;
                }
            case 8:
                t.c_2 lazyItemScope5 = (t.c_2) receiver;
                K.p_2 composer9 = (K.p_2) composerObject;
                int flags9 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", lazyItemScope5);
                if ((flags9 & 81) != 16 || !composer9.B()) {
                    // The Set is passed as read, with the f4 callback built with 10. n0.c_2.m gets
                    // 8 as its last argument, while case 9 passes 0 to n0.c_2.k.
                    Set set = (Set) mutableState.getValue();
                    composer9.W(936308804);
                    boolean stateChanged7 = composer9.f(mutableState);
                    Object remembered7 = composer9.K();
                    if (stateChanged7 || remembered7 == emptyMarker) {
                        remembered7 = new f4(mutableState, 10);
                        composer9.f0(remembered7);
                    }
                    composer9.p(false);
                    n0.c_2.m(set, (F2.c_2) remembered7, composer9, 8);
                    break;
                } else {
                    composer9.P();
                    break;
                }
            case 9:
                t.c_2 lazyItemScope6 = (t.c_2) receiver;
                K.p_2 composer10 = (K.p_2) composerObject;
                int flags10 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", lazyItemScope6);
                if ((flags10 & 81) != 16 || !composer10.B()) {
                    // Same shape as case 8, but the state value is a SelectionMode and the
                    // callback is the f4 built with 11.
                    SelectionMode selectionMode = (SelectionMode) mutableState.getValue();
                    composer10.W(936309088);
                    boolean stateChanged8 = composer10.f(mutableState);
                    Object remembered8 = composer10.K();
                    if (stateChanged8 || remembered8 == emptyMarker) {
                        remembered8 = new f4(mutableState, 11);
                        composer10.f0(remembered8);
                    }
                    composer10.p(false);
                    n0.c_2.k(selectionMode, (F2.c_2) remembered8, composer10, 0);
                    break;
                } else {
                    composer10.P();
                    break;
                }
            case 10:
                t.c_2 lazyItemScope7 = (t.c_2) receiver;
                K.p_2 composer11 = (K.p_2) composerObject;
                int flags11 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", lazyItemScope7);
                if ((flags11 & 81) != 16 || !composer11.B()) {
                    // No action is cached here. The List read from the state goes straight to
                    // ItemList on each pass that runs the body.
                    ListComposables.ItemList((List) mutableState.getValue(), composer11, 8);
                    break;
                } else {
                    composer11.P();
                    break;
                }
            case 11:
                t.c_2 lazyItemScope8 = (t.c_2) receiver;
                K.p_2 composer12 = (K.p_2) composerObject;
                int flags12 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", lazyItemScope8);
                if ((flags12 & 81) != 16 || !composer12.B()) {
                    // The icon is built once and cached in a static field.
                    j0.f_2 feedbackIcon = K1.v_2.c;
                    // A null field means the icon has not been built yet. The vector is assembled
                    // from the path commands below, finished by b() and written back, so later
                    // passes use the stored value directly. Cases 12 and 13 follow the same
                    // pattern with their own static fields.
                    if (feedbackIcon == null) {
                        j0.e_2 imageVectorBuilder = new j0.e_2("Filled.Feedback", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultTint = j0.G_2.a;
                        app.graphics.U_2 brush = new app.graphics.U_2(d0.v_2.b);
                        K.n0_2 pathBuilder = new K.n0_2(3);
                        pathBuilder.k(20.0f, 2.0f);
                        pathBuilder.i(4.0f, 2.0f);
                        pathBuilder.f(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        pathBuilder.i(2.0f, 22.0f);
                        pathBuilder.j(4.0f, -4.0f);
                        pathBuilder.h(14.0f);
                        pathBuilder.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.i(22.0f, 4.0f);
                        pathBuilder.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        pathBuilder.d();
                        pathBuilder.k(13.0f, 14.0f);
                        pathBuilder.h(-2.0f);
                        pathBuilder.q(-2.0f);
                        pathBuilder.h(2.0f);
                        pathBuilder.q(2.0f);
                        pathBuilder.d();
                        pathBuilder.k(13.0f, 10.0f);
                        pathBuilder.h(-2.0f);
                        pathBuilder.i(11.0f, 6.0f);
                        pathBuilder.h(2.0f);
                        pathBuilder.q(4.0f);
                        pathBuilder.d();
                        // The path is added with 0 here and in case 13, but with 1 in case 12.
                        j0.e_2.a(imageVectorBuilder, pathBuilder.c, 0, brush);
                        feedbackIcon = imageVectorBuilder.b();
                        K1.v_2.c = feedbackIcon;
                    }
                    String feedbackTitle = a.a_2.n("Feedback", composer12);
                    composer12.W(-700303146);
                    boolean stateChanged9 = composer12.f(mutableState);
                    Object remembered9 = composer12.K();
                    if (stateChanged9 || remembered9 == emptyMarker) {
                        // Each settings row in cases 11 to 14 gets its own StateResetAction over
                        // the shared state, built with 4, 5, 6 and 7 respectively.
                        remembered9 = new StateResetAction(mutableState, 4);
                        composer12.f0(remembered9);
                    }
                    composer12.p(false);
                    // Passes null as the third argument, where case 12 gives a summary and case 14
                    // a fixed version string. The last argument is 20 when that third argument is
                    // null (cases 11 and 13) and 16 when it is present (cases 12 and 14).
                    SettingsComponents.SettingsRow(feedbackIcon, feedbackTitle, null, (F2.a_2) remembered9, false, composer12, 0, 20);
                    // Cases 11 to 14 each follow their row with this same H.d1_2.d call using
                    // default-style arguments and 7 as the last flag.
                    H.d1_2.d(null, 0.0f, 0L, composer12, 0, 7);
                    break;
                } else {
                    composer12.P();
                    break;
                }
            case 12:
                t.c_2 lazyItemScope9 = (t.c_2) receiver;
                K.p_2 composer13 = (K.p_2) composerObject;
                int flags13 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", lazyItemScope9);
                if ((flags13 & 81) != 16 || !composer13.B()) {
                    j0.f_2 repairIcon = android.support.v4.media.session.b_2.a_3;
                    // Same null-check cache as case 11, stored in a separate static field for this
                    // icon.
                    if (repairIcon == null) {
                        j0.e_2 imageVectorBuilder2 = new j0.e_2("Filled.BuildCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        app.graphics.U_2 brush2 = new app.graphics.U_2(d0.v_2.b);
                        K.n0_2 pathBuilder2 = C.j_2.c(12.0f, 2.0f);
                        pathBuilder2.e(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        pathBuilder2.f(0.0f, 5.52f, 4.48f, 10.0f, 10.0f, 10.0f);
                        pathBuilder2.m(10.0f, -4.48f, 10.0f, -10.0f);
                        pathBuilder2.e(22.0f, 6.48f, 17.52f, 2.0f, 12.0f, 2.0f);
                        pathBuilder2.d();
                        pathBuilder2.k(16.9f, 15.49f);
                        pathBuilder2.j(-1.4f, 1.4f);
                        pathBuilder2.f(-0.2f, 0.2f, -0.51f, 0.2f, -0.71f, 0.0f);
                        pathBuilder2.j(-3.41f, -3.41f);
                        pathBuilder2.f(-1.22f, 0.43f, -2.64f, 0.17f, -3.62f, -0.81f);
                        pathBuilder2.f(-1.11f, -1.11f, -1.3f, -2.79f, -0.59f, -4.1f);
                        pathBuilder2.j(2.35f, 2.35f);
                        pathBuilder2.j(1.41f, -1.41f);
                        pathBuilder2.i(8.58f, 7.17f);
                        pathBuilder2.f(1.32f, -0.71f, 2.99f, -0.52f, 4.1f, 0.59f);
                        pathBuilder2.f(0.98f, 0.98f, 1.24f, 2.4f, 0.81f, 3.62f);
                        pathBuilder2.j(3.41f, 3.41f);
                        pathBuilder2.e(17.09f, 14.98f, 17.09f, 15.3f, 16.9f, 15.49f);
                        pathBuilder2.d();
                        j0.e_2.a(imageVectorBuilder2, pathBuilder2.c, 1, brush2);
                        repairIcon = imageVectorBuilder2.b();
                        android.support.v4.media.session.b_2.a_3 = repairIcon;
                    }
                    String repairTitle = a.a_2.n("Repair local data", composer13);
                    // Both strings go through a.a_2.n with the composer before being passed as the
                    // row's title and summary.
                    String repairSummary = a.a_2.n("Damaged metadata was found. Audio files will be kept.", composer13);
                    composer13.W(-700302607);
                    boolean stateChanged10 = composer13.f(mutableState);
                    Object remembered10 = composer13.K();
                    if (stateChanged10 || remembered10 == emptyMarker) {
                        remembered10 = new StateResetAction(mutableState, 5);
                        composer13.f0(remembered10);
                    }
                    composer13.p(false);
                    SettingsComponents.SettingsRow(repairIcon, repairTitle, repairSummary, (F2.a_2) remembered10, false, composer13, 0, 16);
                    H.d1_2.d(null, 0.0f, 0L, composer13, 0, 7);
                    break;
                } else {
                    composer13.P();
                    break;
                }
            case 13:
                t.c_2 lazyItemScope10 = (t.c_2) receiver;
                K.p_2 composer14 = (K.p_2) composerObject;
                int flags14 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", lazyItemScope10);
                if ((flags14 & 81) != 16 || !composer14.B()) {
                    j0.f_2 shareIcon = g3.l_2.i;
                    // Same null-check cache again, here stored in g3.l_2.i.
                    if (shareIcon == null) {
                        j0.e_2 imageVectorBuilder3 = new j0.e_2("Filled.Share", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultTint2 = j0.G_2.a;
                        app.graphics.U_2 brush3 = new app.graphics.U_2(d0.v_2.b);
                        K.n0_2 pathBuilder3 = C.j_2.c(18.0f, 16.08f);
                        pathBuilder3.f(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
                        pathBuilder3.i(8.91f, 12.7f);
                        pathBuilder3.f(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
                        pathBuilder3.m(-0.04f, -0.47f, -0.09f, -0.7f);
                        pathBuilder3.j(7.05f, -4.11f);
                        pathBuilder3.f(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
                        pathBuilder3.f(1.66f, 0.0f, 3.0f, -1.34f, 3.00f, -3.0f);
                        pathBuilder3.m(-1.34f, -3.0f, -3.0f, -3.0f);
                        pathBuilder3.m(-3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder3.f(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
                        pathBuilder3.i(8.04f, 9.81f);
                        pathBuilder3.e(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
                        pathBuilder3.f(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
                        pathBuilder3.m(1.34f, 3.0f, 3.0f, 3.0f);
                        pathBuilder3.f(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
                        pathBuilder3.j(7.12f, 4.16f);
                        pathBuilder3.f(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
                        pathBuilder3.f(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
                        pathBuilder3.f(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
                        pathBuilder3.m(-1.31f, -2.92f, -2.92f, -2.92f);
                        pathBuilder3.d();
                        j0.e_2.a(imageVectorBuilder3, pathBuilder3.c, 0, brush3);
                        shareIcon = imageVectorBuilder3.b();
                        g3.l_2.i = shareIcon;
                    }
                    String shareTitle = a.a_2.n("Share App", composer14);
                    composer14.W(-700301480);
                    boolean stateChanged11 = composer14.f(mutableState);
                    Object remembered11 = composer14.K();
                    if (stateChanged11 || remembered11 == emptyMarker) {
                        remembered11 = new StateResetAction(mutableState, 6);
                        composer14.f0(remembered11);
                    }
                    composer14.p(false);
                    SettingsComponents.SettingsRow(shareIcon, shareTitle, null, (F2.a_2) remembered11, false, composer14, 0, 20);
                    H.d1_2.d(null, 0.0f, 0L, composer14, 0, 7);
                    break;
                } else {
                    composer14.P();
                    break;
                }
            case 14:
                t.c_2 lazyItemScope11 = (t.c_2) receiver;
                K.p_2 composer15 = (K.p_2) composerObject;
                int flags15 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$item", lazyItemScope11);
                if ((flags15 & 81) != 16 || !composer15.B()) {
                    // Unlike cases 11 to 13, the icon comes from I1.b_2.r() each pass and is not
                    // cached in this method.
                    j0.f_2 versionIcon = I1.b_2.r();
                    String versionTitle = a.a_2.n("Version", composer15);
                    composer15.W(-700301169);
                    boolean stateChanged12 = composer15.f(mutableState);
                    Object remembered12 = composer15.K();
                    if (stateChanged12 || remembered12 == emptyMarker) {
                        remembered12 = new StateResetAction(mutableState, 7);
                        composer15.f0(remembered12);
                    }
                    composer15.p(false);
                    // The version text is the literal 2.4.0, not a value read from the state.
                    // Because that third argument is present, this call passes 384 and 16 where
                    // case 11 passes 0 and 20.
                    SettingsComponents.SettingsRow(versionIcon, versionTitle, "2.4.0", (F2.a_2) remembered12, false, composer15, 384, 16);
                    H.d1_2.d(null, 0.0f, 0L, composer15, 0, 7);
                    break;
                } else {
                    composer15.P();
                    break;
                }
            case 15:
                s.f0_2 buttonScope3 = (s.f0_2) receiver;
                K.p_2 composer16 = (K.p_2) composerObject;
                int flags16 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$TopAppBar", buttonScope3);
                if ((flags16 & 81) != 16 || !composer16.B()) {
                    composer16.W(201029836);
                    boolean stateChanged13 = composer16.f(mutableState);
                    Object remembered13 = composer16.K();
                    // Same cache test as case 1. Here the cached object is a StateResetAction
                    // built with 14, and ComposableLambdas2.actionIcon is the content.
                    if (stateChanged13 || remembered13 == emptyMarker) {
                        remembered13 = new StateResetAction(mutableState, 14);
                        composer16.f0(remembered13);
                    }
                    composer16.p(false);
                    H.d1_2.g((F2.a_2) remembered13, null, false, null, ComposableLambdas2.actionIcon, composer16, 196608, 30);
                    break;
                } else {
                    composer16.P();
                    break;
                }
            default:
                // Reached for index 16 and any other value outside 0 to 15. The receiver is
                // checked under the name $this$Button, and the state must hold a Boolean.
                s.f0_2 buttonScope4 = (s.f0_2) receiver;
                K.p_2 composer17 = (K.p_2) composerObject;
                int flags17 = ((Number) changedObject).intValue();
                G2.k_2.f("$this$Button", buttonScope4);
                if ((flags17 & 81) != 16 || !composer17.B()) {
                    // A true state shows the H.u2_2.a indicator sized 20 and colored with field b
                    // of the color scheme object. A false state shows the Submit text. Each path
                    // opens its own W key, so flipping the flag swaps one group for the other.
                    if (((Boolean) mutableState.getValue()).booleanValue()) {
                        composer17.W(1836029038);
                        H.u2_2.a(0.0f, 0, 6, 28, ((H.f0_2) composer17.k(H.h0_2.a)).b, 0L, composer17, SizeKt.k(modifierCompanion, 20));
                        composer17.p(false);
                    } else {
                        composer17.W(1836029297);
                        m4.b(a.a_2.n("Submit", composer17), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 131070);
                        composer17.p(false);
                    }
                    break;
                } else {
                    composer17.P();
                    break;
                }
        }
        // Every case ends in break, so this is the only return and unit is always the result.
        return unit;
    }
}
