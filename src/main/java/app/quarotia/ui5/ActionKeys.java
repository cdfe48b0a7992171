/*
 * Defines ten static T.a_2 values. Each is built once, at class initialization, from a distinct
 * int, a content value from ScreenContentLambda2, DialogContentLambda or MusicScreenContents, and
 * false.
 */
package app.quarotia.ui5;

/**
 * The class is abstract and has only static fields, so it cannot be instantiated itself. The first
 * read of any field builds all ten values and loads the content classes they reference.
 */
public abstract class ActionKeys {
    public static final T.a_2 playKey = new T.a_2(-725312249, ScreenContentLambda2.closeRemoveDialogButton, false);
    public static final T.a_2 pauseKey = new T.a_2(-894477328, DialogContentLambda.saveButton, false);
    public static final T.a_2 skipKey = new T.a_2(1328766588, DialogContentLambda.titleField, false);
    public static final T.a_2 rewindKey = new T.a_2(1663626661, DialogContentLambda.categoryField, false);
    public static final T.a_2 shuffleKey = new T.a_2(6518404, DialogContentLambda.tagsField, false);
    public static final T.a_2 repeatKey = new T.a_2(2024927268, MusicScreenContents.deleteMusicButton, false);
    public static final T.a_2 likeKey = new T.a_2(1099042336, MusicScreenContents.deleteMusicConfirmButton, false);
    public static final T.a_2 shareKey = new T.a_2(538967791, MusicScreenContents.cancelMusicButton, false);
    public static final T.a_2 addKey = new T.a_2(-1496843980, DialogContentLambda.deleteMusicMessage, false);
    public static final T.a_2 removeKey = new T.a_2(1904188405, ScreenContentLambda2.removeMusicWarning, false);
}
