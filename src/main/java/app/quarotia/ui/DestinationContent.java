/*
 * Renders the content for one navigation route, chosen by the id fixed at construction.
 * NavGraphBuilderLambda creates one instance per route and wraps it in S.a_2. Each call to e
 * receives the scope, the back-stack entry, the composer and a number, and makes one screen call
 * selected by id, passing it the shared navController. Routes with a path placeholder read that
 * value from the entry's bundle under the same key name, and draw nothing when the bundle or the
 * key is absent.
 */
package app.quarotia.ui;

import android.os.BaseBundle;
import app.quarotia.ui2.LibraryComponents;
import app.quarotia.ui2.MusicListKt;
import app.quarotia.ui2.MusicTagScreens;
import app.quarotia.ui2.PlayerScreenKt;
import app.quarotia.ui2.PlaylistScreen;
import app.quarotia.ui2.RecentHistoryKt;
import app.quarotia.ui2.ScheduleScreenKt;
import app.quarotia.ui2.SearchScreens;
import v1.B_2;

public final class DestinationContent extends G2.l_2 implements F2.g_2 {

    /**
     * Selects the branch in e. NavGraphBuilderLambda uses 0 through 13, and any value outside 0 to
     * 12 goes to the search branch.
     */
    public final int id;

    /**
     * The same controller goes to every instance created in one graph build and is handed on to
     * each screen call.
     */
    public final B_2 navController;

    public DestinationContent(B_2 navController, int id) {
        super(4);
        this.id = id;
        this.navController = navController;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four arguments are cast to fixed types, so a caller passing other types fails here
        // with ClassCastException.
        l.g_2 scope = (l.g_2) obj;
        v1.k_2 backStackEntry = (v1.k_2) obj2;
        K.p_2 composer = (K.p_2) obj3;
        switch (this.id) {
            // Route playlist_create passes null where id 1 passes a playlistId, so the same
            // i2.c_2.b call serves both the create and the edit route.
            case 0:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("it", backStackEntry);
                i2.c_2.b(null, this.navController, null, composer, 70, 4);
                break;
            case 1:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("backStackEntry", backStackEntry);
                // The key must match the {playlistId} placeholder in playlist_edit. If the bundle
                // or the key is missing, the switch breaks without drawing anything.
                BaseBundle editBundle = backStackEntry.g();
                if (editBundle != null) {
                    String editPlaylistId = editBundle.getString("playlistId");
                    if (editPlaylistId != null) {
                        i2.c_2.b(editPlaylistId, this.navController, null, composer, 64, 4);
                        break;
                    }
                }
                break;
            // Route schedule_create passes null in place of the scheduleId that id 3 supplies.
            case 2:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("it", backStackEntry);
                n0.c_2.f(null, this.navController, composer, 70);
                break;
            case 3:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("backStackEntry", backStackEntry);
                // Reads scheduleId for schedule_edit/{scheduleId}. As with id 1, a missing bundle
                // or key leaves the content empty.
                BaseBundle scheduleBundle = backStackEntry.g();
                if (scheduleBundle != null) {
                    String scheduleId = scheduleBundle.getString("scheduleId");
                    if (scheduleId != null) {
                        n0.c_2.f(scheduleId, this.navController, composer, 64);
                        break;
                    }
                }
                break;
            case 4:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("backStackEntry", backStackEntry);
                // tagName comes from tag_detail/{tagName}, with the same null checks.
                BaseBundle tagBundle = backStackEntry.g();
                if (tagBundle != null) {
                    String tagName = tagBundle.getString("tagName");
                    if (tagName != null) {
                        MusicTagScreens.TagDetailScreen(tagName, this.navController, composer, 64);
                        break;
                    }
                }
                break;
            // Ids 5 through 10 take no route arguments and only pass navController and the
            // composer on. In that order they serve file_manager, logs, music_list, playlist,
            // schedule and history.
            case 5:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("it", backStackEntry);
                android.support.v4.media.session.b_2.d(this.navController, composer, 8);
                break;
            case 6:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("it", backStackEntry);
                g3.d_2.f(this.navController, composer, 8);
                break;
            case 7:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("it", backStackEntry);
                MusicListKt.MusicScreen(this.navController, composer, 8);
                break;
            case 8:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("it", backStackEntry);
                LibraryComponents.LibraryScreen(this.navController, composer, 8);
                break;
            case 9:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("it", backStackEntry);
                ScheduleScreenKt.ScheduleScreen(this.navController, composer, 8);
                break;
            case 10:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("it", backStackEntry);
                RecentHistoryKt.RecentHistory(this.navController, composer, 8);
                break;
            case 11:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("backStackEntry", backStackEntry);
                // musicId comes from music_detail/{musicId}. Without it, PlayerScreen is never
                // called.
                BaseBundle musicBundle = backStackEntry.g();
                if (musicBundle != null) {
                    String musicId = musicBundle.getString("musicId");
                    if (musicId != null) {
                        PlayerScreenKt.PlayerScreen(musicId, this.navController, composer, 64);
                        break;
                    }
                }
                break;
            case 12:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("backStackEntry", backStackEntry);
                // playlist_detail/{playlistId} reads the same key as playlist_edit but calls
                // PlaylistScreen.PlaylistRoute.
                BaseBundle playlistBundle = backStackEntry.g();
                if (playlistBundle != null) {
                    String playlistId = playlistBundle.getString("playlistId");
                    if (playlistId != null) {
                        PlaylistScreen.PlaylistRoute(playlistId, this.navController, composer, 64);
                        break;
                    }
                }
                break;
            // Reached by id 13, which is registered for music_add, and by any id the cases above
            // do not list.
            default:
                ((Number) obj4).intValue();
                G2.k_2.f("$this$composable", scope);
                G2.k_2.f("it", backStackEntry);
                SearchScreens.SearchScreen(this.navController, composer, 8);
                break;
        }
        // Every branch returns s2.o_2.a, whether or not a screen was drawn.
        return s2.o_2.a;
    }
}
