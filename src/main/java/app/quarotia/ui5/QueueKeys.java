/*
 * Holds three static T.a_2 values, each built from a fixed int, a DialogContentLambda or
 * UiMessageSink value, and false.
 */
package app.quarotia.ui5;

public abstract class QueueKeys {
    public static final T.a_2 nowPlayingKey = new T.a_2(1823746579, DialogContentLambda.addMusicAlphaButton, false);
    public static final T.a_2 upNextKey = new T.a_2(232297633, UiMessageSink.Slot1, false);
    public static final T.a_2 emptyKey = new T.a_2(1425329615, DialogContentLambda.deleteButton, false);
}
