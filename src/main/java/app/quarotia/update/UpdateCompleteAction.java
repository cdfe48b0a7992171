/*
 * No-argument action that asks UpdateMgr to complete the Play update and returns o_2.a;
 * UpdateScreen passes the shared INSTANCE to MainContent.
 */
package app.quarotia.update;

import G2.l_2;
import app.quarotia.services.UpdateMgr;
import s2.o_2;

public final class UpdateCompleteAction extends l_2 implements F2.a_2 {
    @Override
    public final Object invoke() {
        UpdateMgr.INSTANCE.completePlayUpdate();
        return o_2.a;
    }
    public static final UpdateCompleteAction INSTANCE = new UpdateCompleteAction(0);

    public UpdateCompleteAction(int arity) {
        super(arity);
    }
}
