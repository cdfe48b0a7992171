/*
 * Holds three static T.a_2 values, each built once from a fixed int, a DialogContentLambda or
 * MusicScreenContents value, and false.
 */
package app.quarotia.ui5;

public abstract class PlayerKeys {
    public static final T.a_2 volumeKey = new T.a_2(-1605199175, DialogContentLambda.addMusicMessage, false);
    public static final T.a_2 seekKey = new T.a_2(-1256254696, DialogContentLambda.closeAction, false);
    public static final T.a_2 speedKey = new T.a_2(1153391983, MusicScreenContents.noMusicAvailableItem, false);
}
