/*
 * Lets download code reach a DownloadManager, report progress and request refreshes.
 */
package app.quarotia.viewmodels;

import app.quarotia.services.DownloadManager;

public interface DownloadHost {

    DownloadManager getDownloadManager();

    void updateDownloadProgress(String model);

   void refresh();
}
