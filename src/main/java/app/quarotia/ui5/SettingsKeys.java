/*
 * Holds seven static T.a_2 values built when the class initializes, each from its own int, a
 * content value from DialogContentLambda or MusicScreenContents, and false.
 */
package app.quarotia.ui5;

/**
 * The class is abstract and has no instance members, so every field is read statically.
 */
public abstract class SettingsKeys {
    public static final T.a_2 themeKey = new T.a_2(2014206745, DialogContentLambda.addPlaylistLabel, false);
    public static final T.a_2 languageKey = new T.a_2(49613880, DialogContentLambda.closeNavButton, false);
    public static final T.a_2 notificationKey = new T.a_2(1880280903, DialogContentLambda.saveLabel, false);
    public static final T.a_2 privacyKey = new T.a_2(-1496353266, DialogContentLambda.playlistNameField, false);
    public static final T.a_2 cacheKey = new T.a_2(-2102190805, MusicScreenContents.playlistItem, false);
    public static final T.a_2 downloadKey = new T.a_2(1106646351, MusicScreenContents.noMusicItem, false);
    public static final T.a_2 storageKey = new T.a_2(-269808595, MusicScreenContents.addMusicHintItem, false);
}
