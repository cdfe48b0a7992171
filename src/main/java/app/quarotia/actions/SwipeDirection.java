/*
 * Lists three swipe values: StartToEnd, EndToStart and Settled.
 */
package app.quarotia.actions;

public enum SwipeDirection {
    StartToEnd,
    EndToStart,
    Settled;
}
