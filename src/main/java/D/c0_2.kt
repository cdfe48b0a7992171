/*
 * Holds about thirty unrelated actions behind one no-argument callable: invoke picks a branch by
 * the integer f and reads that branch's inputs from the untyped fields g and h. Each branch casts
 * g and h to the types it expects, so whoever builds the object must pair f with matching g and h.
 * A mismatch only fails when invoke runs, as a ClassCastException. Branches cover a packed center
 * position worked out from text layout, pruning a list, anchor updates, scanning a packed set,
 * listener removal under a lock, a notification permission prompt, launching view-model tasks,
 * copying logs, sending a debug report, building navigation routes and forwarding values to
 * callbacks. Most branches return Unit, case 0 returns a d0.c_2 and case 1 returns true.
 */
package D

import I.H0_2
import I.J1
import I.P1_2
import I.P3_2
import I.U3_2
import I.p3_2
import I.q3_2
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import androidx.lifecycle.T_2
import app.quarotia.models.Playlist
import app.quarotia.models.RepeatMode
import app.quarotia.models.SelectionMode
import app.quarotia.models.TagInfo
import app.quarotia.services.DebugReportAPI
import app.quarotia.services.DownloadManager
import app.quarotia.services.LibraryAudioItem
import app.quarotia.services.LogEntry
import app.quarotia.services.Logger
import app.quarotia.services.canDismissLibraryLayer
import app.quarotia.services.defaultAppPreferences
import app.quarotia.services.libraryItemUri
import app.quarotia.services.shouldAskTixNotificationPermission
import feedback.HapticStrength
import haptics.performHaptic
import ui.Choice
import ui.ConfirmActionTask
import ui.FileActionTask
import ui.FileItem
import ui.FilesViewModel
import ui.encodeRouteArg
import viewmodel.BulkActionTask
import viewmodel.DebugReportViewModel
import viewmodel.InProgress
import viewmodel.LibraryViewModel
import viewmodel.LogLineFormatter
import app.quarotia.viewmodels.SearchViewModel
import viewmodel.SendReportTask

class c0_2(
    receiver: Any?,
    target: Any?,
    caseIndex: Int,
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
    /**
     * f selects the branch in invoke. Values 0 to 28 each have their own case. Every other value,
     * negatives included, falls to the final else, which passes h to g as a SelectionMode.
     */
    @JvmField
    val f: Int = caseIndex

    /**
     * g and h are kept as Any? and are cast only inside the chosen branch, so a wrong type does
     * not fail when the object is constructed.
     */
    @JvmField
    val g: Any? = receiver

    @JvmField
    val h: Any? = target

    /**
     * Fixes the case at 15, storing context as g and view as h; the viewModel argument is not
     * stored.
     */
    constructor(context: Context?, viewModel: DebugReportViewModel?, view: View?) : this(context, view, 15)

    override fun invoke(): Any? {
        return when (f) {
            0 -> run {
                // magnifierSize holds two values packed in one Long; its width is later taken from
                // the upper 32 bits.
                val magnifierSize = ((h as L.a0_2<*>).value as R0.j_2).a
                val manager = g as X_2
                val position = manager.g()
                // 9205357640488583168L is the packed unspecified offset
                val center = run center@{
                    // Every early exit yields the sentinel, so the caller always gets a d0.c_2 and
                    // never null.
                    if (position == null) {
                        return@center 9205357640488583168L
                    }
                    val state = manager.d
                    val currentText = if (state != null) state.a.a else null
                    if (currentText == null || currentText.a.length == 0) {
                        return@center 9205357640488583168L
                    }
                    val handle = manager.o.value as z.D_2?
                    val handleCase = if (handle == null) -1 else a0_2.`$SwitchMap$z$D_2`[handle.ordinal]
                    if (handleCase == -1) {
                        return@center 9205357640488583168L
                    }
                    // Mapped values 1 and 2 take the upper 32 bits of manager.j().b, and 3 takes
                    // the lower 32 bits. For example, 0x0000000500000009 gives 5 or 9. Any other
                    // mapped value throws B0.e_2.
                    val rawOffset =
                        if (handleCase != 1 && handleCase != 2) {
                            if (handleCase != 3) {
                                throw B0.e_2()
                            }
                            manager.j().b and 0xffffffffL
                        } else {
                            manager.j().b shr 32
                        }
                    // manager.d is read again instead of reusing state, and each null along this
                    // chain ends in the sentinel.
                    val layoutState = manager.d ?: return@center 9205357640488583168L
                    val layoutResult = layoutState.d() ?: return@center 9205357640488583168L
                    val textState = manager.d ?: return@center 9205357640488583168L
                    val text = textState.a.a ?: return@center 9205357640488583168L
                    // rawOffset is narrowed to Int, passed through manager.b.b, and then through
                    // K1.a_2.j with 0 and the text length as the other two arguments.
                    val offset = K1.a_2.j(manager.b.b(rawOffset.toInt()), 0, text.a.length)
                    val x = d0.c_2.d(layoutResult.d(position.a_3))
                    val layout = layoutResult.a_3
                    val line = layout.e(offset)
                    val lineStart = layout.f(line)
                    val lineEnd = layout.g(line)
                    // Math.min and Math.max put layout.f(line) and layout.g(line) in low-to-high
                    // order, whichever of the two is larger.
                    val clampedX = K1.a_2.i(x, Math.min(lineStart, lineEnd), Math.max(lineStart, lineEnd))
                    // The point is kept when R0.j_2.a(magnifierSize, 0L) holds, or when the gap
                    // between x and clampedX is at most half the width. For example, width 200
                    // gives a limit of 100. x 350 against clampedX 300 (gap 50) is kept, while x
                    // 450 (gap 150) returns the sentinel.
                    if (R0.j_2.a(magnifierSize, 0L) ||
                        !(Math.abs(x - clampedX) > ((magnifierSize shr 32).toInt() / 2).toFloat())
                    ) {
                        val paragraphs = layout.b
                        val lineTop = paragraphs.d(line)
                        // y is halfway between paragraphs.d(line) and paragraphs.b(line). With 40
                        // and 60 it is (60 - 40) / 2 + 40 = 50.
                        a.a_2.d(clampedX, (paragraphs.b(line) - lineTop) / 2 + lineTop)
                    } else {
                        9205357640488583168L
                    }
                }
                d0.c_2(center)
            }

            1 -> run {
                val sheetState = g as p3_2
                // The function stored at sheetState.a.d is called with PartiallyExpanded, and P1_2
                // is launched on h only if it returns true. The case returns true either way.
                if ((sheetState.a.d as (Any?) -> Any?)(q3_2.PartiallyExpanded) as Boolean) {
                    X3.w_2.s(h as c4.e_2, null, P1_2(sheetState, null), 3)
                }
                true
            }

            2 -> run {
                val host = h as H0_2
                val current = host.a
                val item = g as U3_2
                // When item equals host.a, nothing is removed and p is not called.
                if (item != current) {
                    val items = host.b as MutableList<Any?>
                    val predicate = P3_2(item, 1) as (Any?) -> Boolean
                    // A list without RandomAccess uses removeAll. An indexed list is compacted by
                    // hand so that elements are not shifted once for every removal.
                    if (items !is RandomAccess) {
                        (items as MutableIterable<Any?>).removeAll(predicate)
                    } else {
                        // compact the kept elements to the front, then drop the tail
                        var kept = 0
                        // Example: [a, b, c, d] where b matches the predicate. c moves to index 1,
                        // d moves to index 2, and kept ends at 3.
                        for (index in 0..items.lastIndex) {
                            val element = items[index]
                            if (predicate(element)) {
                                continue
                            }
                            if (kept != index) {
                                items[kept] = element
                            }
                            kept++
                        }
                        if (kept < items.size) {
                            // The tail is removed from the last index downward, so each removeAt
                            // drops the current end. In the example only index 3 goes, leaving [a,
                            // c, d].
                            var last = items.lastIndex
                            if (kept <= last) {
                                while (true) {
                                    items.removeAt(last)
                                    if (last == kept) {
                                        break
                                    }
                                    last--
                                }
                            }
                        }
                    }
                    // composition?.p(scope, null) runs only after pruning, and only when host.c
                    // and its b are non-null.
                    val scope = host.c
                    if (scope != null) {
                        val composition = scope.b
                        composition?.p(scope, null)
                    }
                }
                Unit
            }

            3 -> run {
                val state = g as U1.p_2
                val dragScope = state.n as J.w_2
                val anchors = state.e()
                val targetValue = h
                val anchorOffset = anchors.d(targetValue)
                // When anchors.d returns NaN, the two h calls on owner and state.r(null) are
                // skipped. state.q(targetValue) still runs in both paths.
                if (!anchorOffset.isNaN()) {
                    val owner = dragScope.a
                    (owner.j as L.d0_2).h(anchorOffset)
                    (owner.k as L.d0_2).h(0.0f)
                    state.r(null)
                }
                state.q(targetValue)
                Unit
            }

            4 -> run {
                val set = g as j.D_2
                val elements = set.b
                val metadata = set.a
                // lastIndex is size minus 2, so the final metadata word is never read. With three
                // words only words 0 and 1 are scanned, and an array shorter than two skips the
                // loop.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slots = metadata[index]
                        // each metadata word covers 8 slots; skip it when none of them is full
                        if ((slots.inv() shl 7 and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 before lastIndex and 7 at lastIndex. At index 0 with
                            // lastIndex 1, (-1).inv() is 0 and the shift gives 0. At index equal
                            // to lastIndex, 0.inv() is -1, and ushr 31 gives 1.
                            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A slot's element goes to h.w only when the low byte of slots is
                                // below 128. Shifting right by 8 brings the next slot's byte into
                                // place.
                                if ((slots and 0xffL) < 128L) {
                                    // The element index is the word index times 8 plus the slot,
                                    // so word 1, slot 2 reads element 10.
                                    val element = elements[(index shl 3) + slot]
                                    (h as L.u_2).w(element)
                                }
                                slots = slots shr 8
                            }
                            // A word with fewer than 8 slots is the last one scanned, so the loop
                            // stops after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
                Unit
            }

            5 -> run {
                val tracker = (g as R1.d_2).a
                val listener = h as R1.b_2
                // The removal and tracker.f() both run while tracker.c is held. f runs only when
                // this removal empties the set; removing an absent listener, or leaving others in
                // the set, does not call it.
                synchronized(tracker.c) {
                    if ((tracker.e as LinkedHashSet<Any?>).remove(listener) &&
                        (tracker.e as LinkedHashSet<Any?>).isEmpty()
                    ) {
                        tracker.f()
                    }
                }
                Unit
            }

            6 -> run {
                (g as b0.b_2).u(h as b0.c_2)
                Unit
            }

            7 -> run {
                val focusProperties = (h as c0.s_2).K0()
                (g as kotlin.jvm.internal.Ref.ObjectRef<Any?>).element = focusProperties
                Unit
            }

            8 -> run {
                val text = (h as f2.h_2).a
                (g as (String) -> Any?)(text)
                Unit
            }

            9 -> run {
                val preferences: SharedPreferences = defaultAppPreferences()
                // granted is true only when X0.e_2.a returns 0 for POST_NOTIFICATIONS.
                val granted = X0.e_2.a(g as Context, "android.permission.POST_NOTIFICATIONS") == 0
                val alreadyAsked = preferences.getBoolean("tix_notification_permission_asked", false)
                if (shouldAskTixNotificationPermission(Build.VERSION.SDK_INT, granted, alreadyAsked)) {
                    // The asked flag is saved before the request, so it stays recorded even when
                    // the request throws.
                    preferences.edit().putBoolean("tix_notification_permission_asked", true).apply()
                    try {
                        (h as d.f_2).a("android.permission.POST_NOTIFICATIONS")
                    } catch (e: ActivityNotFoundException) {
                        // Only ActivityNotFoundException is caught and logged; any other exception
                        // from the request propagates.
                        Logger.error("tix_notification_permission_unavailable", "TixNotificationHost", e)
                    }
                }
                Unit
            }

            10 -> run {
                val viewModel = g as FilesViewModel
                val file = h as FileItem
                // FileActionTask is launched on T_2.j(viewModel) and invoke returns without
                // waiting for it.
                X3.w_2.s(T_2.j(viewModel), null, FileActionTask(viewModel, file, null), 3)
                Unit
            }

            11 -> run {
                val viewModel = g as FilesViewModel
                X3.w_2.s(T_2.j(viewModel), null, ConfirmActionTask(viewModel, null), 3)
                (h as L.a0_2<Boolean>).value = false
                Unit
            }

            12 -> run {
                (g as c0_2).invoke()
                (h as L.a0_2<Boolean>).value = false
                Unit
            }

            13 -> run {
                // Item ids are mapped to URIs first; an empty list launches nothing and leaves the
                // state unchanged.
                val uris = (h as List<LibraryAudioItem>).map { libraryItemUri(it.id) }
                val viewModel = g as LibraryViewModel
                if (!uris.isEmpty()) {
                    val state = viewModel.mutableBulkActionState
                    // The state is set to InProgress before the launch, so a repeat call during
                    // the action does nothing.
                    if (state.value != InProgress) {
                        state.value = InProgress
                        X3.w_2.s(T_2.j(viewModel), null, BulkActionTask(viewModel, uris, null), 3)
                    }
                }
                Unit
            }

            14 -> run {
                val viewModel = g as LibraryViewModel
                // canDismissLibraryLayer receives whether a bulk action is in progress. The
                // selection is cleared and h called only when it returns true.
                if (canDismissLibraryLayer(viewModel.bulkActionState.value == InProgress)) {
                    viewModel.clearSelection()
                    (h as () -> Any?)()
                }
                Unit
            }

            15 -> run {
                val systemService = (g as Context).getSystemService("clipboard")
                val manager = systemService as ClipboardManager
                // The entries from getRecentLogs(200) are reversed, formatted by LogLineFormatter
                // and joined with newlines into a plain-text clip labelled "logs". The haptic
                // fires only after the clip is set.
                val recentLogs: List<LogEntry> = Logger.getRecentLogs(200)
                manager.setPrimaryClip(
                    ClipData.newPlainText("logs", recentLogs.asReversed().joinToString("\n", transform = LogLineFormatter)),
                )
                performHaptic(h as View, HapticStrength.LIGHT)
                Unit
            }

            16 -> run {
                val dialogVisible = h as L.a0_2<Boolean>
                // The dialog is hidden first, even when the send is skipped below.
                dialogVisible.value = false
                val viewModel = g as DebugReportViewModel
                val sending = viewModel.sending
                // A send starts only when none is in progress and cooldownRemaining is zero or
                // negative.
                if (!sending.value && DebugReportAPI.cooldownRemaining() <= 0) {
                    val recentLogs: List<LogEntry> = Logger.getRecentLogs(200)
                    val report = recentLogs.asReversed().joinToString("\n", transform = LogLineFormatter)
                    // An empty report launches nothing and leaves every flag as it was.
                    if (report.length != 0) {
                        // sending is raised and the earlier error, sent flag and report id are
                        // cleared before SendReportTask starts, so no stale result remains.
                        sending.value = true
                        viewModel.sendError.value = null
                        viewModel.sent.value = false
                        viewModel.sentReportId.value = null
                        X3.w_2.s(T_2.j(viewModel), null, SendReportTask(report, viewModel, null), 3)
                    }
                }
                Unit
            }

            17 -> run {
                performHaptic(g as View, HapticStrength.LIGHT)
                (h as L.a0_2<Boolean>).value = true
                Unit
            }

            // Cases 18, 19 and 25 are identical: h is cast to String and passed to g.
            18 -> run {
                (g as (String) -> Any?)(h as String)
                Unit
            }

            19 -> run {
                (g as (String) -> Any?)(h as String)
                Unit
            }

            20 -> run {
                (g as LibraryViewModel).clearSelection()
                (h as L.a0_2<Boolean>).value = true
                Unit
            }

            21 -> run {
                // c0.g_2.a runs on h before the query is saved and searched.
                c0.g_2.a(h as c0.g_2)
                val search = g as SearchViewModel
                search.saveQuery()
                search.search(search.query())
                Unit
            }

            22 -> run {
                // A null trackId does nothing.
                val trackId = g as String?
                if (trackId != null) {
                    val viewModel = h as LibraryViewModel
                    val downloadManager: DownloadManager = viewModel.downloadManager
                    // The error is read before clearError so it can still be compared afterwards.
                    val error = (downloadManager.downloadErrors.value as Map<*, *>)[trackId] as String?
                    downloadManager.clearError(trackId)
                    if (error != null) {
                        val errorMessage = viewModel.errorMessage
                        // errorMessage is cleared only when it equals this track's error; a
                        // different message is left in place.
                        if (errorMessage.value == error) {
                            errorMessage.value = null
                        }
                    }
                }
                Unit
            }

            23 -> run {
                (h as L.a0_2<Any?>).value = g as Choice
                Unit
            }

            24 -> run {
                val dialogVisible = h as L.a0_2<Boolean>
                // The dialog is hidden before the J1 callback runs.
                dialogVisible.value = false
                (g as J1).invoke()
                Unit
            }

            25 -> run {
                (g as (String) -> Any?)(h as String)
                Unit
            }

            26 -> run {
                val playlistId = (h as Playlist).id
                // substringBefore('{') leaves "playlist_detail/", so the route is that prefix
                // followed by encodeRouteArg(id).
                val route = "playlist_detail/{playlistId}".substringBefore('{') + encodeRouteArg(playlistId)
                x1.B_2.n(g as x1.B_2, route, null, 6)
                Unit
            }

            27 -> run {
                val tag = (h as TagInfo).tag
                // The tag gets a "tag:" prefix before encoding, so tag rock appends
                // encodeRouteArg("tag:rock") to "tag_detail/".
                val tagName = "tag:" + tag
                val route = "tag_detail/{tagName}".substringBefore('{') + encodeRouteArg(tagName)
                x1.B_2.n(g as x1.B_2, route, null, 6)
                Unit
            }

            28 -> run {
                (g as (RepeatMode) -> Any?)(h as RepeatMode)
                Unit
            }

            else -> run {
                (g as (SelectionMode) -> Any?)(h as SelectionMode)
                Unit
            }
        }
    }
}
