/*
 * Gives download callers the host's message flow, its coroutine scope and a download manager, plus
 * hooks to clear the cache and show a message.
 */
package app.quarotia.viewmodels;

import app.quarotia.services.DownloadManager;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public interface LibraryHost {

    StateFlow<String> getStorage();

    CoroutineScope getSettings();

    DownloadManager getDownloadManager();

    void clearCache();

    void showMessage(String message);
}
