/*
 * Keeps four menu destinations (profile, about, help and license) as static S.a_2 constants, each
 * built in the static initializer from an int key, a content singleton and false, as in
 * Destinations.
 */
package app.quarotia.ui2;

/**
 * Never instantiated; it is read only through its static fields.
 */
public abstract class MenuDestinations {
    public static final S.a_2 AboutDestination;
    public static final S.a_2 HelpDestination;
    public static final S.a_2 LicenseDestination;
    public static final S.a_2 ProfileDestination;

    static {
        ScreenContent screenContent = ScreenContent.addMusicSnackbar;
        ProfileDestination = new S.a_2(-2129712026, screenContent, false);
        ScreenContent screenContent2 = ScreenContent.backButton;
        AboutDestination = new S.a_2(889474599, screenContent2, false);
        ActionButtonContent actionButtonContent = ActionButtonContent.closeDialogButton;
        HelpDestination = new S.a_2(1900878168, actionButtonContent, false);
        ActionButtonContent actionButtonContent2 = ActionButtonContent.noMusicText;
        LicenseDestination = new S.a_2(1377686822, actionButtonContent2, false);
    }
}
