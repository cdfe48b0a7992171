/*
 * Runs one of several zero-argument actions picked by `kind`, each applied to the receiver passed
 * in at construction. Most branches act on view models, an activity or a view, and each reads or
 * sets a few fields. The largest branch, kind 3, does three passes over the receiver's `e`, `d`
 * and `c` collections. The first pass fills `c` with `s_2` nodes found by walking outward from
 * each node in `e`. The second pass uses `c` to choose a value to pass to `z` for each node in
 * `d`, and the third calls `O0` on every node in `c` and then `c0.d_2.A` on some of them.
 */
package app.quarotia.dispatch

import M1.v_2
import android.os.Build
import android.view.View
import app.quarotia.MainActivity
import app.quarotia.services.Logger
import app.quarotia.services.softCheckForces
import c.x_2
import c0.r_2
import c0.s_2
import viewmodel.ContentViewModel
import viewmodel.LogsViewModel
import app.quarotia.viewmodels.SearchViewModel
import w0.n_2
import x0.t_2

/**
 * The constructor passes its arguments to `i_2` in a different order: arity, flags, owner,
 * receiver, name, signature. `kind` is the only field this class adds, and it picks the branch in
 * `invoke`. The receiver must have the type that branch casts to, or the `as` cast throws
 * `ClassCastException`.
 */
class FocusActionFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.i_2(arity, flags, owner, receiver, name, signature), () -> Any? {

    /**
     * Returns `Unit` for every kind except 14, which returns a session or null, and the fallback
     * for kinds above 15, which returns whatever `w()` on the `t_2` receiver gives.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = receiver as MainActivity
                // Ordinal 1 applies the status that `softCheckForces` derives from the current
                // `directCheck` value. Ordinal 0 does nothing, and any other ordinal throws
                // `NoWhenBranchMatchedException`.
                when (activity.updateMode.ordinal) {
                    1 -> activity.applyUpdateStatus(softCheckForces(activity.directCheck.value))
                    0 -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Kinds 1 and 2 run exactly the same call on an `x_2` receiver.
            1 -> (receiver as x_2).e()
            2 -> (receiver as x_2).e()
            3 -> {
                // The three passes must run in this order. Pass one adds nodes to `targetNodes`,
                // pass two checks membership in `targetNodes` and adds to `changedTargets`, and
                // pass three reads both.
                val manager = receiver as c0.e_2
                val inactive = r_2.Inactive

                // Each collection stores one metadata `Long` per group of eight slots in `a`, one
                // byte per slot, and its elements in `b`. Slot `s` of group `g` is element index
                // `g * 8 + s`.
                val propertiesNodes = manager.e
                val propertiesElements = propertiesNodes.b
                val propertiesMetadata = propertiesNodes.a
                // The last group scanned is `size - 2`. For example, a metadata array of 3 longs
                // gives groups 0 and 1. With fewer than 2 longs the result is negative and the
                // whole pass is skipped.
                val propertiesLastGroup = propertiesMetadata.size - 2
                val targetNodes = manager.c
                if (propertiesLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = propertiesMetadata[group]
                        // Skip groups in which no slot is occupied.
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For any group before the last, `group - last` is negative, its
                            // inverse is non-negative, and `ushr 31` gives 0, so 8 slots are
                            // scanned. For the last group the difference is 0, the inverse is -1,
                            // `ushr 31` gives 1, and only 7 slots are scanned.
                            val slotCount = 8 - ((group - propertiesLastGroup).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                // A metadata byte below 0x80 marks an occupied slot.
                                if ((slots and 0xffL) < 128L) {
                                    // Every occupied element of `e` must be an `X.p_2`; otherwise
                                    // this cast throws.
                                    val propertiesNode = propertiesElements[(group shl 3) + slotIndex] as X.p_2
                                    val self = propertiesNode.f
                                    // Only nodes whose `f.r` is true are walked. Others are passed
                                    // over.
                                    if (self.r) {
                                        // Walks from the node itself. An `s_2` is added to
                                        // `targetNodes`. An `n_2` whose `h` has the 0x400 bit is
                                        // replaced by the delegates in its `t` chain (linked
                                        // through `k`) whose `h` also has that bit.
                                        var current: X.p_2? = self
                                        var stack: N.d_2<X.p_2>? = null
                                        while (current != null) {
                                            if (current is s_2) {
                                                targetNodes.a(current)
                                            } else if ((current.h and 0x400) != 0 && current is n_2) {
                                                var delegate: X.p_2? = current.t
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.h and 0x400) != 0) {
                                                        // The first matching delegate becomes `current`
                                                        // directly. A second match moves that first one onto
                                                        // `stack`, which is created with room for 16, and
                                                        // pushes the new delegate as well. Every later match
                                                        // is pushed too.
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = N.d_2(arrayOfNulls<X.p_2>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.b(current)
                                                                current = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.k
                                                }
                                                // With exactly one match, the loop restarts on that
                                                // delegate without touching the stack. With zero or
                                                // several, the next node comes from the stack
                                                // instead.
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            // `stack` is still null here if nothing was ever
                                            // pushed. The walk ends once `w0.f_2.f` yields null.
                                            current = w0.f_2.f(stack)
                                        }
                                        val root = propertiesNode.f
                                        if (!root.r) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        // A second walk then starts below the node, at `root.k` if
                                        // present, or else from whatever `w0.f_2.b` places in
                                        // `branches`. It also uses an initial capacity of 16.
                                        val branches = N.d_2(arrayOfNulls<X.p_2>(16))
                                        val child = root.k
                                        if (child == null) {
                                            w0.f_2.b(branches, root)
                                        } else {
                                            branches.b(child)
                                        }
                                        // Runs while `branches.l()` is true, each time taking the
                                        // entry at index `h - 1`, the last one.
                                        while (branches.l()) {
                                            var branch: X.p_2? = branches.n(branches.h - 1)
                                            // If the popped entry's `i` lacks the 0x400 bit, it is
                                            // only handed back to `w0.f_2.b` and not walked
                                            // itself.
                                            if ((branch!!.i and 0x400) == 0) {
                                                w0.f_2.b(branches, branch)
                                                continue
                                            }
                                            // Follows the `k` chain to the first node whose `h`
                                            // has the 0x400 bit. It runs the same delegate walk
                                            // from there, then the `break` stops the chain, so
                                            // later nodes in it are not visited from this entry.
                                            while (branch != null) {
                                                if ((branch.h and 0x400) != 0) {
                                                    var branchStack: N.d_2<X.p_2>? = null
                                                    while (branch != null) {
                                                        if (branch is s_2) {
                                                            targetNodes.a(branch)
                                                        } else if ((branch.h and 0x400) != 0 && branch is n_2) {
                                                            var delegate: X.p_2? = branch.t
                                                            var matches = 0
                                                            while (delegate != null) {
                                                                if ((delegate.h and 0x400) != 0) {
                                                                    if (++matches == 1) {
                                                                        branch = delegate
                                                                    } else {
                                                                        if (branchStack == null) {
                                                                            branchStack = N.d_2(arrayOfNulls<X.p_2>(16))
                                                                        }
                                                                        if (branch != null) {
                                                                            branchStack.b(branch)
                                                                            branch = null
                                                                        }
                                                                        branchStack.b(delegate)
                                                                    }
                                                                }
                                                                delegate = delegate.k
                                                            }
                                                            if (matches == 1) {
                                                                continue
                                                            }
                                                        }
                                                        branch = w0.f_2.f(branchStack)
                                                    }
                                                    break
                                                }
                                                branch = branch.k
                                            }
                                        }
                                    }
                                }
                                // Moves the next slot's metadata byte into the low eight bits for
                                // the `< 128` test.
                                slots = slots shr 8
                            }
                            // Only the last group scans fewer than 8 slots, so this ends the pass
                            // right after it.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == propertiesLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // `b()` on the properties collection runs after pass one and before the event pass
                // starts.
                propertiesNodes.b()

                val eventNodes = manager.d
                val eventElements = eventNodes.b
                val eventMetadata = eventNodes.a
                val eventLastGroup = eventMetadata.size - 2
                // `changedTargets` is filled only in pass two and read in pass three.
                val changedTargets = manager.f
                if (eventLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = eventMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - eventLastGroup).inv() ushr 31)
                            var slotIndex = 0
                            while (slotIndex < slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val eventNode = eventElements[(group shl 3) + slotIndex] as c0.c_2
                                    val eventModifier = eventNode as X.p_2
                                    val self = eventModifier.f
                                    // A node whose `f.r` is false gets `inactive` and no walk. The
                                    // same check throws inside the walk further down, so it must
                                    // come first.
                                    if (!self.r) {
                                        eventNode.z(inactive)
                                    } else {
                                        // Per event node: the last `s_2` found, whether more than
                                        // one was found, and whether `z` is still to be called.
                                        var focusTarget: s_2? = null
                                        var stack: N.d_2<X.p_2>? = null
                                        var hasMultipleTargets = false
                                        var requiresUpdate = true
                                        var current: X.p_2? = self
                                        while (current != null) {
                                            if (current is s_2) {
                                                val target = current
                                                // Reaching any second `s_2`, even the same one
                                                // twice, marks the node as having several targets.
                                                if (focusTarget != null) {
                                                    hasMultipleTargets = true
                                                }
                                                // If `c(target)` is true for a target collected in
                                                // pass one, that target is put in `changedTargets`
                                                // and this event node's `z` call is skipped. Pass
                                                // three then handles that target even when its state
                                                // is unchanged.
                                                if (targetNodes.c(target)) {
                                                    changedTargets.a(target)
                                                    requiresUpdate = false
                                                }
                                                focusTarget = target
                                            } else if ((current.h and 0x400) != 0 && current is n_2) {
                                                var delegate: X.p_2? = current.t
                                                var matches = 0
                                                while (delegate != null) {
                                                    if ((delegate.h and 0x400) != 0) {
                                                        if (++matches == 1) {
                                                            current = delegate
                                                        } else {
                                                            if (stack == null) {
                                                                stack = N.d_2(arrayOfNulls<X.p_2>(16))
                                                            }
                                                            if (current != null) {
                                                                stack.b(current)
                                                                current = null
                                                            }
                                                            stack.b(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.k
                                                }
                                                if (matches == 1) {
                                                    continue
                                                }
                                            }
                                            current = w0.f_2.f(stack)
                                        }
                                        val root = eventModifier.f
                                        if (!root.r) {
                                            throw IllegalStateException("visitChildren called on an unattached node")
                                        }
                                        val branches = N.d_2(arrayOfNulls<X.p_2>(16))
                                        val child = root.k
                                        if (child == null) {
                                            w0.f_2.b(branches, root)
                                        } else {
                                            branches.b(child)
                                        }
                                        while (branches.l()) {
                                            var branch: X.p_2? = branches.n(branches.h - 1)
                                            // Same rule as in pass one: an entry without the 0x400
                                            // bit in `i` is only passed to `w0.f_2.b`.
                                            if ((branch!!.i and 0x400) == 0) {
                                                w0.f_2.b(branches, branch)
                                            } else {
                                                while (branch != null) {
                                                    if ((branch.h and 0x400) != 0) {
                                                        var branchStack: N.d_2<X.p_2>? = null
                                                        while (branch != null) {
                                                            if (branch is s_2) {
                                                                val target = branch
                                                                if (focusTarget != null) {
                                                                    hasMultipleTargets = true
                                                                }
                                                                if (targetNodes.c(target)) {
                                                                    changedTargets.a(target)
                                                                    requiresUpdate = false
                                                                }
                                                                focusTarget = target
                                                            } else if ((branch.h and 0x400) != 0 && branch is n_2) {
                                                                var delegate: X.p_2? = branch.t
                                                                var matches = 0
                                                                while (delegate != null) {
                                                                    if ((delegate.h and 0x400) != 0) {
                                                                        if (++matches == 1) {
                                                                            branch = delegate
                                                                        } else {
                                                                            if (branchStack == null) {
                                                                                branchStack = N.d_2(arrayOfNulls<X.p_2>(16))
                                                                            }
                                                                            if (branch != null) {
                                                                                branchStack.b(branch)
                                                                                branch = null
                                                                            }
                                                                            branchStack.b(delegate)
                                                                        }
                                                                    }
                                                                    delegate = delegate.k
                                                                }
                                                                if (matches == 1) {
                                                                    continue
                                                                }
                                                            }
                                                            branch = w0.f_2.f(branchStack)
                                                        }
                                                        break
                                                    }
                                                    branch = branch.k
                                                }
                                            }
                                        }
                                        // Several targets give `c0.d_2.o(eventNode)`, one gives
                                        // that target's `L0()`, and none gives `inactive`. For
                                        // example, an attached event node with no `s_2` reachable
                                        // in either walk receives Inactive.
                                        if (requiresUpdate) {
                                            eventNode.z(
                                                if (hasMultipleTargets) {
                                                    c0.d_2.o(eventNode)
                                                } else if (focusTarget != null) {
                                                    focusTarget.L0()
                                                } else {
                                                    inactive
                                                }
                                            )
                                        }
                                    }
                                }
                                slotIndex++
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == eventLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // `b()` on the event collection runs before the target pass reads `targetNodes`.
                eventNodes.b()

                // Pass three runs over every `s_2` that pass one put in `targetNodes`. Elements
                // here must be `s_2`, or the cast throws.
                val targetElements = targetNodes.b
                val targetMetadata = targetNodes.a
                val targetLastGroup = targetMetadata.size - 2
                if (targetLastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = targetMetadata[group]
                        if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((group - targetLastGroup).inv() ushr 31)
                            for (slotIndex in 0 until slotCount) {
                                if ((slots and 0xffL) < 128L) {
                                    val target = targetElements[(group shl 3) + slotIndex] as s_2
                                    // Targets whose `r` is false are passed over without `O0` or
                                    // `A`.
                                    if (target.r) {
                                        // `L0()` is read before and after `O0()`, and the two
                                        // results are compared by identity, not equality.
                                        val previousState = target.L0()
                                        target.O0()
                                        // `A` runs when the `L0()` result changed or the target is
                                        // in `changedTargets`. A target matched in pass two is
                                        // therefore passed to `A` even if `O0` left its state
                                        // object the same.
                                        if (previousState !== target.L0() || changedTargets.c(target)) {
                                            c0.d_2.A(target)
                                        }
                                    }
                                }
                                slots = slots shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (group == targetLastGroup) {
                            break
                        }
                        group++
                    }
                }
                // `b()` on `targetNodes` and `changedTargets`, then `manager.b`, all run before
                // the three checks below.
                targetNodes.b()
                changedTargets.b()
                manager.b.invoke()
                // The checks run in the order properties, events, targets. The first collection
                // whose `g()` is false makes `v_2.E` get its message, and then a
                // `NullPointerException` is thrown.
                if (!propertiesNodes.g()) {
                    v_2.E("Unprocessed FocusProperties nodes")
                    throw NullPointerException()
                }
                if (!eventNodes.g()) {
                    v_2.E("Unprocessed FocusEvent nodes")
                    throw NullPointerException()
                }
                if (!targetNodes.g()) {
                    v_2.E("Unprocessed FocusTarget nodes")
                    throw NullPointerException()
                }
            }

            4 -> {
                val requester = receiver as androidx.compose.ui.focus.b_2
                // `requester.c` is invoked only when `L0()` returns exactly `r_2.Inactive`. Any
                // other state leaves it untouched.
                if (requester.f.L0() === r_2.Inactive) {
                    requester.c.invoke()
                }
            }

            5 -> (receiver as ContentViewModel).reload()
            6 -> {
                val viewModel = receiver as LogsViewModel
                val logger = Logger
                // The logs are cleared first, so the 200-entry request that follows only sees what
                // the logger returns after `clearLogs`.
                logger.clearLogs()
                val recentLogs = logger.getRecentLogs(200)
                viewModel.logs.value = recentLogs
            }

            7 -> {
                val viewModel = receiver as SearchViewModel
                // `cancelSearch` runs before any field is reset, and `loadInitial` runs last,
                // after query, selection, results, error and cursor have been set back to empty or
                // null.
                viewModel.cancelSearch()
                viewModel.query.value = ""
                viewModel.selectedResult.value = null
                viewModel.results.value = emptyList()
                viewModel.errorMessage.value = null
                viewModel.nextPageCursor.value = null
                viewModel.loadInitial()
            }

            // Only the search error is cleared. Results and query stay as they are.
            8 -> {
                (receiver as SearchViewModel).errorMessage.value = null
            }

            // Same as kind 8, but for the content view model's error.
            9 -> {
                (receiver as ContentViewModel).errorMessage.value = null
            }

            10 -> {
                // Kinds 10 and 12 run the same steps: they clear the selection and results,
                // cancel, then search with a request built from the current state.
                val viewModel = receiver as SearchViewModel
                viewModel.selectedResult.value = null
                viewModel.results.value = emptyList()
                viewModel.cancelSearch()
                viewModel.search(viewModel.buildRequest())
            }

            11 -> {
                val flag = (receiver as SearchViewModel).showFilters
                // Each call flips the flag, so two calls leave it as it was.
                flag.value = !flag.value
            }

            12 -> {
                val viewModel = receiver as SearchViewModel
                viewModel.selectedResult.value = null
                viewModel.results.value = emptyList()
                viewModel.cancelSearch()
                viewModel.search(viewModel.buildRequest())
            }

            13 -> {
                val viewModel = receiver as SearchViewModel
                // Resets the load-more failure flag before retrying.
                viewModel.loadMoreFailed.value = false
                val error = viewModel.errorMessage
                val context = v_2.h_3
                // The error is cleared only when it matches the load-more failure text, localized
                // through `K1.a_2.A` when `v_2.h_3` is not null and the literal otherwise. Any
                // other error message stays shown.
                if (error.value == (if (context != null) K1.a_2.A(context, "Failed to load more results") else "Failed to load more results")) {
                    error.value = null
                }
                // `loadMore` runs whether or not the error was cleared.
                viewModel.loadMore()
            }

            14 -> {
                val view = receiver as View
                var session: A0.e_2? = null
                val sdkInt = Build.VERSION.SDK_INT
                // On API 30 and higher, `A0.h_2.a(view, 1)` runs first. API 29 and higher is then
                // needed to look up a session, so below 29 the result is always null.
                if (sdkInt >= 30) {
                    A0.h_2.a(view, 1)
                }
                if (sdkInt >= 29) {
                    val contentCaptureSession = A0.g_2.a(view)
                    if (contentCaptureSession != null) {
                        session = A0.e_2(contentCaptureSession, view)
                    }
                }
                // Null also when `A0.g_2.a` returns null. Otherwise it is a new `A0.e_2` wrapping
                // that value and the view.
                return session
            }

            15 -> {
                val view = receiver as t_2
                // Focus is cleared only when the view or one of its descendants holds it.
                // Otherwise nothing is called.
                if (view.isFocused() || view.hasFocus()) {
                    view.clearFocus()
                }
            }

            else -> return (receiver as t_2).w()
        }
        // The result for every branch that did not return early.
        return Unit
    }
}
