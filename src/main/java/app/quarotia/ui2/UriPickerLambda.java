/*
 * Handles a nullable Uri result: type 0 exports JSON to it, and any other type imports from it.
 * The work runs in the view model's scope, so it is cancelled when the view model is cleared. A
 * null Uri does nothing.
 */
package app.quarotia.ui2;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class UriPickerLambda extends Lambda implements Function1 {
    public final int switching;
    public final FileManagerViewModel $viewModel;

    public UriPickerLambda(FileManagerViewModel fileManagerViewModel, int type) {
        super(1);
        this.switching = type;
        this.$viewModel = fileManagerViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Uri uri = (Uri) obj;

        switch(this.switching) {
            case 0:
                if (uri != null) {
                    FileManagerViewModel fileManagerViewModel = this.$viewModel;
                    // launch returns at once and the export runs later, so invoke never waits for
                    // it.
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(fileManagerViewModel), null, new JsonExporter(fileManagerViewModel, uri, null), 3);
                }
                return Unit.INSTANCE;
            default:
                if (uri != null) {
                    FileManagerViewModel fileManagerViewModel = this.$viewModel;
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(fileManagerViewModel), null, new UriImportTask(fileManagerViewModel, uri, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
