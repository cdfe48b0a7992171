/*
 * Holds nine navigation destinations as static S.a_2 constants. Each one is built once in the
 * static initializer from a fixed int key, a content singleton from ScreenContent or
 * ActionButtonContent, and false. To change what a destination shows, go by the singleton passed
 * here and not by the field name; for example, HomeDestination is built from
 * ScreenContent.addMusicScaffold and SearchDestination from ScreenContent.settingsScreen.
 */
package app.quarotia.ui2;

/**
 * Abstract and made only of static members, so it is never instantiated and only its fields are
 * read.
 */
public abstract class Destinations {
    public static final S.a_2 AlbumDestination;
    public static final S.a_2 ArtistDestination;
    public static final S.a_2 GenreDestination;
    public static final S.a_2 HomeDestination;
    public static final S.a_2 LibraryDestination;
    public static final S.a_2 PlaylistDestination;
    public static final S.a_2 QueueDestination;
    public static final S.a_2 SearchDestination;
    public static final S.a_2 SettingsDestination;

    static {
        ScreenContent screenContent = ScreenContent.addMusicScaffold;
        HomeDestination = new S.a_2(883546796, screenContent, false);
        ScreenContent screenContent2 = ScreenContent.settingsScreen;
        SearchDestination = new S.a_2(1513590539, screenContent2, false);
        ScreenContent screenContent3 = ScreenContent.addMusicScreen;
        LibraryDestination = new S.a_2(-714307238, screenContent3, false);
        ActionButtonContent actionButtonContent = ActionButtonContent.musicHeader;
        PlaylistDestination = new S.a_2(1763571835, actionButtonContent, false);
        ScreenContent screenContent4 = ScreenContent.closeButton;
        QueueDestination = new S.a_2(1536173768, screenContent4, false);
        ActionButtonContent actionButtonContent2 = ActionButtonContent.swipeDeleteItem;
        SettingsDestination = new S.a_2(-1014470715, actionButtonContent2, false);
        ScreenContent screenContent5 = ScreenContent.closeButtonWithPadding;
        AlbumDestination = new S.a_2(-64998908, screenContent5, false);
        ScreenContent screenContent6 = ScreenContent.downloadButton;
        ArtistDestination = new S.a_2(-1062345053, screenContent6, false);
        ActionButtonContent actionButtonContent3 = ActionButtonContent.addMusicButton;
        GenreDestination = new S.a_2(-815336461, actionButtonContent3, false);
    }
}
