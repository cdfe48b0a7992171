/*
 * Holds nine static T.a_2 values created once when the class initializes. Each is built from its
 * own int, a content value from DialogContentLambda or MusicScreenContents, and false.
 */
package app.quarotia.ui5;

/**
 * The class is abstract with only static fields, so it is not instantiated itself. The first read
 * of any field builds all nine values together.
 */
public abstract class SearchKeys {
    public static final T.a_2 queryKey = new T.a_2(284148629, DialogContentLambda.editPlaylistLabel, false);
    public static final T.a_2 resultKey = new T.a_2(-1714711466, DialogContentLambda.closeTextButton, false);
    public static final T.a_2 historyKey = new T.a_2(236482855, DialogContentLambda.saveConfirmButton, false);
    public static final T.a_2 suggestKey = new T.a_2(216224064, DialogContentLambda.playlistNameLabel, false);
    public static final T.a_2 filterChipKey = new T.a_2(2096675120, MusicScreenContents.deletePlaylistCard, false);
    public static final T.a_2 sortChipKey = new T.a_2(1581912779, MusicScreenContents.deletePlaylistButton, false);
    public static final T.a_2 clearQueryKey = new T.a_2(1992523145, MusicScreenContents.cancelPlaylistButton, false);
    public static final T.a_2 voiceKey = new T.a_2(-988099612, DialogContentLambda.deletePlaylistLabel, false);
    public static final T.a_2 scopeKey = new T.a_2(1364689219, DialogContentLambda.deletePlaylistMessage, false);
}
