/*
 * Collects pending changes in four D_2 collections. b adds an entry, and when c, d and e together
 * hold exactly one entry it passes an invalidateNodes callback to scheduler a. Method a reports
 * whether h() holds for any of c, e or d; f is read by neither method.
 */
package b0;

import j.D_2;
import j.H_2;

public final class f_2 {
    public final w0.n_2 a;
    public final e_2 b;
    public final D_2 c;
    public final D_2 d;
    public final D_2 e;
    public final D_2 f;

    public f_2(w0.n_2 scheduler, e_2 invalidationRef) {
        int i = H_2.a;
        this.a = scheduler;
        this.b = invalidationRef;
        this.c = new D_2();
        this.d = new D_2();
        this.e = new D_2();
        this.f = new D_2();
    }

    public final boolean a() {
        return this.c.h() || this.e.h() || this.d.h();
    }

    // Schedules invalidateNodes once, when the first pending change is recorded
    public final void b(D_2 changeSet, Object obj) {
        if (changeSet.a(obj) && this.c.d + this.d.d + this.e.d == 1) {
            this.a.invoke(new e_2(0, this, f_2.class, "invalidateNodes", "invalidateNodes()V", 0, 0));
        }
    }
}
