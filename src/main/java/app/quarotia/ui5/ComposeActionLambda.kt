/*
 * Packs the arguments of one of three composable calls into a single two-argument lambda that the
 * runtime can store and call again to recompose a group. The kind field picks the target: 0
 * renders SearchResults, 1 renders SearchContent, and any other value renders
 * FetchSetCoroutineRunner. Both public constructors feed the private one, so each field holds
 * whatever the chosen target needs, and invoke casts the fields back to that target's parameter
 * types.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.quarotia.dispatch.ActionHandler
import app.quarotia.dispatch.FocusActionFunction
import kotlin.jvm.internal.Lambda

class ComposeActionLambda private constructor(
    private val kind: Int,
    private val list: Any?,
    private val list1: Any?,
    private val flag: Boolean,
    private val text: Any?,
    private val selection: Any?,
    private val state: Any?,
    private val onResult: Any?,
    private val onDismiss: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Used for the third target, with kind fixed at 2. userScrollEnabled lands in flag,
     * contentPadding in text, arrangement in selection, alignment in state, flingBehavior in
     * onResult and content in onDismiss, so the field names don't describe these values.
     */
    constructor(
        modifier: Modifier.Companion,
        listState: t.w_2,
        contentPadding: s.k0_2,
        arrangement: s.g_2,
        alignment: X.h_2,
        flingBehavior: p.n_2,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        changed: Int,
    ) : this(2, modifier, listState, userScrollEnabled, contentPadding, arrangement, alignment, flingBehavior, content)

    /**
     * The caller must pass kind 0 or 1. Any other kind sends invoke down the third branch, where
     * the first cast of list to Modifier.Companion throws ClassCastException.
     */
    constructor(
        list: List<*>,
        list1: ArrayList<*>,
        flag: Boolean,
        text: String?,
        selection: Set<String>?,
        state: FocusActionFunction?,
        onResult: ActionHandler?,
        onDismiss: ActionHandler?,
        changed: Int,
        kind: Int,
    ) : this(kind, list, list1, flag, text, selection, state, onResult, onDismiss)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val i = updateChangedFlags(32841)
                val onDismissHandler = onDismiss as ActionHandler?
                val onResultHandler = onResult as ActionHandler?

                SearchResults(
                    list as List<*>,
                    list1 as ArrayList<*>,
                    flag,
                    text as String?,
                    selection as Set<String>?,
                    state as FocusActionFunction?,
                    onResultHandler,
                    onDismissHandler,
                    composer,
                    i,
                )
                return Unit
            }

            1 -> {
                val i = updateChangedFlags(32841)
                val onDismissHandler = onDismiss as ActionHandler?
                val onResultHandler = onResult as ActionHandler?

                SearchContent(
                    list as List<*>,
                    list1 as ArrayList<*>,
                    flag,
                    text as String?,
                    selection as Set<String>?,
                    state as FocusActionFunction?,
                    onResultHandler,
                    onDismissHandler,
                    composer,
                    i,
                )
                return Unit
            }

            else -> {
                val i = updateChangedFlags(24961)
                // Each field is cast back to the type its matching constructor parameter had, and
                // flag carries userScrollEnabled.
                FetchSetCoroutineRunner(
                    list as Modifier.Companion,
                    list1 as t.w_2,
                    text as s.k0_2,
                    selection as s.g_2,
                    state as X.h_2,
                    onResult as p.n_2,
                    flag,
                    onDismiss as Function1<*, *>,
                    composer,
                    i,
                )
                return Unit
            }
        }
    }
}
