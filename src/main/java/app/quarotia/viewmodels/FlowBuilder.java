/*
 * Flow that forwards a MutableStateFlow's values to a collector by wrapping the collector in an
 * a4.A_2 built with 1 when kind is 0 and with 2 otherwise.
 */
package app.quarotia.viewmodels;

/**
 * Collects a state flow through an {@code a4.A_2} collector selected by {@code kind}.
 */
@SuppressWarnings("ALL")
public final class FlowBuilder implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final kotlinx.coroutines.flow.MutableStateFlow stateFlow;

    public FlowBuilder(kotlinx.coroutines.flow.MutableStateFlow stateFlow, int kind) {
        this.kind = kind;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (kind) {
        case 0:
            // kind 0 wraps the collector with 1. For example, kind 5 falls to the default branch
            // and uses 2.
            a4.A_2 poll = new a4.A_2(collector, 1);
            stateFlow.collect(poll, continuation);
            return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        default:
            a4.A_2 healthCollector = new a4.A_2(collector, 2);
            stateFlow.collect(healthCollector, continuation);
            return kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        }
    }
}
