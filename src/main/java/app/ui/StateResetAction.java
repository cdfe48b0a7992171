/*
 * Performs one selection or editing command on the captured TextFieldState, then closes the menu
 * by writing MenuClosed.INSTANCE into the holder's value state. Kind 0 clears the selection, 1
 * ends editing, 2 selects all, and any other kind pastes. The text command always runs before the
 * menu state is written.
 */
package app.ui;

import menu.MenuClosed;
import menu.ModalSheetSourceAlt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class StateResetAction extends Lambda implements Function0 {

    /**
     * Chooses the command; any value other than 0, 1 or 2 pastes.
     */
    public final int kind;
    public final ModalSheetSourceAlt stateHolder;
    public final TextFieldState owner;

    public StateResetAction(ModalSheetSourceAlt stateHolder, TextFieldState owner, int kind) {
        super(0);
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            {
                TextFieldState state = owner;
                state.clearSelection();
                MenuClosed closed = MenuClosed.INSTANCE;
                stateHolder.value.setValue(closed);
                return Unit.INSTANCE;
            }
            case 1:
            {
                TextFieldState state = owner;
                state.setEditing(false);
                MenuClosed closed = MenuClosed.INSTANCE;
                stateHolder.value.setValue(closed);
                return Unit.INSTANCE;
            }
            case 2:
            {
                TextFieldState state = owner;
                state.selectAll();
                MenuClosed closed = MenuClosed.INSTANCE;
                stateHolder.value.setValue(closed);
                return Unit.INSTANCE;
            }
            default:
            {
                TextFieldState state = owner;
                state.paste();
                MenuClosed closed = MenuClosed.INSTANCE;
                stateHolder.value.setValue(closed);
                return Unit.INSTANCE;
            }
        }
    }
}
