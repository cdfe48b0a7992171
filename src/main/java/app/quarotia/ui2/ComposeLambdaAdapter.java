/*
 * A one-argument function object whose behaviour is chosen by caseIndex at construction. The two
 * stored objects, capturedValue and boundValue, are cast by each case to whatever types that case
 * needs, together with the invoke argument. Cases fill lazy lists, place measured content, turn
 * download errors into recorded messages, add or remove entries in shared collections, hand
 * gesture velocities on, and lay out spans. Most cases return the shared s2.o_2.a result; the rest
 * return a case-specific object, often a Y1.d_2 that pairs the two stored values with a numeric
 * tag. A constructor pair that does not match its case fails with ClassCastException only once
 * invoke runs.
 */
package app.quarotia.ui2;

import H.m3_2;
import H.n3_2;

import android.content.Context;
import android.view.View;

import app.quarotia.models.Music;
import app.quarotia.services.DownloadManager;

import app.quarotia.viewmodels.DownloadHost;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * caseIndex and the two untyped values are fixed at construction, so one instance always runs the
 * same branch of invoke.
 */
public final class ComposeLambdaAdapter extends G2.l_2 implements F2.c_2 {
    public final int caseIndex;
    public final Object capturedValue;
    public final Object boundValue;

    /**
     * The parameter names do not limit what may be passed: case 4 reads the first value as a Music
     * and the second as a DownloadHost.
     */
    public ComposeLambdaAdapter(Object uiState, Object coroutineScope, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.capturedValue = uiState;
        this.boundValue = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any index outside 0–28 falls to the default branch, which treats the values as a lock
        // owner and a composition.
        switch (this.caseIndex) {
            case 0: {
                t.g_2 lazyColumn = (t.g_2) obj;
                G2.k_2.f("$this$LazyColumn", lazyColumn);
                List list = (List) this.capturedValue;
                int size = list.size();
                // Both helpers are built from the same list with tags 24 and 25, so item keys and
                // content types are derived per element of that list.
                Z1.b_2 itemKey = new Z1.b_2(24, list);
                Z1.b_2 itemContentType = new Z1.b_2(25, list);
                v1.B_2 navController = (v1.B_2) this.boundValue;
                PlaylistItemComposable playlistItemComposable = new PlaylistItemComposable(list, navController, 1);
                // The count passed is list.size(), so there is one lazy entry per element, each
                // drawn by the wrapped item composable.
                lazyColumn.n(size, itemKey, itemContentType, new S.a_2(-632812321, playlistItemComposable, true));
                return s2.o_2.a;
            }
            case 1: {
                t.g_2 lazyColumn = (t.g_2) obj;
                G2.k_2.f("$this$LazyColumn", lazyColumn);
                List list = (List) this.capturedValue;
                int size = list.size();
                // Same shape as case 0, but the helper tags are 28 and 29 and items receive a
                // callback instead of the navigation controller.
                Z1.b_2 itemKey = new Z1.b_2(28, list);
                Z1.b_2 itemContentType = new Z1.b_2(29, list);
                F2.c_2 callback = (F2.c_2) this.boundValue;
                ListItemComposable listItemComposable = new ListItemComposable(list, callback, 1);
                lazyColumn.n(size, itemKey, itemContentType, new S.a_2(-632812321, listItemComposable, true));
                return s2.o_2.a;
            }
            case 2: {
                t0.P_2 placementScope = (t0.P_2) obj;
                // Places the measured capturedValue in the scope, using the layer block taken from
                // boundValue.
                F2.c_2 layerBlock = ((d0.p_2) this.boundValue).q;
                t0.P_2.h(placementScope, (t0.Q_2) this.capturedValue, layerBlock);
                return s2.o_2.a;
            }
            case 3: {
                t0.P_2 placementScope = (t0.P_2) obj;
                B.J_2 layerBlock = ((app.graphics.T_2) this.boundValue).B;
                t0.P_2.h(placementScope, (t0.Q_2) this.capturedValue, layerBlock);
                return s2.o_2.a;
            }
            case 4: {
                Exception error = (Exception) obj;
                G2.k_2.f("error", error);
                // Three DownloadError subclasses get fixed messages; every other exception gets
                // the formatted message with the track title.
                boolean stillProcessing = error instanceof DownloadManager.DownloadError.ServerStillProcessing;
                Music music = (Music) this.capturedValue;
                String localized;
                if (stillProcessing) {
                    // The context comes from a static field that may be null; in that case the
                    // English text is used without translation.
                    Context context = android.support.v4.media.session.b_2.h;
                    localized = "File expired. Server is re-downloading, please try again later.";
                    if (context != null) {
                        localized = a.a_2.x(context, "File expired. Server is re-downloading, please try again later.");
                    }
                } else if (error instanceof DownloadManager.DownloadError.ServerProcessingFailed) {
                    Context context = android.support.v4.media.session.b_2.h;
                    localized = "Failed to process this music on the server.";
                    if (context != null) {
                        localized = a.a_2.x(context, "Failed to process this music on the server.");
                    }
                } else if (error instanceof DownloadManager.DownloadError.DuplicateMusic) {
                    Context context = android.support.v4.media.session.b_2.h;
                    localized = "This file has already been added";
                    if (context != null) {
                        localized = a.a_2.x(context, "This file has already been added");
                    }
                } else {
                    Context context = android.support.v4.media.session.b_2.h;
                    // Example: an IOException for a track titled "Intro" gives: Download failed:
                    // "Intro". Please try again later.
                    localized = String.format(context != null ? a.a_2.x(context, "Download failed: \"%s\". Please try again later.")
                            : "Download failed: \"%s\". Please try again later.",
                            Arrays.copyOf(new Object[]{music.getTitle()}, 1));
                }
                DownloadHost downloadHost = (DownloadHost) this.boundValue;
                // The message is first stored against the music id in the download manager, then
                // the same text is shown as the current progress.
                downloadHost.getDownloadManager().setError(music.getId(), localized);
                downloadHost.updateDownloadProgress(localized);
                return s2.o_2.a;
            }
            case 5: {
                t0.P_2 placementScope = (t0.P_2) obj;
                float floatValue = ((l.u_2) this.boundValue).c.g();
                t0.Q_2 placeable = (t0.Q_2) this.capturedValue;
                placementScope.getClass();
                // The origin (0, 0) is offset by the placeable's h value, so the content sits at
                // the scope's origin plus that offset; the float read from boundValue is passed
                // with it.
                long origin = I1.b_2.a(0, 0);
                t0.P_2.a(placementScope, placeable);
                placeable.m0(Q0.h_2.d(origin, placeable.h), floatValue, null);
                return s2.o_2.a;
            }
            case 6: {
                m.r0_2 segment = (m.r0_2) obj;
                l.k_2 scope = (l.k_2) this.capturedValue;
                Object initialState = segment.a();
                j.A_2 sizeMap = scope.d;
                // A state with no entry in sizeMap counts as size 0L, for both the initial and the
                // target state.
                K.X0_2 initialSize = (K.X0_2) sizeMap.e(initialState);
                long initial = initialSize != null ? ((Q0.j_2) initialSize.getValue()).a : 0L;
                K.X0_2 targetSize = (K.X0_2) sizeMap.e(segment.c());
                long target = 0L;
                if (targetSize != null) {
                    target = ((Q0.j_2) targetSize.getValue()).a;
                }
                l.L_2 sizeTransform = (l.L_2) ((l.j_2) this.boundValue).b.getValue();
                m.D_2 animationSpec;
                if (sizeTransform != null) {
                    Q0.j_2 from = new Q0.j_2(initial);
                    Q0.j_2 to = new Q0.j_2(target);
                    // A size transform can supply its own spec from the two sizes; when it is
                    // absent or returns null, the default built below is used.
                    animationSpec = (m.D_2) sizeTransform.a.invoke(from, to);
                    if (animationSpec != null) {
                        return animationSpec;
                    }
                }
                animationSpec = m.e_2.n(0.0F, 7, null);
                return animationSpec;
            }
            case 7: {
                m.L_2 state = (m.L_2) this.capturedValue;
                M.d_2 entries = state.a;
                m.I_2 entry = (m.I_2) this.boundValue;
                // Adds the entry to the state's collection and sets its flag to true; the returned
                // pair, tag 1, holds the same state and entry.
                entries.b(entry);
                state.b.setValue(Boolean.TRUE);
                return new Y1.d_2(state, entry, 1);
            }
            case 8: {
                m.w0_2 transition = (m.w0_2) this.boundValue;
                m.u0_2 block = new m.u0_2(transition, null);
                // Starts block through P2.w_2.o on the capturedValue scope, then returns a new
                // m.v0_2(0).
                P2.w_2.o((U2.e_2) this.capturedValue, null, block, 1);
                return new m.v0_2(0);
            }
            case 9: {
                m.w0_2 transition = (m.w0_2) this.capturedValue;
                U.t_2 children = transition.j;
                m.w0_2 child = (m.w0_2) this.boundValue;
                // Cases 9 and 11 add to two different collections of the transition (j and i);
                // case 10 changes nothing and only returns the pair.
                children.add(child);
                return new Y1.d_2(transition, child, 2);
            }
            case 10: {
                m.w0_2 transition = (m.w0_2) this.capturedValue;
                m.q0_2 animation = (m.q0_2) this.boundValue;
                return new Y1.d_2(transition, animation, 3);
            }
            case 11: {
                m.w0_2 transition = (m.w0_2) this.capturedValue;
                U.t_2 animations = transition.i;
                m.t0_2 animation = (m.t0_2) this.boundValue;
                animations.add(animation);
                return new Y1.d_2(transition, animation, 4);
            }
            case 12: {
                v0.F drawScope = (v0.F) obj;
                // drawScope.a() runs before the draw call; case 12 draws the a field of
                // capturedValue, while case 13 draws capturedValue itself.
                drawScope.a();
                f0.d_2.K(drawScope, ((app.graphics.G_2) this.capturedValue).a, (app.graphics.U_2) this.boundValue, 0.0F, null, 60);
                return s2.o_2.a;
            }
            case 13: {
                v0.F drawScope = (v0.F) obj;
                drawScope.a();
                f0.d_2.K(drawScope, (d0.k_2) this.capturedValue, (app.graphics.U_2) this.boundValue, 0.0F, null, 60);
                return s2.o_2.a;
            }
            case 14: {
                r.i_2 request = (r.i_2) this.boundValue;
                ((r.k_2) this.capturedValue).c(request);
                return s2.o_2.a;
            }
            case 15: {
                ((p.b_2) this.capturedValue).a.m((p.i_2) this.boundValue);
                return s2.o_2.a;
            }
            case 16: {
                p0.q pointerEvent = (p0.q) obj;
                q0.c_2 velocityTracker = (q0.c_2) this.capturedValue;
                // Records the pointer event in the tracker before the velocity is read.
                I2.a_2.k(velocityTracker, pointerEvent);
                K.Y0_2 viewConfigurationLocal = w0.j0_2.q;
                p.P_2 node = (p.P_2) this.boundValue;
                float maximumVelocity = ((w0.Q0_2) v0.f_2.i(node, viewConfigurationLocal)).a();
                // The maximum velocity is used on both axes; a NaN or non-positive value fails the
                // > 0 check and ends in g3.d_2.a0 followed by throw null.
                long maxVelocity = a.a_2.e(maximumVelocity, maximumVelocity);
                if (!(Q0.o_2.b(maxVelocity) > 0.0F) || !(Q0.o_2.c(maxVelocity) > 0.0F)) {
                    g3.d_2.a0("maximumVelocity should be a positive value. You specified=" + Q0.o_2.g(maxVelocity));
                    throw null;
                }
                float maxX = Q0.o_2.b(maxVelocity);
                q0.b_2 xTracker = velocityTracker.a;
                // Each axis velocity is computed with that axis's maximum as the cap.
                float velocityX = xTracker.b(maxX);
                float maxY = Q0.o_2.c(maxVelocity);
                q0.b_2 yTracker = velocityTracker.b;
                long calculatedVelocity = a.a_2.e(velocityX, yTracker.b(maxY));
                // Both axis trackers and the c field are reset after reading, so the next gesture
                // starts with no samples.
                t2.l_2.T((q0.a_2[]) xTracker.c, null);
                xTracker.b = 0;
                t2.l_2.T((q0.a_2[]) yTracker.c, null);
                yTracker.b = 0;
                velocityTracker.c = 0L;
                R2.u_2 channel = node.w;
                if (channel != null) {
                    p.Q_2 defaults = p.S_2.a;
                    // NaN components become 0 before sending, e.g. (NaN, 1200) is sent as (0,
                    // 1200); nothing is sent when the node has no channel.
                    long velocity = a.a_2.e(Float.isNaN(Q0.o_2.b(calculatedVelocity)) ? 0.0F : Q0.o_2.b(calculatedVelocity),
                            Float.isNaN(Q0.o_2.c(calculatedVelocity)) ? 0.0F : Q0.o_2.c(calculatedVelocity));
                    channel.j(new p.v_2(velocity));
                }
                return s2.o_2.a;
            }
            case 17: {
                long velocity = ((p.t_2) obj).a;
                p.W_2 node = (p.W_2) this.boundValue;
                // When node.F is set the velocity is negated, e.g. (0, 500) on a vertical node
                // gives an axis velocity of -500.
                long scaledVelocity = c0.c_2.i(node.F ? -1.0F : 1.0F, velocity);
                p.a0_2 orientation = node.B;
                p.Q_2 defaults = p.S_2.a;
                float axisVelocity;
                if (orientation == p.a0_2.Vertical) {
                    axisVelocity = c0.c_2.e(scaledVelocity);
                } else {
                    axisVelocity = c0.c_2.d(scaledVelocity);
                }
                m3_2 handler = (m3_2) this.capturedValue;
                // Handler tag 0 forwards the axis velocity to n3_2.b; any other tag lets the
                // target consume it, then stores the consumed amount in state.j and 0 in state.k.
                switch (handler.a) {
                    case 0:
                        ((n3_2) handler.b).b(axisVelocity);
                        break;
                    default: {
                        S1.p_2 target = (S1.p_2) handler.b;
                        I.w_2 draggableState = (I.w_2) target.n;
                        float consumed = target.n(axisVelocity);
                        S1.p_2 state = draggableState.a;
                        ((K.e0_2) state.j).h(consumed);
                        ((K.e0_2) state.k).h(0.0F);
                        break;
                    }
                }
                return s2.o_2.a;
            }
            case 18: {
                long velocityVector = ((p.t_2) obj).a;
                long axisVelocity;
                if (((p.D0_2) this.boundValue).d == p.a0_2.Horizontal) {
                    axisVelocity = c0.c_2.a(1, velocityVector, 0.0F);
                } else {
                    axisVelocity = c0.c_2.a(2, velocityVector, 0.0F);
                }
                p.D0_2 scrollingLogic = ((p.A0_2) this.capturedValue).a;
                // g is set to 1 before either path runs; both the overscroll call and p.D0_2.a
                // read that state.
                scrollingLogic.g = 1;
                n.p0_2 overscroll = scrollingLogic.b;
                // The overscroll path is taken only when an overscroll exists and either a.c() or
                // a.a() reports true.
                if (overscroll != null && (scrollingLogic.a.c() || scrollingLogic.a.a())) {
                    overscroll.a(axisVelocity, scrollingLogic.g, scrollingLogic.j);
                } else {
                    p.D0_2.a(scrollingLogic, scrollingLogic.h, axisVelocity, 1);
                }
                return s2.o_2.a;
            }
            case 19: {
                ((Number) obj).longValue();
                p.e1_2 state = (p.e1_2) this.capturedValue;
                float pending = state.e;
                // The pending amount is cleared before the callback runs, so each accumulated
                // value is delivered once and a repeat call with nothing new delivers 0.
                state.e = 0.0F;
                Float pendingValue = pending;
                ((F2.c_2) this.boundValue).invoke(pendingValue);
                return s2.o_2.a;
            }
            case 20: {
                s.m0_2 insets = (s.m0_2) this.capturedValue;
                // t counts users of the insets object: only the first call (t == 0) installs the
                // listener on the view, requests insets if attached, and registers the
                // attach-state listener, while every call increments t.
                int accessCount = insets.t;
                View view = (View) this.boundValue;
                if (accessCount == 0) {
                    Field field = d1.u_2.a;
                    s.O_2 listener = insets.u;
                    d1.m_2.u(view, listener);
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(listener);
                    d1.u_2.c(view, listener);
                }
                insets.t++;
                return new Y1.d_2(insets, view, 5);
            }
            case 21: {
                int intValue = ((Number) obj).intValue();
                // Turns one line index into a list of (item index, constraints) pairs, one per
                // span in that line.
                P.m_2 line = ((u.r_2) this.capturedValue).a(intValue);
                Object spans = line.b;
                int size = ((List) spans).size();
                ArrayList arrayList = new ArrayList<>(size);
                int spanCount = ((List) spans).size();
                int itemIndex = line.a;
                int startSpan = 0;
                for (int i2 = 0; i2 < spanCount; i2++) {
                    int span = (int) ((u.b_2) ((List) spans).get(i2)).a;
                    Integer boxedIndex = itemIndex;
                    // startSpan accumulates span widths, e.g. line.a = 10 with spans [2, 1] yields
                    // (10, c(0, 2)) and (11, c(2, 1)).
                    long constraints = ((q0.b_2) this.boundValue).c(startSpan, span);
                    Q0.a_2 wrappedConstraints = new Q0.a_2(constraints);
                    arrayList.add(new s2.g_2(boxedIndex, wrappedConstraints));
                    itemIndex++;
                    startSpan += span;
                }
                return arrayList;
            }
            case 22: {
                t0.P_2 placementScope = (t0.P_2) obj;
                ArrayList positionedItems = (ArrayList) this.capturedValue;
                int itemCount = positionedItems.size();
                for (int i4 = 0; i4 < itemCount; i4++) {
                    u.n_2 item = (u.n_2) positionedItems.get(i4);
                    // Integer.MIN_VALUE in p marks an item that has not been positioned; placing
                    // it is rejected.
                    if (item.p == Integer.MIN_VALUE) {
                        throw new IllegalArgumentException("position() should be called first");
                    }
                    List placeables = item.g;
                    int placeableCount = placeables.size();
                    for (int i5 = 0; i5 < placeableCount; i5++) {
                        t0.Q_2 placeable = (t0.Q_2) placeables.get(i5);
                        // The main-axis offset is the low 32 bits of the packed offset; minOffset
                        // is shifted back by the placeable's e value.
                        int minOffset = item.q - placeable.e;
                        int maxOffset = item.r;
                        long offset = item.t;
                        Object key = item.b;
                        v.z_2 animation = item.j.a(i5, key);
                        g0.b_2 layer;
                        if (animation != null) {
                            long animatedOffset = Q0.h_2.d(offset, ((Q0.h_2) animation.o.getValue()).a);
                            int mainAxisOffset = (int) (offset & 0xffffffffL);
                            visible: {
                                // The item counts as visible when the current or animated offset
                                // is above minOffset and one of the two is below maxOffset;
                                // otherwise control reaches the cancel step.
                                if (mainAxisOffset > minOffset || (int) (animatedOffset & 0xffffffffL) > minOffset) {
                                    if (mainAxisOffset < maxOffset) {
                                        break visible;
                                    }
                                    if ((int) (animatedOffset & 0xffffffffL) < maxOffset) {
                                        break visible;
                                    }
                                }
                                // Item is entirely outside the viewport: cancel its running placement animation
                                if ((Boolean) animation.f.getValue()) {
                                    v.v_2 cancelBlock = new v.v_2(animation, null);
                                    P2.w_2.o(animation.a, null, cancelBlock, 3);
                                }
                            }
                            layer = animation.l;
                            // While an animation exists, its current value shifts the placement
                            // offset and its layer is used to draw.
                            offset = animatedOffset;
                        } else {
                            layer = null;
                        }
                        long finalOffset = Q0.h_2.d(offset, item.h);
                        if (animation != null) {
                            // The final offset, including item.h, is written back to the
                            // animation.
                            animation.k = finalOffset;
                        }
                        if (layer != null) {
                            placementScope.getClass();
                            t0.P_2.a(placementScope, placeable);
                            placeable.o0(Q0.h_2.d(finalOffset, placeable.h), 0.0F, layer);
                        } else {
                            t0.P_2.i(placementScope, placeable, finalOffset);
                        }
                    }
                }
                ((K.b0_2) this.boundValue).getValue();
                return s2.o_2.a;
            }
            case 23: {
                v.e0_2 state = (v.e0_2) this.capturedValue;
                // Removes boundValue from the state's collection and returns the pair with tag 6.
                Collection items = state.c;
                Object item = this.boundValue;
                items.remove(item);
                return new Y1.d_2(state, item, 6);
            }
            case 24: {
                v1.F options = (v1.F) obj;
                G2.k_2.f("$this$navOptions", options);
                v1.D_2 animBuilder = options.a;
                // Fields e and f of the options' a builder are set to 0 on every call, whatever
                // the destination.
                animBuilder.e = 0;
                animBuilder.f = 0;
                v1.w_2 destination = (v1.w_2) this.capturedValue;
                if (destination instanceof v1.y_2) {
                    int destinationStatic = v1.w_2.l;
                    // Walks the elements given by v1.g_2.c(destination) and stops at the first
                    // equal to the controller's current e value, or null when there is no current
                    // destination.
                    Iterator iterator = v1.g_2.c(destination).iterator();
                    v1.w_2 next;
                    v1.w_2 current;
                    do {
                        boolean hasNext = iterator.hasNext();
                        v1.B_2 navController = (v1.B_2) this.boundValue;
                        if (!hasNext) {
                            int graphStatic = v1.y_2.q;
                            // Reached only if no element matched: options.d takes the i of the
                            // graph found from the controller, with f cleared and g set.
                            options.d = v1.g_2.a(navController.i()).i;
                            options.f = false;
                            options.g = true;
                            break;
                        }
                        next = (v1.w_2) iterator.next();
                        current = navController.g();
                    } while (!G2.k_2.a(next, current != null ? current.e : null));
                }
                return s2.o_2.a;
            }
            case 25: {
                Context context = (Context) this.capturedValue;
                Context applicationContext = context.getApplicationContext();
                w0.N_2 callbacks = (w0.N_2) this.boundValue;
                // The callbacks are registered on the application context, not on the context
                // passed in; the pair returned (tags 7 and 8) keeps the original context.
                applicationContext.registerComponentCallbacks(callbacks);
                return new Y1.d_2(context, callbacks, 7);
            }
            case 26: {
                Context context = (Context) this.capturedValue;
                Context applicationContext = context.getApplicationContext();
                w0.O_2 callbacks = (w0.O_2) this.boundValue;
                applicationContext.registerComponentCallbacks(callbacks);
                return new Y1.d_2(context, callbacks, 8);
            }
            case 27: {
                w0.S_2 ownerView = (w0.S_2) this.boundValue;
                // Builds the dispose action from the owner view with tag 18 and wraps it with the
                // session in a new w0.t0_2.
                c3.j_2 onDispose = new c3.j_2(ownerView, 18);
                B.H_2 session = (B.H_2) this.capturedValue;
                return new w0.t0_2(session, onDispose);
            }
            case 28: {
                w0.t0_2 session = (w0.t0_2) this.capturedValue;
                // Done under the session's c lock: e is set, each request whose weak reference is
                // still live and has a pending b gets a(pending) and its b cleared, then the list
                // is emptied.
                synchronized (session.c) {
                    session.e = true;
                    M.d_2 requests = session.d;
                    int count = requests.f;
                    // The count check guards the do-while, which would otherwise read index 0 of
                    // an empty array.
                    if (count > 0) {
                        Object[] content = requests.d;
                        int index = 0;
                        do {
                            K0.n_2 request = (K0.n_2) ((WeakReference) content[index]).get();
                            if (request != null) {
                                B.K_2 pending = request.b;
                                if (pending != null) {
                                    request.a(pending);
                                    request.b = null;
                                }
                            }
                        } while (++index < count);
                    }
                    session.d.g();
                }
                ((w0.S_2) this.boundValue).e.a.g();
                return s2.o_2.a;
            }
            default: {
                w0.W_2 owner = (w0.W_2) this.capturedValue;
                K.B_2 composition = (K.B_2) this.boundValue;
                // Removal from owner.j happens under the owner's h lock.
                synchronized (owner.h) {
                    owner.j.remove(composition);
                }
                return s2.o_2.a;
            }
        }
    }
}
