/*
 * Dispatches one stored callback among twenty-three behaviours, chosen by [kind] when the instance
 * is built. [target] and [value] are untyped, and each branch casts them to the types it needs, so
 * pairing a kind with the wrong objects fails with a cast exception only when invoke runs. Most
 * branches call into the captured objects and return Unit. Kinds 9, 10, 14, 15 and 20 return a
 * computed value, and kinds 21 and above return true. Nothing is kept between calls except what
 * branches write back into the captured objects.
 */
package app.quarotia.ui5

import android.view.KeyEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.models.Schedule
import app.quarotia.models.TixDetail
import app.quarotia.models.TixItem
import app.quarotia.services.Logger
import app.quarotia.viewmodels.CommentCreateJob
import app.quarotia.viewmodels.DownloadActions
import app.quarotia.viewmodels.FeedbackViewModel
import app.quarotia.viewmodels.LibraryHost
import app.quarotia.viewmodels.ScheduleViewModel
import app.quarotia.viewmodels.TagsViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

// Zero-argument callback; [kind] selects which action runs on the captured [target] and [value].
class SwitchAction(private val target: Any?, private val value: Any?, private val kind: Int) :
    Lambda<Any?>(0),
    Function0<Any?> {

    /**
     * Builds a kind 17 instance, so invoke passes [entry] to d on [navListener].
     */
    constructor(navListener: x1.m_2, entry: x1.k_2, flag: Boolean) : this(
        target = navListener,
        value = entry,
        kind = 17
    )

    override fun invoke(): Any? {
        // Each branch below assigns this exactly once, and it is then returned.
        val result: Any?
        when (this.kind) {
            // Toggles isEnabled on the schedule with the captured id. The schedule is looked up by
            // id in the view model's current list, so the toggle works from the latest stored
            // fields rather than from the captured copy.
            0 -> {
                val id = (value as Schedule).id
                val vm = target as ScheduleViewModel
                val current = vm.schedules.value
                val existing = current.find { it.id == id }
                if (existing == null) {
                    vm.reportNotFound()
                    result = Unit
                } else {
                    val updated = existing.copy(
                        isEnabled = !existing.isEnabled
                    )
                    // A null result from C3.G.X is handled like a missing schedule. Otherwise
                    // updateSchedule returns whether the change was saved, and the change is
                    // logged only when it was.
                    val newList = C3.G.X(vm.schedules.value, updated)
                    val saved = if (newList == null) {
                        vm.reportNotFound()
                        false
                    } else {
                        vm.updateSchedule(newList, updated)
                    }
                    if (saved) {
                        // existing still holds the old flag, so the message names the new state: a
                        // schedule that was enabled is logged with 禁用, and one that was disabled
                        // is logged with the other word.
                        val state = if (existing.isEnabled) "禁用" else "啟用"
                        Logger.info("定時任務已$state: ${existing.name}")
                    }
                    result = Unit
                }
            }

            1 -> {
                val schedule = value as Schedule
                // substringBefore('{') keeps the route prefix "schedule_edit/", and the
                // percent-encoded id takes the place of {scheduleId}.
                val route = "schedule_edit/{scheduleId}".substringBefore('{') +
                    LibraryStateReducers.percentEncode(schedule.id)
                val nav = target as NavController
                nav.navigate(route)
                result = Unit
            }

            2 -> {
                val onDismiss = target as () -> Unit
                onDismiss.invoke()
                val selectMode = MainScreenContent2.IconSize
                val mode = value as MutableState<Boolean>
                mode.value = true
                result = Unit
            }

            3 -> {
                val vmContext = target as TagsViewModel
                val music = value as Music
                DownloadActions.startDownload(vmContext, music, false)
                result = Unit
            }

            4 -> {
                val vm = target as FeedbackViewModel
                val uuid = value as String
                val currentQuery = vm.query
                // The comment is posted only while query and lastQuery both equal the captured
                // uuid and the loaded detail carries that uuid too, so a tap that arrives after
                // the screen has moved to another item does nothing.
                if (currentQuery == uuid && vm.lastQuery == uuid) {
                    val loadedUuid = (vm.tixDetail.value as TixDetail?)?.uuid
                    if (loadedUuid == uuid) {
                        val comment = vm.draft.value as String
                        val trimmed = comment.trim()
                        // Blank or whitespace-only drafts are dropped. compareAndSet moves loading
                        // from false to true atomically, so a second tap while a post is running
                        // starts no second job. The job receives both the trimmed text and the raw
                        // draft.
                        if (trimmed.length != 0 && vm.loading.compareAndSet(false, true)) {
                            vm.viewModelScope.launch(
                                block = CommentCreateJob(vm, uuid, trimmed, comment, null)
                            )
                        }
                    }
                }
                result = Unit
            }

            5 -> {
                val callback = target as (TixItem) -> Unit
                callback.invoke(value as TixItem)
                result = Unit
            }

            6 -> {
                val host = target as LibraryHost
                val music = value as Music
                // The stored error for this music id is cleared before clearCache runs.
                host.downloadManager.clearError(music.id)
                host.clearCache()
                result = Unit
            }

            7 -> {
                val callback = target as Z3.h_2
                callback.g(value)
                result = Unit
            }

            8 -> {
                val ref = target as Ref.ObjectRef<Any?>
                val local = u0.O_2.a
                val current = w0.f_2.i(value as n.M_2, local)
                // The computed value leaves this callback only through ref.element, and the branch
                // itself returns Unit.
                ref.element = current
                result = Unit
            }

            9 -> {
                val stateFlow = target as State<*>
                val current = stateFlow.value as u.h_2
                val receiver = value as u.u_2
                val index = B1.m_2(receiver.b.f.value as T3.d_2, current)
                // Returns a new u.i_2 built from the receiver, the state's current value and the
                // index computed from both.
                result = u.i_2(receiver, current, index)
            }

            10 -> {
                // A non-null target is returned unchanged. Only when it is null is a result
                // derived from value, and only if V0().r is true; otherwise the result is null.
                val acc = target as d0.d_2?
                if (acc == null) {
                    val coords0 = value as w0.Z_2
                    val effectiveHolder = if (coords0.V0().r) {
                        coords0
                    } else {
                        null
                    }
                    result = if (effectiveHolder != null) {
                        val coords = effectiveHolder.h
                        val bounds = C3.G.e(0L, a.a_2.I(coords))
                        bounds
                    } else {
                        null
                    }
                } else {
                    result = acc
                }
            }

            11 -> {
                val nodeOwner = target as w0.D_2
                val node = nodeOwner.A
                // No node is visited unless bit 8 is set in the i mask of node.f. Each chain node
                // is then checked for bit 8 in its own h mask, and the chain is followed through
                // j.
                if (((node.f as X.p_2).i and 8) != 0) {
                    // Walk the chain and apply every semantics node, descending through delegating nodes.
                    var chainNode: X.p_2? = node.e as w0.n0_2?
                    while (chainNode != null) {
                        if ((chainNode.h and 8) != 0) {
                            var visiting: X.p_2? = chainNode
                            var stack: N.d_2? = null
                            // Depth-first walk from each matching chain node. visiting holds the
                            // current node, and the stack is allocated, with room for 16, only
                            // once some node has two or more matching children.
                            while (visiting != null) {
                                if (visiting is w0.m0_2) {
                                    val node2 = visiting
                                    val configRef = value as Ref.ObjectRef<Any?>
                                    // configRef is shared across the whole walk. When i0() is
                                    // true, a fresh D0.k_2 replaces it with h set, and later nodes
                                    // write into the new one. If the first m0_2 reached has i0()
                                    // false, configRef.element must already hold a D0.k_2, or the
                                    // casts below throw.
                                    if (node2.i0()) {
                                        val config = D0.k_2()
                                        configRef.element = config
                                        config.h = true
                                    }
                                    if (node2.k0()) {
                                        (configRef.element as D0.k_2).g = true
                                    }
                                    node2.M(configRef.element as D0.k_2)
                                } else if ((visiting.h and 8) != 0 && visiting is w0.n_2) {
                                    // Children are linked through t and then k, and only those
                                    // with bit 8 in h count. Example: for children A (bit set), B
                                    // (not set) and C (bit set), A becomes visiting; on C, both A
                                    // and C are pushed and visiting is cleared, so the walk
                                    // resumes from w0.f_2.f(stack).
                                    var child = visiting.t
                                    var childCount = 0
                                    while (child != null) {
                                        if ((child.h and 8) != 0) {
                                            childCount++
                                            if (childCount == 1) {
                                                visiting = child
                                            } else {
                                                if (stack == null) {
                                                    stack = N.d_2(arrayOfNulls<X.p_2>(16))
                                                }
                                                if (visiting != null) {
                                                    stack.b(visiting)
                                                    visiting = null
                                                }
                                                stack.b(child)
                                            }
                                        }
                                        child = child.k
                                    }
                                    if (childCount == 1) {
                                        // With exactly one matching child, the walk continues
                                        // straight into it and never touches the stack.
                                        continue
                                    }
                                }
                                visiting = w0.f_2.f(stack)
                            }
                        }
                        chainNode = chainNode.j
                    }
                }
                result = Unit
            }

            12 -> {
                val owner = target as w0.K_2
                val index = owner.a().s
                // The placement scope comes from owner.a().s?.n when that is present, otherwise
                // from the placementScope of the x0.t_2 returned by w0.G.a.
                val scopeTarget = if (index != null) {
                    index.n
                } else {
                    null
                }
                val placementScope = scopeTarget
                    ?: ((w0.G.a(owner.a) as x0.t_2).placementScope)
                val layerParams = value as w0.J_2
                val replacement = layerParams.G_2
                val indexId = layerParams.H
                if (indexId != null) {
                    val node2 = owner.a()
                    val offset = layerParams.I
                    val zIndex = layerParams.J
                    u0.P_2.a(placementScope, node2)
                    node2.n0(R0.h_2.d(offset, node2.j_3), zIndex, indexId)
                } else if (replacement == null) {
                    val node3 = owner.a()
                    val offset = layerParams.I
                    val zIndex = layerParams.J
                    u0.P_2.a(placementScope, node3)
                    node3.m0(R0.h_2.d(offset, node3.j_3), zIndex, null)
                } else {
                    val node4 = owner.a()
                    val offset = layerParams.I
                    val zIndex = layerParams.J
                    u0.P_2.a(placementScope, node4)
                    node4.m0(R0.h_2.d(offset, node4.j_3), zIndex, replacement)
                }
                result = Unit
            }

            13 -> {
                val holder = target as w0.j0_2
                val impl = holder.f
                val next = impl.o()
                // value is wrapped and passed on only when o() returns a callback; otherwise
                // nothing runs.
                if (next != null) {
                    val inner = value as w0.N_2
                    val wrapper = w0.M_2(inner)
                    next.invoke(wrapper)
                }
                result = Unit
            }

            14 -> {
                val entry = value as w4.L_2
                val expected = target
                val actual = entry.j.value
                // The comparison uses ==, so equals decides and two nulls match.
                val match = expected == actual
                result = match
            }

            15 -> {
                val event = value as KeyEvent
                val insets = target as x0.t_2
                val processed = x0.t_2.a(insets, event)
                result = processed
            }

            16 -> {
                val focusState = target as x0.K0_2
                val fromX = focusState.j
                val fromY = focusState.k
                val prevX = focusState.h
                val prevY = focusState.i
                // Each delta is the provider's current reading minus the last stored reading, and
                // it is 0 when either is null. Example: a stored h of 10f with the provider now at
                // 14f gives a deltaX of 4f, and the bounds update below runs.
                val deltaX = if (fromX != null && prevX != null) {
                    ((fromX.a as () -> Any?).invoke() as Number).toFloat() - prevX
                } else {
                    0.0f
                }
                val deltaY = if (fromY != null && prevY != null) {
                    ((fromY.a as () -> Any?).invoke() as Number).toFloat() - prevY
                } else {
                    0.0f
                }
                if (deltaX != 0.0f || deltaY != 0.0f) {
                    val targetObj = focusState.f
                    val view = value as x0.F
                    val nextItemId = view.D(targetObj)
                    val focusedItem = view.t().f(view.n) as x0.M0_2?
                    if (focusedItem != null) {
                        // An IllegalStateException while setting the focused item's screen bounds
                        // is swallowed, so the invalidate and the next item's update still happen.
                        try {
                            val nodeInfo = view.o
                            if (nodeInfo != null) {
                                val accessibilityBounds = view.k(focusedItem)
                                nodeInfo.a.setBoundsInScreen(accessibilityBounds)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }
                    view.d.invalidate()
                    val nextItem = view.t().f(nextItemId) as x0.M0_2?
                    if (nextItem != null) {
                        val bounds = nextItem.a
                        if (bounds != null) {
                            val boundsIcons = bounds.c
                            if (boundsIcons != null) {
                                if (fromX != null) {
                                    view.q.i(nextItemId, fromX)
                                }
                                if (fromY != null) {
                                    view.r.i(nextItemId, fromY)
                                }
                                view.z(boundsIcons)
                            }
                        }
                    }
                }
                // The current readings are stored on every call, even when the delta is zero, so
                // the next call measures from here. These casts need the providers to return
                // Float, whereas the delta path accepted any Number.
                if (fromX != null) {
                    val curX = (fromX.a as () -> Any?).invoke() as Float
                    focusState.h = curX
                }
                if (fromY != null) {
                    val curY = (fromY.a as () -> Any?).invoke() as Float
                    focusState.i = curY
                }
                result = Unit
            }

            17 -> {
                val listener = target as x1.m_2
                val entry = value as x1.k_2
                listener.d(entry)
                result = Unit
            }

            18 -> {
                val observer = target as y1.n_2
                val entry = value as x1.k_2
                observer.e(entry, false)
                result = Unit
            }

            19 -> {
                val next = target as L0.z_2
                val holder = value as MutableState<L0.z_2>
                val current = holder.value.b
                // holder is written when F0.M_2.a does not report true for the two b values, or
                // when the c counts differ, so a matching pair never replaces the stored value.
                if (F0.M_2.a(next.b, current)) {
                    val currentCount = holder.value.c
                    if (next.c == currentCount) {
                        result = Unit
                    } else {
                        holder.value = next
                        result = Unit
                    }
                } else {
                    holder.value = next
                    result = Unit
                }
            }

            20 -> {
                val holder = target as z.s0_2?
                val nextModifier = if (holder != null) {
                    val builders = holder.d_3
                    if (builders.isEmpty()) {
                        holder.c
                    } else {
                        val builder = F0.d_2()
                        builder.b(holder.a_3)
                        val modifierScope = z.X_2(builder)
                        var i = 0
                        val size = builders.size
                        while (i < size) {
                            (builders.get(i) as (Any?) -> Any?).invoke(modifierScope)
                            i++
                        }
                        val aModifier = builder.e()
                        holder.c = aModifier
                        aModifier
                    }
                } else {
                    null
                }
                result = if (nextModifier != null) {
                    val it = nextModifier
                    it
                } else {
                    value as F0.g_2
                }
            }

            21 -> {
                val holder = target as z.O_2
                val info = (value as L0.m_2).e
                val pointerInfo = L0.l_2(
                    info
                )
                holder.u.invoke(pointerInfo)
                // Always returns true after passing L0.l_2, built from the e of value, to
                // holder.u.
                result = true
            }

            else -> {
                // Any kind above 21, or a negative one, lands here. When b() is true, b() runs on
                // c if c is set; otherwise b() runs on value. It returns true either way.
                val inputHolder = target as z.O_2
                if (inputHolder.b()) {
                    val inputTarget = inputHolder.c
                    if (inputTarget != null) {
                        (inputTarget as x0.l0_2).b()
                    }
                } else {
                    val source = value as c0.o_2
                    source.b()
                }
                result = true
            }
        }
        return result
    }
}
