/*
 * Three T.a_2 holders fixed at class initialization: the search and load-more holders use
 * ScreenContentLambda2 members, and the clear-filters holder uses a MusicScreenContents member.
 */
package app.quarotia.ui5;

// Lambda holders created once, each under a fixed key.
public abstract class ElevationTokens {
    public static final T.a_2 searchButtonLambda = new T.a_2(3145715, ScreenContentLambda2.searchButton, false);
    public static final T.a_2 clearFiltersButtonLambda = new T.a_2(-1865342319, MusicScreenContents.clearFiltersButton, false);
    public static final T.a_2 loadMoreButtonLambda = new T.a_2(1189992085, ScreenContentLambda2.loadMoreButton, false);
}
