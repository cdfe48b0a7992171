/*
 * Re-invokes SearchScreens.SearchEmptyState with two captured booleans and a click callback,
 * passing flags with bit 0 set through ComposeInts.updateChangedFlags; the integer argument is
 * read and ignored.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import runtime.ComposeInts;
import runtime.Composer;

public final class ToggleButtonLambda extends Lambda implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    /**
     * Stored as Object but set from a Function0 and cast back to Function0 before use.
     */
    public final Object onClick;
    public final int flags;

    public ToggleButtonLambda(boolean z, boolean z2, Function0 function0, int i) {
        super(2);
        this.enabled = z;
        this.checked = z2;
        this.onClick = function0;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        SearchScreens.SearchEmptyState(this.enabled, this.checked, (Function0) this.onClick, composer, ComposeInts.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
