/*
 * Gives callers storage, settings and a download manager, plus hooks to clear the cache and show a
 * message.
 */
package app.quarotia.viewmodels;

import app.quarotia.services.DownloadManager;
import app.quarotia.settings.Settings;

public interface LibraryHost {

    a4.W_2 getStorage();

    Settings getSettings();

    DownloadManager getDownloadManager();

    void clearCache();

    void showMessage(String message);
}
