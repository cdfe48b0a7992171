/*
 * Routes each call through a single invoke to one of thirty bodies, chosen by switchId. The bodies
 * cover text-range bookkeeping, text-field pointer and menu handling, layer and draw callbacks,
 * child placement, font resolution, lock-guarded cleanup, edit-command logging, list building, and
 * music and playlist actions. Every body casts p1, first and second to the types it expects, so an
 * instance built with the wrong switchId or the wrong captured values fails with
 * ClassCastException on its first call. The class keeps no state beyond its three constructor
 * values, and the bodies change only the objects they were given. Case 10 builds a case-9 instance
 * itself, so those two bodies must agree on what first and second hold.
 */
package app.quarotia.ui

import D.X_2
import D.b0_2
import F0.M_2
import I.L2_2
import I.W1_2
import I.p3_2
import I.q3_2
import I.r4_2
import I.u2_2
import I.v2_2
import I.z4
import J.S_2
import L.W0_2
import L.a0_2
import L.d0_2
import L.s0_2
import L.y0
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.quarotia.models.Music
import app.quarotia.models.Playlist
import app.quarotia.services.LibraryAudioItem
import app.quarotia.services.Logger
import helper.ActivityResultHelper
import app.changelog.Y_2
import d.i_2
import graphics.N_2
import i18n.Translator
import lists.ListItemLambda
import s.k0_2
import s.x0_2
import screens.ContextItemContent
import screens.ItemActions
import screens.ItemContent
import screens.TagDefaults
import u0.P_2
import u0.Q_2
import viewmodels.MusicListViewModel
import viewmodels.PlaylistViewModel
import viewmodels.RemoveMusicTask
import viewmodels.TagController
import java.util.concurrent.CancellationException

/**
 * Several single-argument lambdas merged into one class; [switchId] selects the body,
 * [first] and [second] hold the captured values.
 */
class DispatchLambda(
    val first: Any?,
    val second: Any?,
    val switchId: Int,
) : (Any?) -> Any? {
    /**
     * The unchecked casts of captured function types and lists rely on each construction site
     * passing values of exactly the shapes below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Only 0 to 28 have their own branches, so any other switchId, negative ones included,
        // runs the playlist body in the else branch.
        return when (switchId) {
            0 -> {
                // Called once per match. Afterwards first holds the f of the earliest match and
                // second holds one past the g of the latest match, and each call yields an empty
                // string.
                val match = p1 as W3.c_2
                val firstIndex = first as kotlin.jvm.internal.Ref.IntRef
                // The value -1 marks that nothing has been recorded yet, so only the first call
                // writes first. For example, matches with (f, g) of (3, 5) and then (10, 14) leave
                // first at 3 and second at 15.
                if (firstIndex.element == -1) {
                    firstIndex.element = (match as W3.d_2).a().f
                }
                // Adding 1 turns the inclusive g into an exclusive end, and every call overwrites
                // second, so the last match wins.
                val lastPoint = (match as W3.d_2).a().g + 1
                (second as kotlin.jvm.internal.Ref.IntRef).element = lastPoint
                ""
            }

            1 -> {
                val change = p1 as q0.q
                val position = change.c
                val state = second as D.q
                val manager = first as y3.d_2
                val textFieldState = manager.f as X_2
                // isSuccess stays false unless every guard below passes. With an empty text, an
                // h() that is false, or no layout result, z is never called.
                var isSuccess = false
                if (textFieldState.h() && textFieldState.j().a.a.length != 0) {
                    val layoutResult = textFieldState.d
                    if (layoutResult != null && layoutResult.d() != null) {
                        manager.z(textFieldState.j(), position, false, state)
                        isSuccess = true
                    }
                }
                // change.a() runs only after manager.z has been called, so events that were
                // ignored leave change untouched.
                if (isSuccess) {
                    change.a()
                }
                Unit
            }

            2 -> {
                val menu = p1 as o.g_2
                val g1 = first as X_2
                // collapsed comes from the range in j().b. The first two entries need it false, so
                // they are disabled when the range is collapsed.
                val collapsed = M_2.b(g1.j().b)
                val editable = g1.j
                // The first entry needs both a non-collapsed range and the editable flag, while
                // the second entry needs only the non-collapsed range.
                val isSave = !collapsed && (editable.value as Boolean)

                val handler = second as o.l_2
                // The integers 0 to 3 given to b0_2 follow the order of the four entries added
                // here, so reordering the entries means renumbering these integers too.
                o.g_2.b(menu, Y_2(1, 8), isSave, b0_2(handler, g1, 0))
                o.g_2.b(menu, Y_2(2, 8), !collapsed, b0_2(handler, g1, 1))
                // Paste is only offered when the clipboard holds text
                val canPaste = if (editable.value as Boolean) {
                    // If no clipboard is set, or it has no primary clip description, canPaste is
                    // false even when the field is editable.
                    val clipboard = g1.f
                    if (clipboard != null) {
                        (clipboard as x0.h_2).a_3.primaryClipDescription?.hasMimeType("text/*") ?: false
                    } else {
                        false
                    }
                } else {
                    false
                }
                o.g_2.b(menu, Y_2(3, 8), canPaste, b0_2(handler, g1, 2))
                // The fourth entry is enabled unless M_2.c of the range already equals the text
                // length. For example, with a 12-character text and a value of 12, the entry is
                // disabled.
                val canSelectAll = M_2.c(g1.j().b) != g1.j().a.a.length
                o.g_2.b(menu, Y_2(4, 8), canSelectAll, b0_2(handler, g1, 3))
                Unit
            }

            3 -> {
                val layerScope = p1 as N_2
                val v = ((first as p3_2).a.j as d0_2).g()
                val t = d0.f_2.b(layerScope.t)
                // The guard skips NaN values and a zero t, which protects the division below. With
                // v = 20 and t = 100, m receives L_2.i(0.5f, 1.2f).
                if (!v.isNaN() && !t.isNaN() && t != 0f) {
                    val floatParam = ((second as m.d_2).d() as Number).toFloat()
                    layerScope.g(W1_2.d(layerScope, floatParam))
                    layerScope.h(W1_2.e(layerScope, floatParam))
                    layerScope.m(graphics.L_2.i(0.5f, (v + t) / t))
                }
                Unit
            }

            4 -> {
                val drawScope = p1 as w0.F
                val parent = ((first as S_2).get() as d0.f_2).a
                val labelWidth = d0.f_2.d(parent)
                // When labelWidth is zero or negative, the content is drawn with no rectangle
                // applied.
                if (labelWidth > 0f) {
                    val start = drawScope.y(v2_2.a)
                    val end = drawScope.y((second as k0_2).c(drawScope.layoutDirection)) - start
                    // With start = 4, labelWidth = 50 and end = 12, right = 8 + 62 = 70. In the
                    // default branch left is 12, so the rectangle spans 12..70.
                    var right = start * 2 + (labelWidth + end)
                    val switchMap = u2_2.`$SwitchMap$R0$k_2`
                    val canvasScope = drawScope.f
                    // In the mirrored branch (switchMap value 1), left must be computed from the
                    // unmodified right before right is overwritten below. With a canvas width of
                    // 300, left = 230 and right = 288. A negative end is treated as 0 in both
                    // branches.
                    val left = when (switchMap[drawScope.layoutDirection.ordinal]) {
                        1 -> d0.f_2.d(canvasScope.e()) - right
                        else -> if (end < 0f) 0f else end
                    }
                    if (switchMap[drawScope.layoutDirection.ordinal] == 1) {
                        right = d0.f_2.d(canvasScope.e()) - (if (!(end < 0f)) end else 0f)
                    }
                    val size = d0.f_2.b(parent)
                    // The vertical bounds are centred on zero. For example, a size of 24 gives a
                    // top of -12 and a bottom of 12.
                    val top = -size / 2f
                    val bottom = size / 2f

                    val drawContext = canvasScope.g
                    // previousSize is saved before drawContext.n().m() so that the finally block
                    // can pass it back to i_2.u.
                    val previousSize = drawContext.s()
                    drawContext.n().m()

                    // The try/finally makes i_2.u run even when drawScope.a() throws, so the draw
                    // context is always given back its saved value.
                    try {
                        ((drawContext.g as A2.m_2).f as U1.m_2).n().h(left, top, right, bottom, 0)
                        drawScope.a()
                    } finally {
                        i_2.u(drawContext, previousSize)
                    }
                } else {
                    drawScope.a()
                }
                Unit
            }

            5 -> {
                val drawScope = p1 as g0.d_2
                val y: Float = drawScope.y(L2_2.c)
                val g1 = first as W0_2
                val leftTop = (g1.value as e0.u_2).a
                val offset = drawScope.y(K.s_2.a / 2f)
                // Both calls subtract halfStroke from the measured offset, where y is the stroke
                // width converted through drawScope.y.
                val halfStroke = y / 2f
                g0.d_2.F(drawScope, leftTop, offset - halfStroke, 0L, g0.h_2(0, 0, y, 0f, 30), 108)
                val h1 = second as W0_2
                // The second call happens only when h1's f is greater than 0. A value of 0 draws
                // only the first shape.
                if ((h1.value as R0.e_2).f.compareTo(0f) > 0) {
                    g0.d_2.F(
                        drawScope,
                        (g1.value as e0.u_2).a,
                        drawScope.y((h1.value as R0.e_2).f) - halfStroke,
                        0L,
                        g0.g_2.a,
                        108,
                    )
                }
                Unit
            }

            6 -> {
                val x = s.C_2(second as s.b_2, p1 as x0_2)
                val g1 = first as J.N_2
                g1.a.value = x
                Unit
            }

            7 -> {
                p3_2(
                    first as R0.b_2,
                    p1 as q3_2,
                    second as (Any?) -> Any?,
                )
            }

            8 -> {
                val placementScope = p1 as P_2
                val list = first as ArrayList<*>
                // list[0] goes at the origin and list[1] starts at y = list[0].g, so the two are
                // stacked.
                P_2.e(placementScope, list[0] as Q_2, 0, 0)
                placementScope.d(list[1] as Q_2, 0, (list[0] as Q_2).g, 0f)
                val firstHeight = (list[0] as Q_2).g
                val indicator = second as Q_2
                // The indicator is centred on the boundary between the two stacked items. With
                // list[0].g = 40 and indicator.g = 8, it is placed at y = 36.
                placementScope.d(indicator, 0, firstHeight - indicator.g / 2, 0f)
                Unit
            }

            9 -> {
                val drawScope = p1 as g0.d_2
                val leftTop = ((second as z4).a.get() as e0.u_2).a
                graphics.L_2.n(drawScope, first as graphics.I_2, leftTop)
                Unit
            }

            10 -> {
                val cacheScope = p1 as b0.c_2
                val e = cacheScope.f.e()
                val layoutDirection = cacheScope.f.layoutDirection
                // The outline is computed once here from the cache scope's size and layout
                // direction. The case-9 body then reuses it on every draw and reads the position
                // only at draw time.
                val outline = (first as graphics.Q_2).d(e, layoutDirection, cacheScope)
                val drawBlock = DispatchLambda(outline, second as z4, 9)
                cacheScope.a(MergedLambda(drawBlock, 17))
            }

            11 -> {
                val request = second as K0.q
                val fontFamily = request.a
                // A null family, or a K0.b_2, resolves with a null family argument. A K0.m_2
                // passes its d, and any other family type reaches the throw below.
                val useDefault = fontFamily == null || fontFamily is K0.b_2
                val fontStyle = request.c
                val fontWeight = request.b
                val result = if (useDefault) {
                    K0.r_2(A2.f_2.f(null, fontWeight, fontStyle), true)
                } else if (fontFamily is K0.m_2) {
                    K0.r_2(A2.f_2.f(fontFamily.d, fontWeight, fontStyle), true)
                } else {
                    null
                }
                // An unsupported family type makes this body throw IllegalStateException rather
                // than return null.
                result ?: throw IllegalStateException("Could not load font")
            }

            12 -> {
                val fontFamilyResolverImpl = p1 as K0.r_2
                val cache = first as U1.e_2
                val lock = cache.f as A2.f_2
                val request = second as K0.q
                // The g flag picks between e(request, impl) and h(request), and both calls run
                // under the same lock so they cannot interleave.
                synchronized(lock) {
                    if (fontFamilyResolverImpl.g) {
                        (cache.g as J0.b_2).e(request, fontFamilyResolverImpl)
                    } else {
                        (cache.g as J0.b_2).h(request)
                    }
                }
                Unit
            }

            13 -> {
                val owner = first as L.g_2
                val awaiter = second as L.f_2
                // Removal and the empty check happen under owner.g, so k is reset to 0 only when
                // the last awaiter has gone.
                synchronized(owner.g) {
                    owner.i.remove(awaiter)
                    if (owner.i.isEmpty()) {
                        owner.k.set(0)
                    }
                }
                Unit
            }

            14 -> {
                val owner = first as B1.e_2
                // The continuation is removed from owner.c while owner.b is held. A continuation
                // that is not in the list leaves it unchanged.
                val continuation = second as X3.g_2
                synchronized(owner.b) {
                    (owner.c as ArrayList<Any?>).remove(continuation)
                }
                Unit
            }

            15 -> {
                val cause = p1 as Throwable?
                val recomposer = first as y0
                val runnerJobCancellation = second as Throwable?
                synchronized(recomposer.b) {
                    // cause is attached as suppressed only when both throwables exist and cause is
                    // not a CancellationException, so plain cancellations are not recorded.
                    if (runnerJobCancellation != null && cause != null && cause !is CancellationException) {
                        runnerJobCancellation.addSuppressed(cause)
                    }
                    recomposer.d = runnerJobCancellation
                    // d is assigned before r is set to ShutDown, and both happen under
                    // recomposer.b.
                    recomposer.r.j(null, s0_2.ShutDown)
                }
                Unit
            }

            16 -> {
                (first as L.u_2).w(p1)
                (second as j.D_2?)?.a(p1)
                Unit
            }

            17 -> {
                val i = p1 as L0.i_2
                // The prefix uses identity (===), not equality. For example, first == i gives " >
                // CommitTextCommand(text.length=3, newCursorPosition=1)" for a three-character
                // commit.
                val s1 = if ((first as L0.i_2?) === i) " > " else "   "
                // Text commands report only the text length and cursor, never the text itself.
                // Unrecognised commands fall back to the simple class name or a placeholder.
                val s2 = when (i) {
                    is L0.a_2 -> "CommitTextCommand(text.length=${i.a.a.length}, newCursorPosition=${i.b})"
                    is L0.w_2 -> "SetComposingTextCommand(text.length=${i.a.a.length}, newCursorPosition=${i.b})"
                    is L0.v_2 -> i.toString()
                    is L0.g_2 -> i.toString()
                    is L0.h_2 -> i.toString()
                    is L0.x_2 -> i.toString()
                    is L0.k_2 -> "FinishComposingTextCommand()"
                    is L0.f_2 -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (i::class.simpleName ?: "{anonymous EditCommand}")
                }
                s1 + s2
            }

            18 -> {
                val popupLayout = first as U0.w_2
                // The position provider is set before o() is called, and a fresh U0.g_2 is
                // returned.
                popupLayout.setPositionProvider(second as U0.z_2)
                popupLayout.o()
                U0.g_2()
            }

            19 -> {
                (p1 as P_2).d(first as Q_2, 0, 0, (second as X.u_2).s)
                Unit
            }

            // Removes the captured callback from the handler h. Removing a callback that is not
            // queued has no effect on Android.
            20 -> {
                (first as Y3.d_2).h.removeCallbacks(second as com.google.common.util.concurrent.t_2)
                Unit
            }

            21 -> {
                P_2.i(p1 as P_2, first as Q_2, (second as e0.o_2).s)
                Unit
            }

            22 -> {
                P_2.i(p1 as P_2, first as Q_2, (second as e0.S_2).D)
                Unit
            }

            23 -> {
                val lazyColumn = p1 as t.g_2
                // The list is read from the state's value on every invocation, unlike case 25,
                // which uses the list it was given.
                val list = (first as a0_2).value as List<*>
                val size = list.size
                val key = ListItemLambda(4, list)
                val contentType = ListItemLambda(5, list)
                val itemContent = ItemContent(list, second as ItemActions, 0)
                // The item count, key and content type are all taken from the same list snapshot,
                // so they stay consistent within one build.
                lazyColumn.n(size, key, contentType, T.a_2(-632812321, itemContent, true))
                Unit
            }

            24 -> {
                val checked = p1 as Boolean
                // The id comes first and the checked flag second when the two-argument callback is
                // called.
                val id = (second as LibraryAudioItem).id
                (first as (Any?, Any?) -> Any?).invoke(id, checked)
                Unit
            }

            25 -> {
                val lazyColumn = p1 as t.g_2
                val list = first as List<*>
                val size = list.size
                val key = ListItemLambda(10, list)
                val contentType = ListItemLambda(11, list)
                val itemContent = ContextItemContent(list, list, second as Context, 1)
                lazyColumn.n(size, key, contentType, T.a_2(-1091073711, itemContent, true))
                Unit
            }

            26 -> {
                // The second state is cleared to null before selectTag runs.
                val tag = p1 as String
                val spacing = TagDefaults.spacing
                (second as a0_2).value = null
                (first as TagController).selectTag(tag)
                Unit
            }

            27 -> {
                p1 as Boolean
                val context = first as Context
                // The flag is written under the "share_preference" key with apply(), which writes
                // asynchronously, and the callback then receives the same value.
                val sharedPreferences = context.getSharedPreferences("quarotia_prefs", Context.MODE_PRIVATE)
                sharedPreferences.edit().apply {
                    putBoolean("share_preference", p1)
                    apply()
                }
                (second as (Any?) -> Any?).invoke(p1)
                Unit
            }

            28 -> {
                val dismissValue = p1 as r4_2
                // Only EndToStart starts the removal task and returns true. Every other dismiss
                // value returns false.
                if (dismissValue == r4_2.EndToStart) {
                    val viewModel = first as MusicListViewModel
                    X3.w_2.s(viewModel.viewModelScope, null, RemoveMusicTask(null, second as Music, viewModel), 3)
                    true
                } else {
                    false
                }
            }

            else -> {
                // Returns false when the music is missing or saving fails, and true only after a
                // successful save and state update.
                val musicId = p1 as String
                val viewModel = first as PlaylistViewModel
                val playlistId = second as String
                // An id that is not found in the library logs a warning and returns false before
                // the playlists are touched.
                if (viewModel.library.findMusic(musicId) == null) {
                    Logger.warning("\u8981\u52a0\u5165\u7684\u97f3\u6a02\u5df2\u4e0d\u5728\u66f2\u5eab: $musicId")
                    false
                } else {
                    // 獲取當前播放清單
                    val playlistsState = viewModel.playlists
                    val playlists = playlistsState.value as List<Playlist>

                    // An empty list, or no playlist with the given id, yields null. Otherwise
                    // every playlist whose id matches receives addMusic, and the others are kept
                    // as they are.
                    if (playlists.isEmpty() || !playlists.any { it.id == playlistId }) {
                        null
                    } else {
                        // 更新指定播放清單
                        playlists.map { playlist ->
                            if (playlist.id == playlistId) playlist.addMusic(musicId) else playlist
                        }
                    }.let { updatedPlaylists ->
                        val errorState = viewModel.errorMessage
                        // A null result sets the translated error message, or the English text
                        // when no context is available, and returns false.
                        if (updatedPlaylists == null) {
                            val context = ActivityResultHelper.context
                            val errorMessage = if (context != null) {
                                Translator.translate(context, "Playlist not found")
                            } else {
                                "Playlist not found"
                            }
                            errorState.j(null, errorMessage)
                            false
                        } else {
                            // 保存更新
                            try {
                                // The list is saved before the state changes, so a failed save
                                // leaves the playlist state unchanged.
                                viewModel.playlistStore.savePlaylists(updatedPlaylists)
                            } catch (e: Exception) {
                                val context = ActivityResultHelper.context
                                val errorMessage = if (context != null) {
                                    Translator.translate(context, "Failed to update playlist")
                                } else {
                                    "Failed to update playlist"
                                }
                                errorState.i("$errorMessage: ${e.message}")
                                Logger.error("\u52a0\u5165\u97f3\u6a02\u5230\u64ad\u653e\u6e05\u55ae\u5931\u6557", "PlVM", e)
                                // let is inline, so this return exits invoke itself with false.
                                return false
                            }

                            // 更新狀態
                            playlistsState.j(null, updatedPlaylists)
                            // A successful add clears any earlier error message.
                            errorState.i(null)
                            true
                        }
                    }
                }
            }
        }
    }
}
