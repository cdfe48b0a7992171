/*
 * Renders one of three screen bodies from a single class: the third constructor sets kind 0, the
 * first sets kind 1 and the second sets kind 2, and b switches on kind to choose the body. Kind 0
 * shows a debug-log status line, then either an empty placeholder or the log list followed by a
 * footer surface. Kind 1 shows a clickable surface and, while a Boolean state is true, a second
 * panel built from a Filters value. Kind 2 passes all its states to StatesContent and hands that
 * to K1.v_2.d. The five data fields are shared by all kinds but hold different things in each.
 */
package app.quarotia.ui2;

import H.L3;
import H.m4;
import H.v4;
import H.w4;

import android.content.Context;

import app.quarotia.models.Filters;

import callbacks.StateCallback;
import app.quarotia.ui3.ComposeUtils;
import lists.ItemsContent;
import lists.StatesContent;
import app.quarotia.viewmodels.SearchViewModel;
import widgets.FilterSurfaceContent;

import java.util.List;

public final class DebugReportLambda extends G2.l_2 implements F2.f_2 {
    /**
     * Set by the constructor and never changed. Only the second constructor sets 2, and b sends
     * that value to its default branch.
     */
    public final int kind;
    public final K.b0_2 reportNumber;
    public final K.b0_2 sendFailed;
    public final K.b0_2 errorMessage;
    /**
     * Typed Object because its content differs by kind: a List for kind 0, a K.b0_2 for kind 1 and
     * a v1.B_2 for kind 2. b casts it to the type for the current kind.
     */
    public final Object items;
    /**
     * Likewise, this holds a Context for kind 0, a SearchViewModel for kind 1 and a K.X0_2 for
     * kind 2.
     */
    public final Object context;

    /**
     * Kind 1: reportNumber must hold a Filters or null, and sendFailed holds the Boolean that
     * shows the second panel. errorMessage and items go on to FilterSurfaceContent and
     * FilterPanelContent, and context is the SearchViewModel used by that panel.
     */
    public DebugReportLambda(
            K.b0_2 reportNumber,
            K.b0_2 sendFailed,
            K.b0_2 errorMessage,
            K.b0_2 items,
            SearchViewModel context
    ) {
        this.kind = 1;
        this.reportNumber = reportNumber;
        this.sendFailed = sendFailed;
        this.errorMessage = errorMessage;
        this.items = items;
        this.context = context;
        super(3);
    }

    /**
     * Kind 2: every argument goes unchanged to StatesContent. Here items comes third and
     * errorMessage fourth, which differs from the order in the first constructor.
     */
    public DebugReportLambda(
            K.b0_2 reportNumber,
            K.b0_2 sendFailed,
            v1.B_2 items,
            K.b0_2 errorMessage,
            K.X0_2 context
    ) {
        this.kind = 2;
        this.reportNumber = reportNumber;
        this.sendFailed = sendFailed;
        this.items = items;
        this.errorMessage = errorMessage;
        this.context = context;
        super(3);
    }

    /**
     * Kind 0: reportNumber holds a nullable Integer, sendFailed a Boolean, errorMessage a nullable
     * String, items the logs, and context the Context passed to ItemsContent.
     */
    public DebugReportLambda(
            List items,
            K.b0_2 reportNumber,
            K.b0_2 sendFailed,
            K.b0_2 errorMessage,
            Context context
    ) {
        this.kind = 0;
        this.items = items;
        this.reportNumber = reportNumber;
        this.sendFailed = sendFailed;
        this.errorMessage = errorMessage;
        this.context = context;
        super(3);
    }

    @Override
    public final Object b(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                s.Y_2 paddingValues = (s.Y_2) p1;
                K.p_2 composer = (K.p_2) p2;
                int flags = ((Number) p3).intValue();
                G2.k_2.f("paddingValues", paddingValues);
                // If none of the bits in 14 are set, bit 4 or bit 2 is added depending on
                // composer.f(paddingValues). For example, incoming flags 16 with composer.f false
                // become 18, which passes the next test, so only composer.P() runs when
                // composer.B() is also true. Incoming flags 0 become 2, and the body is always
                // built.
                if ((flags & 14) == 0) {
                    flags |= composer.f(paddingValues) ? 4 : 2;
                }
                if ((flags & 91) == 18 && composer.B()) {
                    composer.P();
                } else {
                    W.m_2 mod = W.m_2.a;
                    W.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.b, paddingValues);

                    // Column node: measure policy, composition locals and modifier
                    s.s_2 measurePolicy = s.q.a(s.j_2.c, W.b_2.p, composer, 0);
                    int compositeKey = composer.P;
                    K.m0_2 localMap = composer.m();
                    W.p_2 mod3 = W.a_2.c(composer, paddedModifier);
                    v0.k_2.c.getClass();
                    v0.i_2 factory = v0.j_2.b;

                    composer.Z();

                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.U(v0.j_2.f, composer, measurePolicy);
                    K.d_2.U(v0.j_2.e, composer, localMap);

                    v0.h_2 g = v0.j_2.g;
                    // l.c_2.j runs when composer.O is true, or when composer.K() no longer equals
                    // the key read from composer.P above; otherwise it is skipped.
                    if (composer.O || !G2.k_2.a(composer.K(), compositeKey)) {
                        l.c_2.j(compositeKey, composer, compositeKey, g);
                    }
                    K.d_2.U(v0.j_2.d, composer, mod3);

                    // if (reportNumber != null) "Debug logs sent. Report number: ..."
                    K.X0_2 e = this.reportNumber;
                    // A non-null report number takes priority: the failure text is considered only
                    // when reportNumber is null. The number is passed as the single argument for
                    // %d.
                    if (((Integer) e.getValue()) != null) {
                        composer.W(-1440988319);
                        Object[] formatArgs = new Object[1];
                        Integer num = (Integer) e.getValue();
                        G2.k_2.c(num);
                        formatArgs[0] = num;
                        String msg = LocaleHelper.format("Debug logs sent. Report number: %d", formatArgs, composer);
                        E0.K_2 n = ((v4) composer.k(w4.a)).n;
                        // The success text gets long field a of the H.f0_2 read from H.h0_2.a,
                        // while the failure text below gets field w, so the two messages are drawn
                        // with different values.
                        long a2 = ((H.f0_2) composer.k(H.h0_2.a)).a;
                        m4.b(msg, androidx.compose.foundation.layout.b_2.i(mod, 16, 4), a2, 0L, null, 0L, null, 0L, 0, false, 0, 0, n, composer, 48, 0, 65528);
                        composer.p(false);
                    } else {
                        K.b0_2 sf = this.sendFailed;
                        if (((Boolean) sf.getValue()).booleanValue()) {

                            // "Send failed: " + errorMessage
                            composer.W(-1440987971);

                            String stub1 = LocaleHelper.translate("Send failed", composer);
                            String errMsg = (String) this.errorMessage.getValue();
                            String stub2;
                            // A null error message leaves only the translated "Send failed".
                            // Otherwise ": " and the translated message are appended; for example,
                            // errMsg "timeout" gives the translation of "Send failed", then ": ",
                            // then the translation of "timeout".
                            if (errMsg == null) {
                                stub2 = null;
                            } else {
                                stub2 = ": ".concat(LocaleHelper.translate(errMsg, composer));
                            }
                            String suffix = stub2 == null ? "" : stub2;
                            String msg = stub1.concat(suffix);

                            E0.K_2 n = ((v4) composer.k(w4.a)).n;
                            long highlightColor = ((H.f0_2) composer.k(H.h0_2.a)).w;
                            m4.b(msg, androidx.compose.foundation.layout.b_2.i(mod, 16, 4), highlightColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, n, composer, 48, 0, 65528);
                            composer.p(false);
                        } else {
                            // When the logs were neither sent nor failed, this branch makes an
                            // empty W and p(false) pair, so all three status paths make the same
                            // pair of calls.
                            composer.W(-1440987625);
                            composer.p(false);
                        }
                    }

                    // Empty placeholder, or the log list
                    List logs = (List) this.items;
                    // items must be a List here. The emptiness test runs on the original list,
                    // before t2.m_2.F0 is applied to it.
                    if (logs.isEmpty()) {
                        composer.W(-1440987585);
                        ComposeUtils.emptyLogsPlaceholder(0, composer);
                        composer.p(false);
                    } else {
                        composer.W(-1440987490);

                        List sortedLogs = t2.m_2.F0(logs);

                        W.p_2 innerCol = s.t_2.a();
                        float p5 = 4;
                        float p0 = 0;
                        s.Z_2 pvFull = new s.Z_2(p5, p0, p5, p0);
                        // LazyColumn
                        ItemsContent lambda = new ItemsContent(sortedLogs, (Context) this.context, 24);

                        // This call passes 384, 250 and pvFull; the kind 2 call further down
                        // passes 0, 254 and null in those same positions.
                        K1.v_2.d(
                                384,
                                250,
                                lambda,
                                composer,
                                null,
                                innerCol,
                                null,
                                null,
                                pvFull,
                                null,
                                false
                        );

                        // HorizontalDivider
                        H.d1_2.f(null, 0.0F, 0L, composer, 0, 7);

                        // Surface
                        W.p_2 surface1 = androidx.compose.foundation.layout.c_2.c(mod, 1.0F);
                        // The value passed to L3.a combines field r of the H.f0_2 with 0.3F
                        // through d0.v_2.b.
                        long borderColor = d0.v_2.b(
                                0.3F,
                                ((H.f0_2) composer.k(H.h0_2.a)).r);
                        L3.a(surface1, null, borderColor, 0L, 0.0F, 0.0F, null, ComposableLambdas.footerLambda, composer, 12582918, 122);

                        composer.p(false);
                    }

                    // Runs on every kind 0 pass that is not skipped, after the status section and
                    // the list section have each closed their own W and p(false) pair.
                    composer.p(true);
                }
                return s2.o_2.a;
            }
            case 1: {
                t.c_2 item = (t.c_2) p1;
                K.p_2 composer = (K.p_2) p2;
                int flags = ((Number) p3).intValue();
                G2.k_2.f("$this$item", item);
                // Kind 1 tests mask 81 against 16 on the flags exactly as given; unlike kinds 0
                // and 2, it adds no bits first.
                if ((flags & 81) == 16 && composer.B()) {
                    composer.P();
                } else {
                    Filters value = (Filters) this.reportNumber.getValue();
                    // A null Filters value emits nothing at all, not even the W and p(false) pairs
                    // below.
                    if (value != null) {
                        W.m_2 mod = W.m_2.a;

                        // Column node: measure policy, composition locals and modifier
                        s.s_2 measurePolicy = s.q.a(s.j_2.c, W.b_2.p, composer, 0);
                        int compositeKey = composer.P;
                        K.m0_2 localMap = composer.m();
                        W.p_2 mod4 = W.a_2.c(composer, mod);
                        v0.k_2.c.getClass();
                        v0.i_2 factory = v0.j_2.b;

                        composer.Z();

                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.U(v0.j_2.f, composer, measurePolicy);
                        K.d_2.U(v0.j_2.e, composer, localMap);

                        v0.h_2 g = v0.j_2.g;
                        if (composer.O || !G2.k_2.a(composer.K(), compositeKey)) {
                            l.c_2.j(compositeKey, composer, compositeKey, g);
                        }
                        K.d_2.U(v0.j_2.d, composer, mod4);

                        // Clickable surface
                        W.p_2 fillModifier = androidx.compose.foundation.layout.c_2.c(mod, 1.0F);
                        K.Y0_2 a2 = H.h0_2.a;
                        long r = ((H.f0_2) composer.k(a2)).r;

                        composer.W(567440621);
                        K.b0_2 pfdState = this.sendFailed;
                        boolean changed = composer.f(pfdState);

                        Object v = composer.K();
                        // A new StateCallback(pfdState, 15) is made and passed to composer.f0 only
                        // when composer.f(pfdState) is true or composer.K() returned K.l_2.a;
                        // otherwise the object from composer.K() is used as onClick.
                        if (changed || v == K.l_2.a) {
                            v = new StateCallback(pfdState, 15);
                            composer.f0(v);
                        }
                        F2.a_2 onClick = (F2.a_2) v;
                        composer.p(false);

                        K.b0_2 processingError = this.errorMessage;
                        // In kind 1, errorMessage and items carry the states given to the first
                        // constructor. Both go to FilterSurfaceContent, together with pfdState,
                        // and to FilterPanelContent when that panel is shown.
                        K.b0_2 debugShareIntent = (K.b0_2) this.items;
                        L3.b(onClick, fillModifier, false, null, r, 0L, 0.0F, null, null, S.b_2.b(-1909301993, new FilterSurfaceContent(processingError, debugShareIntent, pfdState, 4), composer), composer, 48, 1004);

                        // Second surface, shown while the state above is true
                        composer.W(-668344154);
                        // pfdState is read again at this point, so the panel appears on any pass
                        // where it holds true. The W and p(false) pair around this test is made
                        // whether or not the panel is shown.
                        if (((Boolean) pfdState.getValue()).booleanValue()) {
                            W.p_2 fillModifier2 = androidx.compose.foundation.layout.c_2.c(mod, 1.0F);
                            long r2 = ((H.f0_2) composer.k(a2)).r;
                            SearchViewModel searchViewModelRef = (SearchViewModel) this.context;

                            L3.a(fillModifier2, null, r2, 0L, 0.0F, 0.0F, null, S.b_2.b(-1703851902, new FilterPanelContent(value, processingError, debugShareIntent, searchViewModelRef), composer), composer, 12582918, 122);
                        }

                        composer.p(false);
                        composer.p(true);
                    }
                }
                return s2.o_2.a;
            }
            default: {
                s.Y_2 paddingValues = (s.Y_2) p1;
                K.p_2 composer = (K.p_2) p2;
                int flags = ((Number) p3).intValue();
                G2.k_2.f("paddingValues", paddingValues);

                if ((flags & 14) == 0) {
                    flags |= composer.f(paddingValues) ? 4 : 2;
                }

                if ((flags & 91) == 18 && composer.B()) {
                    composer.P();
                } else {
                    W.p_2 targetModifier = androidx.compose.foundation.layout.b_2.g(androidx.compose.foundation.layout.c_2.b, paddingValues);

                    // context must be a K.X0_2 and items a v1.B_2 here, which the kind 2
                    // constructor supplies.
                    Object recipientRef = this.context;
                    K.X0_2 stateRef = (K.X0_2) recipientRef;
                    StatesContent actorRef = new StatesContent(this.reportNumber, this.sendFailed, (v1.B_2) this.items, this.errorMessage, stateRef, 2);
                    // Unlike kind 0, this kind builds no column, status text or footer; only the
                    // padded modifier and StatesContent are passed on.
                    K1.v_2.d(0, 254, actorRef, composer, null, targetModifier, null, null, null, null, false);
                }
                return s2.o_2.a;
            }
        }
    }

}
