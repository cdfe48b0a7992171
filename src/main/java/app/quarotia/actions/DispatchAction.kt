/*
 * Bundles up to three untyped arguments with a kind number into one zero-argument function, so a
 * single class can serve as many small callbacks. When invoked, it branches on kind, casts first,
 * second and third to the types that branch expects, and runs that branch's work: sheet-state
 * checks with coroutine launches, clipboard copies, haptics plus music adding, view-model jobs,
 * and several layout and drawing steps. Callers must fill the slots in the order their kind
 * expects, because a mismatch surfaces only as a ClassCastException at invocation. Most branches
 * return Unit; kinds 1, 2, 3, 5, 13, 16 and 19 return a value.
 */
package app.quarotia.actions

import app.quarotia.i18n.StringResources
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import helper.ActivityResultHelper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.quarotia.models.Music
import app.quarotia.models.RepeatMode
import app.quarotia.models.SearchResult
import app.quarotia.services.LogEntry
import app.quarotia.services.LogLevel
import app.quarotia.services.Logger
import app.quarotia.services.UpdateInfo
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewmodel.FileViewModel
import viewmodel.MusicJob
import app.quarotia.viewmodels.MusicViewModel
import viewmodel.PlaylistJob
import app.quarotia.viewmodels.PlaylistViewModel
import app.quarotia.viewmodels.SearchViewModel

/**
 * Extends Lambda with arity 0 and also implements () -> Any?, so an instance can go wherever a
 * no-argument Kotlin function is expected; the four fields are fixed at construction and only read
 * in invoke.
 */
class DispatchAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes kind at 3, so invoking builds an H.Q3 from these three values with H.R3.Settled placed
     * in front.
     */
    constructor(
        density: Q0.b_2,
        transform: Function1<*, *>,
        confirmValueChange: Function1<*, *>,
    ) : this(density, transform, confirmValueChange, 3)

    /**
     * Fixes kind at 19 and keeps the slot order that branch reads: node first, coordinates second,
     * rect provider third.
     */
    constructor(
        node: w.i_2,
        coordinator: v0.Z_2,
        rectProvider: Function0<*>,
    ) : this(node, coordinator, rectProvider, 19)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind outside 0..20, negative values included, falls through to the else branch,
        // which treats the slots as a link holder and a URI handler.
        when (kind) {
            0 -> {
                val sheetState = first as H.R2_2
                // The state's d field is a predicate; only when it accepts Hidden does this branch
                // launch the job and attach the completion handler, otherwise it does nothing.
                if ((sheetState.a.d as (H.S2_2) -> Boolean)(H.S2_2.Hidden)) {
                    val job = (second as CoroutineScope).launch(block = H.w1_2(sheetState, null))
                    val onDismiss = third as () -> Unit
                    // The handler built from the sheet state and onDismiss runs once the launched
                    // job completes, including when it ends by cancellation.
                    job.invokeOnCompletion(H.x1_2(sheetState, onDismiss, 0))
                }
                return Unit
            }

            1 -> {
                // The predicate comes from the state in first, while the launched block gets the
                // state in third; the branch returns true whether or not it launched.
                if (((first as H.R2_2).a.d as (H.S2_2) -> Boolean)(H.S2_2.Expanded)) {
                    val sheetState = third as H.R2_2
                    (second as CoroutineScope).launch(block = H.D1_2(sheetState, null))
                }
                return true
            }

            2 -> {
                // Builds a new state object from a density, an initial value and a change
                // predicate, with no coroutine or other side effect.
                return H.R2_2(
                    first as Q0.b_2,
                    second as H.S2_2,
                    third as (H.S2_2) -> Boolean,
                )
            }

            3 -> {
                return H.Q3(
                    H.R3.Settled,
                    first as Q0.b_2,
                    second as Function1<Any?, Any?>,
                    third as Function1<Any?, Any?>,
                )
            }

            4 -> {
                val updateInfo = first as UpdateInfo
                // Stores the version code only for an optional update and only while the flag in
                // second is false; for example forceUpdate false with flag false sets third to
                // versionCode, while a forced update leaves third unchanged.
                if (!updateInfo.forceUpdate && !((second as K.b0_2).value as Boolean)) {
                    (third as K.b0_2).value = updateInfo.versionCode
                }
                return Unit
            }

            5 -> {
                // When the holder's b is null the certificate list passes through unchanged;
                // otherwise b.r receives the list and the string in third, and its result replaces
                // the list.
                val cleaner = (first as Y2.d_2).b
                var list = second as List<Certificate>
                if (cleaner != null) {
                    list = cleaner.r(list, third as String)
                }
                // Every entry is cast to X509Certificate, so a list holding any other Certificate
                // type fails here with ClassCastException.
                return list.map { it as X509Certificate }
            }

            6 -> {
                // The callback is built before copying but invoked only after setPrimaryClip
                // returns.
                val onCopied = StateAction(third as K.b0_2, 14)
                val entry = first as LogEntry
                val levelName = when (entry.level) {
                    LogLevel.DEBUG -> "DEBUG"
                    LogLevel.INFO -> "INFO"
                    LogLevel.WARNING -> "WARNING"
                    LogLevel.ERROR -> "ERROR"
                    LogLevel.SUCCESS -> "SUCCESS"
                }
                // Formats the epoch-millisecond timestamp as 24-hour clock time and drops the
                // date; an entry at 14:05:09 with level WARNING and message x copies as "14:05:09
                // [WARNING] x".
                val timestamp = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                    .format(Date(entry.timestamp))
                val copyText = "$timestamp [$levelName] ${entry.message}"
                val context = second as Context
                // Looks the service up by its string name; a null result fails the non-null cast.
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("log", copyText))
                onCopied.invoke()
                return Unit
            }

            7 -> {
                try {
                    // Gives a 50 ms one-shot vibration at default amplitude; a missing vibrator is
                    // skipped by the safe cast, and any exception is swallowed so haptics never
                    // stop the add below.
                    val vibrator = (first as Context).getSystemService("vibrator") as? Vibrator
                    vibrator?.vibrate(
                        VibrationEffect.createOneShot(
                            50,
                            VibrationEffect.DEFAULT_AMPLITUDE,
                        ),
                    )
                }
                catch (e: Exception) {
                    // 忽略震動錯誤
                }

                val vm = second as SearchViewModel
                val result = third as SearchResult

                // 直接添加音樂，不顯示 Toast
                try {
                    Logger.info("快速添加音樂: ${result.title}")
                    // Obtains the MusicViewModel through getInstance with the search view model's
                    // Application rather than constructing one here.
                    val musicViewModel = MusicViewModel.getInstance(vm.getApplication<Application>())
                    val musicId = result.id
                    val title = result.title
                    val remoteUrl = result.remoteUrl
                    val md5 = result.md5
                    val duration = result.duration
                    val fileSize = result.fileSize
                    // An empty category string becomes null, so empty and absent categories are
                    // passed the same way; autoCategory below follows the same rule.
                    val category = result.category?.takeIf { it.isNotEmpty() }
                    val tags = result.tags
                    val autoTitle = result.title
                    val autoCategory = result.category?.takeIf { it.isNotEmpty() }
                    // Title, category and tags each go in twice, once as the values and once as
                    // the auto fields, with false between the two groups.
                    musicViewModel.addMusic(
                        musicId,
                        title,
                        remoteUrl,
                        md5,
                        duration,
                        fileSize,
                        category,
                        tags,
                        false,
                        autoTitle,
                        autoCategory,
                        result.tags,
                    )
                }
                catch (e: Exception) {
                    // Falls back to a localized "Unknown error" when the exception has no message,
                    // and to the plain English text when no context is available.
                    val message = e.message ?: ActivityResultHelper.context.let {
                        if (it != null) StringResources.localize(it, "Unknown error") else "Unknown error"
                    }
                    val appContext = ActivityResultHelper.context
                    // Builds a message such as "Failed to add: timeout" and hands it to the view
                    // model's errorMessage through j, so the failure is reported rather than
                    // thrown.
                    val s = (if (appContext != null) StringResources.localize(appContext, "Failed to add") else "Failed to add") + ": $message"
                    vm.errorMessage.j(s)
                    Logger.error("快速添加音樂失敗", "SearchVM", e)
                }
                return Unit
            }

            8 -> {
                val vm = first as MusicViewModel
                // An unknown id yields null, in which case no job is launched, but q() on third
                // still runs.
                val music: Music? = vm.musicById[second as String]
                if (music != null) {
                    vm.viewModelScope.launch(block = MusicJob(music, vm, null))
                }
                (third as v1.B_2).q()
                return Unit
            }

            9 -> {
                val playlistId = second as String
                val vm = first as PlaylistViewModel
                // The job runs in the view model's scope and is cancelled with it; q() on third
                // runs right away without waiting for the job.
                vm.viewModelScope.launch(block = PlaylistJob(vm, playlistId, null))
                (third as v1.B_2).q()
                return Unit
            }

            10 -> {
                (second as K.b0_2).value = first as RepeatMode
                (third as K.b0_2).value = false
                return Unit
            }

            11 -> {
                val c = first as Context
                val clipboard = c.getSystemService("clipboard") as ClipboardManager
                // The toast text comes from the caller in third, so this branch does no
                // localization of its own.
                clipboard.setPrimaryClip(ClipData.newPlainText("Quarotia Share", second as String))
                Toast.makeText(c, third as String, Toast.LENGTH_SHORT).show()
                return Unit
            }

            12 -> {
                // The d field is cast to String, so it must hold a non-null string when this runs.
                val relativePath = (second as s2.m_2).d as String
                val selectedPath = (first as FileViewModel).selectedPath
                // Only stores the path when none is pending yet
                selectedPath.k(null, relativePath)
                (third as K.b0_2).value = false
                return Unit
            }

            13 -> {
                // Unlike kind 5, b is asserted non-null here, so a null b throws
                // NullPointerException instead of letting the input pass through.
                val cleaner = (first as Y2.d_2).b!!
                return cleaner.r((second as Y2.j_2).a(), (third as Y2.a_2).h.d)
            }

            14 -> {
                val shape = (second as n.p_2).t
                val coordinator = third as v0.F
                // Computes the outline from the shape using the coordinator's e() result and
                // layout direction, then hands it back through the ObjectRef in first instead of
                // the return value.
                val outline = shape.f(coordinator.d.e(), coordinator.layoutDirection, coordinator)
                (first as Ref.ObjectRef<Any?>).element = outline
                return Unit
            }

            15 -> {
                val node = first as p.l_2
                val requests = node.t
                // Drains from the end while l() reports entries; an entry whose rect is null or
                // accepted by M0 is removed and resumed, and the loop stops at the first rect M0
                // rejects.
                while (requests.a.l()) {
                    val vector = requests.a
                    if (vector.k()) {
                        // Guards against reading index f - 1 of an empty vector.
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val rect = (vector.d[vector.f - 1] as p.i_2).a.invoke() as c0.d_2?
                    if (if (rect == null) false else !node.M0(rect, node.x)) {
                        break
                    }
                    (vector.n(vector.f - 1) as p.i_2).b.resume(Unit)
                }

                // When w is set, it is cleared only once L0 gives a non-null value that M0 accepts
                // at x.
                if (node.w) {
                    val nodeAtPosition = node.L0()
                    if (nodeAtPosition != null && node.M0(nodeAtPosition, node.x)) {
                        node.w = false
                    }
                }
                // The offset from K0 is written into second's e field whether or not the loop
                // above stopped early.
                val offset = p.l_2.K0(node, third as p.e_2)
                (second as p.e1_2).e = offset
                return Unit
            }

            16 -> {
                // Reads the current frame from the holder in first and the range from the state's
                // nested value, then builds the provider before the result; each cast fails fast
                // if a holder contains another type.
                val frame = (first as K.E).value as t.g_2
                val state = second as t.u_2
                val range = state.d.f.value as L2.d_2
                val provider = D.l_2(range, frame)
                return t.h_2(state, frame, third as t.c_2, provider)
            }

            17 -> {
                val delegate = first as v0.I_2
                val layoutDelegate = delegate.B
                // Steps run in a fixed order: save and reset each child's counters, clear u.d, run
                // the call on second with coordinators flagged, then call y0 on unreached children
                // and copy u.d into u.e.
                layoutDelegate.j = 0
                val children = layoutDelegate.a.v()
                val childCount = children.f
                // Each do-while is guarded by count > 0 because its body reads content[0] before
                // the index check.
                if (childCount > 0) {
                    val content = children.d
                    var index = 0
                    do {
                        // The !! makes a child without z.s fail with NullPointerException.
                        val child = (content[index] as v0.D_2).z.s!!
                        // Saves k into j and resets k to Int.MAX_VALUE as a sentinel, so a child
                        // still at Int.MAX_VALUE after the call on second counts as not reached.
                        child.j = child.k
                        child.k = Int.MAX_VALUE
                        // A child whose l_3 is 2 moves to 3; other values are left alone.
                        if (child.l_3 == 2) {
                            child.l_3 = 3
                        }
                    } while (++index < childCount)
                }

                val layoutDelegate2 = delegate.B
                val children2 = layoutDelegate2.a.v()
                val childCount2 = children2.f
                if (childCount2 > 0) {
                    val content = children2.d
                    var index = 0
                    do {
                        val child = (content[index] as v0.D_2).z.s!!
                        child.u.d = false
                    } while (++index < childCount2)
                }

                val nodeCoordinator = delegate.u().O
                val owner = third as v0.K_2
                if (nodeCoordinator != null) {
                    val placing = nodeCoordinator.k
                    val nodes = owner.a.n() as M.a_2
                    val nodeCount = nodes.d.f
                    // Copies the coordinator's k flag onto every child coordinator that S0
                    // returns, so it holds during the call on second below.
                    for (i in 0 until nodeCount) {
                        val coordinator = ((nodes[i] as v0.D_2).y.d as v0.Z_2).S0()
                        if (coordinator != null) {
                            coordinator.k = placing
                        }
                    }
                }
                (second as v0.s_2).D0().n()
                // The flags are reset to false afterward, but only if O is still non-null at this
                // point.
                if (delegate.u().O != null) {
                    val nodes = owner.a.n() as M.a_2
                    val nodeCount = nodes.d.f
                    for (i in 0 until nodeCount) {
                        val coordinator = ((nodes[i] as v0.D_2).y.d as v0.Z_2).S0()
                        if (coordinator != null) {
                            coordinator.k = false
                        }
                    }
                }

                val layoutNode = layoutDelegate2.a
                val children3 = layoutNode.v()
                val childCount3 = children3.f
                if (childCount3 > 0) {
                    val content = children3.d
                    var index = 0
                    do {
                        val child = (content[index] as v0.D_2).z.s!!
                        val previous = child.j
                        val current = child.k
                        // A child with j = 2 whose k stayed Int.MAX_VALUE gets y0(); one whose j
                        // was already Int.MAX_VALUE does not, since nothing changed.
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.y0()
                        }
                    } while (++index < childCount3)
                }

                val children4 = layoutNode.v()
                val childCount4 = children4.f
                if (childCount4 > 0) {
                    val content = children4.d
                    var index = 0
                    do {
                        val child = (content[index] as v0.D_2).z.s!!
                        val alignment = child.u
                        // Copies d, which the second pass set to false before the call on second,
                        // into e.
                        alignment.e = alignment.d
                    } while (++index < childCount4)
                }
                return Unit
            }

            18 -> {
                // Passes the canvas and layer from the second and third slots to O0 on first; the
                // branch does nothing else.
                val canvas = second as d0.s_2
                val layer = third as g0.b_2
                (first as v0.Z_2).O0(canvas, layer)
                return Unit
            }

            19 -> {
                val layoutCoordinates = second as v0.Z_2
                val rectProvider = third as Function0<*>
                val bringIntoViewRequester = first as w.i_2
                // When K0 gives null, the container is never consulted and the branch returns
                // null.
                val rootRect = w.i_2.K0(bringIntoViewRequester, layoutCoordinates, rectProvider)
                var result: Any? = null
                if (rootRect != null) {
                    val nearestContainer = bringIntoViewRequester.q
                    // An x of 0L on the nearest container counts as not yet placed and throws
                    // rather than computing a rect.
                    if (Q0.j_2.a(nearestContainer.x, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flips the sign bit of both packed halves
                    result = rootRect.h(
                        nearestContainer.O0(rootRect, nearestContainer.x) xor 0x8000000080000000UL.toLong(),
                    )
                }
                return result
            }

            20 -> {
                val owner: View = first as w0.a_2
                // Removes the attach-state listener from the view first, then removes the listener
                // in third from the collection that C returns for the same view.
                owner.removeOnAttachStateChangeListener(second as w0.w_2)
                val listener = third as w0.O0_2
                I2.a_2.C(owner).a.remove(listener)
                return Unit
            }

            else -> {
                // The a field of second must hold an E0.m_2; only an E0.l_2 link reaches the
                // handler, and any other link type is skipped.
                val link = (second as E0.e_2).a as E0.m_2
                val uriHandler = third as w0.Y_2
                if (link is E0.l_2) {
                    try {
                        // An IllegalArgumentException from the handler is swallowed; any other
                        // exception propagates to the caller of invoke.
                        uriHandler.a(link.a)
                    }
                    catch (e: IllegalArgumentException) {
                        // Invalid links are ignored
                    }
                }
                return Unit
            }
        }
    }
}
