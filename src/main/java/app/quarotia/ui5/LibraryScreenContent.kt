/*
 * Lays out a full-screen library page on the theme's background colour. A Scaffold holds a
 * back-button top bar and hands its body to ScheduleScreenContent, which receives every state and
 * the item id unchanged.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.quarotia.viewmodels.ScreenViewModel

@Composable
internal fun LibraryScreenContent(
    onBack: () -> Unit,
    contentState: MutableState<*>,
    viewModel: ScreenViewModel,
    listState: MutableState<*>,
    itemId: String,
    filterState: MutableState<*>,
    menuState: MutableState<*>,
    dialogState: MutableState<*>,
) {
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Scaffold(
            topBar = { BackTopBar(onBack) },
        ) { padding ->
            ScheduleScreenContent(padding, contentState, viewModel, listState, itemId, filterState, menuState, dialogState)
        }
    }
}
