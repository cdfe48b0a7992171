/*
 * Clears the captured view model's search query by setting it to null; both types do the same and
 * return Unit.
 */
package app.quarotia.ui2;

import app.quarotia.viewmodels.MusicViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetErrorLambda extends Lambda implements Function0 {
    public final int switching;
    public final MusicViewModel repository;

    public ResetErrorLambda(MusicViewModel musicViewModel, int type) {
        super(0);
        this.switching = type;
        this.repository = musicViewModel;
    }

    @Override
    public final Object invoke() {
        switch(this.switching) {
            case 0:
                repository.searchQuery.setValue(null);
                return Unit.INSTANCE;
            default:
                repository.searchQuery.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
