/*
 * Builds the semantics entry for one selection handle: it stores the handle kind, its current
 * position, a direction value and whether that position is specified.
 */
package app.ui;

import app.core.Unit;
import app.functions.LazyListBuilder;
import app.internal.ArityLambda;
import app.semantics.KeyContext;
import app.text.Handle;
import app.quarotia.ui3.ComposeUtils;

public final class SelectionSemantics extends ArityLambda implements LazyListBuilder {
    public final boolean isForward;
    public final boolean isStartHandle;
    public final SelectionState selectionState;

    public SelectionSemantics(SelectionState selectionState, boolean isStartHandle, boolean isForward) {
        super(1);
        this.selectionState = selectionState;
        this.isStartHandle = isStartHandle;
        this.isForward = isForward;
    }

    @Override
    public final Object invoke(Object sub) {
        KeyContext scope = (KeyContext) sub;
        long position = this.selectionState.handlePosition();
        // Position is read on every invocation, so the semantics follow the selection state's
        // current handle position rather than a value captured at construction.
        scope.set(SemanticsKey.handleInfo, new SelectionInfo(this.isStartHandle ? Handle.SelectionStart : Handle.SelectionEnd, position, this.isForward ? 1 : 3, ComposeUtils.isSpecified(position)));
        return Unit.INSTANCE;
    }
}
