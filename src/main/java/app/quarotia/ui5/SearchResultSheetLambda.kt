/*
 * A three-argument composable body that lays out the search result sheet. Unless the flag check
 * matches, it builds a full-width modifier with a 48 padding value and a 16 spacing value, then
 * passes them to G2.a_2.e together with a variant-0 SearchResultLambda as the content. Every
 * constructor field is forwarded unchanged to that lambda.
 */
package app.quarotia.ui5

import app.quarotia.models.SearchResult
import kotlin.jvm.internal.Lambda

class SearchResultSheetLambda(
    @JvmField val result: SearchResult,
    @JvmField val onDismiss: () -> Any?,
    @JvmField val tagsSource: B.a_2,
    @JvmField val sheetState: L.a0_2,
    @JvmField val scopeState: L.a0_2,
    @JvmField val dismissHandler: L.a0_2,
    @JvmField val isEnabled: Boolean,
    @JvmField val coroutineScope: L.a0_2,
    @JvmField val callbackHolder: B.w_2
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val currentComposer = composer as L.p_2
        val intValue = (flags as Number).toInt()
        // When flags masked with 0x51 equal 16 and B() returns true, only P() runs and nothing is
        // built. For example, flags 17 gives 17 and 0x51 = 17, which is not 16, so the content is
        // built.
        if ((intValue and 0x51) == 16 && currentComposer.B()) {
            currentComposer.P()
        } else {
            val modifier = androidx.compose.foundation.layout.a_2.n(
                androidx.compose.foundation.layout.c_2.c(X.n_2.a, 1.0f),
                0.0f, 0.0f, 0.0f, 48f, 7
            )
            val spacing = androidx.compose.foundation.layout.a_2.a(16f, 0.0f, 2)
            val dismiss = onDismiss
            val payload = result
            val tags = tagsSource
            val expanded = coroutineScope
            val query = sheetState
            val dispatch = callbackHolder
            val enabled = isEnabled
            val state = dismissHandler

            // The argument names differ from the field names: coroutineScope is passed as
            // expanded, sheetState as query, scopeState as tags and dismissHandler as selected;
            // 390 and 250 are passed through as constants.
            G2.a_2.e(
                modifier,
                null,
                spacing,
                null,
                null,
                null,
                false,
                SearchResultLambda(
                    result = payload,
                    onDismiss = dismiss,
                    actions = tags,
                    query = query,
                    tags = scopeState,
                    selected = state,
                    enabled = enabled,
                    expanded = expanded,
                    dispatch = dispatch
                ),
                currentComposer,
                390,
                250
            )
        }
        return Unit
    }
}
