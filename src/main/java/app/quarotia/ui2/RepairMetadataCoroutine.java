/*
 * Runs a metadata repair on the StorageManager, then gathers the names of files whose metadata is
 * reported as unreadable and asks the MusicViewModel to reload. It returns the repair result
 * paired with those names. invokeSuspend runs straight through, with no suspension point.
 */
package app.quarotia.ui2;

import app.quarotia.services.StorageManager;

import app.quarotia.viewmodels.MusicViewModel;

import java.util.Set;

public final class RepairMetadataCoroutine extends y2.i_2 implements F2.e_2 {
    public final StorageManager storageManager;
    public final MusicViewModel reporter;

    public RepairMetadataCoroutine(
            StorageManager storageManager,
            MusicViewModel reporter,
            w2.d_2 continuation
    ) {
        this.storageManager = storageManager;
        this.reporter = reporter;
        super(2, continuation);
    }

    @Override
    public final w2.d_2 create(Object scope, w2.d_2 continuation) {
        return new RepairMetadataCoroutine(this.storageManager, this.reporter, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RepairMetadataCoroutine) create((P2.v_2) scope, (w2.d_2) continuation)).invokeSuspend(s2.o_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2.a_2 coroutineSingletons = x2.a_2.COROUTINE_SUSPENDED;
        I1.b_2.H(result);

        StorageManager storageManager = this.storageManager;
        Object repairResult = storageManager.repairUnreadableMetadata_d1pmJ48();
        // Read after the repair call, so the names reflect storage as it stands after the repair.
        // loadData comes after both calls, so the reload also sees that state.
        Set<String> failedNames = storageManager.unreadableMetadataFileNames();

        this.reporter.loadData();

        // The raw repair result goes into an s2.j_2, and that box, rather than the raw value, is
        // the first part of the returned s2.g_2.
        s2.j_2 wrappedResultBox = new s2.j_2(repairResult);
        return new s2.g_2(wrappedResultBox, failedNames);
    }
}
