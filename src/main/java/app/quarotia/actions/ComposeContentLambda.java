/*
 * Runs one of seventeen bodies, cases 0 through 15 plus a default, chosen by caseIndex, and each
 * body works from the three captured objects and the two invoke arguments. Most bodies treat the
 * first argument as a K.p_2 and the second as an int flags value, but cases 11 and 15 read both
 * arguments as floats. Cases 0, 2 and 4 run the same node-emitting sequence with different
 * policies and modifiers. The other cases forward their captures to a single call. The captures
 * are final and set only at construction, so one instance always runs the same body on the same
 * objects.
 */
package app.quarotia.actions;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.ui.ActionDispatcher;
import app.ui.ComposeBlock;
import app.quarotia.MainActivity;
import app.quarotia.models.Playlist;
import app.quarotia.models.Schedule;
import app.quarotia.services.UpdateInfo;
import details.DetailsScreenLambda;
import feedback.FeedbackScreenKt;
import icons.ExpandIconCache;
import app.quarotia.ui.NavGraphContent;
import app.quarotia.ui2.ComposableCacheExtra;
import app.quarotia.ui2.ComposeLambdas;
import app.quarotia.ui2.ScheduleScreenKt;
import app.quarotia.ui2.SettingsComposable;
import app.quarotia.update.ButtonLabelContent;
import util.TextUtils;
import app.quarotia.viewmodels.FeedbackViewModel;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.PlaylistViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Several two-argument lambda bodies in one class; {@code caseIndex} selects which body runs.
 */
public final class ComposeContentLambda extends G2.l_2 implements F2.e_2 {
    /**
     * The selected case casts this to its own type: a W.m_2 modifier in cases 0 and 1, a K.b0_2 in
     * cases 2, 3, 4 and 8, a List in case 5, a Playlist in case 6 and a G2.s_2 in case 11. A wrong
     * type fails only when invoke casts it.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    /**
     * In cases 0, 1, 2, 12, 13 and 14 and in the default body this slot is cast to S.a_2 and run
     * as the inner content or passed on as it.
     */
    public final Object thirdCapture;
    /**
     * Selects the body in invoke: 0 to 15 pick a numbered case, and any other value, negative ones
     * included, falls to the default body.
     */
    public final int caseIndex;

    // The first int is not used; the second selects the body.
    public ComposeContentLambda(int unused, int caseIndex, Object firstCapture, Object secondCapture, Object thirdCapture) {
        // Passes 2 to G2.l_2, the same count as invoke's parameters; every constructor passes the
        // same value.
        super(2);
        // Stores the arguments unchanged and drops the leading int, so two instances that differ
        // only in that int behave alike.
        this.caseIndex = caseIndex;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    /**
     * Fixes caseIndex at 1 and stores the state as secondCapture and the modifier as firstCapture,
     * the slots case 1 casts them back from; swapping these assignments would make those casts
     * fail. The trailing int is ignored.
     */
    public ComposeContentLambda(H.x3 state, W.m_2 modifier, S.a_2 content, int unused) {
        super(2);
        this.caseIndex = 1;
        this.secondCapture = state;
        this.firstCapture = modifier;
        this.thirdCapture = content;
    }

    /**
     * Same as the first constructor but with caseIndex last and no leading int, so callers must
     * pass the arguments in this order to reach the intended case.
     */
    public ComposeContentLambda(Object firstCapture, Object secondCapture, Object thirdCapture, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.firstCapture = firstCapture;
        this.secondCapture = secondCapture;
        this.thirdCapture = thirdCapture;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Every case returns this same value, so invoke gives callers nothing beyond its side
        // effects.
        s2.o_2 unit = s2.o_2.a;
        switch (caseIndex) {
            // When the low two bits of the flags equal 2 and composer.B() returns true, only
            // composer.P() runs. Otherwise the branch below emits a node with a column policy and
            // runs thirdCapture inside it.
            case 0: { K.p_2 composer = (K.p_2) composerArg;
        int changed = ((Number) flagsArg).intValue();
        if ((changed & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // Builds the modifier from firstCapture through two layout helpers and combines it
            // with secondCapture, cast to n.w0_2. The result is materialized against the composer
            // a few lines below.
            W.p_2 modifier = android.support.v4.media.session.b_2.D(
                    androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.b_2.j((W.m_2) firstCapture, 0.0f, H.b1_2.d, 1)), (n.w0_2) secondCapture);
            s.s_2 columnPolicy = s.q.a(s.j_2.c, W.b_2.p, composer, 0);
            // Read once before composer.Z() and reused twice: as the value compared with
            // composer.K() and as the argument to l.c_2.j.
            int changedK = composer.P;
            K.m0_2 compositionLocalMap = composer.m();
            W.p_2 materialized = W.a_2.c(composer, modifier);
            v0.k_2.c.getClass();
            v0.i_2 node = v0.j_2.b;
            composer.Z();
            // composer.O picks between composer.l(node) and composer.i0(). When it is true, the
            // same flag also forces the l.c_2.j call, whatever the key comparison gives.
            if (composer.O) {
                composer.l(node);
            } else {
                composer.i0();
            }
            // The three K.d_2.U calls apply the policy, the locals map and the materialized
            // modifier under v0.j_2.f, e and d, in the same order that cases 2 and 4 use.
            K.d_2.U(v0.j_2.f, composer, columnPolicy);
            K.d_2.U(v0.j_2.e, composer, compositionLocalMap);
            v0.h_2 reconcile = v0.j_2.g;
            if (composer.O || !G2.k_2.a(composer.K(), changedK)) {
                l.c_2.j(changedK, composer, changedK, reconcile);
            }
            K.d_2.U(v0.j_2.d, composer, materialized);
            s.t_2 cardScope = s.t_2.a;
            // thirdCapture is called through b with s.t_2.a as its scope and 6 as its flags.
            Integer changedColumn = 6;
            ((S.a_2) thirdCapture).b(cardScope, composer, changedColumn);
            // Runs after the content, so whatever thirdCapture emits falls between composer.Z()
            // and this call.
            composer.p(true);
        }
        return unit; }
            case 1: { K.p_2 composer = (K.p_2) composerArg;
        ((Number) flagsArg).intValue();
        // The flags are read and then discarded, and a fixed K.d_2.Y(391) is passed instead;
        // intValue still throws if flagsArg is not a Number.
        int changed = K.d_2.Y(391);
        H.d1_2.j((H.x3) secondCapture, (W.m_2) firstCapture, (S.a_2) thirdCapture, composer, changed);
        return unit; }
            case 2: { K.p_2 composer = (K.p_2) composerArg;
        if ((((Number) flagsArg).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // Tags the base modifier with "Container" before the B.w_2 step is added on top of it.
            W.p_2 modifier = androidx.compose.ui.layout.a_2.c(W.m_2.a, "Container");
            // Wraps firstCapture's getValue in a property reference, so B.w_2 receives the
            // accessor itself; getValue is not called here.
            I.S_2 propertyReference = new I.S_2(0, 0, K.b0_2.class, (K.b0_2) firstCapture, "value", "getValue()Ljava/lang/Object;");
            float f = H.i2_2.a_3;
            W.p_2 backgroundCentered = androidx.compose.ui.draw.a_2.c(modifier, new B.w_2(propertyReference, (s.Z_2) secondCapture, 5));
            t0.F measurePolicy = s.n_2.e(W.b_2.d, true);
            int keyHash = composer.P;
            K.m0_2 cfg = composer.m();
            W.p_2 instrumented = W.a_2.c(composer, backgroundCentered);
            v0.k_2.c.getClass();
            v0.i_2 constructorLambda = v0.j_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructorLambda);
            } else {
                composer.i0();
            }
            K.d_2.U(v0.j_2.f, composer, measurePolicy);
            K.d_2.U(v0.j_2.e, composer, cfg);
            v0.h_2 reconcile = v0.j_2.g;
            if (composer.O || !G2.k_2.a(composer.K(), keyHash)) {
                l.c_2.j(keyHash, composer, keyHash, reconcile);
            }
            K.d_2.U(v0.j_2.d, composer, instrumented);
            // Unlike case 0, thirdCapture is called through invoke with only the composer and
            // flags 0, with no scope argument.
            Integer changedColumn = 0;
            ((S.a_2) thirdCapture).invoke(composer, changedColumn);
            composer.p(true);
        }
        return unit; }
            case 3: { K.p_2 composer = (K.p_2) composerArg;
        // This mask is 0b1011 rather than 3, so bit 3 of the flags must also be clear before only
        // composer.P() runs.
        if ((((Number) flagsArg).intValue() & 0b1011) == 2 && composer.B()) {
            composer.P();
        } else {
            // Enabled is the inverse of firstCapture: a true value gives false.
            boolean enabled = !(Boolean) ((K.b0_2) firstCapture).getValue();
            MainActivity activity = (MainActivity) secondCapture;
            UpdateInfo updateInfo = (UpdateInfo) thirdCapture;
            // Built afresh each time this branch runs, from the activity and the update info, with
            // 6 as its last argument.
            ActionDispatcher actionHandler = new ActionDispatcher(activity, updateInfo, 6);
            // The label is a composable lambda under key -97588401 that wraps ButtonLabelContent
            // for the activity; 805306368 and 506 go in as the last two int arguments.
            H.d1_2.b(actionHandler, null, enabled, null, null, null, null, null, S.b_2.b(-97588401, new ButtonLabelContent(activity, 0), composer), composer, 805306368, 506);
        }
        return unit; }
            case 4: { K.p_2 composer = (K.p_2) composerArg;
        if ((((Number) flagsArg).intValue() & 0b1011) == 2 && composer.B()) {
            composer.P();
        } else {
            W.m_2 modifier = W.m_2.a;
            // Takes fraction 1.0f from c_2.c and then the values 16 and 12 from b_2.i. It then
            // runs the same emit sequence as cases 0 and 2, but with a row policy built with 48.
            W.p_2 filled = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
            W.p_2 padded = androidx.compose.foundation.layout.b_2.i(filled, 16, 12);
            W.g_2 vertical = W.b_2.n;
            s.e0_2 rowPolicy = s.d0_2.b(s.j_2.a, vertical, composer, 48);
            int rowKey = composer.P;
            K.m0_2 rowLocals = composer.m();
            W.p_2 rowModifier = W.a_2.c(composer, padded);
            v0.k_2.c.getClass();
            v0.i_2 rowFactory = v0.j_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(rowFactory);
            } else {
                composer.i0();
            }
            K.d_2.U(v0.j_2.f, composer, rowPolicy);
            K.d_2.U(v0.j_2.e, composer, rowLocals);
            v0.h_2 reconcileRow = v0.j_2.g;
            if (composer.O || !G2.k_2.a(composer.K(), rowKey)) {
                l.c_2.j(rowKey, composer, rowKey, reconcileRow);
            }
            K.d_2.U(v0.j_2.d, composer, rowModifier);
            // The icon is built only when this static field is null. The result is stored back
            // into it, so later runs reuse the same vector instead of replaying the path commands.
            j0.f_2 filterIcon = android.support.v4.media.session.b_2.c;
            if (filterIcon == null) {
                j0.e_2 imageVectorBuilder = new j0.e_2("Filled.FilterList", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int blendMode = j0.G_2.a;
                long value = d0.v_2.b;
                app.graphics.U_2 solidColor = new app.graphics.U_2(value);
                K.n0_2 pathBuilder = new K.n0_2(3);
                pathBuilder.k(10.0f, 18.0f);
                pathBuilder.h(4.0f);
                pathBuilder.q(-2.0f);
                pathBuilder.h(-4.0f);
                pathBuilder.q(2.0f);
                pathBuilder.d();
                pathBuilder.k(3.0f, 6.0f);
                pathBuilder.q(2.0f);
                pathBuilder.h(18.0f);
                pathBuilder.i(21.0f, 6.0f);
                pathBuilder.i(3.0f, 6.0f);
                pathBuilder.d();
                pathBuilder.k(6.0f, 13.0f);
                pathBuilder.h(12.0f);
                pathBuilder.q(-2.0f);
                pathBuilder.i(6.0f, 11.0f);
                pathBuilder.q(2.0f);
                pathBuilder.d();
                j0.e_2.a(imageVectorBuilder, pathBuilder.c, 0, solidColor);
                filterIcon = imageVectorBuilder.b();
                android.support.v4.media.session.b_2.c = filterIcon;
            }
            K.Y0_2 colorSchemeLocal = H.h0_2.a;
            // Field s of the colour scheme tints both the filter icon and the expand icon at the
            // end of this branch.
            long color = ((H.f0_2) composer.k(colorSchemeLocal)).s;
            H.F0_2.a(filterIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, 20), color, composer, 432, 0);
            s.b_2.a(composer, androidx.compose.foundation.layout.c_2.o(8));
            String string = LocaleHelper.getString("Filters", composer);
            K.Y0_2 typographyLocal = H.w4.a;
            E0.K_2 textStyle = ((H.v4) composer.k(typographyLocal)).k;
            H.m4.b(string, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65534);
            // The optional count text sits between composer.W(-117071135) and composer.p(false),
            // and both calls run even when the text is skipped.
            composer.W(-117071135);
            String currentQuery = (String) ((K.b0_2) firstCapture).getValue();
            // The count shows when the query is non-null or the set in secondCapture is not empty.
            // Example: query "rock" and a set of two entries pass 1 + 2 = 3 to
            // TextUtils.wrapCount, while a null query with an empty set shows nothing.
            if (currentQuery != null || !((Collection) ((Set) ((K.b0_2) secondCapture).getValue())).isEmpty()) {
                String currentQuery2 = (String) ((K.b0_2) firstCapture).getValue();
                int baseCount = currentQuery2 != null ? 1 : 0;
                String filterCountText = TextUtils.wrapCount("(", ")", baseCount + ((Set) ((K.b0_2) secondCapture).getValue()).size());
                E0.K_2 captionStyle = ((H.v4) composer.k(typographyLocal)).l;
                long textColor = ((H.f0_2) composer.k(colorSchemeLocal)).a;
                H.m4.b(filterCountText, androidx.compose.foundation.layout.b_2.k(modifier, 4, 0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 48, 0, 65528);
            }
            composer.p(false);
            if (!(1.0f > 0.0d)) {
                throw new IllegalArgumentException(("invalid weight 1.0; must be greater than zero").toString());
            }
            // A weight of 1.0, with true as its second argument, is placed between the title text
            // and the expand icon.
            s.b_2.a(composer, new LayoutWeightElement(1.0f, true));
            j0.f_2 expandIcon;
            // thirdCapture picks the icon: true uses the ExpandLess vector held in
            // FeedbackScreenKt and false the ExpandMore vector held in ExpandIconCache. Each is
            // built on first use and stored in its own field.
            if ((Boolean) ((K.b0_2) thirdCapture).getValue()) {
                expandIcon = FeedbackScreenKt.expandLessIcon;
                if (expandIcon == null) {
                    j0.e_2 imageVectorBuilder2 = new j0.e_2("Filled.ExpandLess", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int blendMode = j0.G_2.a;
                    long value2 = d0.v_2.b;
                    app.graphics.U_2 solidColor2 = new app.graphics.U_2(value2);
                    ArrayList arrayList = new ArrayList(32);
                    arrayList.add(new j0.n_2(12.0f, 8.0f));
                    arrayList.add(new j0.u_2(-6.0f, 6.0f));
                    arrayList.add(new j0.u_2(1.41f, 1.41f));
                    arrayList.add(new j0.m_2(12.0f, 10.83f));
                    arrayList.add(new j0.u_2(4.59f, 4.58f));
                    arrayList.add(new j0.m_2(18.0f, 14.0f));
                    arrayList.add(j0.j_2.c);
                    j0.e_2.a(imageVectorBuilder2, arrayList, 0, solidColor2);
                    expandIcon = imageVectorBuilder2.b();
                    FeedbackScreenKt.expandLessIcon = expandIcon;
                }
            } else {
                expandIcon = ExpandIconCache.expandMore;
                if (expandIcon == null) {
                    j0.e_2 imageVectorBuilder3 = new j0.e_2("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int blendMode = j0.G_2.a;
                    long value3 = d0.v_2.b;
                    app.graphics.U_2 solidColor3 = new app.graphics.U_2(value3);
                    ArrayList arrayList2 = new ArrayList(32);
                    arrayList2.add(new j0.n_2(16.59f, 8.59f));
                    arrayList2.add(new j0.m_2(12.0f, 13.17f));
                    arrayList2.add(new j0.m_2(7.41f, 8.59f));
                    arrayList2.add(new j0.m_2(6.0f, 10.0f));
                    arrayList2.add(new j0.u_2(6.0f, 6.0f));
                    arrayList2.add(new j0.u_2(6.0f, -6.0f));
                    arrayList2.add(j0.j_2.c);
                    j0.e_2.a(imageVectorBuilder3, arrayList2, 0, solidColor3);
                    expandIcon = imageVectorBuilder3.b();
                    ExpandIconCache.expandMore = expandIcon;
                }
            }
            long iconTint = ((H.f0_2) composer.k(colorSchemeLocal)).s;
            // Unlike the filter icon, this passes null for the modifier, with 48 and 0b100 as the
            // final ints.
            H.F0_2.a(expandIcon, null, null, iconTint, composer, 48, 0b100);
            composer.p(true);
        }
        return unit; }
            case 5: { K.p_2 composer = (K.p_2) composerArg;
        ((Number) flagsArg).intValue();
        // The flags are read only for the Number cast, and K.d_2.Y(9) is passed instead. The list,
        // the F2.a_2 and listState go to g3.l_2.e in that order.
        int changed = K.d_2.Y(9);
        H.A1_2 listState = (H.A1_2) thirdCapture;
        g3.l_2.e((List) firstCapture, (F2.a_2) secondCapture, listState, composer, changed);
        return unit; }
            case 6: { K.p_2 composer = (K.p_2) composerArg;
        if ((((Number) flagsArg).intValue() & 0b1011) == 2 && composer.B()) {
            composer.P();
        } else {
            // Builds three composable lambdas on each run, each under its own fixed key, from the
            // playlist, the message bus and the state. They fill the first, third and fourth
            // arguments of H.w_2.b.
            Playlist playlist = (Playlist) firstCapture;
            S.a_2 composableLambda = S.b_2.b(-1423759621, new DetailsScreenLambda(playlist, 22), composer);
            v1.B_2 messageBus = (v1.B_2) secondCapture;
            S.a_2 composableLambda2 = S.b_2.b(1146599353, new NavGraphContent(messageBus, 10), composer);
            K.b0_2 mutableState = (K.b0_2) thirdCapture;
            H.w_2.b(composableLambda, null, composableLambda2, S.b_2.b(-457219216, new SettingsComposable(mutableState, 1), composer), 0.0f, null, null, composer, 3462, 242);
        }
        return unit; }
            case 7: { K.p_2 composer = (K.p_2) composerArg;
        if (((((Number) flagsArg).intValue() & 0b1011) == 2) && composer.B()) {
            composer.P();
        } else {
            PlaylistViewModel viewModel2 = (PlaylistViewModel) firstCapture;
            String searchText1 = (String) secondCapture;
            v1.B_2 messageBus2 = (v1.B_2) thirdCapture;
            // The action carries the view model, the search text and the bus, with 9 as its final
            // int, and ComposeLambdas.Lambda4 goes in as the seventh argument.
            DispatchAction action = new DispatchAction(viewModel2, searchText1, messageBus2, 9);
            H.d1_2.k(action, null, false, null, null, null, ComposeLambdas.Lambda4, composer, 805306368, 510);
        }
        return unit; }
            case 8: { K.p_2 composer = (K.p_2) composerArg;
        if ((((Number) flagsArg).intValue() & 0b1011) == 2 && composer.B()) {
            composer.P();
        } else {
            // Same H.w_2.b call shape as case 6, but the first lambda is the shared
            // ComposableCacheExtra.titleContent rather than one built here.
            S.a_2 composableLambda = ComposableCacheExtra.titleContent;
            S.a_2 composableLambda2 = S.b_2.b(-2035733502, new SearchBarContent((K.b0_2) firstCapture, 20), composer);
            K.b0_2 mutableState2 = (K.b0_2) secondCapture;
            v1.B_2 messageBus3 = (v1.B_2) thirdCapture;
            H.w_2.b(composableLambda, null, composableLambda2, S.b_2.b(-1399626325, new ComposeBlock(mutableState2, messageBus3, 6), composer), 0.0f, null, null, composer, 3462, 242);
        }
        return unit; }
            case 9: { K.p_2 composer = (K.p_2) composerArg;
        ((Number) flagsArg).intValue();
        // Passes K.d_2.Y(585) in place of the flags; the schedule, the music view model and the
        // playlist view model go to ScheduleSourceLabel in that order.
        int changed2 = K.d_2.Y(585);
        PlaylistViewModel viewModel = (PlaylistViewModel) thirdCapture;
        ScheduleScreenKt.ScheduleSourceLabel((Schedule) firstCapture, (MusicViewModel) secondCapture, viewModel, composer, changed2);
        return unit; }
            case 10: { K.p_2 composer = (K.p_2) composerArg;
        ((Number) flagsArg).intValue();
        // Follows the same pattern with K.d_2.Y(1); the String and the F2.a_2 come before the view
        // model.
        int changed3 = K.d_2.Y(1);
        FeedbackScreenKt.FeedbackContent((String) firstCapture, (F2.a_2) secondCapture, (FeedbackViewModel) thirdCapture, composer, changed3);
        return unit; }
            // Both arguments are floats here, not a composer and flags. The second is read and
            // discarded, and the first is a running value compared with holder.d.
            case 11: { float floatValue = ((Number) composerArg).floatValue();
        ((Number) flagsArg).floatValue();
        G2.s_2 holder = (G2.s_2) firstCapture;
        // Only the change since the last call goes on: with holder.d at 10 and a new value of 25,
        // delta is 15.
        float delta = floatValue - holder.d;
        p.D0_2 scope = (p.D0_2) secondCapture;
        // delta passes through scope.c and scope.g to an offset, then through p.D0_2.a on
        // thirdCapture's state, then back through scope.f and scope.c to a float.
        long offset = scope.g(scope.c(delta));
        p.D0_2 state = ((p.A0_2) thirdCapture).a;
        long offset2 = p.D0_2.a(state, state.h, offset, 1);
        float delta2 = scope.c(scope.f(offset2));
        // holder.d grows by the returned amount, not by delta. If the round trip returns all 15 in
        // the example, holder.d becomes 25; a smaller result leaves the rest in the next call's
        // delta.
        holder.d += delta2;
        return unit; }
            case 12: { K.p_2 composer = (K.p_2) composerArg;
        if ((((Number) flagsArg).intValue() & 3) == 2 && composer.B()) {
            composer.P();
        } else {
            // After the same & 3 test as case 0, passes content, secondCapture and actions to
            // w0.j0_2.a with flags 0.
            w0.t_2 content = (w0.t_2) firstCapture;
            S.a_2 actions = (S.a_2) thirdCapture;
            w0.j0_2.a(content, (w0.Y_2) secondCapture, actions, composer, 0);
        }
        return unit; }
            case 13: { K.p_2 composer = (K.p_2) composerArg;
        ((Number) flagsArg).intValue();
        // Makes the same w0.j0_2.a call as case 12, but casts firstCapture to v0.f0_2, passes
        // K.d_2.Y(1) in place of 0 and has no flags test.
        int changed4 = K.d_2.Y(1);
        w0.j0_2.a((v0.f0_2) firstCapture, (w0.Y_2) secondCapture, (S.a_2) thirdCapture, composer, changed4);
        return unit; }
            case 14: { K.p_2 composer = (K.p_2) composerArg;
        ((Number) flagsArg).intValue();
        // Passes K.d_2.Y(385) in place of the flags, the same value the default body uses.
        int changed5 = K.d_2.Y(385);
        g3.d_2.e((v1.k_2) firstCapture, (T.h_2) secondCapture, (S.a_2) thirdCapture, composer, changed5);
        return unit; }
            // Reads floats as well: the first is the drag delta and the second is discarded. It
            // builds a w1.s_2 from the delta, secondCapture and thirdCapture, hands it to P2.w_2.o
            // with firstCapture, null and 3, and ignores any result.
            case 15: { float dragDeltaPx = ((Number) composerArg).floatValue();
        ((Number) flagsArg).floatValue();
        v1.k_2 commandDispatcher = (v1.k_2) thirdCapture;
        m.e0_2 scrollState = (m.e0_2) secondCapture;
        P2.w_2.o((P2.v_2) firstCapture, null, new w1.s_2(dragDeltaPx, scrollState, commandDispatcher, null), 3);
        return unit; }
            default: { K.p_2 composer = (K.p_2) composerArg;
        ((Number) flagsArg).intValue();
        // Any caseIndex outside 0 to 15 lands here. The modifier, the handler and the body go to
        // z.M_2.e in that order.
        int changed6 = K.d_2.Y(385);
        W.p_2 modifier = (W.p_2) firstCapture;
        D.X_2 handler = (D.X_2) secondCapture;
        S.a_2 body = (S.a_2) thirdCapture;
        z.M_2.e(modifier, handler, body, composer, changed6);
        return unit; }
        }
    }
}
