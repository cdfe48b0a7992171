package app.quarotia.services;

import android.app.Notification;

public abstract class ForegroundHelper {
    public static void showForeground(PlayerService playerService, Notification notification) {
        // 2 is the media playback foreground service type
        playerService.startForeground(1001, notification, 2);
    }
}
