/*
 * Nine one-argument callbacks, each reading up to four captured Objects held in fields named first
 * to fourth. They are a focus handler that may start a search reload, and two LazyColumn builders.
 * Three branches step m-package animation state. Two effect setups return a disposal object, and
 * one handler sets a flag and forwards to v1.B_2.a. Each branch casts the captured fields to the
 * types it expects, so callers must pair the id with matching arguments; any id above 7 reaches
 * the text-input branch.
 */
package app.quarotia.ui2;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import app.quarotia.actions.ActionCallback;
import app.quarotia.actions.DisposeCallback;
import actions.ItemKeyFunction;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.SearchViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

public final class PlaylistScreenContent extends Lambda implements Function1 {
    // Selects which of the merged lambda bodies runs.
    public final int $r8$classId;
    public final Object second;
    public final Object first;
    public final Object third;
    public final Object fourth;

    /**
     * Mind the order: the first argument, the K.b0_2, is stored in second and the next argument in
     * first, while the other constructor stores each argument in the field of the same name.
     */
    public PlaylistScreenContent(K.b0_2 state, Object first, Object third, Object fourth, int i) {
        super(1);
        this.$r8$classId = i;
        this.second = state;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    public PlaylistScreenContent(Object first, Object second, Object third, Object fourth, int i) {
        super(1);
        this.$r8$classId = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0: {
                b0.s_2 focusState = (b0.s_2) obj;
                Intrinsics.f("focusState", focusState);
                // The reload happens only when focusState.a() is true, the text in second is empty
                // and the list in third is empty, so focusing while text or results exist starts
                // nothing.
                if (focusState.a() && ((String) ((K.b0_2) this.second).getValue()).length() == 0
                        && ((List) ((K.b0_2) this.third).getValue()).isEmpty()) {
                    SearchViewModel searchViewModel = (SearchViewModel) this.fourth;
                    FocusSaveSuspend focusSaveSuspend = new FocusSaveSuspend(searchViewModel, null);
                    // first must be the U2.e_2 scope; FocusSaveSuspend calls reload on the
                    // SearchViewModel from fourth.
                    P2.w_2.o((U2.e_2) this.first, null, focusSaveSuspend, 3);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                t.g_2 lazyListScope = (t.g_2) obj;
                Intrinsics.f("$this$LazyColumn", lazyListScope);
                List list = (List) this.first;
                // An empty list adds one EmptyStateContent.emptyList item instead of rows.
                if (list.isEmpty()) {
                    t.g_2.m(lazyListScope, null, EmptyStateContent.emptyList, 3);
                } else {
                    int size = list.size();
                    ItemKeyFunction itemKeyFunction = new ItemKeyFunction(12, list);
                    ItemKeyFunction contentTypeFunction = new ItemKeyFunction(13, list);
                    ActionCallback actionCallback = (ActionCallback) this.third;
                    Function0 action = (Function0) this.fourth;
                    Context context = (Context) this.second;
                    ListItemContent listItemContent = new ListItemContent(list, context, actionCallback, action, 0);
                    // ItemKeyFunction variants 12 and 13 fill the second and third arguments of n.
                    // ListItemContent variant 0 renders each row from the list, the Context, the
                    // ActionCallback and the Function0.
                    lazyListScope.n(size, itemKeyFunction, contentTypeFunction, new S.a_2(-632812321, listItemContent, true));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                t.g_2 lazyListScope = (t.g_2) obj;
                Intrinsics.f("$this$LazyColumn", lazyListScope);
                K.X0_2 listState = (K.b0_2) this.second;
                // The list is read from the state in second to test for emptiness, and read again
                // in the non-empty branch.
                if (((List) listState.getValue()).isEmpty()) {
                    t.g_2.m(lazyListScope, null, EmptyResultsContent.emptyResults, 3);
                } else {
                    List list = (List) listState.getValue();
                    int size = list.size();
                    ItemKeyFunction itemKeyFunction = new ItemKeyFunction(20, list);
                    K.b0_2 thirdState = (K.b0_2) this.third;
                    K.b0_2 fourthState = (K.b0_2) this.fourth;
                    MusicViewModel musicViewModel = (MusicViewModel) this.first;
                    ListItemContent listItemContent = new ListItemContent(list, musicViewModel, thirdState, fourthState, 1);
                    // Unlike variant 1, null fills the second argument of n and ItemKeyFunction
                    // variant 20 goes in the third.
                    lazyListScope.n(size, null, itemKeyFunction, new S.a_2(-632812321, listItemContent, true));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                m.m_2 animationScope = (m.m_2) obj;
                m.d_2 animatable = (m.d_2) this.first;
                m.e_2.p(animationScope, animatable.c);
                K.i0_2 valueState = animationScope.e;
                // m.d_2.a maps the scope's current value using the animatable. If the result
                // differs, it is written to both animatable.c.e and second.e, animationScope.a()
                // is called and the BooleanRef in fourth records that this branch ran.
                Object clampedValue = m.d_2.a(animatable, valueState.getValue());
                boolean unchanged = Intrinsics.areEqual(clampedValue, valueState.getValue());
                Function1 listener = (Function1) this.third;
                if (!unchanged) {
                    animatable.c.e.setValue(clampedValue);
                    ((m.o_2) this.second).e.setValue(clampedValue);
                    // The listener in third is optional and runs in both branches; when the value
                    // changed, it runs after the writes.
                    if (listener != null) {
                        listener.invoke(animatable);
                    }
                    animationScope.a();
                    ((Ref.BooleanRef) this.fourth).element = true;
                } else if (listener != null) {
                    listener.invoke(animatable);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                long frameTime = ((Number) obj).longValue();
                K.X0_2 playTimeState = (K.X0_2) ((K.b0_2) this.second).getValue();
                // When second holds no state, the frame time itself is used as the play time.
                long playTime = playTimeState != null ? ((Number) playTimeState.getValue()).longValue() : frameTime;
                m.L_2 transition = (m.L_2) this.first;
                long startTime = transition.c;
                M.d_2 animations = transition.a;
                CoroutineScope scope = (CoroutineScope) this.fourth;
                int i = 0;
                Ref.FloatRef durationScale = (Ref.FloatRef) this.third;
                // Long.MIN_VALUE in transition.c marks an unset start. That, or a new value from
                // m.e_2.k for the scope's context, restarts timing at this frame and sets j on
                // every entry, so each entry records a new k below.
                if (startTime == Long.MIN_VALUE || durationScale.element != m.e_2.k(scope.getCoroutineContext())) {
                    transition.c = frameTime;
                    int count = animations.f;
                    if (count > 0) {
                        Object[] items = animations.d;
                        int index = 0;
                        do {
                            ((m.I_2) items[index]).j = true;
                        } while (++index < count);
                    }
                    durationScale.element = m.e_2.k(scope.getCoroutineContext());
                }
                float scale = durationScale.element;
                // A scale of 0 jumps every entry straight to animation.h.c, which also keeps the
                // other branch from dividing by zero.
                if (scale == 0.0F) {
                    int count = animations.f;
                    if (count > 0) {
                        Object[] items = animations.d;
                        do {
                            m.I_2 animation = (m.I_2) items[i];
                            Object targetValue = animation.h.c;
                            animation.g.setValue(targetValue);
                            animation.j = true;
                        } while (++i < count);
                    }
                } else {
                    // Example: playTime 1000, transition.c 200 and scale 2 give scaledTime 400. An
                    // entry with j set stores k = 400 and gets elapsed 0, and a later playTime of
                    // 1100 gives scaledTime 450 and elapsed 50.
                    long scaledTime = (long) ((playTime - transition.c) / scale);
                    int count = animations.f;
                    boolean finished;
                    if (count > 0) {
                        Object[] items = animations.d;
                        finished = true;
                        int index = 0;
                        do {
                            m.I_2 animation = (m.I_2) items[index];
                            // Entries whose i is already true are skipped, so their g keeps the
                            // last value written to it.
                            if (!animation.i) {
                                m.L_2 owner = animation.l;
                                Boolean notRunning = Boolean.FALSE;
                                owner.b.setValue(notRunning);
                                if (animation.j) {
                                    animation.j = false;
                                    animation.k = scaledTime;
                                }
                                long elapsed = scaledTime - animation.k;
                                Object value = animation.h.b(elapsed);
                                animation.g.setValue(value);
                                animation.i = animation.h.g(elapsed);
                            }
                            if (!animation.i) {
                                finished = false;
                            }
                        } while (++index < count);
                    } else {
                        finished = true;
                    }
                    // transition.d becomes false only when every entry has i set, and also when
                    // there are no entries.
                    Boolean running = !finished;
                    transition.d.setValue(running);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                m.m_2 animationScope = (m.m_2) obj;
                float currentValue = ((Number) animationScope.e.getValue()).floatValue();
                Ref.FloatRef previousValue = (Ref.FloatRef) this.first;
                float delta = currentValue - previousValue.element;
                // second.a receives the change since the previous call and returns how much of it
                // was taken. previousValue is then moved to the scope's current value, so the next
                // call sees only new movement.
                float consumed = ((p.y0_2) this.second).a(delta);
                previousValue.element = ((Number) animationScope.e.getValue()).floatValue();
                float velocity = ((Number) animationScope.a.b.invoke(animationScope.f)).floatValue();
                ((Ref.FloatRef) this.third).element = velocity;
                // When more than 0.5 of the delta is left over, animationScope.a() is called:
                // delta 10 with 9.2 taken leaves 0.8 and triggers it, while 9.6 taken leaves 0.4
                // and does not.
                if (Math.abs(delta - consumed) > 0.5F) {
                    animationScope.a();
                }
                ((p.n_2) this.fourth).getClass();
                return Unit.INSTANCE;
            }
            case 6: {
                K.H_2 effectScope = (K.H_2) obj;
                v.H_2 secondValue = (v.H_2) this.second;
                t0.Z_2 thirdValue = (t0.Z_2) this.third;
                v.h0_2 fourthValue = (v.h0_2) this.fourth;
                S1.m_2 callback = new S1.m_2(secondValue, thirdValue, fourthValue, 16);
                v.V_2 holder = (v.V_2) this.first;
                // The S1.m_2 built from second, third, fourth and 16 is stored in holder.c, and
                // the returned DisposeCallback variant 7 gets the same holder.
                holder.c = callback;
                return new DisposeCallback(holder, 7);
            }
            case 7: {
                v1.k_2 entry = (v1.k_2) obj;
                Intrinsics.f("it", entry);
                ((Ref.BooleanRef) this.first).element = true;
                // The BooleanRef in first is set before forwarding. second.a then receives
                // destination third, Bundle fourth, the entry and t2.u_2.d.
                t2.u_2 emptyList = t2.u_2.d;
                v1.w_2 destination = (v1.w_2) this.third;
                Bundle arguments = (Bundle) this.fourth;
                ((v1.B_2) this.second).a(destination, arguments, entry, emptyList);
                return Unit.INSTANCE;
            }
            default: {
                K.H_2 effectScope = (K.H_2) obj;
                z.Q_2 textState = (z.Q_2) this.first;
                // Nothing is set up unless textState.b() is true, but a new z.n_2 is returned
                // either way.
                if (textState.b()) {
                    // sessionRef is handed to the ActionCallback while still empty and is filled
                    // only after the session exists, so the callback can reach a session created
                    // after it.
                    Ref.ObjectRef sessionRef = new Ref.ObjectRef();
                    B.A_2 textValue = textState.d;
                    z.s_2 textLayout = textState.t;
                    ActionCallback actionCallback = new ActionCallback(textValue, textLayout, sessionRef, 21);
                    K0.x_2 inputService = (K0.x_2) this.second;
                    K0.r_2 platformService = inputService.a;
                    platformService.h((K0.w_2) this.third, (K0.m_2) this.fourth, actionCallback, textState.u);
                    K0.C_2 session = new K0.C_2(inputService, platformService);
                    // The same K0.C_2 instance goes into inputService.b, sessionRef and
                    // textState.e.
                    inputService.b.set(session);
                    sessionRef.element = session;
                    textState.e = session;
                }
                return new z.n_2();
            }
        }
    }
}
