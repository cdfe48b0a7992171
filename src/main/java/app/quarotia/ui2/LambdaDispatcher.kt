/*
 * Implements a zero-argument function object whose behaviour is chosen by the integer tag, using
 * three untyped slots (receiver, payload, extra) whose meaning depends on that tag. Each call to
 * invoke casts the slots to the types its branch expects, so a dispatcher built with mismatched
 * arguments fails with ClassCastException only when invoked, not when constructed. Branches cover
 * app actions such as update skipping, clipboard search, quick add, navigation, playlist moves and
 * feedback, plus certificate chain handling and layout, focus and link helpers. The object keeps
 * no mutable state of its own, and every effect goes through the objects passed in.
 */
package app.quarotia.ui2

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.quarotia.MainActivity
import app.quarotia.models.Music
import app.quarotia.models.SearchResult
import app.quarotia.services.Logger
import app.quarotia.services.UpdateInfo
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import reorder.RowsReducer
import routes.Routes
import app.quarotia.ui5.PlaylistRowsState
import app.quarotia.ui5.ScheduleOption
import viewmodels.AddMode
import viewmodels.AddMusicTask
import app.quarotia.viewmodels.FeedbackViewModel
import viewmodels.MusicUpdateTask
import app.quarotia.viewmodels.MusicViewModel
import viewmodels.PlaylistTask
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.SearchHelper
import app.quarotia.viewmodels.SearchViewModel

/**
 * 整合各種小型 lambda 函數導引
 */
class LambdaDispatcher(
    val receiver: Any?,
    val payload: Any?,
    val extra: Any?,
    val tag: Int
) : () -> Any? {

    /**
     * Shortcut for tag 3: the three arguments fill receiver, payload and extra in order, and
     * invoke then builds an I.q4_2 starting from I.r4_2.Settled.
     */
    constructor(
        density: R0.b_2,
        stateCallback: (Any?) -> Any?,
        valueCallback: (Any?) -> Any?
    ) : this(density, stateCallback, valueCallback, 3)

    /**
     * Shortcut for tag 19, which returns the bounds worked out from node, coordinator and
     * boundsProvider, or null.
     */
    constructor(
        node: w.i_2,
        coordinator: w0.Z_2,
        boundsProvider: () -> Any?
    ) : this(node, coordinator, boundsProvider, 19)

    /**
     * Most branches return Unit. Tag 1 always returns true, whether or not it launched anything,
     * and tags 2, 3, 14, 15, 18 and 19 return the value they build.
     */
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                val sheetState = receiver as I.p3_2
                // The function at sheetState.a.d acts as a gate, and the coroutine is launched
                // only when it returns true for Hidden. The completion handler gets sheetState and
                // the extra callback, so that callback runs after the job ends, whether it
                // finished or was cancelled.
                if ((sheetState.a.d as (Any?) -> Any?).invoke(I.q3_2.Hidden) as Boolean) {
                    val job = (payload as c4.e_2).launch(block = I.H1_2(sheetState, null))
                    job.invokeOnCompletion(I.I1_2(sheetState, extra as () -> Any?, 0))
                }
                Unit
            }

            1 -> {
                // This uses the same gate with Expanded, but the launched block takes extra as its
                // state, not the receiver checked here.
                if (((receiver as I.p3_2).a.d as (Any?) -> Any?).invoke(I.q3_2.Expanded) as Boolean) {
                    (payload as c4.e_2).launch(block = I.O1_2(extra as I.p3_2, null))
                }
                true
            }

            2 -> I.p3_2(receiver as R0.b_2, payload as I.q3_2, extra as (Any?) -> Any?)
            3 -> I.q4_2(I.r4_2.Settled, receiver as R0.b_2, payload as (Any?) -> Any?, extra as (Any?) -> Any?)
            4 -> {
                val info = receiver as UpdateInfo
                // The version is recorded as skipped only when the update is optional and the
                // Boolean state in extra is false. For example, forceUpdate=false, flag=false and
                // versionCode=42 set skippedVersionCode to 42, while a forced update never changes
                // it.
                if (!info.forceUpdate && !(extra as MutableState<Boolean>).value) {
                    (payload as MainActivity).skippedVersionCode.value = info.versionCode
                }
                Unit
            }

            5 -> {
                // Nothing happens when the clipboard is empty or normalizeQuery rejects its text,
                // and focus is cleared only once the text is accepted. Old results are reset and
                // the query state is set before runSearch, so the request it gets is built from
                // the new query.
                val clip = (receiver as ClipboardManager).getText()
                if (clip != null) {
                    val clipText = clip.text
                    if (SearchHelper.normalizeQuery(clipText) != null) {
                        (payload as FocusManager).clearFocus()
                        val searchViewModel = extra as SearchViewModel
                        val query = SearchHelper.normalizeQuery(clipText)
                        if (query != null) {
                            searchViewModel.resetResults()
                            searchViewModel.queryState.value = query
                            searchViewModel.runSearch(searchViewModel.currentRequest())
                        }
                    }
                }
                Unit
            }

            6 -> {
                val context = receiver as Context
                try {
                    // getSystemService may return null, hence the safe call. Any exception is only
                    // logged, so the add below still runs. The value 50L is the duration in
                    // milliseconds, and -1 asks for the default amplitude.
                    val vibrator = context.getSystemService(Vibrator::class.java)
                    vibrator?.vibrate(VibrationEffect.createOneShot(50L, -1))
                } catch (e: Exception) {
                    Logger.error("\u5feb\u901f\u65b0\u589e\u9707\u52d5\u5931\u6557", "MusicAddScreen", e)
                }
                val result = extra as SearchResult
                val musicViewModel = payload as MusicViewModel
                // The add runs on the view model's scope in QUICK mode, and this branch returns
                // without waiting for it.
                musicViewModel.viewModelScope.launch(
                    block = AddMusicTask(AddMode.QUICK, musicViewModel, result, null, null)
                )
                Unit
            }

            7 -> {
                // A null key does nothing. Otherwise focus is cleared before navigating to the
                // route built from the key.
                val key = receiver as String?
                if (key != null) {
                    (payload as FocusManager).clearFocus()
                    val route = Routes.build(key)
                    (extra as NavController).navigate(route)
                }
                Unit
            }

            8 -> {
                (receiver as FocusManager).clearFocus()
                val result = payload as SearchResult
                (extra as MutableState<SearchResult?>).value = result
                Unit
            }

            9 -> {
                val musicId = (payload as Music).id
                val musicViewModel = receiver as MusicViewModel
                // The entry is looked up again by id in musicById, so the update works on the view
                // model's copy. If the id is absent no task starts, but the back stack is popped
                // either way.
                val music = musicViewModel.musicById[musicId]
                if (music != null) {
                    musicViewModel.viewModelScope.launch(block = MusicUpdateTask(null, music, musicViewModel))
                }
                (extra as NavController).popBackStack()
                Unit
            }
            10 -> {
                val playlistViewModel = receiver as PlaylistViewModel2
                val key = payload as String
                val items = playlistViewModel.itemsFor(key)
                val rowsState = extra as MutableState<PlaylistRowsState>
                // The move is applied to the current rows and the items from the view model, and
                // items are saved only when changedItems is non-null. The rows are then rebuilt
                // from a second itemsFor read taken after the save call.
                val update = RowsReducer.applyMove(rowsState.value, items)
                val changedItems = update.changedItems
                if (changedItems != null) {
                    playlistViewModel.saveItems(key, items, changedItems)
                }
                val refreshed = playlistViewModel.itemsFor(key)
                rowsState.value = RowsReducer.withItems(update.state, refreshed)
                Unit
            }
            11 -> {
                val playlistViewModel = receiver as PlaylistViewModel2
                val key = payload as String
                // The task is launched before the back stack is popped, and the pop does not wait
                // for the task to finish.
                playlistViewModel.viewModelScope.launch(block = PlaylistTask(playlistViewModel, key, null))
                (extra as NavController).popBackStack()
                Unit
            }
            12 -> {
                val value = (payload as ScheduleOption).value
                (receiver as (String) -> Any?).invoke(value)
                (extra as () -> Any?).invoke()
                Unit
            }

            13 -> {
                val category = (payload as B3.n_2).f as String
                val feedbackViewModel = receiver as FeedbackViewModel
                // The cast of f to String throws if that field holds another type. After the
                // category is stored, the Boolean state in extra is set to false.
                feedbackViewModel.lifecycleObserver.value = category
                (extra as MutableState<Boolean>).value = false
                Unit
            }

            14 -> {
                val cleaner = (receiver as h4.e_2).b
                var certs = payload as List<Certificate>
                // Without a b object on the receiver, the chain passes through unchanged;
                // otherwise it is replaced by the result of z with the string in extra. Every
                // entry must be an X509Certificate, or the cast in the mapping throws.
                if (cleaner != null) {
                    certs = cleaner.z(extra as String, certs)
                }
                certs.map { it as X509Certificate }
            }

            15 -> {
                // Unlike tag 14, b must be non-null here or the !! throws NullPointerException.
                // The chain comes from payload.a() and the string from extra.h.d.
                val cleaner = (receiver as h4.e_2).b!!
                val certs = (payload as h4.p_2).a()
                cleaner.z((extra as h4.a_2).h.d, certs)
            }
            16 -> {
                // The outline is written into the ObjectRef so the caller can read it after this
                // lambda returns, since the lambda itself returns Unit.
                val shape = (payload as n.p_2).v
                val measurable = extra as w0.F
                val outline = shape.d(
                    measurable.f.e(),
                    measurable.layoutDirection,
                    measurable
                )
                (receiver as Ref.ObjectRef<Any?>).element = outline
                Unit
            }
            17 -> {
                val node = receiver as p.l_2
                // Requests are read from the end of the vector (index h-1) and removed as they are
                // resumed, and a request whose bounds are null is resumed too.
                val requests = node.v
                // resumes queued requests whose bounds are already fully visible
                while (requests.a.l()) {
                    val vector = requests.a
                    if (vector.k()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val request = vector.f[vector.h - 1] as p.i_2
                    val bounds = request.a.invoke() as d0.d_2?
                    if (bounds != null && !node.M0(bounds, node.z)) {
                        break
                    }
                    (vector.n(vector.h - 1) as p.i_2).b.resume(Unit)
                }
                // Flag y is cleared only once L0 returns bounds that M0 accepts. The result of K0
                // is then stored in payload.e.
                if (node.y) {
                    val focused = node.L0()
                    if (focused != null && node.M0(focused, node.z)) {
                        node.y = false
                    }
                }
                val delta = p.l_2.K0(node, extra as p.e_2)
                (payload as p.h1_2).e = delta
                Unit
            }

            18 -> {
                val items = (receiver as State<*>).value as t.g_2
                val provider = payload as t.w_2
                val range = provider.d.f.value as T3.d_2
                // The key-to-index map is built from the current range and the items read from the
                // receiver state, and all four values go into the returned t.h_2.
                val keyIndexMap = B1.m_2(range, items)
                t.h_2(provider, items, extra as t.b_2, keyIndexMap)
            }

            19 -> {
                val coordinator = payload as w0.Z_2
                val boundsProvider = extra as () -> Any?
                val node = receiver as w.i_2
                var result: d0.d_2? = null
                // This returns null when K0 finds no bounds. It throws while contentNode.z still
                // equals 0L; otherwise bounds.i receives the negated O0 result.
                val bounds = w.i_2.K0(node, coordinator, boundsProvider)
                if (bounds != null) {
                    val contentNode = node.s
                    if (R0.j_2.a(contentNode.z, 0L)) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flipping the sign bits of both packed floats negates the offset
                    result = bounds.i(contentNode.O0(bounds, contentNode.z) xor 0x8000000080000000UL.toLong())
                }
                result
            }
            20 -> {
                val passDelegate = receiver as w0.I_2
                val layoutDelegate = passDelegate.D
                // In the first pass, each child's m_3 is saved into l and reset to Int.MAX_VALUE,
                // and n moves from 2 to 3 while other values of n stay. This sentinel lets the
                // third pass find children that E0().n() did not assign again.
                layoutDelegate.j = 0
                val firstChildren = layoutDelegate.a.v()
                val firstCount = firstChildren.h
                if (firstCount > 0) {
                    val content = firstChildren.f
                    var index = 0
                    do {
                        val child = (content[index] as w0.D_2).B.s!!
                        child.l = child.m_3
                        child.m_3 = Int.MAX_VALUE
                        if (child.n == 2) {
                            child.n = 3
                        }
                    } while (++index < firstCount)
                }
                val nodeDelegate = passDelegate.D
                val secondChildren = nodeDelegate.a.v()
                val secondCount = secondChildren.h
                if (secondCount > 0) {
                    val content = secondChildren.f
                    var index = 0
                    do {
                        val child = (content[index] as w0.D_2).B.s!!
                        // This pass clears w.d for every child before the call below. The last
                        // pass copies d into e afterwards, so e holds whatever value d reached
                        // during the call.
                        child.w.d = false
                    } while (++index < secondCount)
                }
                val lookahead = passDelegate.l().Q
                val outerDelegate = extra as w0.K_2
                // When l().Q exists, its flag m is copied onto each child's T0() result for the
                // duration of E0().n(). It is reset to false afterwards if l().Q is still
                // non-null.
                if (lookahead != null) {
                    val flag = lookahead.m
                    val children = outerDelegate.a.n() as N.a_2
                    val count = children.f.h
                    for (index in 0 until count) {
                        val childLookahead = ((children[index] as w0.D_2).A.d as w0.Z_2).T0()
                        if (childLookahead != null) {
                            childLookahead.m = flag
                        }
                    }
                }
                (payload as w0.s_2).E0().n()
                if (passDelegate.l().Q != null) {
                    val children = outerDelegate.a.n() as N.a_2
                    val count = children.f.h
                    for (index in 0 until count) {
                        val childLookahead = ((children[index] as w0.D_2).A.d as w0.Z_2).T0()
                        if (childLookahead != null) {
                            childLookahead.m = false
                        }
                    }
                }
                val layoutNode = nodeDelegate.a
                val thirdChildren = layoutNode.v()
                val thirdCount = thirdChildren.h
                if (thirdCount > 0) {
                    val content = thirdChildren.f
                    var index = 0
                    do {
                        // Example: a child with m_3 = 4 gets l = 4 and m_3 = MAX. If the call sets
                        // m_3 = 2, z0 does not run; if m_3 stays MAX, then 4 != MAX and z0 runs. A
                        // child already at MAX before the call has l = MAX and is skipped.
                        val child = (content[index] as w0.D_2).B.s!!
                        val previous = child.l
                        val current = child.m_3
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.z0()
                        }
                    } while (++index < thirdCount)
                }
                val lastChildren = layoutNode.v()
                val lastCount = lastChildren.h
                if (lastCount > 0) {
                    val content = lastChildren.f
                    var index = 0
                    do {
                        val child = (content[index] as w0.D_2).B.s!!
                        val alignment = child.w
                        alignment.e = alignment.d
                    } while (++index < lastCount)
                }
                Unit
            }

            21 -> {
                (receiver as w0.Z_2).P0(payload as e0.r_2, extra as h0.b_2)
                Unit
            }

            22 -> {
                val view = receiver as x0.a_2
                // The listener is removed both from the view and from the collection at
                // U1.f_2.z(view).a.
                view.removeOnAttachStateChangeListener(payload as x0.w_2)
                val listener = extra as x0.R0_2
                U1.f_2.z(view).a.remove(listener)
                Unit
            }

            else -> {
                // This branch also handles every tag not listed, including negative ones. For
                // F0.m_2, link.a goes to the handler; for F0.l_2, c is called only when non-null;
                // any other type does nothing.
                val link = (payload as F0.e_2).a as F0.n_2
                val uriHandler = extra as x0.Z_2
                if (link is F0.m_2) {
                    try {
                        uriHandler.a(link.a)
                    } catch (e: IllegalArgumentException) {
                        // links the handler cannot open are ignored
                    }
                } else if (link is F0.l_2) {
                    link.c?.a(link)
                }
                Unit
            }
        }
    }
}
