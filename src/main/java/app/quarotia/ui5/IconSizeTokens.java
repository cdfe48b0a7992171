/*
 * Four T.a_2 holders, each created once at class initialization with its own literal int key, a
 * ScreenContentLambda2 member and the flag false. Every reader of a field shares the same
 * instance.
 */
package app.quarotia.ui5;

// Lambda holders created once, each under a fixed key.
public abstract class IconSizeTokens {
    public static final T.a_2 backButtonLambda = new T.a_2(-1179735254, ScreenContentLambda2.backButton, false);
    public static final T.a_2 importFromLibraryButtonLambda = new T.a_2(-477664823, ScreenContentLambda2.importFromLibraryButton, false);
    public static final T.a_2 importFromFilesButtonLambda = new T.a_2(1555567192, ScreenContentLambda2.importFromFilesButton, false);
    public static final T.a_2 closeImportFilesButtonLambda = new T.a_2(1620793345, ScreenContentLambda2.closeImportFilesButton, false);
}
