/*
 * Composes the main screen together with the in-app update flow, and also serves as one animated
 * child of a transition. Variant 1 fills the screen with a themed surface and nests variant 0,
 * which draws MainContent, reads the nullable UpdateInfo state and, depending on whether its
 * SHA-256 check and download URL pass, starts PendingUpdateEffect, starts InvalidUrlEffect or
 * shows the update dialog built from UpdateDialogBody. Variant 2 is built from a transition and
 * lays out one child whose enter and exit come from a cached factory result. The same mutable
 * states are shared between the variants and passed on to the dialog's parts.
 */
package app.quarotia.update;

import G2.l_2;
import H.L3;
import H.Y0_2;
import H.d1_2;
import H.f0_2;
import H.h0_2;
import H.q3;
import H.y1_2;
import K.V_2;
import K.b0_2;
import K.i0_2;
import K.p_2;
import O2.n_2;
import U.t_2;
import W.m_2;
import android.net.Uri;
import androidx.compose.foundation.layout.FillElement;
import app.quarotia.MainActivity;
import app.quarotia.services.UpdateInfo;
import l.E;
import l.F;
import l.k_2;
import l.u_2;
import m.w0_2;
import s2.o_2;
import app.quarotia.ui.MainScreenKt;

public final class UpdateScreen extends l_2 implements F2.e_2 {
    /**
     * The six Object fields hold mutable states and the activity for variants 0 and 1, but the
     * variant 2 constructor reuses them for the transition, target state, transition factory,
     * transition scope, state holder and content.
     */
    public final Object activity;
    public final Object dismissedState;
    public final Object ignoredState;
    public final Object updateInfoState;
    public final int variant;
    public final Object versionState;
    public final Object visibleState;

    /**
     * The variant is passed in; 0 is the screen content and 1 its surrounding surface.
     */
    public UpdateScreen(b0_2 mutableState, b0_2 mutableState2, b0_2 mutableState3, b0_2 mutableState4, MainActivity mainActivity, b0_2 mutableState5, int i) {
        super(2);
        this.variant = i;
        this.dismissedState = mutableState;
        this.versionState = mutableState2;
        this.visibleState = mutableState3;
        this.updateInfoState = mutableState4;
        this.activity = mainActivity;
        this.ignoredState = mutableState5;
    }

    public UpdateScreen(w0_2 transition, Object targetState, F2.c_2 transitionFactory, k_2 transitionScope, t_2 stateHolder, S.a_2 content) {
        super(2);
        this.variant = 2;
        this.dismissedState = transition;
        this.versionState = targetState;
        this.visibleState = transitionFactory;
        this.updateInfoState = transitionScope;
        this.ignoredState = stateHolder;
        this.activity = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                p_2 composer = (p_2) obj;
                // The pass is skipped through P() when the flag bits under mask 11 equal 2 and B()
                // is true.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    // MainContent gets the visible flag and the shared UpdateCompleteAction.
                    MainScreenKt.MainContent(((Boolean) ((b0_2) this.visibleState).getValue()).booleanValue(), UpdateCompleteAction.INSTANCE, composer, 48);
                    UpdateInfo updateInfo = (UpdateInfo) ((b0_2) this.updateInfoState).getValue();
                    String sha256;
                    // Verified only when info exists, carries a sha256 and MainActivity's
                    // verifySha256 accepts it; a null hash counts as unverified.
                    boolean sha256Verified = updateInfo != null && (sha256 = updateInfo.getSha256()) != null && MainActivity.Companion.verifySha256(sha256);
                    // Each W call opens a group that the matching p(false) closes; the group
                    // opened here closes after the if, so it stays balanced whether or not the
                    // effect runs.
                    composer.W(-1571332860);
                    V_2 empty = K.l_2.a;
                    // An available but unverified update starts PendingUpdateEffect, keyed by the
                    // version code so a new code restarts it; the effect object is rebuilt when
                    // info changes.
                    if (updateInfo != null && updateInfo.getHasUpdate() && !sha256Verified) {
                        Integer versionKey = updateInfo.getVersionCode();
                        composer.W(-753409848);
                        boolean changed = composer.f(updateInfo);
                        Object effect = composer.K();
                        if (changed || effect == empty) {
                            effect = new PendingUpdateEffect(updateInfo, null);
                            composer.f0(effect);
                        }
                        F2.e_2 block = (F2.e_2) effect;
                        composer.p(false);
                        K.d_2.f(block, composer, versionKey);
                    }
                    composer.p(false);
                    // URL validity is cached and recomputed only when the url value changes.
                    boolean urlChanged = composer.f(updateInfo != null ? updateInfo.getUrl() : null);
                    Object urlValid = composer.K();
                    if (urlChanged || urlValid == empty) {
                        Object result;
                        try {
                            String url = updateInfo != null ? updateInfo.getUrl() : null;
                            Uri uri = Uri.parse(url == null ? "" : url);
                            String host;
                            // Akceptowany jest tylko adres https z niepustym hostem
                            result = n_2.d0(uri.getScheme(), "https", true) && (host = uri.getHost()) != null && !n_2.e0(host);
                        } catch (Throwable th) {
                            result = I1.b_2.l(th);
                        }
                        // A thrown error is passed to I1.b_2.l, and a result of type s2.i_2 is
                        // stored as false, so a failed parse counts as an invalid URL.
                        urlValid = (Boolean) (result instanceof s2.i_2 ? Boolean.FALSE : result);
                        composer.f0(urlValid);
                    }
                    boolean booleanValue = (Boolean) urlValid;
                    composer.W(-1571332189);
                    // A verified update with a rejected URL starts InvalidUrlEffect instead of
                    // showing the dialog.
                    if (updateInfo != null && updateInfo.getHasUpdate() && sha256Verified && !booleanValue) {
                        Integer versionKey = updateInfo.getVersionCode();
                        composer.W(-753409060);
                        boolean changed = composer.f(updateInfo);
                        Object effect = composer.K();
                        if (changed || effect == empty) {
                            effect = new InvalidUrlEffect(updateInfo, null);
                            composer.f0(effect);
                        }
                        F2.e_2 block = (F2.e_2) effect;
                        composer.p(false);
                        K.d_2.f(block, composer, versionKey);
                    }
                    composer.p(false);
                    if (updateInfo != null && updateInfo.getHasUpdate() && sha256Verified && booleanValue) {
                        int versionCode = updateInfo.getVersionCode();
                        b0_2 mutableState3 = (b0_2) this.versionState;
                        Integer num = (Integer) mutableState3.getValue();
                        // The dialog shows only while versionState is null or holds another code;
                        // for example state 42 with versionCode 42 shows nothing, so storing the
                        // current code there suppresses it for that version.
                        if (num == null || versionCode != num.intValue()) {
                            composer.W(-753408546);
                            boolean changed = composer.f(updateInfo);
                            b0_2 mutableState2 = (b0_2) this.dismissedState;
                            boolean z = changed | composer.f(mutableState2) | composer.f(mutableState3);
                            Object dismissAction = composer.K();
                            // The y1_2 callback is cached and rebuilt when info, the dismissed
                            // state or the version state change.
                            if (z || dismissAction == empty) {
                                dismissAction = new y1_2(updateInfo, mutableState2, mutableState3, 4);
                                composer.f0(dismissAction);
                            }
                            F2.a_2 function0 = (F2.a_2) dismissAction;
                            composer.p(false);
                            MainActivity mainActivity = (MainActivity) this.activity;
                            // d1_2.a receives the cached y1_2 callback and four composed slots:
                            // Y0_2 content, the text button from UpdateDialogBody variant 0,
                            // E0.a_2 content for info, and the body text from UpdateDialogBody
                            // variant 1; two slots are passed as null.
                            d1_2.a(function0, S.b_2.b(-1882860225, new Y0_2(mutableState2, mainActivity, updateInfo, 3), composer), null, S.b_2.b(459557117, new UpdateDialogBody(updateInfo, mutableState3, mutableState2, mainActivity), composer), S.b_2.b(-1492992837, new E0.a_2(updateInfo, 15), composer), S.b_2.b(-321784166, new UpdateDialogBody(mainActivity, updateInfo, mutableState2, (b0_2) this.ignoredState), composer), null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 16276);
                        }
                    }
                }
                return o_2.a;
            }
            case 1: {
                p_2 composer2 = (p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.B()) {
                    composer2.P();
                } else {
                    // Variant 1 fills the available space with a surface colored from field n of
                    // the theme value read at h0_2.a, and nests a variant 0 UpdateScreen sharing
                    // all the same states.
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.b;
                    long j = ((f0_2) composer2.k(h0_2.a)).n;
                    MainActivity mainActivity = (MainActivity) this.activity;
                    b0_2 mutableState5 = (b0_2) this.ignoredState;
                    L3.a(fillElement, null, j, 0L, 0.0F, 0.0F, null, S.b_2.b(-411405324, new UpdateScreen((b0_2) this.dismissedState, (b0_2) this.versionState, (b0_2) this.visibleState, (b0_2) this.updateInfoState, mainActivity, mutableState5, 0), composer2), composer2, 12582918, 122);
                }
                return o_2.a;
            }
            default: {
                p_2 composer3 = (p_2) obj;
                // Variant 2 tests flag mask 3 rather than 11 before skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.B()) {
                    composer3.P();
                } else {
                    Object cachedTransform = composer3.K();
                    V_2 empty = K.l_2.a;
                    F2.c_2 transitionFactory = (F2.c_2) this.visibleState;
                    k_2 transitionScope = (k_2) this.updateInfoState;
                    // The transform is computed from the factory once and never recomputed, since
                    // no key is compared here.
                    if (cachedTransform == empty) {
                        cachedTransform = (u_2) transitionFactory.invoke(transitionScope);
                        composer3.f0(cachedTransform);
                    }
                    u_2 transform = (u_2) cachedTransform;
                    w0_2 transition = (w0_2) this.dismissedState;
                    Object current = transition.f().c();
                    Object targetState = this.versionState;
                    // composer.g tracks whether the transition's current state equals targetState;
                    // while it does the exit is F.b, otherwise the exit half of a fresh factory
                    // result, recomputed only when that comparison flips.
                    boolean isCurrent = composer3.g(G2.k_2.a(current, targetState));
                    Object cachedExit = composer3.K();
                    if (isCurrent || cachedExit == empty) {
                        cachedExit = G2.k_2.a(transition.f().c(), targetState) ? F.b : ((u_2) transitionFactory.invoke(transitionScope)).b;
                        composer3.f0(cachedExit);
                    }
                    F exit = (F) cachedExit;
                    Object cachedVisibility = composer3.K();
                    i0_2 transitionTarget = transition.d;
                    // The visibility holder is created once; the assignment further down sets its
                    // flag each pass to whether targetState equals the target held in
                    // transition.d.
                    if (cachedVisibility == empty) {
                        cachedVisibility = new l.h_2(G2.k_2.a(targetState, transitionTarget.getValue()));
                        composer3.f0(cachedVisibility);
                    }
                    l.h_2 visibility = (l.h_2) cachedVisibility;
                    E enter = transform.a;
                    m_2 modifier = m_2.a;
                    boolean h = composer3.h(transform);
                    Object cachedMeasure = composer3.K();
                    // The layout lambda D.f0_2 is rebuilt when the transform instance changes.
                    if (h || cachedMeasure == empty) {
                        cachedMeasure = new D.f0_2(transform, 7);
                        composer3.f0(cachedMeasure);
                    }
                    W.p_2 layoutModifier = androidx.compose.ui.layout.a_2.b(modifier, (F2.f_2) cachedMeasure);
                    boolean isTarget = G2.k_2.a(targetState, transitionTarget.getValue());
                    visibility.a.setValue(isTarget);
                    W.p_2 contentModifier = layoutModifier.f(visibility);
                    boolean h2 = composer3.h(targetState);
                    Object cachedKey = composer3.K();
                    // The content key and the size lambda are each cached and rebuilt when
                    // targetState or exit change, respectively.
                    if (h2 || cachedKey == empty) {
                        cachedKey = new U.a_2(targetState, 1);
                        composer3.f0(cachedKey);
                    }
                    F2.c_2 contentKey = (F2.c_2) cachedKey;
                    boolean f2 = composer3.f(exit);
                    Object cachedSize = composer3.K();
                    if (f2 || cachedSize == empty) {
                        cachedSize = new E0.a_2(exit, 25);
                        composer3.f0(cachedSize);
                    }
                    F2.e_2 sizeLambda = (F2.e_2) cachedSize;
                    // The child content q3 gets the state holder, targetState, transition scope
                    // and the given content before everything goes to the animation call with the
                    // transition.
                    S.a_2 content = S.b_2.c(-616195562, new q3((t_2) this.ignoredState, targetState, transitionScope, (S.a_2) this.activity, 5), composer3);
                    androidx.compose.animation.a_2.a((w0_2) this.dismissedState, contentKey, contentModifier, enter, exit, sizeLambda, content, composer3, 12582912);
                }
                return o_2.a;
            }
        }
    }
}
