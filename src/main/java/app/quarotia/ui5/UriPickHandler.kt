/*
 * Handles a picked URI: a null URI does nothing. Otherwise kind 0 launches a JSON export to that
 * URI and any other kind launches a JSON import from it, both in the library view model's scope.
 */
package app.quarotia.ui5

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UriPickHandler(
    private val viewModel: LibraryViewModel,
    private val kind: Int
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            if (kind == 0) {
                viewModel.viewModelScope.launch {
                    ExportJsonJob(viewModel, uri).run()
                }
            } else {
                viewModel.viewModelScope.launch {
                    importJsonCoroutine(viewModel, uri)
                }
            }
        }
    }
}
