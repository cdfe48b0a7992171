/*
 * Two T.a_2 holders built at class initialization, both over ScreenContentLambda2 members, each
 * with its own int key and the flag false.
 */
package app.quarotia.ui5;

// Lambda holders created once, each under a fixed key.
public abstract class RadiusTokens {
    public static final T.a_2 importFilesDialogButtonLambda = new T.a_2(1307656930, ScreenContentLambda2.importFilesDialogButton, false);
    public static final T.a_2 addAndDownloadButtonLambda = new T.a_2(-76212199, ScreenContentLambda2.addAndDownloadButton, false);
}
