/*
 * A single-argument callback whose variant field, fixed by the constructor used, picks one of two
 * unrelated behaviours. Variant 0 takes a list scope and adds the search result sheet's items to
 * it, in this order: an actions item, an options item, a tags item only when the result has tags,
 * and a final item. Variant 1 takes a focus event and, only when it changes the holder's flag,
 * stores the new flag, starts or stops keyboard handling, may launch a focus task, and clears
 * dismissHandler on focus loss. Both constructors fill the same generic fields, so each field's
 * meaning depends on the variant.
 */
package app.quarotia.ui5

import app.quarotia.models.SearchResult
import kotlin.jvm.internal.Lambda

class SearchResultLambda : Lambda<Any?>, (Any?) -> Any? {
    /**
     * A value of 0 selects list building and any other value selects focus handling; invoke casts
     * the shared fields to the types its constructor stored, so the variant and the field contents
     * must always come from the same constructor.
     */
    @JvmField
    val variant: Int
    @JvmField
    val payload: Any?
    @JvmField
    val onDismiss: Any?
    @JvmField
    val tagsSource: Any?
    @JvmField
    val sheetState: Any?
    @JvmField
    val scopeState: Any?
    @JvmField
    val dismissHandler: Any?
    @JvmField
    val isEnabled: Boolean
    /**
     * In variant 0 this holds the expanded state cell; in variant 1 it holds the scope on which
     * the focus task is launched.
     */
    @JvmField
    val coroutineScope: Any?
    @JvmField
    val callbackHolder: Any?

    constructor(
        result: SearchResult,
        onDismiss: () -> Any?,
        actions: B.a_2,
        query: L.a0_2,
        tags: L.a0_2,
        selected: L.a0_2,
        enabled: Boolean,
        expanded: L.a0_2,
        dispatch: B.w_2
    ) : super(1) {
        // The argument names do not match the field names here: actions goes into tagsSource,
        // query into sheetState, tags into scopeState, selected into dismissHandler and expanded
        // into coroutineScope, and invoke reads them back through those same fields.
        variant = 0
        payload = result
        this.onDismiss = onDismiss
        tagsSource = actions
        sheetState = query
        scopeState = tags
        dismissHandler = selected
        isEnabled = enabled
        coroutineScope = expanded
        callbackHolder = dispatch
    }

    constructor(
        holder: z.O_2,
        enabled: Boolean,
        config: L0.A_2,
        keyState: L0.z_2,
        keyboard: L0.m_2,
        keyboardConfig: L0.s_2,
        focus: D.X_2,
        scope: X3.v_2,
        callback: w.c_2
    ) : super(1) {
        // Config is stored in onDismiss, keyState in tagsSource, keyboard in sheetState,
        // keyboardConfig in scopeState and focus in dismissHandler, matching the casts in the else
        // branch of invoke.
        variant = 1
        payload = holder
        isEnabled = enabled
        onDismiss = config
        tagsSource = keyState
        sheetState = keyboard
        scopeState = keyboardConfig
        dismissHandler = focus
        coroutineScope = scope
        callbackHolder = callback
    }

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // Fills the lazy column of the search result sheet
                val listScope = p1 as t.g_2
                val sheetQueryState = sheetState as L.a0_2
                val dismissState = dismissHandler as L.a0_2
                val tagsState = tagsSource as B.a_2
                val expandedState = coroutineScope as L.a0_2
                val enabledFlag = isEnabled
                val scopeStateValue = scopeState as L.a0_2
                @Suppress("UNCHECKED_CAST")
                val onDismissCallback = onDismiss as () -> Any?

                val actionsItem = SearchSheetActionsItem(
                    onDismissCallback,
                    tagsState,
                    sheetQueryState,
                    scopeStateValue,
                    dismissState,
                    enabledFlag,
                    expandedState,
                    0
                )
                // Each item is added through T.a_2 with its own constant integer and its content;
                // the constants differ per item, and every call to invoke adds the items again in
                // the same order.
                t.g_2.m(listScope, null, T.a_2(806130813, actionsItem, true), 3)
                val optionsItem = SearchSheetOptionsItem(
                    sheetQueryState,
                    scopeStateValue,
                    dismissState,
                    enabledFlag,
                    expandedState
                )
                t.g_2.m(listScope, null, T.a_2(-89753932, optionsItem, true), 3)
                val searchResult = payload as SearchResult
                // With an empty tag list the tags item is skipped, so the list then has three
                // items instead of four.
                if (!searchResult.tags.isEmpty()) {
                    val dispatch = callbackHolder as B.w_2
                    val tagsItem = D.G(searchResult, dispatch, 4)
                    t.g_2.m(listScope, null, T.a_2(-1516141352, tagsItem, true), 3)
                }
                // The final item is added whether or not there are tags.
                val lastItem = D.f0_2(searchResult, 5)
                t.g_2.m(listScope, null, T.a_2(-203364427, lastItem, true), 3)
                return Unit
            }
            else -> {
                // Reacts to a focus change of the text field held in payload
                val focusEvent = p1 as c0.r_2
                val holder = payload as z.O_2
                // Only a change goes further: when the event's a() already equals holder.b(),
                // nothing is updated. After f.value is written, b() is read again, so the branch
                // below uses the value after the update.
                if (holder.b() != focusEvent.a()) {
                    val focused: Boolean = focusEvent.a()
                    holder.f.value = focused
                    val hasFocus = holder.b()
                    val keyboardConfig = scopeState as L0.s_2
                    // Keyboard handling starts only when the holder reports the flag set and
                    // isEnabled is true; a disabled field that gains the flag still takes the else
                    // branch and calls z.K_2.i(holder).
                    if (hasFocus && isEnabled) {
                        val keyboard = sheetState as L0.m_2
                        z.K_2.m(onDismiss as L0.A_2, holder, tagsSource as L0.z_2, keyboard, keyboardConfig)
                    } else {
                        z.K_2.i(holder)
                    }
                    // The focus task is launched only when the event's flag is set and d() returns
                    // a non-null layout result; with a null result no task starts.
                    if (focusEvent.a()) {
                        val layoutResult = holder.d()
                        if (layoutResult != null) {
                            val keyState = tagsSource as L0.z_2
                            val callback = callbackHolder as w.c_2
                            val focusTask = z.u_2(callback, keyState, holder, layoutResult, keyboardConfig, null)
                            X3.w_2.s(coroutineScope as X3.v_2, null, focusTask, 3)
                        }
                    }
                    // When the event's flag is cleared, dismissHandler.e is called with null.
                    if (!focusEvent.a()) {
                        (dismissHandler as D.X_2).e(null)
                    }
                }
                return Unit
            }
        }
    }
}
