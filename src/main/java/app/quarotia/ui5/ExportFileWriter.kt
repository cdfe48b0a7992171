/*
 * Writes a JSON string as UTF-8 bytes to a content URI.
 */
package app.quarotia.ui5

import android.app.Application
import android.net.Uri
import java.io.OutputStream

internal class ExportFileWriter(
    private val viewModel: LibraryViewModel,
    private val uri: Uri,
    private val json: String
) {
    fun write() {
        // If the resolver returns no stream, nothing is written and no error is raised.
        viewModel.getApplication<Application>().contentResolver.openOutputStream(uri)?.use { os: OutputStream ->
            os.write(json.toByteArray(Charsets.UTF_8))
        }
    }
}
