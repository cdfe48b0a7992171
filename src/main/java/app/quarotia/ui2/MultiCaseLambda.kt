/*
 * Runs one of fourteen behaviours chosen by caseId, and each case reads the four captures as the
 * objects it expects. Cases 1 to 3 fill a lazy list with header, section and item entries. Cases 5
 * to 7 advance animation or scroll state frame by frame. Cases 4 and 8 install a callback and
 * return an object holding it. Cases 9 to 12 hand shared states to w4 code. Case 13 navigates, and
 * the default case opens a text input session. The casts do not check caseId, so a capture that
 * does not match its case fails with ClassCastException.
 */
package app.quarotia.ui2

import android.os.Bundle
import app.changelog.ListItemKeyLambda
import app.quarotia.ui4.LifecycleDisposable
import app.quarotia.ui5.ItemContentRenderer
import app.quarotia.ui5.ListItemRenderer
import app.quarotia.ui5.MusicListLayout
import app.quarotia.ui5.MusicListScreens
import app.quarotia.ui5.PlaylistComposablesKt
import app.quarotia.ui5.PlaylistLayout
import app.quarotia.ui5.RegistryLifecycleObserver
import app.quarotia.viewmodels.PlaylistViewModel
import app.ui.ListKeyLambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * A single-argument callback whose body is selected by [caseId]; the four captures are
 * interpreted differently by each case.
 */
class MultiCaseLambda(
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?,
    @JvmField val thirdCapture: Any?,
    @JvmField val fourthCapture: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {
    /**
     * What param holds depends on the case: a list scope, an animation frame, a frame time, an
     * offset or a back stack entry. Cases 4, 8, 9 and 11 ignore it. Cases 4, 8, 9, 11 and the
     * default return an object for the caller to keep; every other case returns Unit.
     */
    override fun invoke(param: Any?): Any? {
        when (caseId) {
            0 -> {
                val coordinates = param as u0.p_2
                // The a_3 and b fields of these bounds go to the first two captures every time.
                val bounds = u0.W_2.e(coordinates)
                (firstCapture as L.d0_2).h(bounds.a_3)
                (secondCapture as L.d0_2).h(bounds.b)
                // If any step of this chain yields null, the third and fourth captures keep their
                // previous values.
                val outer = coordinates.i()?.i()?.p()
                if (outer != null) {
                    val outerBounds = u0.W_2.e(outer)
                    (thirdCapture as L.d0_2).h(outerBounds.c)
                    (fourthCapture as L.d0_2).h(outerBounds.b)
                }
                return Unit
            }

            1 -> {
                val `$this$LazyColumn` = param as t.g_2
                // The header entry is added first, so the item rows always follow it.
                t.g_2.m(`$this$LazyColumn`, null, MusicListScreens.headerItem, 3)
                val contentPadding = MusicListLayout.contentPadding
                val items = (firstCapture as L.a0_2).getValue() as List<*>
                val count = items.size
                // The key and content-type lambdas both read the same list snapshot, using
                // selectors 6 and 7.
                val key = ListItemKeyLambda(6, items)
                val contentType = ListItemKeyLambda(7, items)
                val playlistViewModel = thirdCapture as PlaylistViewModel
                val focusTarget = secondCapture as B.I_2
                val navController = fourthCapture as x1.B_2
                val itemContent = ListItemRenderer(items, focusTarget, playlistViewModel, navController, 0)
                // One renderer, wrapped by T.a_2, is given to n together with the count, so it
                // serves every index from 0 to count - 1.
                `$this$LazyColumn`.n(count, key, contentType, T.a_2(-632812321, itemContent, true))
                return Unit
            }

            2 -> {
                val `$this$LazyColumn` = param as t.g_2
                t.g_2.m(`$this$LazyColumn`, null, PlaylistComposablesKt.headerItem, 3)
                val artistList = firstCapture as L.a0_2
                val tracks = secondCapture as L.a0_2
                val navController = thirdCapture as x1.B_2
                val artistsCard = SwitchLambda(artistList, tracks, navController, 9)
                // The artists card sits between the header and the section entries, so those
                // entries keep this order.
                t.g_2.m(`$this$LazyColumn`, null, T.a_2(688453052, artistsCard, true), 3)
                t.g_2.m(`$this$LazyColumn`, null, PlaylistComposablesKt.sectionItem, 3)
                t.g_2.m(`$this$LazyColumn`, null, PlaylistComposablesKt.subsectionItem, 3)
                val contentPadding = PlaylistLayout.contentPadding
                val playlists: L.W0_2 = fourthCapture as L.a0_2
                // An empty list adds a single emptyItem entry instead of rows, so n is never
                // called with a count of 0.
                if ((playlists.getValue() as List<*>).isEmpty()) {
                    t.g_2.m(`$this$LazyColumn`, null, PlaylistComposablesKt.emptyItem, 3)
                } else {
                    val items = playlists.getValue() as List<*>
                    val count = items.size
                    val key = ListItemKeyLambda(24, items)
                    val contentType = ListItemKeyLambda(25, items)
                    val itemContent = ItemContentRenderer(items, navController, playlists, 3)
                    `$this$LazyColumn`.n(count, key, contentType, T.a_2(-632812321, itemContent, true))
                }
                return Unit
            }

            3 -> {
                val `$this$LazyColumn` = param as t.g_2
                val items = firstCapture as ArrayList<*>
                val count = items.size
                val contentType = ListKeyLambda(3, items)
                val onDismiss = fourthCapture as () -> Any?
                val title = secondCapture as String
                val onSelect = thirdCapture as (Any?) -> Any?
                val itemContent = ListItemRenderer(items, title, onSelect, onDismiss, 2)
                // The key argument is null here; only the content type is derived from the list.
                `$this$LazyColumn`.n(count, null, contentType, T.a_2(-632812321, itemContent, true))
                return Unit
            }

            4 -> {
                val pauseRegistryState = thirdCapture as L.a0_2
                val pauseKey = fourthCapture as String
                val ownerState = secondCapture as L.a0_2
                val lifecycle = firstCapture as androidx.lifecycle.x_2
                val lifecycleObserver = RegistryLifecycleObserver(lifecycle, ownerState, pauseRegistryState, pauseKey)
                // The observer is registered before the disposable is built, and the returned
                // LifecycleDisposable holds this same lifecycle and observer pair.
                lifecycle.a(lifecycleObserver)
                return LifecycleDisposable(lifecycle, lifecycleObserver, 3)
            }

            5 -> {
                val animator = param as m.l_2
                val animatable = firstCapture as m.d_2
                m.e_2.q(animator, animatable.c)
                val current = animator.e
                // The returned target equals the current value unless m.d_2.a changed it; any
                // difference selects the clamping branch.
                val target = m.d_2.a(animatable, current.getValue())
                val onFrame = thirdCapture as ((Any?) -> Any?)?
                if (target != current.getValue()) {
                    // The value left its bounds: clamp it and stop the animation
                    animatable.c.g.setValue(target)
                    (secondCapture as m.n_2).g.setValue(target)
                    // onFrame runs in both branches. In this branch it runs only after both states
                    // hold the clamped target.
                    onFrame?.invoke(animatable)
                    animator.a()
                    (fourthCapture as Ref.BooleanRef).element = true
                } else {
                    onFrame?.invoke(animatable)
                }
                return Unit
            }

            6 -> {
                val frameTimeNanos = (param as Number).toLong()
                val playTimeOverride = (firstCapture as L.a0_2).getValue() as L.W0_2?
                val playTime =
                    if (playTimeOverride != null) (playTimeOverride.getValue() as Number).toLong() else frameTimeNanos
                val transition = secondCapture as m.L_2
                val startTime = transition.c
                val animations = transition.a
                val scope = fourthCapture as X3.v_2
                val durationScale = thirdCapture as Ref.FloatRef
                // Restart all animations when the clock starts or the duration scale changes
                if (startTime == Long.MIN_VALUE || durationScale.element != m.e_2.l(scope.e())) {
                    // Long.MIN_VALUE in c marks a clock that has not started. The raw frame time
                    // becomes the new start.
                    transition.c = frameTimeNanos
                    val count = animations.h
                    if (count > 0) {
                        val content = animations.f
                        var index = 0
                        // The do-while runs only when count > 0. Setting l makes the play pass
                        // below rebase each animation's start time m.
                        do {
                            (content[index] as m.H_2).l = true
                        } while (++index < count)
                    }
                    // The scale is stored so that the next frame can detect a change.
                    durationScale.element = m.e_2.l(scope.e())
                }
                val scale = durationScale.element
                if (scale == 0f) {
                    // Animations are disabled: jump to the target values
                    val count = animations.h
                    if (count > 0) {
                        val content = animations.f
                        var index = 0
                        do {
                            val animation = content[index] as m.H_2
                            animation.i.setValue(animation.j.c)
                            // Setting l means these animations restart from elapsed 0 once the
                            // scale becomes non-zero again.
                            animation.l = true
                        } while (++index < count)
                    }
                } else {
                    // Example: playTime 2,000,000, start 1,000,000 and scale 2 give playTimeNanos
                    // 500,000.
                    val playTimeNanos = ((playTime - transition.c) / scale).toLong()
                    val count = animations.h
                    val allFinished: Boolean
                    if (count > 0) {
                        val content = animations.f
                        var index = 0
                        var finished = true
                        do {
                            val animation = content[index] as m.H_2
                            // Animations already marked finished in k are skipped, but they still
                            // count toward the all-finished result.
                            if (!animation.k) {
                                animation.n.b.setValue(false)
                                if (animation.l) {
                                    animation.l = false
                                    // Rebasing here makes elapsed 0 on this frame: with
                                    // playTimeNanos at 500,000, m becomes 500,000.
                                    animation.m = playTimeNanos
                                }
                                val elapsed = playTimeNanos - animation.m
                                animation.i.setValue(animation.j.b(elapsed))
                                animation.k = animation.j.g(elapsed)
                            }
                            if (!animation.k) {
                                finished = false
                            }
                        } while (++index < count)
                        allFinished = finished
                    } else {
                        allFinished = true
                    }
                    // d stays true while any animation is still running. An empty animation list
                    // sets it to false.
                    transition.d.setValue(!allFinished)
                }
                return Unit
            }

            7 -> {
                val frame = param as m.l_2
                val position = (frame.e.getValue() as Number).toFloat()
                val previous = firstCapture as Ref.FloatRef
                val movement = position - previous.element
                // Example: movement 10 and consumed 9.2 leave 0.8, which exceeds 0.5, so the frame
                // is stopped below.
                val consumed = (secondCapture as p.B0_2).a(movement)
                // The next frame measures its movement from this stored position.
                previous.element = (frame.e.getValue() as Number).toFloat()
                val velocity = (frame.a.b.invoke(frame.f) as Number).toFloat()
                (thirdCapture as Ref.FloatRef).element = velocity
                // Stop when the scroll could not consume the movement
                if (abs(movement - consumed) > 0.5f) {
                    frame.a()
                }
                return Unit
            }

            8 -> {
                val textState = secondCapture as v.H_2
                val layoutCoordinates = thirdCapture as u0.Z_2
                val handleState = fourthCapture as v.g0_2
                val callback = U1.m_2(textState, layoutCoordinates, handleState, 25)
                val registrar = firstCapture as v.U_2
                // The registrar keeps the callback in c until something replaces it.
                registrar.c = callback
                // The returned DeepLinkDisposable wraps this registrar.
                return DeepLinkDisposable(registrar, 9)
            }

            9 -> {
                val scope = fourthCapture as c4.e_2
                val state = firstCapture as w4.r_2
                val idleState = secondCapture as L.a0_2
                val caughtUpState = thirdCapture as L.a0_2
                // Cases 9 and 11 pass identical captures and differ only in the final argument, 0
                // or 1.
                return w4.d_2(state, idleState, caughtUpState, scope, 0)
            }

            10 -> {
                val targetOffset = (param as d0.c_2).a_3
                (secondCapture as L.a0_2).setValue(true)
                // The order is: the second capture is set true, the job is launched on the scope,
                // the job is stored in the fourth capture, and only then is the first capture
                // invoked with a fresh d0.c_2.
                val job = r.b_2()
                val coroutine = w4.e_2(job, null)
                X3.w_2.s(thirdCapture as c4.e_2, null, coroutine, 3)
                (fourthCapture as L.a0_2).setValue(job)
                (firstCapture as w4.q).invoke(d0.c_2(targetOffset))
                return Unit
            }

            11 -> {
                val scope = fourthCapture as c4.e_2
                val state = firstCapture as w4.r_2
                val idleState = secondCapture as L.a0_2
                val caughtUpState = thirdCapture as L.a0_2
                return w4.d_2(state, idleState, caughtUpState, scope, 1)
            }

            12 -> {
                val targetOffset = (param as d0.c_2).a_3
                (secondCapture as L.a0_2).setValue(true)
                val job = r.b_2()
                // Case 12 is identical to case 10 except that the coroutine is built by w4.k_2.
                val coroutine = w4.k_2(job, null)
                X3.w_2.s(thirdCapture as c4.e_2, null, coroutine, 3)
                (fourthCapture as L.a0_2).setValue(job)
                (firstCapture as w4.q).invoke(d0.c_2(targetOffset))
                return Unit
            }

            13 -> {
                val backStackEntry = param as x1.k_2
                (firstCapture as Ref.BooleanRef).element = true
                val emptyEntries = C3.w_2.f
                val destination = thirdCapture as x1.w_2
                val args = fourthCapture as Bundle?
                (secondCapture as x1.B_2).a(destination, args, backStackEntry, emptyEntries)
                return Unit
            }

            else -> {
                // This branch serves every caseId outside 0 to 13, including negative values.
                val textFieldState = firstCapture as z.O_2
                if (textFieldState.b()) {
                    // Start a new input session while the field has focus
                    val sessionRef = Ref.ObjectRef<Any?>()
                    val processor = textFieldState.d
                    val onValueChange = textFieldState.t
                    val onEditCommand = z.c0_2(processor, onValueChange, sessionRef, 0)
                    val inputService = secondCapture as L0.A_2
                    val platformService = inputService.a
                    platformService.g(thirdCapture as L0.z_2, fourthCapture as L0.m_2, onEditCommand, textFieldState.u)
                    val session = L0.F(inputService, platformService)
                    // The same session is stored in three places: inputService.b, sessionRef and
                    // textFieldState.e.
                    inputService.b.set(session)
                    sessionRef.element = session
                    textFieldState.e = session
                }
                // z.p_2() is returned whether or not a session was started.
                return z.p_2()
            }
        }
    }
}
