/*
 * Holds five static T.a_2 values, each created at class initialization from a fixed int, a content
 * value from DialogContentLambda or MusicScreenContents, and false. The class is abstract, so it
 * is not instantiated itself.
 */
package app.quarotia.ui5;

public abstract class ListKeys {
    public static final T.a_2 sortKey = new T.a_2(899749925, DialogContentLambda.addMusicButton, false);
    public static final T.a_2 filterKey = new T.a_2(1536173768, DialogContentLambda.closeButton, false);
    public static final T.a_2 groupKey = new T.a_2(-64998908, DialogContentLambda.closeIconButton, false);
    public static final T.a_2 selectKey = new T.a_2(-974775614, DialogContentLambda.downloadButton, false);
    public static final T.a_2 clearKey = new T.a_2(-740846701, MusicScreenContents.addMusicButton, false);
}
