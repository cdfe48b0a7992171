/*
 * Holds eight unrelated one-argument callbacks in one class, and the integer mode decides which
 * body invoke runs. Each constructor slot is cast to whatever that mode needs, so a mode must be
 * built with matching argument types or invoke throws ClassCastException. The modes copy
 * text-field state into a scope, attach a popup, bind a launcher to a result registry, confirm
 * adding a search result, seek playback from a ratio, emit the editor's list items, forward an
 * entry with a slice of earlier entries, and draw a cursor line. The bodies share no state beyond
 * the slots given at construction.
 */
package app.quarotia.ui

import app.quarotia.models.Music
import app.quarotia.models.SearchResult
import app.quarotia.services.Logger
import app.quarotia.services.PlayerService
import app.quarotia.ui5.EditorItemContent
import app.quarotia.ui5.EditorSingletons
import app.quarotia.ui5.EditorState
import app.quarotia.ui5.ItemContentRenderer
import app.quarotia.ui5.PlayerScreen
import app.quarotia.ui5.SeekMode
import app.quarotia.viewmodels.AddMusicTask
import app.quarotia.viewmodels.MusicViewModel
import app.quarotia.viewmodels.SearchAddEdits
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import I.Y1_2
import L.W0_2
import L.a0_2
import x0.T0
import x0.k0_2
import z.O_2
import z.c0_2

/**
 * One-argument function shared by several call sites; [mode] selects the body.
 */
class MusicScreenActions(
    val source: Any?,
    val holder: Any?,
    val target: Any?,
    val owner: Any?,
    val sink: Any?,
    val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Reorders its arguments into the primary slots and fixes mode 7, so only the else branch can
     * use them: value goes to source, cursorState to holder, offsetMapping to target, layoutState
     * to owner and brush to sink.
     */
    constructor(
        cursorState: B.r_2,
        offsetMapping: L0.s_2,
        value: L0.z_2,
        layoutState: O_2,
        brush: e0.p_2,
    ) : this(value, cursorState, offsetMapping, layoutState, brush, 7)

    /**
     * Every cast is unchecked. Most branches return Unit, while modes 1 and 2 return the Y1_2
     * built around the popup or the launcher.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val scope = p1 as B.G
            val src = (holder as B.h_2).a
            scope.h = source as L0.z_2
            scope.i = target as L0.m_2
            scope.c = owner as c0_2
            scope.d = sink as z.t_2

            // When holder's a is null, these three scope fields are set to null rather than left
            // with their earlier values.
            scope.e = src?.t
            scope.f = src?.u
            scope.g = if (src != null) w0.f_2.i(src, k0_2.q) as T0 else null
            Unit
        }

        1 -> {
            p1 as L.H_2
            val popup = source as U0.w_2
            val params = popup.t
            // The popup is added with its own stored params before l receives the callbacks, so
            // that order holds on every call.
            popup.s.addView(
                popup,
                params,
            )

            popup.l(holder as () -> Unit, target as U0.A_2, owner as String, sink as R0.k_2)
            Y1_2(popup, 2)
        }

        2 -> {
            p1 as L.H_2
            val callback =
                V.i_2(sink as a0_2<*>, 15)

            val contract = owner as R2.c_2<*, *>

            val registry = holder as c.k_2

            val key = target as String

            // registry.c runs for the key before the new callback entry is stored in e.
            registry.c(key)

            registry.e.put(key, f.d_2(callback, contract))

            // A result already parsed for this key is handed over once and then removed, so a
            // later registration under the same key does not replay it.
            val parsedResults = registry.f_3
            if (parsedResults.containsKey(key)) {
                val parsed = parsedResults.get(key)
                parsedResults.remove(key)

                callback.c(parsed)
            }

            val pendingResults = registry.g

            // A raw pending result is first converted by contract.S from its g and f fields and
            // then removed. If both maps hold the key, the callback runs twice, with the parsed
            // result first.
            val pending = Q3.a_2.t(key, pendingResults) as f.a_2?

            if (pending != null) {
                pendingResults.remove(key)

                callback.c(contract.S(pending.g, pending.f))
            }

            // Replacing the launcher's a with an f.g_2 bound to the same registry, key and
            // contract routes later launches through this registry entry.
            val launcherImpl = f.g_2(registry, key, contract, 1)
            val launcher = source as d.a_2<*>
            launcher.a = launcherImpl

            Y1_2(launcher, 4)
        }

        3 -> {
            val edits = p1 as SearchAddEdits
            val result = holder as SearchResult

            val vm = source as MusicViewModel

            // launch does not wait for AddMusicTask, so sink is cleared and target.o() runs while
            // the task may still be working.
            try {
                val hideKeyboard = B.I_2(
                    owner as View,
                    25,
                )
                vm.viewModelScope.launch(block = AddMusicTask(hideKeyboard, vm, result, edits))

                (sink as a0_2<Any?>).value = null

                (target as x1.B_2).o()
            } catch (e: Exception) {
                // Any exception from building the callback, launching, or the two follow-up calls
                // is logged with the result's title and reported through setError. The text goes
                // through K1.a_2.A only when M1.v_2.h_3 is non-null, otherwise the plain English
                // text is used. A failure after launch leaves the task running.
                Logger.error(
                    "確認新增失敗: " + result.title,
                    "MusicAddScreen",
                    e,
                )

                val context = M1.v_2.h_3
                vm.setError(
                    (if (context != null) K1.a_2.A(context, "Failed to add music") else "Failed to add music") +
                        ": " + e.message,
                )
            }
            Unit
        }

        4 -> {
            val floatValue = (p1 as Number).toFloat()
            val musicId = target as String
            val service = source as PlayerService?
            when (
                if (
                    PlayerScreen.canSeekNow(
                        service,
                        musicId,
                    )
                ) {
                    SeekMode.SEEK_NOW
                } else {
                    // When canSeekNow refuses, no seek happens and the raw ratio is written to
                    // both owner and sink.
                    SeekMode.PENDING_RATIO
                }
            ) {
                SeekMode.SEEK_NOW -> {
                    val duration = service?.duration
                    // A null service or duration counts as 0 here, and a.a_2.o combines that with
                    // the track's own duration to give the total.
                    val currentDuration = if (duration != null) (duration.value as Number).toLong() else 0L
                    var totalDuration: Long? = a.a_2.o(true, currentDuration, (holder as Music).duration)
                    val ratio = floatValue.toDouble()
                    var seekPosition: Long? = null
                    // A NaN ratio, a null total or a total of 0 or less skips the seek. Otherwise
                    // the ratio is clamped to 0..1, so with a total of 200000 a ratio of 0.25
                    // seeks to 50000 and a ratio of 1.3 seeks to 200000.
                    if (!ratio.isNaN() && totalDuration != null) {
                        if (totalDuration <= 0L) {
                            totalDuration = null
                        }
                        if (totalDuration != null) {
                            seekPosition = (ratio.coerceIn(0.0, 1.0) * totalDuration).toLong()
                        }
                    }
                    if (seekPosition != null) {
                        service?.seekTo(seekPosition)
                    }
                }

                SeekMode.PENDING_RATIO -> {
                    val ratio = floatValue.toDouble()

                    (owner as a0_2<Any?>).value = ratio

                    (sink as a0_2<Any?>).value = ratio
                }
            }
            Unit
        }

        5 -> {
            // Items of the editor's LazyColumn.
            val scope = p1 as t.g_2
            // Items are emitted in a fixed order: name field, section header, then either no_music
            // or one item per music, then add_music and the footer.
            t.g_2.m(
                scope,
                "name_field",
                T.a_2(-340404876, EditorItemContent(source as a0_2<*>, 1), true),
                2,
            )

            t.g_2.m(scope, "section_header", EditorSingletons.sectionHeader, 2)

            val state: W0_2<*> = holder as a0_2<*>
            if ((state.value as EditorState).musics.isEmpty()) {
                t.g_2.m(
                    scope,
                    "no_music",
                    EditorSingletons.noMusic,
                    2,
                )
            } else {
                val musics = (state.value as EditorState).musics
                val size = musics.size
                val keys = c2.h_2(18, musics)
                val contentTypes = c2.h_2(19, musics)
                // The renderer receives the state object itself along with the list read from it.
                val itemContent = ItemContentRenderer(
                    musics,
                    target as Map<*, *>,
                    owner as w4.L_2,
                    state,
                    1,
                )
                scope.n(size, keys, contentTypes, T.a_2(-1091073711, itemContent, true))
            }

            t.g_2.m(
                scope,
                "add_music",
                T.a_2(961483948, EditorItemContent(sink as a0_2<*>, 2), true),
                2,
            )

            t.g_2.m(
                scope,
                "footer",
                EditorSingletons.footer,
                2,
            )
            Unit
        }

        6 -> {
            // source's flag is set on every call, even when entry is not in holder.
            val entry = p1 as x1.k_2
            (source as Ref.BooleanRef).element = true

            val list = holder as ArrayList<Any?>
            val indexOf = list.indexOf(entry)
            val list1: List<Any?> =
                if (indexOf != -1) {
                    // The slice runs from the saved position through the entry's own index, and
                    // the position then moves past it. With position 2 and the entry at index 4,
                    // indices 2..4 are passed and position becomes 5. subList throws if the
                    // position is already beyond index + 1. The slice is a view backed by holder,
                    // not a copy.
                    val position = target as Ref.IntRef
                    val fromIndex = position.element
                    val endIndex = indexOf + 1
                    val entries = list.subList(
                        fromIndex,
                        endIndex,
                    )
                    position.element = endIndex
                    entries
                } else {
                    // An entry missing from holder gets an empty slice and leaves the position
                    // unchanged.
                    emptyList()
                }

            val destination = entry.g

            (owner as x1.B_2).a(
                destination,
                sink as Bundle?,
                entry,
                list1,
            )

            Unit
        }

        else -> {
            // Draws the cursor line.
            val scope = p1 as w0.F
            scope.a()

            val alpha = (holder as B.r_2).b.g()
            // At an alpha of 0 nothing is computed or drawn.
            if (alpha != 0.0f) {
                val selection = (source as L0.z_2).b

                // The upper 32 bits of selection give the offset that is passed through the
                // mapping. Without a layout result, an all-zero rectangle is used.
                val offset = (target as L0.s_2).b(
                    (selection shr 32).toInt(),
                )

                val layoutResult = (owner as O_2).d()

                val cursorRect =
                    if (layoutResult != null) {
                        layoutResult.a_3.c(offset)
                    } else {
                        d0.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }

                val width = scope.y(
                    z.b0_2.a,
                )

                // The x is clamped so that the whole line width stays inside the limit from
                // d0.f_2.d(scope.f.e()). With width 2 and a limit of 100, x stays within 1..99.
                // The lower bound is checked last, so a limit narrower than the line leaves x at
                // halfWidth.
                val halfWidth = width / 2
                var cursorX = cursorRect.a_3 + halfWidth
                val maxX = d0.f_2.d(scope.f.e()) - halfWidth
                if (cursorX > maxX) {
                    cursorX = maxX
                }
                if (cursorX < halfWidth) {
                    cursorX = halfWidth
                }

                // The line is vertical at cursorX and runs from the rectangle's b to its d_3.
                val start = a.a_2.d(cursorX, cursorRect.b)
                val end = a.a_2.d(cursorX, cursorRect.d_3)
                g0.d_2.O(
                    scope,
                    sink as e0.p_2,
                    start,
                    end,
                    width,
                    alpha,
                    432,
                )
            }

            Unit
        }
    }
}
