/*
 * Holds fourteen shared wrappers. Each is built once from a distinct integer key, a content
 * instance taken from DialogButtonLambda, SettingsContent2 or ScreenContentLambda2, and false.
 * DialogLambda reads lambda3 and lambda12, and SheetContentLambda reads lambda10.
 */
package app.quarotia.ui2;

public abstract class ComposableLambdas2 {
    public static final S.a_2 lambda10;
    public static final S.a_2 lambda11;
    public static final S.a_2 lambda12;
    public static final S.a_2 lambda13;
    /**
     * Field initializers and the static block run in source order, so lambda0 to lambda9 exist
     * before lambda10 to lambda13 are assigned below.
     */
    public static final S.a_2 lambda0 = new S.a_2(-533178386, ScreenContentLambda2.feedbackSubmittedLabel, false);
    public static final S.a_2 lambda1 = new S.a_2(122065165, DialogButtonLambda.closeIcon, false);
    public static final S.a_2 lambda2 = new S.a_2(1929665564, DialogButtonLambda.navigationIcon, false);
    public static final S.a_2 lambda3 = new S.a_2(1982504326, SettingsContent2.okAlertButton, false);
    public static final S.a_2 lambda4 = new S.a_2(1853532557, DialogButtonLambda.errorIcon, false);
    public static final S.a_2 lambda5 = new S.a_2(508875647, SettingsContent2.createFeedbackButton, false);
    public static final S.a_2 lambda6 = new S.a_2(675253022, DialogButtonLambda.feedbackIcon, false);
    public static final S.a_2 lambda7 = new S.a_2(-1290588833, DialogButtonLambda.cancelIcon, false);
    public static final S.a_2 lambda8 = new S.a_2(1219286504, DialogButtonLambda.summaryIcon, false);
    public static final S.a_2 lambda9 = new S.a_2(-666832559, ScreenContentLambda2.submissionFailedLabel, false);

    static {
        // Each key here differs from the ten above; a reused key would make two wrappers share one
        // identity.
        lambda10 = new S.a_2(-1992638217, SettingsContent2.okDialogButton, false);
        lambda11 = new S.a_2(-642188738, ScreenContentLambda2.shareIconContent, false);
        lambda12 = new S.a_2(995165318, SettingsContent2.okConfirmButton, false);
        lambda13 = new S.a_2(2065327327, ScreenContentLambda2.homeIconContent, false);
    }
}
