/*
 * Drives a drag of a selection handle on a TextFieldState. onDragStart records the active handle,
 * hit-tests a point one pixel above the handle's current position against the layout, and resets
 * the drag bookkeeping. onDrag adds each delta to that start, publishes the new drag position and
 * re-derives the selection range from it. Both end callbacks clear the active handle and drag
 * position and call updateSelection(true). onDragStart must run first, because onDrag relies on
 * dragStartOffset and dragAccumulated having been reset.
 */
package app.ui;

import geometry.PackedOffset;
import input.TextSelection;
import text.HandleDragObserver;
import text.LayoutResult;
import text.SelectionHandle;
import app.quarotia.ui3.ComposeUtils;

/**
 * Drag listener for selection handles.
 */
public final class TextSelectionDragListener implements HandleDragObserver {

    public final TextFieldState state;
    /**
     * True for the start handle and false for the end handle. It decides which handle onDragStart
     * records and is passed on to updateSelectionRange.
     */
    public final boolean isStartHandle;

    public TextSelectionDragListener(TextFieldState state, boolean isStartHandle) {
        this.state = state;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public void onDragStart() {
        SelectionHandle handle = isStartHandle ? 
            SelectionHandle.SelectionStart : SelectionHandle.SelectionEnd;
        state.selectionHandle.setValue(handle);

        // Get current handle position
        long currentPos = state.getHandlePosition(isStartHandle);
        float handleOffsetY = TextFieldDefaults.HandleOffsetY;
        
        // Hit-test one pixel above the handle position
        float cx = PackedOffset.getX(currentPos);
        float cy = PackedOffset.getY(currentPos) - 1.0F;

        // The active handle is already set when these returns skip the rest, so without text state
        // or layout the drag fields keep their earlier values.
        if (state.textState == null) return;
        LayoutResult layout = state.textState.getLayout();
        if (layout == null) return;

        // Convert the offset to layout coordinates
        long layoutPos = layout.getOffsetForPosition(
            ComposeUtils.packFloats(cx, cy)
        );

        // Store drag start position
        state.dragStartOffset = layoutPos;
        state.dragHandle.setValue(new PackedOffset(layoutPos));
        // Zeroing the accumulated delta and setting dragLastIndex to -1 start each drag fresh.
        state.dragAccumulated = 0L;
        state.dragLastIndex = -1;

        if (state.textState != null) {
            state.textState.isDragging.setValue(true);
        }

        state.updateSelection(false);
    }

    @Override
    public void onDrag(long delta) {
        // Accumulate the drag delta
        long accumulated = state.dragAccumulated;
        // Deltas add up across calls, so the position is always the start plus the total movement;
        // deltas (5, 0) and (3, 2) from a start of (100, 40) give (108, 42).
        state.dragAccumulated = PackedOffset.plus(accumulated, delta);

        // Compute current drag position
        long currentDrag = PackedOffset.plus(state.dragStartOffset, state.dragAccumulated);
        state.dragHandle.setValue(new PackedOffset(currentDrag));

        // Update selection from handle drag
        TextSelection selection = state.getSelection();
        PackedOffset dragPos = state.getDragPosition();
        
        TextFieldState.updateSelectionRange(
            state, selection, dragPos.packed, false, 
            isStartHandle, ModifierDefaults.Unit, true
        );

        state.updateSelection(false);
    }

    /**
     * Cancelling leaves the handle and drag state unchanged; only clearSelectionOnUp and
     * clearSelection reset them.
     */
    @Override
    public void onCancel() {}

    @Override
    public void clearSelectionOnUp() {
        state.selectionHandle.setValue(null);
        state.dragHandle.setValue(null);
        state.updateSelection(true);
    }

    @Override
    public void onTap(long offset) {}

    @Override
    public void clearSelection() {
        state.selectionHandle.setValue(null);
        state.dragHandle.setValue(null);
        state.updateSelection(true);
    }
}
