/*
 * Performs one deferred teardown action, selected by id, when a() is called. The constructor
 * stores a target and an argument whose expected types depend on id. a() casts both and runs the
 * matching case once per call.
 */
package app.quarotia.ui;

import K.G_2;
import K.X0_2;
import K.b0_2;
import android.content.Context;
import android.view.View;
import androidx.lifecycle.v_2;
import app.views.u_2;
import java.lang.reflect.Field;
import java.util.List;
import m.I_2;
import m.L_2;
import m.p0_2;
import m.q0_2;
import m.t0_2;
import m.w0_2;
import s.m0_2;
import v.e0_2;
import w0.N_2;
import w0.O_2;

public final class DisposeTask implements G_2 {

    /**
     * Must agree with the types of target and argument, because a() casts them per case. Ids
     * outside 0 to 11 run the default case.
     */
    public final int id;

    public final Object target;

    public final Object argument;

    public DisposeTask(Object target, Object argument, int id) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void a() {
        int id = this.id;
        Object argument = this.argument;
        Object target = this.target;
        switch (id) {
            case 0:
                ((v_2) target).f().f((C1.c_2) argument);
                break;
            case 1:
                ((L_2) target).a.m((I_2) argument);
                break;
            case 2:
                ((w0_2) target).j.remove((w0_2) argument);
                break;
            // Removes nothing when the handle's current value is null. Otherwise it removes that
            // value's d entry from the transition's i.
            case 3:
                w0_2 transition = (w0_2) target;
                transition.getClass();
                q0_2 handle = (q0_2) argument;
                p0_2 value = (p0_2) handle.b.getValue();
                if (value != null) {
                    transition.i.remove(value.d);
                    break;
                }
                break;
            case 4:
                ((w0_2) target).i.remove((t0_2) argument);
                break;
            case 5:
                // Reference-count teardown: t is decremented on every call, and the view cleanup
                // runs only when the count was 1 beforehand. For example, t=2 becomes 1 with no
                // cleanup, while t=1 becomes 0 and the view is cleared and the listener removed.
                m0_2 owner = (m0_2) target;
                int count = owner.t;
                owner.t = count - 1;
                if (count == 1) {
                    View view = (View) argument;
                    Field field = u_2.a;
                    d1.m_2.u(view, null);
                    u_2.c(view, null);
                    view.removeOnAttachStateChangeListener(owner.u);
                    break;
                }
                break;
            case 6:
                ((e0_2) target).c.add(argument);
                break;
            case 7:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((N_2) argument);
                break;
            case 8:
                ((Context) target).getApplicationContext().unregisterComponentCallbacks((O_2) argument);
                break;
            case 9:
                ((v1.k_2) target).k.f((w1.l_2) argument);
                break;
            case 10:
                // Casts the held value to a list and calls b().b on each entry in order. An empty
                // list does nothing.
                for (v1.k_2 entry : (List<v1.k_2>) ((X0_2) target).getValue()) {
                    ((w1.i_2) argument).b().b(entry);
                }
                break;
            case 11:
                // Acts only when state holds a value. It wraps that value in r.l_2, sends it to
                // source when source is non-null, then sets state to null even if there is no
                // source.
                b0_2 state = (b0_2) target;
                r.m_2 interaction = (r.m_2) state.getValue();
                if (interaction != null) {
                    r.l_2 cancel = new r.l_2(interaction);
                    r.k_2 source = (r.k_2) argument;
                    if (source != null) {
                        source.c(cancel);
                    }
                    state.setValue(null);
                    break;
                }
                break;
            default:
                ((z.t0_2) target).d.remove((F2.c_2) argument);
                break;
        }
    }
}
