/*
 * Runs one of 29 numbered UI actions, or a default action, chosen by kind, with its inputs read
 * from the two captured objects target and value. It returns Unit, Boolean.TRUE or a PackedOffset.
 * Kind 0 places a dragged text selection handle: it clamps the drag point to its line and centres
 * it vertically. Kind 4 walks the control bytes of a hash set and records a read of each occupied
 * element. The remaining kinds write Compose state, launch coroutines through Launcher.launch, or
 * navigate by route string. The casts in each branch are the only place that ties a kind to the
 * types of target and value, so a mismatched pair fails with ClassCastException when invoked.
 */
package app.ui;

import anchored.SheetStateHolder;
import anchors.SheetAnchors;
import anchors.SheetLayoutInfo;
import callbacks.ScheduleAction;
import callbacks.ToggleScheduleAction;
import collection.MapHolder;
import collections.Joining;
import collections.ListOps;
import collections.ListView;
import coroutines.Launcher;
import flow.StateCell;
import geometry.PackedOffset;
import lang.ValueBox;
import material.BottomSheetController;
import app.quarotia.actions.DispatchAction;
import material.ExpandSheetTask;
import material.HideCallback;
import material.SheetPosition;
import material.ToggleState;
import material.ValueHolder;
import nav.NavHolder;
import nav.NavValue;
import navigation.NavigatorHolder;
import observers.LockKey;
import observers.LockOwner;
import runtime.CompositionHandle;
import runtime.ScopeHandle;
import scope.TaskScope;
import app.quarotia.ui2.DeleteAllFilesCoroutine;
import app.quarotia.ui2.DeleteFileCoroutine;
import app.quarotia.ui2.DownloadedFile;
import app.quarotia.ui2.FileManagerViewModel;
import app.quarotia.ui2.FilterTagHandler;
import strings.StringJoin;
import text.LayoutResult;
import text.SelectionHandle;
import text.TextState;
import textlayout.LayoutData;
import textlayout.LineData;
import textlayout.RangeConstants;
import textlayout.TextSpan;
import tracking.LockHolder;
import unit.PackedSize;
import update.UpdateTask;
import app.quarotia.ui3.ComposeUtils;
import app.quarotia.viewmodels.AddCommentCoroutine;
import app.quarotia.viewmodels.DebugReportViewModel;
import app.quarotia.viewmodels.DownloadHost;
import app.quarotia.viewmodels.FeedbackViewModel;
import viewmodels.LogFormatter;
import app.quarotia.viewmodels.SaveMusicContinuation;
import viewmodels.SaveMusicContinuationHolder;
import app.quarotia.viewmodels.ScheduleViewModel;
import app.quarotia.viewmodels.SendDebugReport;
import app.quarotia.viewmodels.ToggleScheduleLambda;

import app.quarotia.MainActivity;
import app.quarotia.models.Music;
import app.quarotia.models.Playlist;
import app.quarotia.models.Schedule;
import app.quarotia.models.SearchResult;
import app.quarotia.models.TagInfo;
import app.quarotia.models.TixItem;
import app.quarotia.services.DebugReportAPI;
import app.quarotia.services.LogEntry;
import app.quarotia.services.Logger;
import app.quarotia.services.UpdateInfo;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.M_2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActionDispatcher extends Lambda implements Function0 {

    /**
     * Selects the branch of invoke. Values 0 to 28 pick a numbered case; any other value,
     * including a negative one, falls to the default branch that clears a download error.
     */
    public final int kind;
    /**
     * Primary captured object, typed per kind: for example a TextFieldState for kind 0 and a
     * NavigatorHolder for the route kinds 21, 22 and 25.
     */
    public final Object target;
    /**
     * Secondary captured object, also typed per kind. It is often a MutableState that the branch
     * writes, such as the Boolean flags set to false by kinds 12, 13, 14 and 19.
     */
    public final Object value;

    public ActionDispatcher(Object target, Object value, int kind) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Only kind 2 uses this, to hold the holder's current value for its comparison.
        Object obj;
        switch (kind) {
            case 0:
            {
                // Unwraps the packed size held in value. Its upper 32 bits later act as a distance
                // limit, and a size equal to 0L turns that limit off.
                long size = ((PackedSize) ((MutableState) value).getValue()).packed;
                TextFieldState state = (TextFieldState) target;
                // Without a drag position, or without non-empty text, the branch falls through to
                // the unspecified result at the end.
                PackedOffset dragPos = state.getDragPosition();
                if (dragPos != null) {
                    TextState textState = state.textState;
                    TextSpan textSpan = textState != null ? textState.delegate.text : null;
                    if (textSpan != null && textSpan.string.length() != 0) {
                        SelectionHandle handle = (SelectionHandle) state.selectionHandle.getValue();
                        // Maps the active handle through the switch map. A null handle gives -1,
                        // which also skips straight to the unspecified result.
                        int ord = handle == null ? -1
                                : SelectionHandleMap.$SwitchMap$SelectionHandle[handle.ordinal()];
                        int selectPos;
                        if (ord != -1) {
                            // Mapped values 1 and 2 read the selection's upper 32 bits, 3 reads
                            // its lower 32 bits, and any other mapped value throws
                            // NoWhenBranchMatchedException. For a selection packed as (3 << 32) |
                            // 7, the upper half gives 3 and the lower half gives 7.
                            if (ord != 1 && ord != 2) {
                                if (ord != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                long selection = state.getSelection().packed;
                                int rangeMarker = RangeConstants.marker;
                                selectPos = (int) (selection & 0xffffffffL);
                            } else {
                                long selection = state.getSelection().packed;
                                int rangeMarker = RangeConstants.marker;
                                selectPos = (int) (selection >> 32);
                            }
                            TextState tState = state.textState;
                            LayoutResult layout = tState != null ? tState.getLayout() : null;
                            if (layout != null) {
                                TextState tState2 = state.textState;
                                TextSpan textSpan2 = tState2 != null ? tState2.delegate.text : null;
                                if (textSpan2 != null) {
                                    // Maps the chosen selection index through the transform and
                                    // clamps it to 0..text length, so lineForOffset below always
                                    // gets an index inside the text. For example, a mapped 12 on a
                                    // 10-character string becomes 10.
                                    int clampedLayoutPos = ComposeUtils.coerceInInt(
                                            state.transform.mapOffset(selectPos),
                                            0, textSpan2.string.length());
                                    // Horizontal coordinate of the drag position after it is
                                    // converted into layout coordinates.
                                    float handleX = PackedOffset.getX(layout.toLayoutPosition(dragPos.packed));
                                    LayoutData data = layout.layoutData;
                                    int lineIdx = data.lineForOffset(clampedLayoutPos);
                                    float lineLeft = data.lineLeft(lineIdx);
                                    float lineRight = data.lineRight(lineIdx);
                                    // Clamps the drag x into the line's horizontal span. Taking
                                    // min and max keeps the range valid whichever of lineLeft and
                                    // lineRight is larger.
                                    float clampedX = ComposeUtils.coerceInFloat(
                                            handleX,
                                            Math.min(lineLeft, lineRight),
                                            Math.max(lineLeft, lineRight));
                                    // With a non-zero size, a drag more than half the size's upper
                                    // 32 bits away from its clamped x is rejected. Example:
                                    // lineLeft 10, lineRight 200, handleX 250 and an upper half of
                                    // 80 give clampedX 200; the gap of 50 exceeds 80 / 2 = 40, so
                                    // the unspecified offset is returned. The division is integer
                                    // division, so an upper half of 81 also gives 40.
                                    if (!PackedSize.areEqual(size, 0L)) {
                                        int threshold = (int)(size >> 32);
                                        if (Math.abs(handleX - clampedX) > threshold / 2) {
                                            // Unspecified position
                                            return new PackedOffset(9205357640488583168L);
                                        }
                                    }
                                    LineData lineData = data.lines;
                                    float lineTop = lineData.lineTop(lineIdx);
                                    // The y coordinate is the vertical middle of the line; for
                                    // example, top 40 and bottom 60 give 50. The result therefore
                                    // sits at the clamped x on the line's centre.
                                    float lineMiddle = lineTop
                                            + (lineData.lineBottom(lineIdx) - lineTop) / 2;
                                    return new PackedOffset(ComposeUtils.packFloats(clampedX, lineMiddle));
                                }
                            }
                        }
                    }
                }
                // Unspecified position
                return new PackedOffset(9205357640488583168L);
            }
            case 1:
            {
                BottomSheetController sheetState = (BottomSheetController) target;
                Function1 drawable = (Function1) sheetState.draggableState.confirmValueChange;
                // Asks the draggable state's confirmValueChange callback whether moving to
                // PartiallyExpanded is allowed. Only then is the expand task launched in the
                // TaskScope held by value. The branch returns TRUE whether or not it launched
                // anything.
                if (((Boolean) drawable.invoke(SheetPosition.PartiallyExpanded)).booleanValue()) {
                    ExpandSheetTask expandAction = new ExpandSheetTask(sheetState, null);
                    Launcher.launch((TaskScope) value, null,
                            expandAction, 3);
                }
                return Boolean.TRUE;
            }
            case 2:
            {
                ValueHolder valueHolder = (ValueHolder) value;
                obj = valueHolder.current;
                DispatchAction newValue = (DispatchAction) target;
                // Acts only when target differs from the holder's current value. It removes the
                // history entries matched by a ToggleState built from target. If the scope and its
                // owner both exist, it then invalidates the scope so it runs again. Equal values
                // leave history and scope untouched.
                if (!Objects.equals(newValue, obj)) {
                    ToggleState removeAction = new ToggleState(newValue, 1);
                    ListOps.removeMatching(valueHolder.history, removeAction);
                    ScopeHandle scope = valueHolder.scope;
                    if (scope != null) {
                        CompositionHandle owner = scope.owner;
                        if (owner != null) {
                            owner.invalidate(scope, null);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 3:
            {
                SheetStateHolder sheetHolder = (SheetStateHolder) target;
                SheetLayoutInfo layoutInfo = (SheetLayoutInfo) sheetHolder.layoutInfo;
                SheetAnchors anchorsHolder = sheetHolder.getAnchors();
                Object yValue = value;
                // positionOf gives NaN when value has no anchor; in that case the offset, velocity
                // and drag target are left as they are.
                float d = anchorsHolder.positionOf(yValue);
                if (!Float.isNaN(d)) {
                    SheetStateHolder sStateHolder = layoutInfo.state;
                    MutableFloatState yAnim = (MutableFloatState) sStateHolder.offset;
                    // Snaps the offset straight to the anchor position and zeroes the velocity
                    // state. It then clears the drag target so no drag continues toward another
                    // value.
                    yAnim.setFloatValue(d);
                    MutableFloatState scaleAnim = (MutableFloatState) sStateHolder.velocity;
                    scaleAnim.setFloatValue(0.0F);
                    sheetHolder.setDragTarget(null);
                }
                // The current value is set even when no anchor position was found.
                sheetHolder.setCurrentValue(yValue);
                return Unit.INSTANCE;
            }
            case 4:
            {
                // Visit every occupied slot of the set
                MapHolder mapHolder = (MapHolder) target;
                // elements and metadata run in parallel. Each long in metadata holds eight
                // one-byte control entries for eight consecutive element slots, so a slot's index
                // is group * 8 + byte index.
                Object[] slots = mapHolder.elements;
                long[] ctrl = mapHolder.metadata;
                // i is the index of the last group scanned. An array of fewer than two longs makes
                // i negative, and the loop is skipped.
                int i = ctrl.length - 2;
                if (i >= 0) {
                    int g = 0;
                    while (true) {
                        long meta = ctrl[g];
                        // Per byte, the mask keeps the high bit only when the control byte itself
                        // has its high bit set. The mask can therefore equal 0x8080808080808080
                        // only if no byte in the group marks an occupied slot, and such groups are
                        // skipped without a byte scan.
                        if ((((~meta) << 7) & meta & 0x8080808080808080L)
                                != 0x8080808080808080L) {
                            int shift = 8;
                            // mask is 0 while g < i and 1 when g == i, because ~(g - i) is
                            // non-negative for a negative difference and -1 for zero. The last
                            // group therefore scans 7 bytes instead of 8. For example, with three
                            // longs i is 1, so group 0 scans 8 bytes and group 1 scans 7.
                            int mask = (~(g - i)) >>> 31;
                            int kk = shift - mask;
                            int h = 0;
                            while (h < kk) {
                                // A control byte below 128 (high bit clear) marks an occupied
                                // slot, whose element goes to recordRead on the CompositionHandle
                                // held by value. meta is then shifted so the next control byte
                                // moves into the low eight bits.
                                if ((meta & 0xFFL) < 128L) {
                                    Object element = slots[(g << 3) + h];
                                    ((CompositionHandle) value).recordRead(element);
                                }
                                h++;
                                meta >>= 8;
                            }
                            // A short scan happens only on the last group, so it ends the walk.
                            if (kk != shift) {
                                break;
                            }
                        }
                        // Stops after group i even when the mask test above skipped that group.
                        if (g == i) {
                            break;
                        }
                        g++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 5:
            {
                LockHolder lock = ((LockOwner) target).tracker;
                LockKey inputKey = (LockKey) value;
                // Removal and the emptiness check both run while holding lock.lock, so code that
                // also synchronizes on it sees them as one step. stop runs only when this call
                // actually removed the key and left the set empty; removing an absent key does
                // nothing.
                synchronized (lock.lock) {
                    if (((LinkedHashSet) lock.observers).remove(inputKey)) {
                        if (((LinkedHashSet) lock.observers).isEmpty()) {
                            lock.stop();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 6:
            {
                MainActivity mainActivity = (MainActivity) target;
                // Hands M_2.h(mainActivity), an UpdateTask for the UpdateInfo in value, and the
                // argument 3 to Launcher.launch. The branch then returns without waiting.
                Launcher.launch(M_2.h(
                        mainActivity), null, new UpdateTask(mainActivity,
                        (UpdateInfo) value, null), 3);
                return Unit.INSTANCE;
            }
            case 7:
            {
                // Copies the update's version code into the MutableState held by value.
                Integer versionCode = ((UpdateInfo) target).getVersionCode();
                ((MutableState) value).setValue(versionCode);
                return Unit.INSTANCE;
            }
            case 8:
            {
                Music music = (Music) ((State) target).getValue();
                // Navigates only when the observed Music is non-null; an id of 42 yields the route
                // music_detail/42.
                if (music != null) {
                    String route = StringJoin.concat("music_detail/", music.getId());
                    NavigatorHolder target = (NavigatorHolder) value;
                    NavigatorHolder.navigate(target, route, null, 6);
                }
                return Unit.INSTANCE;
            }
            // Passes the ScheduleAction in value to the callback held by target.
            case 9:
            {
                ((ToggleScheduleAction) target).callback.invoke((ScheduleAction) value);
                return Unit.INSTANCE;
            }
            case 10:
            {
                // Stores the navigator's current entry in the box held by target, overwriting any
                // earlier value.
                NavValue entry = ((NavHolder) value).currentEntry();
                ((ValueBox) target).value = entry;
                return Unit.INSTANCE;
            }
            case 11:
            {
                FileManagerViewModel viewModel = (FileManagerViewModel) target;
                DownloadedFile file = (DownloadedFile) value;
                // Deletes one file through a DeleteFileCoroutine launched on M_2.j(viewModel).
                // This branch returns before the deletion finishes.
                Launcher.launch(M_2.j(
                        viewModel), null, new DeleteFileCoroutine(viewModel, file, null), 3);
                return Unit.INSTANCE;
            }
            case 12:
            {
                FileManagerViewModel viewModel = (FileManagerViewModel) target;
                // Starts DeleteAllFilesCoroutine, then sets the Boolean state in value to false at
                // once, without waiting for the deletion.
                Launcher.launch(M_2.j(
                        viewModel), null, new DeleteAllFilesCoroutine(viewModel, null), 3);
                ((MutableState) value).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Runs the ActionDispatcher held in target first, then sets the Boolean state in value
            // to false. The nested dispatcher's result is discarded.
            case 13:
            {
                ((ActionDispatcher) target).invoke();
                ((MutableState) value).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Sets the Boolean state in value to false before any check, so it ends up false even
            // when no report is sent.
            case 14:
            {
                ((MutableState) value).setValue(Boolean.FALSE);
                DebugReportViewModel vm = (DebugReportViewModel) target;
                StateCell isSending = vm.isSending;
                // Sends nothing in three cases: while a send is already in progress, while
                // DebugReportAPI reports a positive cooldown, or when the joined log text is
                // empty.
                if (!((Boolean) isSending.getValue()).booleanValue()) {
                    DebugReportAPI api = DebugReportAPI.INSTANCE;
                    if (api.cooldownRemaining() <= 0) {
                        Logger logger = Logger.INSTANCE;
                        // Collects recent log entries with the argument 200 and joins them one per
                        // line, formatting each entry with LogFormatter.FORMATTER.
                        List<LogEntry> logs = logger.getRecentLogs(200);
                        String logString = Joining.joinToString(
                                new ListView(logs), "\n",
                                null, null, LogFormatter.FORMATTER, 30);
                        if (logString.length() != 0) {
                            // Sets the sending state and resets result, error and message before
                            // the coroutine starts. A second call arriving meanwhile therefore
                            // sees isSending true and returns without sending again.
                            isSending.updateState(null, Boolean.TRUE);
                            vm.result.setValue(null);
                            StateCell error = vm.error;
                            error.updateState(null, Boolean.FALSE);
                            vm.message.setValue(null);
                            Launcher.launch(M_2.j(
                                    vm), null, new SendDebugReport(logString, vm, null), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 15:
            {
                // Publishes the captured SearchResult into the MutableState in value.
                SearchResult result = (SearchResult) target;
                ((MutableState) value).setValue(result);
                return Unit.INSTANCE;
            }
            case 16:
            {
                FilterTagHandler handler = (FilterTagHandler) target;
                handler.invoke((String) value);
                return Unit.INSTANCE;
            }
            // Same as kind 16: the String in value is passed to the FilterTagHandler in target.
            case 17:
            {
                FilterTagHandler handler = (FilterTagHandler) target;
                handler.invoke((String) value);
                return Unit.INSTANCE;
            }
            case 18:
            {
                MutableState state = (MutableState) value;
                float threshold = ((Number) state.getValue()).floatValue();
                // A value above 150 navigates back; anything else, including exactly 150, resets
                // the state to 0. For example, 180 goes back and 120 resets.
                if (threshold > 150.0F) {
                    NavigatorHolder nav = (NavigatorHolder) target;
                    nav.goBack();
                } else {
                    state.setValue(0.0F);
                }
                return Unit.INSTANCE;
            }
            case 19:
            {
                ((MutableState) value).setValue(Boolean.FALSE);
                // The Boolean state is cleared before the hide callback runs.
                HideCallback action = (HideCallback) target;
                action.invoke();
                return Unit.INSTANCE;
            }
            case 20:
            {
                Function0 callback = (Function0) target;
                // A null callback in target falls back to goBack on the navigator in value.
                if (callback != null) {
                    callback.invoke();
                } else {
                    ((NavigatorHolder) value).goBack();
                }
                return Unit.INSTANCE;
            }
            case 21:
            {
                String id = ((Playlist) value).getId();
                // Builds the route from the playlist id, so id abc gives playlist_detail/abc, then
                // navigates with the argument 6.
                String route = "playlist_detail/".concat(id);
                NavigatorHolder target = (NavigatorHolder) this.target;
                NavigatorHolder.navigate(target, route, null, 6);
                return Unit.INSTANCE;
            }
            case 22:
            {
                String name = ((TagInfo) value).getTag();
                // Same pattern with the tag name: tag rock gives tag_detail/rock.
                String route = "tag_detail/".concat(name);
                NavigatorHolder target = (NavigatorHolder) this.target;
                NavigatorHolder.navigate(target, route, null, 6);
                return Unit.INSTANCE;
            }
            case 23:
            {
                // Stores the captured tab string in the MutableState in value.
                String tab = (String) target;
                ((MutableState) value).setValue(tab);
                return Unit.INSTANCE;
            }
            case 24:
            {
                String scheduleId = ((Schedule) value).getId();
                ScheduleViewModel viewModel = (ScheduleViewModel) target;
                // Toggles the schedule through a ToggleScheduleLambda keyed by the schedule's id
                // and launched on M_2.j(viewModel).
                ToggleScheduleLambda invocation = new ToggleScheduleLambda(viewModel, scheduleId, null);
                Launcher.launch(M_2.j(
                        viewModel), null, invocation, 3);
                return Unit.INSTANCE;
            }
            case 25:
            {
                // Schedule id s1 gives the route schedule_edit/s1.
                String route = StringJoin.concat("schedule_edit/", ((Schedule) value).getId());
                NavigatorHolder target = (NavigatorHolder) this.target;
                NavigatorHolder.navigate(target, route, null, 6);
                return Unit.INSTANCE;
            }
            case 26:
            {
                Music music = (Music) value;
                SaveMusicContinuationHolder vm = (SaveMusicContinuationHolder) target;
                // Saves through SaveMusicContinuation launched asynchronously; the branch returns
                // immediately.
                Launcher.launch(M_2.j(
                        vm), null, new SaveMusicContinuation(vm, music, null), 3);
                return Unit.INSTANCE;
            }
            case 27:
            {
                String text = (String) value;
                FeedbackViewModel vm = (FeedbackViewModel) target;
                // Adds the comment text through an AddCommentCoroutine launched on M_2.j(vm).
                Launcher.launch(M_2.j(
                        vm), null, new AddCommentCoroutine(vm, text, null), 3);
                return Unit.INSTANCE;
            }
            case 28:
            {
                Function1 viewModel = (Function1) target;
                // Passes the TixItem in value to the Function1 in target.
                viewModel.invoke((TixItem) value);
                return Unit.INSTANCE;
            }
            default:
            {
                Object musicObj = value;
                DownloadHost host = (DownloadHost) target;
                // Clears the download manager's error for the music's id, then calls refresh on
                // the host. Every kind outside 0 to 28 ends here.
                host.getDownloadManager().clearError(((Music) musicObj).getId());
                host.refresh();
                return Unit.INSTANCE;
            }
        }
    }
}
