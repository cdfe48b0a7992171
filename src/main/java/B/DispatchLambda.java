/*
 * Bundles many unrelated one-argument callbacks into one class: the constructor stores a selector
 * and two captured values, and invoke switches on the selector to run one body against its
 * argument. The bodies cover selection-range tracking, menu and list building, drawing and layer
 * transforms, font loading and caching, removal of registered entries under their locks, shutdown
 * bookkeeping, preference writes and swipe-to-dismiss handling. Most bodies return the shared
 * s2.o_2.a value, while some return a string, a boolean, a new result object or a handle. Only the
 * captured fields and the objects they point to carry state between calls.
 */
package B;

import C0.i_2;

import D.X_2;
import D.b0_2;

import H.C1_2;
import H.K1_2;
import H.R2_2;
import H.R3;
import H.S2_2;
import H.Z3;
import H.h2_2;
import H.i2_2;
import H.x2_2;

import I.N_2;
import I.S_2;

import K.X0_2;
import K.e0_2;
import K.i0_2;
import K.t0_2;
import K.z0_2;

import android.content.ClipDescription;
import android.content.Context;
import android.graphics.Typeface;

import app.quarotia.models.Music;
import app.quarotia.models.Schedule;

import app.quarotia.ui2.V_2;
import app.quarotia.ui2.Y_2;
import app.quarotia.ui2.p0_2;

import app.graphics.O_2;

import app.quarotia.viewmodels.d0_2;
import app.quarotia.viewmodels.h0_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

import s.Z_2;
import s.l0_2;

import t0.P_2;

import w0.f0_2;

import z.Q_2;

/**
 * Several one-argument lambdas sharing one class; {@code kind} selects which body runs,
 * {@code target} and {@code extra} hold the captured values.
 */
public final class DispatchLambda extends G2.l_2 implements F2.c_2 {
    /**
     * Values 0 to 28 pick a numbered case and any other value runs the default body; being final,
     * an instance always runs the same body.
     */
    public final int kind;
    /**
     * Untyped, so each case casts it to the type it expects; a mismatched capture fails with
     * ClassCastException on the first invoke, not at construction.
     */
    public final Object target;
    public final Object extra;

    public DispatchLambda(Object target, Object extra, int kind) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                O2.c_2 match = (O2.c_2) obj;
                G2.t_2 firstIndex = (G2.t_2) this.target;
                // The first index is written only while it still holds -1, so it keeps the
                // earliest match, while extra is overwritten each time and ends one past the last
                // match; matches spanning 3..5 and 9..12 leave 3 and 13.
                if (firstIndex.d == -1) {
                    firstIndex.d = match.a().d;
                }
                ((G2.t_2) this.extra).d = match.a().e + 1;
                return "";
            }
            case 1: {
                p0.q change = (p0.q) obj;
                long position = change.c;
                D.r_2 adjustment = (D.r_2) this.extra;
                G_2 manager = (G_2) this.target;
                X_2 state = (X_2) manager.d;
                boolean handled = true;
                // The call to manager.t is skipped when state.h() is false, the text is empty, or
                // no layout result with a non-null d() exists yet.
                if (!state.h() || state.j().a.a.length() == 0) {
                    handled = false;
                } else {
                    Q_2 layoutResult = state.d;
                    if (layoutResult == null || layoutResult.d() == null) {
                        handled = false;
                    } else {
                        manager.t(state.j(), position, false, adjustment);
                    }
                }
                // change.a() runs only after manager.t was actually called, so unhandled changes
                // are left untouched.
                if (handled) {
                    change.a();
                }
                return s2.o_2.a;
            }
            case 2: {
                o.g_2 menuScope = (o.g_2) obj;
                X_2 state = (X_2) this.target;
                boolean collapsed = E0.J_2.b(state.j().b);
                i0_2 editable = state.j;
                // Cut needs both a non-collapsed selection and an editable field, while the second
                // item only needs a non-collapsed selection; each item's b0_2 gets its own index 0
                // to 3.
                boolean canCut = !collapsed && (Boolean) editable.getValue();
                o.l_2 menuState = (o.l_2) this.extra;
                o.g_2.b(menuScope, new app.quarotia.ui2.G_2(1, 5), canCut, new b0_2(menuState, state, 0));
                o.g_2.b(menuScope, new app.quarotia.ui2.G_2(2, 5), !collapsed, new b0_2(menuState, state, 1));
                // Paste is offered only for editable fields whose clipboard holds text
                boolean canPaste = false;
                if ((Boolean) editable.getValue()) {
                    f0_2 clipboard = state.f;
                    if (clipboard != null) {
                        ClipDescription primaryClipDescription = ((w0.h_2) clipboard).a.getPrimaryClipDescription();
                        canPaste = primaryClipDescription != null && primaryClipDescription.hasMimeType("text/*");
                    }
                }
                o.g_2.b(menuScope, new app.quarotia.ui2.G_2(3, 5), canPaste, new b0_2(menuState, state, 2));
                // The fourth item is enabled whenever E0.J_2.c of the selection differs from the
                // text length; with 10 characters and a value of 10 it is disabled.
                o.g_2.b(menuScope, new app.quarotia.ui2.G_2(4, 5), E0.J_2.c(state.j().b) != state.j().a.a.length(), new b0_2(menuState, state, 3));
                return s2.o_2.a;
            }
            case 3: {
                O_2 layerScope = (O_2) obj;
                float offset = ((e0_2) ((R2_2) this.target).a.j).g();
                float height = c0.f_2.b(layerScope.r);
                // The NaN and zero-height guard keeps (offset + height) / height from dividing by
                // zero; when it fails, the layer is left unchanged.
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0f) {
                    float floatValue = ((Number) ((m.d_2) this.extra).d()).floatValue();
                    layerScope.g(K1_2.d(layerScope, floatValue));
                    layerScope.h(K1_2.e(layerScope, floatValue));
                    // With offset 50 and height 100 the second argument is (50 + 100) / 100 = 1.5.
                    layerScope.n(app.graphics.M_2.i(0.5f, (offset + height) / height));
                }
                return s2.o_2.a;
            }
            case 4: {
                C0.j_2 semantics = (C0.j_2) obj;
                C0.r_2.n.a(semantics, Float.valueOf(1.0f));
                C0.t_2.d(semantics, (String) this.target);
                semantics.b(i_2.b, new C0.a_2(null, new C1_2((F2.a_2) this.extra, 1)));
                return s2.o_2.a;
            }
            case 5: {
                v0.F drawScope = (v0.F) obj;
                // The label size is read at draw time from the captured holder, so size changes
                // are reflected on the next draw.
                long labelSize = ((c0.f_2) ((S_2) this.target).get()).a;
                float labelWidth = c0.f_2.d(labelSize);
                // A zero or negative label width skips the bounds calculation and draws the
                // content directly.
                if (labelWidth <= 0.0f) {
                    drawScope.a();
                } else {
                    float padding = drawScope.C(i2_2.a_3);
                    float start = drawScope.C(((Z_2) this.extra).c(drawScope.getLayoutDirection())) - padding;
                    // The span is widened by padding on both sides: padding 4, offset 20 and width
                    // 60 give start 16 and end 16 + 60 + 8 = 84.
                    float end = padding * 2.0f + (labelWidth + start);
                    int[] directionMap = h2_2.$SwitchMap$Q0$k_2;
                    f0.b_2 canvasScope = drawScope.d;
                    // Left/right edges of the cut-out, mirrored for right-to-left layouts
                    float left;
                    // When the direction map yields 1, both edges are measured from the canvas
                    // width; with width 300, start 16 and end 84 this gives left 216 and right
                    // 284.
                    if (directionMap[drawScope.getLayoutDirection().ordinal()] == 1) {
                        left = c0.f_2.d(canvasScope.e()) - end;
                    } else {
                        // A negative start is clamped to 0 for the near edge, but end is not
                        // clamped.
                        left = start < 0.0f ? 0.0f : start;
                    }
                    float right = end;
                    if (directionMap[drawScope.getLayoutDirection().ordinal()] == 1) {
                        right = c0.f_2.d(canvasScope.e()) - (start < 0.0f ? 0.0f : start);
                    }
                    float labelHeight = c0.f_2.b(labelSize);
                    // The vertical span is centred on y = 0, so a label 20 high covers -10 to 10.
                    float top = -labelHeight / 2.0f;
                    float bottom = labelHeight / 2.0f;
                    S1.m_2 drawContext = canvasScope.e;
                    long previousSize = drawContext.q();
                    // The canvas size is saved first so that l.c_2.m in the finally block restores
                    // it even if drawing throws.
                    drawContext.l().m();
                    try {
                        ((S1.m_2) ((G_2) drawContext.d).d).l().g(left, top, right, bottom, 0);
                        drawScope.a();
                    } finally {
                        l.c_2.m(drawContext, previousSize);
                    }
                }
                return s2.o_2.a;
            }
            case 6: {
                f0.d_2 drawScope = (f0.d_2) obj;
                float strokeWidth = drawScope.C(x2_2.c);
                X0_2 color = (X0_2) this.target;
                long colorValue = ((d0.v_2) color.getValue()).a;
                float size = J.q.a;
                // Subtracting half the stroke keeps the stroked ring inside the diameter: size 24
                // with stroke 2 gives radius 12 - 1 = 11 after unit conversion.
                float radius = drawScope.C(size / 2.0f);
                float halfStroke = strokeWidth / 2.0f;
                f0.d_2.s(drawScope, colorValue, radius - halfStroke, 0L, new f0.h_2(0, 0, strokeWidth, 0.0f, 30), 108);
                X0_2 innerRadius = (X0_2) this.extra;
                // The second circle is drawn only for an inner radius above 0, using f0.g_2.a
                // instead of the stroke style.
                if (Float.compare(((Q0.e_2) innerRadius.getValue()).d, 0) > 0) {
                    f0.d_2.s(drawScope, ((d0.v_2) color.getValue()).a, drawScope.C(((Q0.e_2) innerRadius.getValue()).d) - halfStroke, 0L, f0.g_2.a, 108);
                }
                return s2.o_2.a;
            }
            case 7: {
                ((N_2) this.target).a.setValue(new s.x_2((s.a_2) this.extra, (l0_2) obj));
                return s2.o_2.a;
            }
            case 8: {
                return new R2_2((Q0.b_2) this.target, (S2_2) obj, (F2.c_2) this.extra);
            }
            case 9: {
                f0.d_2 drawScope = (f0.d_2) obj;
                // The colour is read from the holder on every draw, not captured once.
                long colorValue = ((d0.v_2) ((Z3) this.extra).a.get()).a;
                app.graphics.M_2.n(drawScope, (app.graphics.J_2) this.target, colorValue);
                return s2.o_2.a;
            }
            case 10: {
                a0.c_2 cacheScope = (a0.c_2) obj;
                long size = cacheScope.d.e();
                Q0.k_2 layoutDirection = cacheScope.d.getLayoutDirection();
                // The outline is computed once for each cache scope from its size and layout
                // direction, then handed to a kind 9 instance that only draws it.
                app.graphics.J_2 outline = ((d0.S_2) this.target).f(size, layoutDirection, cacheScope);
                // The same colour holder is passed on, so colour changes still show without
                // recomputing the outline.
                DispatchLambda dispatchLambda = new DispatchLambda(outline, (Z3) this.extra, 9);
                return cacheScope.a(new J_2(dispatchLambda, 16));
            }
            case 11: {
                J0.q request = (J0.q) this.extra;
                J0.p_2 family = request.a;
                // A null family and J0.b_2 both load with a null family name.
                boolean isDefault = family == null || family instanceof J0.b_2;
                int style = request.c;
                J0.k_2 weight = request.b;
                Typeface typeface;
                if (isDefault) {
                    typeface = E1.h_2.g(null, weight, style);
                } else if (family instanceof J0.m_2) {
                    typeface = E1.h_2.g(((J0.m_2) family).d, weight, style);
                } else {
                    // Families other than the default and J0.m_2 are rejected instead of falling
                    // back.
                    throw new IllegalStateException("Could not load font");
                }
                return new J0.r_2(typeface, true);
            }
            case 12: {
                S1.r_2 cache = (S1.r_2) this.target;
                J0.q request = (J0.q) this.extra;
                // Writes to the cache are serialised on cache.d; a result whose e flag is true is
                // stored for the request, otherwise the request's entry is passed to c().
                synchronized ((E1.h_2) cache.d) {
                    J0.r_2 loaded = (J0.r_2) obj;
                    if (loaded.e) {
                        ((I0.b_2) cache.e).b(request, loaded);
                    } else {
                        ((I0.b_2) cache.e).c(request);
                    }
                }
                return s2.o_2.a;
            }
            case 13: {
                K.g_2 clock = (K.g_2) this.target;
                // Removal and the emptiness check happen under the same lock, so i is reset to 0
                // only when the last entry leaves g.
                synchronized (clock.e) {
                    clock.g.remove((K.f_2) this.extra);
                    if (clock.g.isEmpty()) {
                        clock.i.set(0);
                    }
                }
                return s2.o_2.a;
            }
            case 14: {
                K.Q_2 holder = (K.Q_2) this.target;
                synchronized (holder.b) {
                    ((ArrayList) holder.c).remove((P2.g_2) this.extra);
                }
                return s2.o_2.a;
            }
            case 15: {
                Throwable cause = (Throwable) obj;
                z0_2 recomposer = (z0_2) this.target;
                Throwable closeCause = (Throwable) this.extra;
                synchronized (recomposer.b) {
                    // A non-cancellation failure is attached to the close cause
                    if (closeCause != null && cause != null && !(cause instanceof CancellationException)) {
                        i2.c_2.j(closeCause, cause);
                    }
                    // d is set even when closeCause is null, and the ShutDown state is posted
                    // while the lock is still held.
                    recomposer.d = closeCause;
                    recomposer.r.k(null, t0_2.ShutDown);
                }
                return s2.o_2.a;
            }
            case 16: {
                ((K.u_2) this.target).w(obj);
                j.D_2 callback = (j.D_2) this.extra;
                if (callback != null) {
                    callback.a(obj);
                }
                return s2.o_2.a;
            }
            case 17: {
                K0.i_2 command = (K0.i_2) obj;
                // Three spaces keep unmarked lines aligned with the " > " marker, which flags the
                // entry identical to target.
                String marker = this.target == command ? " > " : "   ";
                StringBuilder builder = new StringBuilder().append(marker);
                String description;
                if (command instanceof K0.a_2) {
                    K0.a_2 commitText = (K0.a_2) command;
                    // Only the text length is included, not the text itself.
                    description = C.j_2.j(new StringBuilder("CommitTextCommand(text.length=").append(commitText.a.a.length()).append(", newCursorPosition="), commitText.b, ')');
                } else if (command instanceof K0.u_2) {
                    K0.u_2 composingText = (K0.u_2) command;
                    description = C.j_2.j(new StringBuilder("SetComposingTextCommand(text.length=").append(composingText.a.a.length()).append(", newCursorPosition="), composingText.b, ')');
                } else if (command instanceof K0.t_2) {
                    description = command.toString();
                } else if (command instanceof K0.g_2) {
                    description = command.toString();
                } else if (command instanceof K0.h_2) {
                    description = command.toString();
                } else if (command instanceof K0.v_2) {
                    description = command.toString();
                } else if (command instanceof K0.k_2) {
                    description = "FinishComposingTextCommand()";
                } else if (command instanceof K0.f_2) {
                    description = "DeleteAllCommand()";
                } else {
                    // Unmatched commands fall back to the class simple name, or a placeholder when
                    // b() returns null.
                    String simpleName = G2.w_2.a(command.getClass()).b();
                    description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                }
                return builder.append(description).toString();
            }
            case 18: {
                ((Q2.c_2) this.target).f.removeCallbacks((com.google.common.util.concurrent.t_2) this.extra);
                return s2.o_2.a;
            }
            case 19: {
                T0.v_2 popup = (T0.v_2) this.target;
                // The position provider is set before n() runs, and each call returns a new
                // T0.g_2.
                popup.setPositionProvider((T0.y_2) this.extra);
                popup.n();
                return new T0.g_2();
            }
            case 20: {
                P_2 placementScope = (P_2) obj;
                float zIndex = ((W.t_2) this.extra).q;
                t0.Q_2 placeable = (t0.Q_2) this.target;
                long origin = I1.b_2.a(0, 0);
                P_2.a(placementScope, placeable);
                // The placeable goes at the origin offset by its h value, with the z-index read
                // from extra at placement time.
                placeable.m0(Q0.h_2.d(origin, placeable.h), zIndex, null);
                return s2.o_2.a;
            }
            case 21: {
                C1.c_2 observer = new C1.c_2((K.b0_2) this.extra, 1);
                androidx.lifecycle.v_2 lifecycleOwner = (androidx.lifecycle.v_2) this.target;
                // The observer is added before the Y1.d_2 holding both owner and observer is
                // returned.
                lifecycleOwner.f().a(observer);
                return new Y1.d_2(lifecycleOwner, observer, 0);
            }
            case 22: {
                t.g_2 listScope = (t.g_2) obj;
                // The header item is added before the items, so it comes first.
                t.g_2.m(listScope, null, new S.a_2(1870546133, new Z1.a_2((F2.a_2) this.extra, 0), true), 3);
                List list = (List) this.target;
                int size = list.size();
                Z1.b_2 keys = new Z1.b_2(0, list);
                Z1.b_2 contentTypes = new Z1.b_2(1, list);
                Z1.c_2 itemContent = new Z1.c_2(0, list);
                // Keys, content types and item content all read the same captured list, and the
                // item count is taken once per call.
                listScope.n(size, keys, contentTypes, new S.a_2(-632812321, itemContent, true));
                return s2.o_2.a;
            }
            case 23: {
                t.g_2 listScope = (t.g_2) obj;
                // The list is read from the state holder when invoke runs, so each rebuild sees
                // the current value.
                List list = (List) ((K.b0_2) this.target).getValue();
                int size = list.size();
                Z1.b_2 keys = new Z1.b_2(2, list);
                Z1.b_2 contentTypes = new Z1.b_2(3, list);
                app.quarotia.ui2.E itemContent = new app.quarotia.ui2.E(list, (V_2) this.extra, 0);
                listScope.n(size, keys, contentTypes, new S.a_2(-632812321, itemContent, true));
                return s2.o_2.a;
            }
            case 24: {
                t.g_2 listScope = (t.g_2) obj;
                List list = (List) this.target;
                int size = list.size();
                Z1.b_2 keys = new Z1.b_2(6, list);
                Z1.b_2 contentTypes = new Z1.b_2(7, list);
                // The same list is passed as both of the first two arguments.
                Y_2 itemContent = new Y_2(list, list, (Context) this.extra, 1);
                listScope.n(size, keys, contentTypes, new S.a_2(-1091073711, itemContent, true));
                return s2.o_2.a;
            }
            case 25: {
                P2.w_2.o((U2.e_2) this.target, null, new p0_2((d2.l0_2) this.extra, null), 3);
                return s2.o_2.a;
            }
            case 26: {
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                ((K.b0_2) this.extra).setValue(bool);
                ((Context) this.target).getSharedPreferences("quarotia_prefs", 0).edit().putBoolean("share_preference", booleanValue).apply();
                return s2.o_2.a;
            }
            case 27: {
                R3 dismissValue = (R3) obj;
                // Only EndToStart starts the task and returns true; any other value, StartToEnd
                // for example, returns false.
                if (dismissValue == R3.EndToStart) {
                    app.quarotia.viewmodels.A_2 viewModel = (app.quarotia.viewmodels.A_2) this.target;
                    P2.w_2.o(androidx.lifecycle.M_2.j(viewModel), null, new d2.s_2((Music) this.extra, viewModel, null), 3);
                    return true;
                }
                return false;
            }
            case 28: {
                String str = (String) obj;
                ((K.b0_2) this.target).setValue(str);
                ((K.b0_2) this.extra).setValue(Boolean.TRUE);
                return s2.o_2.a;
            }
            default: {
                R3 dismissValue = (R3) obj;
                if (dismissValue == R3.EndToStart) {
                    // The id is read before the task is created, so the task captures only the id
                    // string.
                    String id = ((Schedule) this.extra).getId();
                    h0_2 viewModel = (h0_2) this.target;
                    P2.w_2.o(androidx.lifecycle.M_2.j(viewModel), null, new d0_2(viewModel, id, null), 3);
                    return true;
                }
                return false;
            }
        }
    }
}
