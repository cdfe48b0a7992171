/*
 * Keeps five library destinations (recent, favorite, download, offline and history) as static
 * S.a_2 constants. Each is built once, on first use of the class, from a fixed int key, a
 * ScreenContent or ActionButtonContent singleton and false, in the same three-part form as
 * Destinations.
 */
package app.quarotia.ui2;

/**
 * Never instantiated; callers read only its static fields.
 */
public abstract class LibraryDestinations {
    public static final S.a_2 DownloadDestination;
    public static final S.a_2 FavoriteDestination;
    public static final S.a_2 HistoryDestination;
    public static final S.a_2 OfflineDestination;
    public static final S.a_2 RecentDestination;

    static {
        ScreenContent screenContent = ScreenContent.backEditButton;
        RecentDestination = new S.a_2(911662204, screenContent, false);
        ScreenContent screenContent2 = ScreenContent.editButton;
        FavoriteDestination = new S.a_2(695855629, screenContent2, false);
        ActionButtonContent actionButtonContent = ActionButtonContent.placeholderItem;
        DownloadDestination = new S.a_2(2116617444, actionButtonContent, false);
        ActionButtonContent actionButtonContent2 = ActionButtonContent.goBackDialogButton;
        OfflineDestination = new S.a_2(-798517682, actionButtonContent2, false);
        ScreenContent screenContent3 = ScreenContent.addMusicTopBar;
        HistoryDestination = new S.a_2(-983713052, screenContent3, false);
    }
}
