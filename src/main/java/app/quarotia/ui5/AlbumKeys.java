/*
 * Holds three static T.a_2 values, two using UiMessageSink slots and one using
 * KeyContents.infoContent, each with a fixed int and false.
 */
package app.quarotia.ui5;

public abstract class AlbumKeys {
    public static final T.a_2 coverKey = new T.a_2(-204806791, UiMessageSink.Slot3, false);
    public static final T.a_2 trackListKey = new T.a_2(-175003040, UiMessageSink.Slot4, false);
    public static final T.a_2 infoKey = new T.a_2(-408887661, KeyContents.infoContent, false);
}
