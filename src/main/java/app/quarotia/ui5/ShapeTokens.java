/*
 * Three static T.a_2 holders made at class initialization, each pairing a literal key with a
 * MusicScreenContents or ScreenContentLambda2 member and the flag false.
 */
package app.quarotia.ui5;

// Lambda holders created once, each under a fixed key.
public abstract class ShapeTokens {
    public static final T.a_2 historyItemLambda = new T.a_2(1008855241, MusicScreenContents.historyItem, false);
    public static final T.a_2 closeDialogButtonLambda = new T.a_2(1543166274, ScreenContentLambda2.closeDialogButton, false);
    public static final T.a_2 emptyHistoryContentLambda = new T.a_2(1445478450, ScreenContentLambda2.emptyHistoryContent, false);
}
