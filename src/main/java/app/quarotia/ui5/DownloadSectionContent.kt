/*
 * Lays out a downloads section as a callable holder: construct it with the list state, then call
 * invoke during composition. Branch 0 builds a Scaffold whose top bar is a TopBarContent bound to
 * onRefresh. Its body passes every state holder, plus the Scaffold's inner padding, to
 * DownloadListContent. Any other branch draws a full-size Surface in the theme background colour
 * and renders a branch-0 copy of itself inside it.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.quarotia.components.TopBarContent
import app.quarotia.viewmodels.FeedbackViewModel

class DownloadSectionContent(
    val onRefresh: () -> Unit,
    val items: List<*>,
    val listState: MutableState<*>,
    val currentTrack: FeedbackViewModel,
    val isLoading: MutableState<*>,
    val errorMessage: MutableState<*>,
    val progress: MutableState<*>,
    val query: MutableState<*>,
    val sortOrder: MutableState<*>,
    val selection: MutableState<*>,
    val branch: Int,
) {
    @Composable
    operator fun invoke() {
        when (branch) {
            0 -> {
                // The padding lambda argument is forwarded so the list content is laid out below
                // the top bar instead of under it.
                Scaffold(
                    topBar = { TopBarContent(onRefresh, 22)() },
                    content = { padding ->
                        DownloadListContent(
                            items,
                            listState,
                            currentTrack,
                            isLoading,
                            errorMessage,
                            progress,
                            query,
                            onRefresh,
                            sortOrder,
                            selection,
                        )(padding)
                    },
                )
            }
            else -> {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colorScheme.background,
                ) {
                    // Rebuilds this class with the same arguments and branch 0, so the Surface
                    // path reuses the Scaffold layout rather than repeating it.
                    DownloadSectionContent(
                        onRefresh,
                        items,
                        listState,
                        currentTrack,
                        isLoading,
                        errorMessage,
                        progress,
                        query,
                        sortOrder,
                        selection,
                        0,
                    )()
                }
            }
        }
    }
}
