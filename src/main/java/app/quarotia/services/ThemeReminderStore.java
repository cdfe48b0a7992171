/*
 * Reports whether the theme reminder has been seen, and records that it has been.
 */
package app.quarotia.services;

public interface ThemeReminderStore {
    boolean seen();

    void markSeen();
}
