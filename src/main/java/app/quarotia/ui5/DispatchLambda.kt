/*
 * Runs one of many single-argument callbacks from a single class. The constructor stores two
 * captured values and an integer, and invoke switches on that integer to choose a branch. Each
 * branch casts the captures and the argument to the types it expects, so a capture of the wrong
 * type for its id throws ClassCastException only when invoke runs. Several branches register or
 * add something and then return a DisposeLambda built from the same two captures with a new id.
 * The schedule-deletion branch reads ScheduleViewModel state and saves before it publishes
 * anything.
 */
package app.quarotia.ui5

import android.content.Context
import android.view.Choreographer
import android.view.View
import app.quarotia.models.Music
import app.quarotia.models.Schedule
import app.quarotia.services.Logger
import effects.DisposeLambda
import helpers.ActivityResultHelper
import i18n.Translations
import java.io.File
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import app.quarotia.viewmodels.LibraryHost
import app.quarotia.viewmodels.ScheduleViewModel

/** Several single-argument lambdas merged into one class; [classId] selects which body runs. */
class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val classId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Ids 0 to 28 have their own branches; any other id runs the final else branch.
        when (classId) {
            0 -> {
                val dismissValue = obj as I.r4_2
                // Only the EndToStart value leads to a deletion; any other dismiss value returns
                // false without touching any state.
                if (dismissValue == I.r4_2.EndToStart) {
                    val id = (second as Schedule).id
                    val scheduleViewModel = first as ScheduleViewModel
                    val errorState = scheduleViewModel.errorState
                    val schedulesState = scheduleViewModel.schedulesState
                    val schedules = schedulesState.value as List<*>
                    // Only build a new list when a schedule with this id exists.
                    var remaining: ArrayList<Schedule>? = null
                    if (!schedules.isEmpty()) {
                        // The outer scan only checks that the id is present. On the first match,
                        // the inner loop copies every schedule whose id differs, so all duplicates
                        // of the id are dropped: for ids [1,2,1], deleting 1 leaves [2].
                        for (schedule in schedules) {
                            if ((schedule as Schedule).id == id) {
                                val filtered = ArrayList<Schedule>()
                                for (item in schedules) {
                                    if ((item as Schedule).id != id) {
                                        filtered.add(item)
                                    }
                                }
                                remaining = filtered
                                break
                            }
                        }
                    }
                    if (remaining != null) {
                        // The save runs before any state is published. If it fails, schedulesState
                        // and the alarm are left unchanged and only an error message is set.
                        try {
                            scheduleViewModel.scheduleRepository.saveSchedules(remaining)
                        } catch (e: Exception) {
                            // Falls back to the untranslated English text when no context is
                            // available.
                            val context = ActivityResultHelper.context
                            val message = if (context != null) {
                                Translations.translate(context, "Failed to delete schedule")
                            } else {
                                "Failed to delete schedule"
                            }
                            errorState.j(null, message)
                            Logger.error("刪除定時任務失敗: " + id, "SchedVM", e)
                            return false
                        }
                        // After a successful save, the filtered list is published, the error is
                        // cleared and the alarm for this id is cancelled; true reports that a
                        // removal happened.
                        schedulesState.j(null, remaining)
                        errorState.i(null)
                        scheduleViewModel.alarmScheduler.cancelAlarm(id)
                        Logger.success("定時任務已刪除: " + id)
                        return true
                    }
                    // Reached when the list is empty or holds no schedule with this id; nothing is
                    // saved and false is returned.
                    Logger.warning("找不到要刪除的定時任務: " + id)
                }
                return false
            }
            1 -> {
                (first as LibraryHost).downloadManager().inFlight.end((second as Music).id)
                return Unit
            }
            2 -> {
                // The argument is an index into the captured list, so an out-of-range index
                // throws. The result is isDownloaded for that music checked against the captured
                // File.
                val music = (first as ArrayList<*>)[(obj as Number).toInt()] as Music
                return music.isDownloaded(second as File)
            }
            3 -> {
                val scope = obj as u0.P_2
                val zIndex = (second as l.s_2).c.g()
                scope.d(first as u0.Q_2, 0, 0, zIndex)
                return Unit
            }
            4 -> {
                val scope = obj as m.r0_2
                val info = first as l.i_2
                val initial = scope.a()
                val sizes = info.d
                val initialState = sizes.e(initial) as L.W0_2?
                val initialSize = if (initialState != null) (initialState.value as R0.j_2).a else 0L
                val targetState = sizes.e(scope.c()) as L.W0_2?
                var targetSize = 0L
                if (targetState != null) {
                    targetSize = (targetState.value as R0.j_2).a
                }
                val sizeTransform = (second as l.h_2).b.value as l.J_2?
                if (sizeTransform != null) {
                    val initialConstraints = R0.j_2(initialSize)
                    val targetConstraints = R0.j_2(targetSize)
                    val spec = sizeTransform.a.invoke(initialConstraints, targetConstraints) as m.C_2?
                    if (spec != null) {
                        return spec
                    }
                }
                return m.e_2.o(0.0f, 7, null)
            }
            5 -> {
                val focusHolder = first as m.L_2
                val items = focusHolder.a
                val item = second as m.H_2
                // The item is added and the flag is set before the DisposeLambda over the same
                // pair is returned.
                items.b(item)
                focusHolder.b.value = true
                return DisposeLambda(focusHolder, item, 4)
            }
            6 -> {
                val state = second as m.w0_2
                val job = m.u0_2(state, null)
                X3.w_2.s(first as c4.e_2, null, job, 1)
                return m.v0_2(0)
            }
            7 -> {
                val state = first as m.w0_2
                val list = state.j
                val other = second as m.w0_2
                // The other state is appended to state.j, and a DisposeLambda holding the same
                // pair with id 5 is returned.
                list.add(other)
                return DisposeLambda(state, other, 5)
            }
            8 -> {
                val state = first as m.w0_2
                val other = second as m.q0_2
                return DisposeLambda(state, other, 6)
            }
            9 -> {
                val state = first as m.w0_2
                val list = state.i
                val other = second as m.t0
                list.add(other)
                // Same pattern as branch 7, but it uses list i and DisposeLambda id 7.
                return DisposeLambda(state, other, 7)
            }
            10 -> {
                val drawScope = obj as w0.F
                drawScope.a()
                g0.d_2.v0(drawScope, (first as graphics.F).a, second as graphics.T_2, 0.0f, null, 60)
                return Unit
            }
            11 -> {
                val drawScope = obj as w0.F
                drawScope.a()
                g0.d_2.v0(drawScope, first as e0.j_2, second as graphics.T_2, 0.0f, null, 60)
                return Unit
            }
            12 -> {
                val observer = second as r.i_2
                (first as r.k_2).c(observer)
                return Unit
            }
            13 -> {
                (first as p.b_2).a.m(second as p.i_2)
                return Unit
            }
            14 -> {
                val change = obj as q0.q
                val tracker = first as r0.c_2
                p4.l_2.e(tracker, change)
                val local = x0.k0_2.q
                val node = second as p.Q_2
                val maximumVelocity = (w0.f_2.i(node, local) as x0.T0).a()
                val maximum = c3.b_2.i(maximumVelocity, maximumVelocity)
                // Both components of the maximum velocity must be positive. If either is not,
                // throwIllegalArgument is called, and the throw that follows stops the branch even
                // if that helper returns.
                if (!(R0.o_2.b(maximum) > 0.0f) || !(R0.o_2.c(maximum) > 0.0f)) {
                    ActivityResultHelper.throwIllegalArgument(
                        "maximumVelocity should be a positive value. You specified=" + R0.o_2.g(maximum)
                    )
                    throw NullPointerException()
                }
                val x = R0.o_2.b(maximum)
                val xTracker = tracker.a
                val xVelocity = xTracker.b(x)
                val y = R0.o_2.c(maximum)
                val yTracker = tracker.b
                val velocity = c3.b_2.i(xVelocity, yTracker.b(y))
                // After both velocities are read, each tracker's array is filled with null and its
                // count is set to 0, and tracker.c is also reset, so the next gesture starts from
                // empty trackers.
                C3.m_2.U(xTracker.c as Array<r0.a_2?>, null)
                xTracker.b = 0
                C3.m_2.U(yTracker.c as Array<r0.a_2?>, null)
                yTracker.b = 0
                tracker.c = 0L
                val target = node.y
                if (target != null) {
                    p.T_2.a
                    // A NaN component is replaced with 0 before the velocity is passed on; nothing
                    // is passed when node.y is null.
                    val finite = c3.b_2.i(
                        if (R0.o_2.b(velocity).isNaN()) 0.0f else R0.o_2.b(velocity),
                        if (R0.o_2.c(velocity).isNaN()) 0.0f else R0.o_2.c(velocity)
                    )
                    target.g(p.v_2(finite))
                }
                return Unit
            }
            15 -> {
                val delta = (obj as p.t_2).a
                val state = second as p.X_2
                // The delta is negated when state.H is set. Then state.D picks its vertical or
                // horizontal component, which becomes the single amount.
                val directed = d0.c_2.i(if (state.H) -1.0f else 1.0f, delta)
                val orientation = state.D
                p.T_2.a
                val amount = if (orientation == p.b0_2.Vertical) {
                    d0.c_2.e(directed)
                } else {
                    d0.c_2.d(directed)
                }
                val dragHolder = first as I.M3_2
                // dragHolder.a chooses the holder shape. For any non-zero value, the converted
                // amount is written to target.j and target.k is reset to 0.
                when (dragHolder.a) {
                    0 -> (dragHolder.b as I.N3_2).a(amount)
                    else -> {
                        val dragState = dragHolder.b as U1.p_2
                        val controller = dragState.n as J.w_2
                        val converted = dragState.n(amount)
                        val target = controller.a
                        (target.j as L.d0_2).h(converted)
                        (target.k as L.d0_2).h(0.0f)
                    }
                }
                return Unit
            }
            16 -> {
                val delta = (obj as p.t_2).a
                val available = if ((second as p.G0_2).d == p.b0_2.Horizontal) {
                    d0.c_2.a(1, delta, 0.0f)
                } else {
                    d0.c_2.a(2, delta, 0.0f)
                }
                val state = (first as p.D0_2).a
                state.g = 1
                val overscroll = state.b
                // When an overscroll object exists and either check on a_3 is true, the delta goes
                // through overscroll; otherwise it is applied directly through G0_2.a.
                if (overscroll != null && (state.a_3.c() || state.a_3.a())) {
                    overscroll.e(available, state.g, state.j)
                } else {
                    p.G0_2.a(state, state.h, available, 1)
                }
                return Unit
            }
            17 -> {
                (obj as Number).toLong()
                val flingState = first as p.h1_2
                val pending = flingState.e
                // The pending value is read and cleared before the callback runs, so a reentrant
                // invocation sees 0 rather than delivering the same amount twice.
                flingState.e = 0.0f
                (second as Function1<Any?, Any?>).invoke(pending)
                return Unit
            }
            18 -> {
                val insetsHolder = first as s.y0
                val count = insetsHolder.t
                val view = second as View
                // insetsHolder.t counts users of this view. Only the first call, at count 0,
                // installs the listener and requests insets if the view is already attached. Every
                // call increments the count and returns a DisposeLambda for the pair.
                if (count == 0) {
                    e1.u_2.a
                    val listener = insetsHolder.u
                    e1.m_2.u(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    e1.u_2.c(view, listener)
                }
                insetsHolder.t++
                return DisposeLambda(insetsHolder, view, 8)
            }
            19 -> {
                val lineIndex = (obj as Number).toInt()
                val line = (first as u.r_2).a(lineIndex)
                val spans = line.b as List<*>
                val result = ArrayList<Any?>(spans.size)
                val count = spans.size
                var itemIndex = line.a
                var startSlot = 0
                // Each span gets constraints starting at the running slot. For example, spans
                // [2,1] with line.a = 5 produce key 5 at slot 0 and key 6 at slot 2.
                for (spanIndex in 0 until count) {
                    val span = (spans[spanIndex] as u.b_2).a.toInt()
                    val key = itemIndex
                    val constraints = (second as r0.b_2).c(startSlot, span)
                    result.add(Pair(key, R0.a_2(constraints)))
                    itemIndex++
                    startSlot += span
                }
                return result
            }
            20 -> {
                val scope = obj as u0.P_2
                val items = first as ArrayList<*>
                val size = items.size
                for (index in 0 until size) {
                    val item = items[index] as u.n_2
                    // Int.MIN_VALUE in p marks an item that has not been positioned, so placement
                    // is refused.
                    if (item.p == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val placeables = item.g
                    val placeableCount = placeables.size
                    for (placeableIndex in 0 until placeableCount) {
                        val placeable = placeables[placeableIndex] as u0.Q_2
                        val minOffset = item.q - placeable.g
                        val maxOffset = item.r
                        var offset = item.t
                        val key = item.b
                        val animation = item.j.a(placeableIndex, key)
                        val layer: h0.b_2?
                        if (animation != null) {
                            val animated = R0.h_2.d(offset, (animation.o.value as R0.h_2).a)
                            // Only the low 32 bits of the packed offsets are compared with the
                            // bounds. When both the current and animated values lie past the same
                            // bound and f is true, a coroutine is launched on animation.a.
                            val start = (offset and 0xffffffffL).toInt()
                            if ((start <= minOffset && (animated and 0xffffffffL).toInt() <= minOffset ||
                                    start >= maxOffset && (animated and 0xffffffffL).toInt() >= maxOffset) &&
                                animation.f.value as Boolean
                            ) {
                                X3.w_2.s(animation.a, null, v.v_2(animation, null), 3)
                            }
                            layer = animation.l
                            offset = animated
                        } else {
                            layer = null
                        }
                        // The final position is the current or animated offset plus item.h, and it
                        // is recorded in animation.k. With a layer, j_3 is also added and the
                        // placeable is placed on that layer; otherwise it is placed directly.
                        val position = R0.h_2.d(offset, item.h)
                        if (animation != null) {
                            animation.k = position
                        }
                        if (layer != null) {
                            u0.P_2.a(scope, placeable)
                            placeable.n0(R0.h_2.d(position, placeable.j_3), 0.0f, layer)
                        } else {
                            u0.P_2.j(scope, placeable, position)
                        }
                    }
                }
                (second as L.a0_2).value
                return Unit
            }
            21 -> {
                val holder = first as v.d0_2
                val keys = holder.c
                val key = second
                // The key is removed, and a DisposeLambda holding the same pair with id 9 is
                // returned.
                keys.remove(key)
                return DisposeLambda(holder, key, 9)
            }
            22 -> {
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as x0.P_2
                // The callbacks are registered on the application context, not on the captured
                // one. The returned DisposeLambda keeps the captured context together with the
                // callbacks.
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposeLambda(context, callbacks, 10)
            }
            23 -> {
                val context = first as Context
                val applicationContext = context.applicationContext
                val callbacks = second as x0.Q_2
                // Same as branch 22, with the other callback type and DisposeLambda id 11.
                applicationContext.registerComponentCallbacks(callbacks)
                return DisposeLambda(context, callbacks, 11)
            }
            24 -> {
                val owner = second as x0.U_2
                val callback = l4.k_2(owner, 19)
                val holder = first as B.G
                return x0.v0_2(holder, callback)
            }
            25 -> {
                val session = first as x0.v0_2
                // While holding the lock on session.c, the branch sets e. Each still-reachable
                // reference that has a pending b gets a called with it, and b is then cleared. The
                // reference list is reset with g(), and the owner's call runs only after the lock
                // is released.
                synchronized(session.c) {
                    session.e = true
                    val references = session.d
                    val count = references.h
                    if (count > 0) {
                        val array = references.f
                        var i = 0
                        do {
                            val disposable = (array[i] as WeakReference<*>).get() as L0.p_2?
                            if (disposable != null) {
                                val pending = disposable.b
                                if (pending != null) {
                                    disposable.a(pending)
                                    disposable.b = null
                                }
                            }
                        } while (++i < count)
                    }
                    session.d.g()
                }
                (second as x0.U_2).g.a.e()
                return Unit
            }
            26 -> {
                val renderer = first as x0.Y_2
                val callback = second as L.B_2
                // The callback is removed while holding renderer.j, the same lock that guards list
                // l.
                synchronized(renderer.j) {
                    renderer.l.remove(callback)
                }
                return Unit
            }
            27 -> {
                ((first as L.j0_2).g as Choreographer).removeFrameCallback(second as L.B_2)
                return Unit
            }
            28 -> {
                val owner = obj as x0.l_2
                val wrapper = first as x0.p1_2
                // Nothing happens once wrapper.h is set. The first call stores the lifecycle and
                // registers wrapper on it. Later calls pass freshly wrapped content to wrapper.g
                // only when the lifecycle state is at or past CREATED.
                if (!wrapper.h) {
                    val lifecycle = owner.a.f()
                    val content = second as T.a_2
                    wrapper.j = content
                    if (wrapper.i == null) {
                        wrapper.i = lifecycle
                        lifecycle.a(wrapper)
                    } else if (lifecycle.d.compareTo(androidx.lifecycle.o_2.CREATED) >= 0) {
                        val body = x0.o1_2(wrapper, content, 1)
                        val composable = T.a_2(-2000640158, body, true)
                        wrapper.g.j(composable)
                    }
                }
                return Unit
            }
            else -> {
                // Zeroes options.d and options.e. For a y_2 destination, it walks the sequence
                // from c3.b_2.C until an element matches the controller's current g. Only when the
                // sequence runs out without a match are builder.d and builder.f set.
                val builder = obj as x1.F
                val options = builder.a
                options.d = 0
                options.e = 0
                val destination = first as x1.w_2
                if (destination is x1.y_2) {
                    x1.w_2.n
                    val iterator = c3.b_2.C(destination).iterator()
                    do {
                        val hasNext = iterator.hasNext()
                        val controller = second as x1.B_2
                        if (!hasNext) {
                            x1.y_2.s
                            builder.d = o0.c_2.s(controller.i()).k
                            builder.f = true
                            break
                        }
                        val candidate = iterator.next() as x1.w_2
                        val current = controller.g()
                    } while (candidate != current?.g)
                }
                return Unit
            }
        }
    }
}
