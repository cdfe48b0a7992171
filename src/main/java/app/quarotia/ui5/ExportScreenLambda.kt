/*
 * Packs the arguments of two different composable bodies into one class, and an integer id set by
 * the chosen secondary constructor picks between them. Id 0 renders a top app bar with a back
 * navigation icon and actions drawn by ExportScaffoldBody. Id 1 renders a text button whose click
 * handler is an ExportBottomBar. Fields are untyped slots that each variant casts back to the type
 * its constructor stored.
 */
package app.quarotia.ui5

import android.content.Context
import android.view.View
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.quarotia.services.StorageManager
import app.quarotia.viewmodels.LibraryViewModel
import app.quarotia.viewmodels.MusicViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Slot meaning depends on id: for variant 1 the scope sits in actionOrScope, the two strings in
 * viewModelOrText and viewOrText, the storage manager in stateOrStorage and the music view model
 * in stateOrViewModel.
 */
internal class ExportScreenLambda private constructor(
    private val id: Int,
    private val actionOrScope: Any?,
    private val firstState: MutableState<*>?,
    private val viewModelOrText: Any?,
    private val secondState: MutableState<*>?,
    private val context: Context?,
    private val viewOrText: Any?,
    private val stateOrStorage: Any?,
    private val stateOrViewModel: Any?
) {
    // Variant 0: top app bar content
    constructor(
        onBack: () -> Unit,
        firstState: MutableState<*>,
        viewModel: LibraryViewModel,
        secondState: MutableState<*>,
        context: Context,
        view: View,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>
    ) : this(0, onBack, firstState, viewModel, secondState, context, view, thirdState, fourthState)

    // Variant 1: button content
    constructor(
        scope: CoroutineScope,
        firstState: MutableState<*>,
        storageManager: StorageManager,
        viewModel: MusicViewModel,
        context: Context,
        text: String,
        secondText: String,
        secondState: MutableState<*>
    ) : this(1, scope, firstState, text, secondState, context, secondText, storageManager, viewModel)

    @Composable
    operator fun invoke() {
        // Any id other than 0 takes the button branch, and the casts in each branch hold only for
        // the matching constructor's argument order.
        if (this.id == 0) {
            TopAppBar(
                title = ExportScreenSingletons.title,
                navigationIcon = { NavigationIconContent(actionOrScope as () -> Unit, 7)() },
                actions = {
                    ExportScaffoldBody(
                        firstState,
                        viewModelOrText as LibraryViewModel,
                        secondState,
                        context,
                        viewOrText as View,
                        stateOrStorage as MutableState<*>?,
                        stateOrViewModel as MutableState<*>?
                    )(this)
                }
            )
        } else {
            // The click handler is built anew from the stored slots on every recomposition.
            TextButton(
                onClick = ExportBottomBar(
                    actionOrScope,
                    firstState,
                    stateOrStorage as StorageManager,
                    stateOrViewModel as MusicViewModel,
                    context,
                    viewModelOrText as String,
                    viewOrText as String,
                    secondState
                ),
                content = ExportDialogSingletons.buttonLabel
            )
        }
    }
}
