/*
 * Holds shared ComposableLambda instances as static fields, each pairing an integer key with a
 * content object kept on ScreenContentLambda2 or SettingsContent2, with false passed to every one.
 * They are built once when the class initialises, so each reader of a field gets the same
 * instance.
 */
package app.quarotia.ui2;

import composelambdas.ComposableLambda;

public abstract class ComposableSingletons2 {
    /**
     * Field numbers do not follow declaration order: lambda1, lambda2 and lambda10 to lambda13
     * wrap ScreenContentLambda2 content, while lambda3 to lambda9 wrap SettingsContent2 content.
     */
    public static final ComposableLambda lambda1 = new ComposableLambda(-433408756, ScreenContentLambda2.metadataWarningLabel, false);
    public static final ComposableLambda lambda10 = new ComposableLambda(-42481691, ScreenContentLambda2.removeIconContent, false);
    public static final ComposableLambda lambda11 = new ComposableLambda(1887749158, ScreenContentLambda2.backButtonContent, false);
    public static final ComposableLambda lambda12 = new ComposableLambda(-126672128, ScreenContentLambda2.closeButtonContent, false);
    public static final ComposableLambda lambda13 = new ComposableLambda(323388165, ScreenContentLambda2.backLabel, false);
    public static final ComposableLambda lambda2 = new ComposableLambda(-744197498, ScreenContentLambda2.downloadButtonContent, false);
    public static final ComposableLambda lambda3 = new ComposableLambda(-2048383055, SettingsContent2.displaySection, false);
    public static final ComposableLambda lambda4 = new ComposableLambda(-1754520343, SettingsContent2.supportSection, false);
    public static final ComposableLambda lambda5 = new ComposableLambda(-1624655765, SettingsContent2.storageSection, false);
    public static final ComposableLambda lambda6 = new ComposableLambda(-1494791187, SettingsContent2.aboutSection, false);
    public static final ComposableLambda lambda7 = new ComposableLambda(999824811, SettingsContent2.spacer16, false);
    public static final ComposableLambda lambda8 = new ComposableLambda(807163294, SettingsContent2.repairButton, false);
    public static final ComposableLambda lambda9 = new ComposableLambda(372657696, SettingsContent2.cancelDialogButton, false);
}
