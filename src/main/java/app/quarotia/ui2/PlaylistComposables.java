/*
 * Holds eight shared S.a_2 instances, built once when the class loads. Each is made from a fixed
 * integer, a content object from ScreenContent, ActionButtonContent or SettingsContent2, and
 * false. The class is abstract and has no instance members, so only these static fields are used.
 */
package app.quarotia.ui2;

public abstract class PlaylistComposables {
    public static final S.a_2 dialogAction;
    public static final S.a_2 dialogBody;
    public static final S.a_2 dialogCancel;
    public static final S.a_2 emptyPlaceholder;
    public static final S.a_2 footerBar;
    public static final S.a_2 listDivider;
    public static final S.a_2 subtitleText;
    public static final S.a_2 titleText;

    static {
        // Every entry here passes false as the last argument, unlike the S.a_2 wrappers that
        // PlaylistScreenContent builds with true.
        ScreenContent screenContent = ScreenContent.scaffoldContent;
        emptyPlaceholder = new S.a_2(642686112, screenContent, false);
        ScreenContent screenContent2 = ScreenContent.settingsButton;
        titleText = new S.a_2(-835986241, screenContent2, false);
        ScreenContent screenContent3 = ScreenContent.addPlaylistButton;
        subtitleText = new S.a_2(-1280762162, screenContent3, false);
        footerBar = new S.a_2(-1514722939, ActionButtonContent.playlistsHeader, false);
        dialogBody = new S.a_2(1852034237, SettingsContent2.spacerItem, false);
        dialogAction = new S.a_2(-1279351874, SettingsContent2.tagsHeader, false);
        dialogCancel = new S.a_2(-1890690080, SettingsContent2.dividerItem, false);
        listDivider = new S.a_2(1504109600, ScreenContent.addPlaylistWithAction, false);
    }
}
