/*
 * Gives download callers the host's message flow, its coroutine scope and a download manager, plus
 * hooks to reload and show a message.
 */
package app.quarotia.viewmodels;

import app.quarotia.services.DownloadManager;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

public interface LibraryHost {

    StateFlow<String> getMessage();

    CoroutineScope getScope();

    DownloadManager getDownloadManager();

    void reload();

    void showMessage(String message);
}
