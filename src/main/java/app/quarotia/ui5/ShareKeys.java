/*
 * Holds two static T.a_2 values built from fixed ints, KeyContents or UiMessageSink values, and
 * false.
 */
package app.quarotia.ui5;

public abstract class ShareKeys {
    public static final T.a_2 linkShareKey = new T.a_2(-1098627650, KeyContents.linkShareContent, false);
    public static final T.a_2 qrShareKey = new T.a_2(-294551191, UiMessageSink.Slot2, false);
}
