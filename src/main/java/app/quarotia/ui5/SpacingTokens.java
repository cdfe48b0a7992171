/*
 * Seven static T.a_2 holders set once at class initialization: six wrap ScreenContentLambda2
 * members, and sendButtonLambda alone wraps a MusicScreenContents member. Each takes its own
 * literal int key and the flag false, and every reader of a field gets the same instance.
 */
package app.quarotia.ui5;

// Lambda holders created once, each under a fixed key.
public abstract class SpacingTokens {
    public static final T.a_2 viewLogsTitleLambda = new T.a_2(-369032871, ScreenContentLambda2.viewLogsTitle, false);
    public static final T.a_2 closeLogsButtonLambda = new T.a_2(253094362, ScreenContentLambda2.closeLogsButton, false);
    public static final T.a_2 copyAllLogsButtonLambda = new T.a_2(575087302, ScreenContentLambda2.copyAllLogsButton, false);
    public static final T.a_2 clearLogsButtonLambda = new T.a_2(1630845182, ScreenContentLambda2.clearLogsButton, false);
    public static final T.a_2 logCountLabelLambda = new T.a_2(14718739, ScreenContentLambda2.logCountLabel, false);
    public static final T.a_2 closeLogsDialogButtonLambda = new T.a_2(-358293614, ScreenContentLambda2.closeLogsDialogButton, false);
    public static final T.a_2 sendButtonLambda = new T.a_2(-387941117, MusicScreenContents.sendButton, false);
}
