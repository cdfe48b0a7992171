/*
 * Runs one of many unrelated one-argument bodies, chosen by caseIndex, each of which casts
 * captured and its argument to the types that body expects. A single class can therefore stand in
 * for many small callbacks, such as completion handlers, toString helpers, graphics-layer setters,
 * window setup and history lookups. Most bodies exist for their side effects and return Unit,
 * while others return strings, booleans or built objects. Case 22 invokes another SwitchLambda
 * held in captured, so instances can be chained.
 */
package app.quarotia.ui

import D.c0_2
import I.W1_2
import I.Y1_2
import L.M0_2
import L.a0_2
import L.s0_2
import L.y0
import L0.i_2
import a4.Y_2
import android.os.Build
import android.os.CancellationSignal
import android.view.View
import android.view.Window
import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import app.quarotia.models.HistoryItem
import app.quarotia.models.HistoryItemType
import app.quarotia.services.PlayerService
import app.quarotia.services.TixOpenRouter
import app.changelog.k0_2
import data.MusicLibrary
import graphics.N_2
import graphics.S_2
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import m.t0
import ui.MusicHistoryEntry
import ui.PlaylistHistoryEntry
import v.X_2

/** Shared one-argument lambda; [caseIndex] selects the body, [captured] holds its captured value. */
class SwitchLambda(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The casts are checked only at invoke time, so a captured value that doesn't match its
        // caseIndex throws ClassCastException here and not at construction; any index above 28
        // falls through to the else branch.
        when (caseIndex) {
            0 -> {
                (captured as J_2).a((p1 as i_2))
                return Unit
            }
            1 -> {
                // A null cause leaves the signal untouched, so the signal is cancelled only when a
                // Throwable arrives.
                val cause = p1 as Throwable?
                if (cause != null) (captured as CancellationSignal).cancel()
                return Unit
            }
            2 -> {
                val element = p1
                // Identity comparison stops a collection that contains itself from recursing
                // forever in toString.
                return if (element === captured) "(this Collection)" else element.toString()
            }
            3 -> {
                val entry = p1 as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Keys and values are each checked against the map itself, so a self-referencing
                // entry prints "(this Map)" on either side of '='.
                builder.append(if (key === captured) "(this Map)" else key.toString())
                builder.append('=')
                val value = entry.value
                builder.append(if (value === captured) "(this Map)" else value.toString())
                return builder.toString()
            }
            4 -> {
                D0.u_2.f((p1 as D0.k_2), (captured as D0.h_2).a)
                return Unit
            }
            5 -> {
                (p1 as MutableList<Any?>).add((captured as X_2).invoke() as Float)
                // Always reports true, whatever add returned.
                return true
            }
            6 -> {
                val scope = p1 as N_2
                val number = (captured as m.d_2<*, *>).d() as Number
                val fraction = number.toFloat()
                val scaled = W1_2.d(scope, fraction)
                val base = W1_2.e(scope, fraction)
                // Guards against division by zero: with scaled 6 and base 3 the ratio is 2, but a
                // base of 0 yields 1.
                val ratio = if (base == 0.0f) 1.0f else scaled / base
                scope.h(ratio)
                scope.m(W1_2.c)
                return Unit
            }
            7 -> {
                (p1 as N_2).a(((captured as t0).o.value as Number).toFloat())
                return Unit
            }
            8 -> {
                val request = p1 as K0.q
                val b = request.b
                val d = request.d
                val e = request.e
                val c = request.c
                // Rebuilds the request with its first argument null and b, c, d, e carried over,
                // then returns f of what captured produces for that copy.
                val copy = K0.q(null, b, c, d, e)
                return (captured as K0.e_2).a(copy).f
            }
            9 -> {
                L.C_2.g.removeFrameCallback(captured as L.B_2)
                return Unit
            }
            10 -> {
                val cause = p1 as Throwable?
                val cancellationException = CancellationException("Recomposer effect job completed")
                cancellationException.initCause(cause)
                val recomposer = captured as y0
                // Holding recomposer.b makes the check of c and the state changes that follow
                // atomic with respect to other code locking the same object.
                synchronized(recomposer.b) {
                    val job = recomposer.c
                    // When a job exists, the state moves to ShuttingDown, the job is cancelled, o
                    // is cleared and a completion handler is attached; otherwise the exception is
                    // stored in d and the state jumps straight to ShutDown.
                    if (job != null) {
                        recomposer.r.j(null, s0_2.ShuttingDown)
                        job.b(cancellationException)
                        recomposer.o = null
                        job.m(w_2(recomposer, cause, 15))
                    } else {
                        recomposer.d = cancellationException
                        recomposer.r.j(null, s0_2.ShutDown)
                    }
                }
                return Unit
            }
            11 -> {
                (captured as L.u_2).v(p1)
                return Unit
            }
            12 -> {
                val cause = p1 as Throwable?
                val request = captured as L1.k_2
                // A CancellationException cancels the future, and any other failure completes it
                // with the throwable's own cause, or with the throwable itself when there is none.
                // A null cause requires the future to be done already, otherwise an
                // IllegalArgumentException is thrown.
                if (cause != null) {
                    if (cause is CancellationException) {
                        request.f.cancel(true)
                    } else {
                        val future = request.f
                        val throwable = cause.cause
                        future.j(throwable ?: cause)
                    }
                } else if (!request.f.isDone()) {
                    throw IllegalArgumentException("Failed requirement.".toString())
                }
                return Unit
            }
            13 -> {
                val state = p1 as a0_2<*>
                // Only V.r_2 states are accepted, and anything else throws
                // IllegalArgumentException.
                if (state !is V.r_2<*>) throw IllegalArgumentException("Failed requirement.".toString())
                var restored: Any? = null
                // A null value skips h and stays null, so h only ever sees non-null input.
                if (state.value != null) {
                    val value = state.value!!
                    restored = ((captured as U1.c_2).h as (Any?) -> Any?).invoke(value)
                }
                val policy = state.d() as M0_2<Any?>
                return L.d_2.N(restored, policy)
            }
            14 -> {
                val registry = (captured as U.h_2).c
                // With no registry every argument is accepted as true.
                return registry?.b(p1) ?: true
            }
            15 -> {
                val observer = captured as V.x_2
                val lock = observer.f
                synchronized(lock) {
                    // Both h and its b must be set, or !! throws NullPointerException.
                    val scopeMap = observer.h!!
                    val scope = scopeMap.b!!
                    val token = scopeMap.d
                    var set = scopeMap.c
                    // The set is created lazily on first use and stored both in c and in f under
                    // the current scope, so later calls reuse it.
                    if (set == null) {
                        set = j.x_2()
                        scopeMap.c = set
                        scopeMap.f.i(scope, set)
                    }
                    scopeMap.c(p1, token, scope, set)
                }
                return Unit
            }
            16 -> {
                val unit = Unit
                val success = Result.success(unit)
                (captured as X3.g_2<Unit>).resumeWith(success)
                return unit
            }
            17 -> {
                val scope = p1 as w0.F
                (captured as w_2).invoke(scope)
                // captured is applied to the scope before scope.a() is called.
                scope.a()
                return Unit
            }
            18 -> {
                val n_ = p1 as N_2
                val shadowGraphicsLayerElement = captured as ShadowGraphicsLayerElement
                val amount = shadowGraphicsLayerElement.a
                // Scales the scope's current b() by the element's a instead of replacing it.
                n_.i(n_.b() * amount)
                n_.k(shadowGraphicsLayerElement.b)
                n_.d(shadowGraphicsLayerElement.c)
                n_.c(shadowGraphicsLayerElement.d_3)
                n_.l(shadowGraphicsLayerElement.e)
                return Unit
            }
            19 -> {
                val window = captured as Window?
                if (window != null) {
                    val sdkInt = Build.VERSION.SDK_INT
                    // Both values depend on the SDK level read once above.
                    val cutoutMode = if (sdkInt < 30) 1 else 3
                    val fitInsetsTypes = if (sdkInt >= 30) 0
                    else null
                    // The flags and modes below are applied as fixed values, and the status and
                    // navigation bars get the same color.
                    window.setLayout(-1, -1)
                    window.addFlags(-0x7ffeff00)
                    window.clearFlags(2)
                    window.setSoftInputMode(16)
                    val color = graphics.L_2.x(e0.u_2.f)
                    window.setStatusBarColor(color)
                    window.setNavigationBarColor(color)
                    val layoutParams = window.getAttributes()
                    layoutParams.layoutInDisplayCutoutMode = cutoutMode
                    // setFitInsetsTypes exists only from API 30, hence the guard.
                    if (sdkInt >= 30) {
                        layoutParams.setFitInsetsTypes(if (fitInsetsTypes != null) fitInsetsTypes else 0)
                    }
                    // Changes to the attributes object take effect on the window only once it is
                    // written back here.
                    window.setAttributes(layoutParams)
                }
                return c2.y_2()
            }
            20 -> {
                return Y1_2((captured as k0_2), 3)
            }
            21 -> {
                val scope = p1 as N_2
                val layer = captured as S_2
                scope.g(layer.s)
                scope.h(layer.t)
                scope.a(layer.u)
                // p and q are always reset to zero, whatever the layer holds.
                scope.p(0.0f)
                scope.q(0.0f)
                scope.i(layer.v)
                scope.f(layer.w)
                val value = layer.x
                // The 2048 bit of f is set only when the value actually changes, so reapplying an
                // equal value leaves f as it was.
                if (scope.p != value) {
                    scope.f = scope.f or 2048
                    scope.p = value
                }
                scope.m(layer.y)
                scope.k(layer.z)
                scope.d(layer.A)
                scope.c(layer.B)
                scope.l(layer.C)
                return Unit
            }
            22 -> {
                val resolver = captured as SwitchLambda
                // The result is true when the inner lambda resolves the item to something
                // non-null. Paired with a case-23 instance, it keeps only history items whose
                // music or playlist still exists.
                val historyItem = resolver.invoke(p1 as HistoryItem)
                return historyItem != null
            }
            23 -> {
                val historyItem = p1 as HistoryItem
                val library = captured as MusicLibrary
                val getMusic = library::getMusic
                val getPlaylist = library::getPlaylist
                // The when covers every HistoryItemType. An id the library no longer knows gives
                // null rather than an entry.
                val entry = when (historyItem.type) {
                    HistoryItemType.music -> {
                        val music = getMusic.invoke(historyItem.itemId)
                        if (music != null) MusicHistoryEntry(music) else null
                    }
                    HistoryItemType.playlist -> {
                        val playlist = getPlaylist.invoke(historyItem.itemId)
                        if (playlist != null) PlaylistHistoryEntry(playlist) else null
                    }
                }
                return entry
            }
            24 -> {
                (captured as c0_2).invoke()
                return Unit
            }
            25 -> {
                // Runs only when the argument is true.
                if ((p1 as Boolean)) p4.d_2.G((captured as View), app.changelog.A_2.SUCCESS)
                return Unit
            }
            26 -> {
                val volume = p1 as Number
                val playerService = captured as PlayerService?
                playerService?.setVolume(volume.toFloat())
                return Unit
            }
            27 -> {
                // True when the lookup returns anything non-null for the string.
                return (captured as (String) -> Any?).invoke(p1 as String) != null
            }
            28 -> {
                (captured as () -> Any?).invoke()
                return Unit
            }
            else -> {
                val tixOpenRouter = captured as TixOpenRouter
                val settingsVisible = tixOpenRouter.settingsVisible
                // settingsVisible must be a Y_2 at run time, or this cast throws.
                val stateFlow = settingsVisible as Y_2
                stateFlow.j(null, true)
                return Y1_2(tixOpenRouter, 6)
            }
        }
    }
}
