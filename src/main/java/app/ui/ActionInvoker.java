/*
 * Runs one text-field command on the captured TextFieldState, chosen by kind. Kinds 0 to 2 (start
 * editing, clear selection, select all) also call refresh and return Unit, and kind 3 pastes and
 * returns Unit. Kinds 4, 5 and 6 select all, call cut(true) or start editing, and any other value
 * clears the selection; these skip refresh and return Boolean.TRUE.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActionInvoker extends Lambda implements Function0 {

    /**
     * Chooses the command; values above 6 or below 0 clear the selection.
     */
    public final int kind;
    public final TextFieldState owner;

    public ActionInvoker(TextFieldState owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            {
                TextFieldState state = owner;
                state.setEditing(true);
                state.refresh();
                return Unit.INSTANCE;
            }
            case 1:
            {
                TextFieldState state = owner;
                state.clearSelection();
                state.refresh();
                return Unit.INSTANCE;
            }
            case 2:
            {
                TextFieldState state = owner;
                state.selectAll();
                state.refresh();
                return Unit.INSTANCE;
            }
            case 3:
                owner.paste();
                return Unit.INSTANCE;
            case 4:
                owner.selectAll();
                return Boolean.TRUE;
            case 5:
                owner.cut(true);
                return Boolean.TRUE;
            case 6:
                owner.setEditing(true);
                return Boolean.TRUE;
            default:
                owner.clearSelection();
                return Boolean.TRUE;
        }
    }
}
