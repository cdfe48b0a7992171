/*
 * Two T.a_2 holders made once at class initialization, one over a ScreenContentLambda2 member and
 * one over a MusicScreenContents member.
 */
package app.quarotia.ui5;

// Lambda holders created once, each under a fixed key.
public abstract class MotionTokens {
    public static final T.a_2 closeAddDialogButtonLambda = new T.a_2(-621353891, ScreenContentLambda2.closeAddDialogButton, false);
    public static final T.a_2 goBackButtonLambda = new T.a_2(-84423440, MusicScreenContents.goBackButton, false);
}
