/*
 * Packs a coroutine scope, a flag, a data source, a list, a directory string, a callback, a
 * directive and three states into one callback that takes no arguments. Each call to invoke builds
 * a new ToggleStateActionLaunch from those captured values and passes it, with the scope, to
 * P2.w_2.o.
 */
package app.quarotia.ui2;

import java.util.List;

/** Launches {@link ToggleStateActionLaunch} in the given coroutine scope. */
public final class DebugLaunchAction extends G2.l_2 implements F2.a_2 {
    public final U2.e_2 $coroutines;
    public final boolean $debugPermissionGranted;
    public final app.quarotia.viewmodels.V_2 $dataSource;
    public final List $ctx;
    public final String $directory;
    public final F2.a_2 $onDismiss;
    public final v1.B_2 $directive;
    public final K.b0_2 $fileListState;
    public final K.b0_2 $sizeState;
    public final K.b0_2 $messageState;

    /**
     * The parameters come in a different order from the fields. function0 becomes $onDismiss, and
     * the three states become $fileListState, $sizeState and $messageState, so callers must follow
     * this order. The 0 given to super matches the argument-less invoke.
     */
    public DebugLaunchAction(F2.a_2 function0, K.b0_2 mutableState, K.b0_2 mutableState2, K.b0_2 mutableState3, U2.e_2 coroutineScope, app.quarotia.viewmodels.V_2 dataSource, String str, List list, v1.B_2 directive, boolean z) {
        super(0);
        this.$coroutines = coroutineScope;
        this.$debugPermissionGranted = z;
        this.$dataSource = dataSource;
        this.$ctx = list;
        this.$directory = str;
        this.$onDismiss = function0;
        this.$directive = directive;
        this.$fileListState = mutableState;
        this.$sizeState = mutableState2;
        this.$messageState = mutableState3;
    }

    @Override
    public final Object invoke() {
        // A new launch object is built on every call, with null in its last constructor slot.
        ToggleStateActionLaunch launch = new ToggleStateActionLaunch(this.$debugPermissionGranted, this.$dataSource, this.$ctx, this.$directory, this.$onDismiss, this.$directive, this.$fileListState, this.$sizeState, this.$messageState, null);
        P2.w_2.o(this.$coroutines, null, launch, 3);
        return s2.o_2.a;
    }
}
