/*
 * Holds six static T.a_2 values, each built at class initialization from a fixed int, false, and a
 * content value from DialogContentLambda, MusicScreenContents or, for podcastsKey,
 * UiMessageSink.Slot0.
 */
package app.quarotia.ui5;

public abstract class LibraryKeys {
    public static final T.a_2 albumsKey = new T.a_2(414770265, DialogContentLambda.addPlaylistButton, false);
    public static final T.a_2 artistsKey = new T.a_2(-1514722939, MusicScreenContents.playlistsItem, false);
    public static final T.a_2 songsKey = new T.a_2(1852034237, MusicScreenContents.spacerItem, false);
    public static final T.a_2 playlistsKey = new T.a_2(-1279351874, MusicScreenContents.tagsItem, false);
    public static final T.a_2 podcastsKey = new T.a_2(-1890690080, UiMessageSink.Slot0, false);
    public static final T.a_2 downloadsKey = new T.a_2(1504109600, DialogContentLambda.addPlaylistAlphaButton, false);
}
