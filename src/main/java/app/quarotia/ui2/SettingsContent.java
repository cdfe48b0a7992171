/*
 * Emits four kinds of content from one class, chosen by variant, reading its inputs from six
 * untyped fields whose roles change with the variant. Two constructors fix the layout for variant
 * 3 (a FeedbackViewModel and five states) and variant 0 (a DebugReportViewModel, a Context and
 * four states); the general one takes the variant last. b casts p1 to the scope of the chosen
 * variant, runs a bit test on p3, and otherwise emits content. Click callbacks are kept via
 * composer.K and composer.f0 and rebuilt only when an input check is true or K.l_2.a comes back.
 */
package app.quarotia.ui2;

import H.H2_2;

import android.content.Context;

import app.quarotia.actionbar.ActionBarLambda;
import app.quarotia.actions.ModeChangeLambda;
import app.quarotia.format.IconsFilled;
import B.DispatchLambda;
import app.quarotia.models.SelectionMode;
import app.quarotia.overlay.OverlayRenderer;
import app.quarotia.palette.ColorFactoryLambda;
import app.quarotia.settings.SettingsSections;
import app.quarotia.viewmodels.DebugReportViewModel;
import app.quarotia.viewmodels.FeedbackViewModel;

import java.util.List;

// Variants: 0 top app bar actions, 1 color filter chips, 2 search field item, 3 scaffold body.
public final class SettingsContent extends G2.l_2 implements F2.f_2 {
    public final int variant;
    /**
     * Variant 0: value toggle state, query busy state, store count state, context the list state,
     * query2 the DebugReportViewModel, store2 the Context. Variant 1: value and context are name
     * lists, query the current name, query2 the chosen-names list, store and store2 the two
     * ColorPaletteHolders.
     */
    public final Object query;
    /**
     * Variant 2: query SelectionMode state, store and query2 String states, store2 List state,
     * value text state, context a second state. Variant 3: see the FeedbackViewModel constructor.
     */
    public final Object store;
    public final Object value;
    public final Object context;
    public final Object query2;
    public final Object store2;

    /**
     * Arguments reach fields out of name order: where to value, metaData to context, current to
     * query, ctx to store, repo to query2, context to store2.
     */
    public SettingsContent(Object where, Object metaData, Object current, Object ctx, Object repo, Object context, int arity) {
        super(3);
        this.variant = arity;
        this.value = where;
        this.context = metaData;
        this.query = current;
        this.store = ctx;
        this.query2 = repo;
        this.store2 = context;
    }

    /**
     * sheetState goes to value, selectionState to context, loadingState to query, itemsState to
     * store, errorState to store2.
     */
    public SettingsContent(FeedbackViewModel viewModel, K.b0_2 sheetState, K.b0_2 selectionState, K.b0_2 loadingState,
            K.b0_2 itemsState, K.b0_2 errorState) {
        super(3);
        this.variant = 3;
        this.query2 = viewModel;
        this.value = sheetState;
        this.context = selectionState;
        this.query = loadingState;
        this.store = itemsState;
        this.store2 = errorState;
    }

    /**
     * The Context is kept in store2 and the view model in query2.
     */
    public SettingsContent(K.b0_2 toggleState, DebugReportViewModel viewModel, K.b0_2 logsState, Context appContext,
            K.b0_2 busyState, K.b0_2 countState) {
        super(3);
        this.variant = 0;
        this.value = toggleState;
        this.query2 = viewModel;
        this.context = logsState;
        this.store2 = appContext;
        this.query = busyState;
        this.store = countState;
    }

    /**
     * p1 is the scope, p2 the composer and p3 the change bits; every branch returns the shared
     * s2.o_2.a.
     */
    @Override
    public final Object b(Object p1, Object p2, Object p3) {
        W.m_2 companion = W.m_2.a;
        s2.o_2 unit = s2.o_2.a;
        K.V_2 empty = K.l_2.a;
        switch (this.variant) {
            case 0:
                {
                    s.f0_2 topAppBar = (s.f0_2) p1;
                    K.p_2 composer = (K.p_2) p2;
                    int changed = ((Number) p3).intValue();
                    G2.k_2.f("$this$TopAppBar", topAppBar);
                    // 0x51 keeps bits 0, 4 and 6; the result equals 16 only with bit 4 set and
                    // bits 0 and 6 clear, so changed 16 may skip while 17 or 80 never do.
                    if ((changed & 0x51) == 16 && composer.B()) {
                        composer.P();
                    } else if (!((List) ((K.b0_2) this.context).getValue()).isEmpty()) {
                        DebugReportViewModel viewModel;
                        // viewModel is assigned inside this argument list and reused for the third
                        // action.
                        H.d1_2.g(new ClearLogsAction((Context) this.store2, viewModel = (DebugReportViewModel) this.query2),
                                null, false, null, LogActionSingletons.lambda3, composer, 196608, 30);
                        composer.W(-2121655964);
                        K.b0_2 toggleState = (K.b0_2) this.value;
                        boolean invalid = composer.f(toggleState);
                        Object remembered = composer.K();
                        // A new OverlayRenderer is made only when composer.f(toggleState) is true
                        // or the stored value is the K.l_2.a sentinel; otherwise the kept instance
                        // is reused and f0 is skipped.
                        if (invalid || remembered == empty) {
                            remembered = new OverlayRenderer(toggleState, 11);
                            composer.f0(remembered);
                        }
                        F2.a_2 onClick = (F2.a_2) remembered;
                        composer.p(false);
                        K.b0_2 busyState = (K.b0_2) this.query;
                        boolean busy = (Boolean) busyState.getValue();
                        K.b0_2 countState = (K.b0_2) this.store;
                        // The third argument is true only when busyState is false and countState
                        // is 0; not busy with a count of 2 passes false.
                        H.d1_2.g(onClick, null, !busy && ((Number) countState.getValue()).intValue() == 0, null,
                                S.b_2.b(1957157590, new MusicRowContentAction(busyState, countState, 2), composer),
                                composer, 196608, 26);
                        // Refers to DebugReportViewModel.clearLogs by name and JVM descriptor,
                        // where ()V means no parameters and a void result.
                        H.d1_2.g(new ActionBarLambda(0, viewModel, DebugReportViewModel.class, "clearLogs", "clearLogs()V", 0,
                                2), null, false, null, LogActionSingletons.lambda4, composer, 196608, 30);
                    }
                    return unit;
                }
            case 1:
                {
                    s.M_2 flowRow = (s.M_2) p1;
                    K.p_2 composer = (K.p_2) p2;
                    int changed = ((Number) p3).intValue();
                    G2.k_2.f("$this$FlowRow", flowRow);
                    if ((changed & 0x51) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        composer.W(-139532955);
                        // First group: value is a List<String>, and each name is compared with the
                        // single String in query.
                        for (String name : (List<String>) this.value) {
                            boolean selected = G2.k_2.a((String) this.query, name);
                            float defaultHeight = H.A0_2.a;
                            // Same literal as Blue in ColorPalette; the second group uses the
                            // literal of Orange.
                            long selectedColor = app.graphics.M_2.d(4280391411L);
                            long labelColor = ((H.f0_2) composer.k(H.h0_2.a)).b;
                            H2_2 colors = H.A0_2.a(d0.v_2.b(0.2F, app.graphics.M_2.d(4280391411L)), app.graphics.M_2.d(4280391411L),
                                    selectedColor, labelColor, composer);
                            W.p_2 chipModifier = androidx.compose.foundation.layout.c_2.e(companion, 28);
                            composer.W(567453471);
                            ColorPaletteHolder holder = (ColorPaletteHolder) this.store;
                            // The non-short-circuit | runs both composer.h(holder) and
                            // composer.f(name) on every pass, even when the first is true.
                            boolean invalid = composer.h(holder) | composer.f(name);
                            Object remembered = composer.K();
                            if (invalid || remembered == empty) {
                                // Tag 16 here and 17 in the second group; each callback captures
                                // its own holder and name.
                                remembered = new ColorFactoryLambda(holder, name, 16);
                                composer.f0(remembered);
                            }
                            F2.a_2 onClick = (F2.a_2) remembered;
                            composer.p(false);
                            H.d0_2.a(selected, onClick, S.b_2.b(694396668, new LabelText(name, 1), composer), chipModifier,
                                    false, null, null, colors, null, null, composer, 3456, 3824);
                        }
                        composer.p(false);
                        // Selection here is List.contains on query2, so any number of these chips
                        // can show as selected at once.
                        for (String name : (List<String>) this.context) {
                            boolean contains = ((List) this.query2).contains(name);
                            float defaultHeight = H.A0_2.a;
                            long selectedColor = app.graphics.M_2.d(4294940672L);
                            long labelColor = ((H.f0_2) composer.k(H.h0_2.a)).b;
                            H2_2 colors = H.A0_2.a(d0.v_2.b(0.2F, app.graphics.M_2.d(4294940672L)), app.graphics.M_2.d(4294940672L),
                                    selectedColor, labelColor, composer);
                            W.p_2 chipModifier = androidx.compose.foundation.layout.c_2.e(companion, 28);
                            composer.W(567454411);
                            ColorPaletteHolder holder = (ColorPaletteHolder) this.store2;
                            boolean invalid = composer.h(holder) | composer.f(name);
                            Object remembered = composer.K();
                            if (invalid || remembered == empty) {
                                remembered = new ColorFactoryLambda(holder, name, 17);
                                composer.f0(remembered);
                            }
                            F2.a_2 onClick = (F2.a_2) remembered;
                            composer.p(false);
                            H.d0_2.a(contains, onClick, S.b_2.b(-1106782605, new LabelText(name, 2), composer),
                                    chipModifier, false, null, null, colors, null, null, composer, 3456, 3824);
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    t.c_2 itemScope = (t.c_2) p1;
                    K.p_2 composer = (K.p_2) p2;
                    int changed = ((Number) p3).intValue();
                    G2.k_2.f("$this$item", itemScope);
                    if ((changed & 0x51) == 16 && composer.B()) {
                        composer.P();
                    } else {
                        // describe takes four state values in a fixed order: a SelectionMode, two
                        // Strings and a List; a state of the wrong type in any slot fails its
                        // cast.
                        String label = IconsFilled.describe((SelectionMode) ((K.b0_2) this.query).getValue(),
                                (String) ((K.b0_2) this.store).getValue(), (String) ((K.b0_2) this.query2).getValue(),
                                (List) ((K.b0_2) this.store2).getValue(), composer);
                        K.X0_2 textState = (K.b0_2) this.value;
                        String text = (String) textState.getValue();
                        composer.W(936319576);
                        boolean textChanged = composer.f(textState);
                        K.b0_2 otherState = (K.b0_2) this.context;
                        boolean invalid = textChanged | composer.f(otherState);
                        Object remembered = composer.K();
                        if (invalid || remembered == empty) {
                            // Rebuilt when either textState or otherState reports a change, since
                            // the two checks are joined with a non-short-circuit |.
                            remembered = new DispatchLambda(textState, otherState, 28);
                            composer.f0(remembered);
                        }
                        F2.c_2 onValueChange = (F2.c_2) remembered;
                        composer.p(false);
                        H.i2_2.a(text, onValueChange, androidx.compose.foundation.layout.c_2.c(companion, 1.0F), false, null,
                                TextFieldSingletons.lambda5, S.b_2.b(743952404, new LabelText(label, 3), composer), false,
                                null, null, null, true, 0, 0, null, null, composer, 14156160, 12582912, 8257336);
                    }
                    return unit;
                }
            default:
                {
                    s.Y_2 paddingValues = (s.Y_2) p1;
                    K.p_2 composer = (K.p_2) p2;
                    int changed = ((Number) p3).intValue();
                    G2.k_2.f("paddingValues", paddingValues);
                    // When bits 1-3 of changed are clear, 4 or 2 from composer.f(paddingValues) is
                    // added; skipping needs the result masked by 0x5b to equal 18. Example:
                    // changed 16 with f false gives 18 and may skip; changed 0 gives 2 and
                    // renders.
                    if ((((changed & 0xe) == 0 ? changed | (composer.f(paddingValues) ? 4 : 2) : changed) & 0x5b) == 18
                            && composer.B()) {
                        composer.P();
                    } else {
                        W.p_2 boxModifier = androidx.compose.foundation.layout.b_2.g(
                                androidx.compose.foundation.layout.c_2.b, paddingValues);
                        t0.F boxPolicy = s.n_2.e(W.b_2.d, false);
                        int boxKey = composer.P;
                        K.m0_2 boxLocals = composer.m();
                        W.p_2 materialized = W.a_2.c(composer, boxModifier);
                        v0.k_2.c.getClass();
                        v0.i_2 nodeFactory = v0.j_2.b;
                        composer.Z();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.U(v0.j_2.f, composer, boxPolicy);
                        K.d_2.U(v0.j_2.e, composer, boxLocals);
                        v0.h_2 setKeyHash = v0.j_2.g;
                        if (composer.O || !G2.k_2.a(composer.K(), boxKey)) {
                            l.c_2.j(boxKey, composer, boxKey, setKeyHash);
                        }
                        K.d_2.U(v0.j_2.d, composer, materialized);
                        androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
                        boolean loading = (Boolean) ((K.b0_2) this.query).getValue();
                        K.b0_2 sheetState = (K.b0_2) this.value;
                        K.X0_2 itemsState = (K.b0_2) this.store;
                        // Progress while loading with nothing to show, an empty state, or the item list
                        if (loading && ((List) itemsState.getValue()).isEmpty()) {
                            // Each of the three branches brackets its content with its own W key
                            // and a p(false).
                            composer.W(295302299);
                            H.u2_2.a(0.0F, 0, 0, 30, 0L, 0L, composer, boxScope.a(companion, W.b_2.h));
                            composer.p(false);
                        } else if (((List) itemsState.getValue()).isEmpty()) {
                            composer.W(295302531);
                            composer.W(201030613);
                            boolean invalid = composer.f(sheetState);
                            Object remembered = composer.K();
                            if (invalid || remembered == empty) {
                                // Tag 15 here and 16 for the dismiss callback, both capturing
                                // sheetState.
                                remembered = new StateResetAction(sheetState, 15);
                                composer.f0(remembered);
                            }
                            F2.a_2 onAction = (F2.a_2) remembered;
                            composer.p(false);
                            SettingsSections.EmptyContent(onAction, composer, 0);
                            composer.p(false);
                        } else {
                            composer.W(295302669);
                            List items = (List) itemsState.getValue();
                            composer.W(201030826);
                            K.b0_2 selectionState = (K.b0_2) this.context;
                            boolean invalid = composer.f(selectionState);
                            Object remembered = composer.K();
                            if (invalid || remembered == empty) {
                                // Kept until selectionState reports a change; ItemsList receives
                                // it as the item callback.
                                remembered = new ModeChangeLambda(selectionState, 13);
                                composer.f0(remembered);
                            }
                            F2.c_2 onItemClick = (F2.c_2) remembered;
                            composer.p(false);
                            SettingsSections.ItemsList(items, onItemClick, composer, 8);
                            composer.p(false);
                        }
                        // Closes the box; the sheet and error dialog below are emitted after it,
                        // outside the box.
                        composer.p(true);
                        composer.W(1757488715);
                        // This W/p pair is opened and closed even when sheetVisible is false,
                        // keeping the sequence identical on both outcomes.
                        boolean sheetVisible = (Boolean) sheetState.getValue();
                        FeedbackViewModel viewModel = (FeedbackViewModel) this.query2;
                        if (sheetVisible) {
                            composer.W(201031181);
                            boolean invalid = composer.f(sheetState);
                            Object remembered = composer.K();
                            if (invalid || remembered == empty) {
                                remembered = new StateResetAction(sheetState, 16);
                                composer.f0(remembered);
                            }
                            F2.a_2 onDismiss = (F2.a_2) remembered;
                            composer.p(false);
                            // Argument order here puts 8 first and the view model last.
                            SettingsSections.BottomSheet(8, onDismiss, composer, viewModel);
                        }
                        composer.p(false);
                        String error = (String) ((K.b0_2) this.store2).getValue();
                        // Any non-null string in store2 shows the dialog with that text; null
                        // shows none.
                        if (error != null) {
                            // Both callbacks capture the same viewModel held in query2.
                            H.d1_2.a(new ColorFactoryLambda2(viewModel, 1),
                                    S.b_2.b(1032034185, new FeedbackLambda(viewModel, 0), composer), null, null,
                                    DialogSingletons.lambda5, S.b_2.b(-88576498, new LabelText(error, 5), composer), null,
                                    0L, 0L, 0L, 0L, 0.0F, null, composer, 1769520, 16284);
                        }
                    }
                    return unit;
                }
        }
    }
}
