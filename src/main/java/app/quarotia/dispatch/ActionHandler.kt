/*
 * Routes many bound callbacks through one invoke method, which picks a branch by `kind` and casts
 * both the stored receiver and the argument to the types that branch expects. The receivers
 * include a MainActivity handling update actions, playlist view models that look up playlists or
 * list music ids, a SearchViewModel whose query, artist and tag filters are changed before a
 * search restarts, and views that handle focus moves and key presses. Each `kind` must be paired
 * with the matching receiver and argument type, or the casts throw ClassCastException. Side-effect
 * branches return Unit, lookups return their result, and the focus and key branches return whether
 * the event was handled.
 */
package app.quarotia.dispatch

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.FocusFinder
import android.view.KeyCharacterMap
import app.quarotia.MainActivity
import app.quarotia.models.Playlist
import app.quarotia.services.Logger
import app.quarotia.services.UpdateAction
import app.quarotia.services.UpdateChannel
import app.quarotia.services.UpdateMgr
import commands.KeyMappingLambda
import editing.KeyState
import editing.TextInput
import focus.FocusDirections
import focus.FocusEvent
import graphics.ColorKt
import app.quarotia.ui3.MusicUiHelpers
import input.KeyEventWrapper
import input.KeyInput
import keyboard.KeyboardConfig
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import textinput.KeyInputHandler
import viewmodels.PlaylistViewModel
import app.quarotia.viewmodels.PlaylistViewModel2
import app.quarotia.viewmodels.RefreshAfterDelayJob
import app.quarotia.viewmodels.SearchViewModel
import views.NavFocusView

// Several bound function references share this class; `kind` selects which one runs.
class ActionHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
    val kind: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Holds `handled`, `rect` and `unusedResult` across branches, but only the focus and key
     * branches read them, and each starts out false or null on every call.
     */
    override fun invoke(p: Any?): Any? {
        var handled = false
        var rect: Rect? = null
        var unusedResult: Any? = null
        return when (kind) {
            0 -> {
                val action = p as UpdateAction
                val activity = receiver as MainActivity
                when (action) {
                    UpdateAction.SHOW_DIRECT_INSTALL -> activity.selectionState.value = null
                    UpdateAction.START_PLAY_FLOW -> UpdateMgr.checkForPlayUpdate(activity.activityLauncher)
                    // Tries the Play Store app through a market URI first and only falls back to
                    // the web listing when no activity can handle it. If neither can be opened,
                    // the failure is logged and not rethrown.
                    UpdateAction.OPEN_PLAY_STORE -> {
                        val packageName = activity.packageName
                        try {
                            val uri = Uri.parse("market://details?id=$packageName")
                            activity.startActivity(Intent("android.intent.action.VIEW", uri))
                        } catch (e1: ActivityNotFoundException) {
                            try {
                                val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                                activity.startActivity(Intent("android.intent.action.VIEW", uri))
                            } catch (e2: ActivityNotFoundException) {
                                Logger.error("無法開啟 Play 商店頁", "AppUpdateHost", e2)
                            }
                        }
                    }
                    UpdateAction.COMPLETE_PLAY_UPDATE -> UpdateMgr.completePlayUpdate()
                    // A forced check only starts when the activity's channel is DIRECT, and every
                    // other channel ignores it.
                    UpdateAction.FORCE_CHECK -> when (activity.updateChannel) {
                        UpdateChannel.DIRECT -> activity.checkForUpdates(true)
                        else -> Unit
                    }
                    else -> Unit
                }
                Unit
            }
            1 -> {
                val s1 = p as String
                val viewModel = receiver as PlaylistViewModel
                viewModel.database.query(s1)
            }
            2 -> {
                val s1 = p as String
                val viewModel = receiver as PlaylistViewModel
                (viewModel.repository.playlistsStateFlow.value as Iterable<*>)
                    .firstOrNull { (it as Playlist).id == s1 } as Playlist?
            }
            3 -> {
                val s1 = p as String
                val viewModel = receiver as SearchViewModel
                // Setting the same query again does nothing. A new query cancels the running
                // search job, advances the request id, clears the old results and launches a
                // delayed refresh, in that order, so results from an older request are not kept.
                if (s1 != viewModel.queryState.value) {
                    viewModel.queryState.value = s1
                    viewModel.searchJob?.cancel()
                    viewModel.nextRequestId()
                    viewModel.resultsState.value = null
                    viewModel.searchJob = viewModel.scope.launch(block = RefreshAfterDelayJob(viewModel, null))
                }
                Unit
            }
            4 -> {
                val s1 = p as String
                val viewModel = receiver as SearchViewModel
                // Toggles the artist filter: choosing the artist that is already selected clears
                // it to null, and any other value replaces it. The search then restarts from the
                // updated request.
                viewModel.artistState.value = if (viewModel.artistState.value != s1) s1 else null
                viewModel.cancelSearch()
                viewModel.startSearch(viewModel.currentRequest())
                Unit
            }
            5 -> {
                val s1 = p as String
                val viewModel = receiver as SearchViewModel
                val value = viewModel.tagsState.value as Set<String>
                // Toggles one tag. For example, with tags {rock, jazz}, "jazz" gives {rock} and
                // "pop" gives {rock, jazz, pop}. A new set is assigned each time, so the state
                // sees a fresh value.
                viewModel.tagsState.value = if (value.contains(s1)) value - s1 else value + s1
                viewModel.cancelSearch()
                viewModel.startSearch(viewModel.currentRequest())
                Unit
            }
            6 -> {
                val playlist = p as Playlist
                (receiver as PlaylistViewModel2).listMusicIds(playlist)
            }
            7 -> {
                val action = p as () -> Any?
                val actions = (receiver as NavFocusView).actions
                // Each action is added only once, so registering the same lambda twice leaves one
                // entry.
                if (!actions.contains(action)) {
                    actions.add(action)
                }
                Unit
            }
            8 -> {
                val a1 = (p as FocusEvent).direction
                val view = receiver as NavFocusView
                // Directions 7 and 8 are not resolved here and return false without moving focus.
                if (a1 == 7 || a1 == 8) {
                    handled
                } else {
                    // An unknown direction throws, while a known one becomes the integer direction
                    // used by FocusFinder.
                    val number = FocusDirections.toViewDirection(a1) ?: throw IllegalStateException("Invalid focus direction")
                    val intValue = number.toInt()
                    val bounds = view.focusedRect()
                    if (bounds != null) {
                        rect = ColorKt.toRect(bounds)
                        unusedResult = rect
                    }
                    val instance = FocusFinder.getInstance()
                    // When the view reports a focused rectangle, the search starts from that
                    // rectangle. Otherwise it starts from the view that currently holds focus.
                    // `unusedResult` mirrors `rect` and decides which of the two is used.
                    val next = if (unusedResult == null) {
                        instance.findNextFocus(view, view.findFocus(), intValue)
                    } else {
                        instance.findNextFocusFromRect(view, rect, intValue)
                    }
                    // Stays false when no next view is found. Otherwise the result is whatever
                    // requestFocus reports.
                    if (next != null) {
                        handled = FocusDirections.requestFocus(next, intValue, rect)
                    }
                    handled
                }
            }
            else -> {
                val a1 = (p as KeyInput).event
                val view = receiver as KeyInputHandler
                var textInput: TextInput? = null
                // Only events whose unicode character is not an ISO control character can produce
                // typed text. Others fall through to the key-mapping path below.
                if (a1.action == 0 && !Character.isISOControl(a1.unicodeChar)) {
                    val state = view.deadKeys
                    val unicodeChar = a1.unicodeChar
                    // The high bit marks a dead key: remember it and combine it with the next character.
                    val resolved = if ((0x80000000.toInt() and unicodeChar) != 0) {
                        state.pendingChar = unicodeChar and 0x7fffffff.toInt()
                        null
                    } else {
                        val pending = state.pendingChar
                        if (pending != null) {
                            state.pendingChar = null
                            // Combines the remembered dead key with this character. When no
                            // combined character exists, getDeadChar gives 0 and the plain
                            // character is typed instead. The pending dead key is cleared in both
                            // cases.
                            val deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar)
                            if (deadChar == 0) unicodeChar else deadChar
                        } else {
                            unicodeChar
                        }
                    }
                    if (resolved != null) {
                        val builder = StringBuilder()
                        // Builds a one-code-point string, so characters outside the Basic
                        // Multilingual Plane are kept whole.
                        textInput = TextInput(builder.appendCodePoint(resolved).toString(), 1)
                    }
                }

                val f1 = view.selectionCache
                val d1 = view.editable
                if (textInput != null) {
                    // Typed text is applied only to an editable view. It then clears
                    // preferredOffset, and only in that case is the key reported as handled.
                    if (d1) {
                        view.applyCommands(MusicUiHelpers.singletonListOf(textInput))
                        f1.preferredOffset = null
                        handled = true
                    }
                } else if (KeyEventWrapper.typeOf(a1) == 2) {
                    val a2 = view.keyMapping.commandFor(a1)
                    // Command 0 means the key has no mapping, and it is left unhandled.
                    if (a2 != 0) {
                        // Commands 18..25 and 44..48 change the text and only run when editable.
                        val i = when (a2) {
                            in 18..25, in 44..48 -> 1
                            in 1..17, in 26..43 -> 0
                            else -> throw NullPointerException()
                        }
                        // Commands that do not change the text always run, while editing commands
                        // run only when the view is editable.
                        if (i == 0 || d1) {
                            val r = Ref.BooleanRef()
                            // Starts as true. The command lambda receives this flag and can set it
                            // to false to report that the key was not consumed.
                            r.element = true
                            val q = KeyMappingLambda(a2, view, r)
                            val p0 = view.layoutState.current()
                            val c1 = view.textValue
                            val g1 = view.offsetMapping
                            // Collects the current text value, offset mapping, layout and
                            // selection cache into one KeyboardConfig, which the command reads and
                            // changes in place.
                            val t = KeyboardConfig(c1, g1, p0, f1)
                            val g3 = t.text
                            q.invoke(t)
                            // A new value is built and passed to onValueChange only when the
                            // comparison finds a difference, so keys that change nothing send no
                            // update.
                            if (!(t.selection == c1.selection) || g3 != c1.text) {
                                val z = KeyState.copyOf(c1, g3, t.selection, 4)
                                view.onValueChange.invoke(z)
                            }
                            val h = view.inputState
                            // When an input state exists, it is marked as having handled the key
                            // whenever a mapped command ran, even if the command cleared its own
                            // flag.
                            if (h != null) {
                                h.keyHandled = true
                            }
                            handled = r.element
                        }
                    }
                }
                // Returns false for keys that produced no applied text and no command, including
                // typed text on a view that is not editable.
                handled
            }
        }
    }
}
