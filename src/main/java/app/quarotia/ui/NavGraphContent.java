/*
 * Supplies composable content that takes only a composer and a change-flags number, chosen by id.
 * Some ids call a whole screen with the navController. Others call d1_2.g with a new
 * NavigationActionLambda and an icon content. Those action branches and id 0 skip drawing and call
 * composer.P() when the flags masked with 11 equal 2 and composer.B() is true.
 */
package app.quarotia.ui;

import H.d1_2;
import screens.ComposableCache;
import app.quarotia.ui2.ComposableLambdas;
import app.quarotia.ui2.ComposableLambdasSecondary;
import app.quarotia.ui2.LibraryComponents;
import app.quarotia.ui2.LibraryDestinations;
import app.quarotia.ui2.MusicListKt;
import app.quarotia.ui2.NavigationActionLambda;
import app.quarotia.ui2.PlayerScreenKt;
import app.quarotia.ui2.PlaylistScreen;
import app.quarotia.ui2.RecentHistoryKt;
import app.quarotia.ui2.ScheduleScreenKt;
import screens.ScreenComposables;
import app.quarotia.ui2.SearchScreens;
import screens.TopBarComposables;
import v1.B_2;

public final class NavGraphContent extends G2.l_2 implements F2.e_2 {

    /**
     * Values 0 to 14 each have a case. Anything else falls to the default, which builds
     * NavigationActionLambda with id 14.
     */
    public final int id;

    public final B_2 navController;

    public NavGraphContent(B_2 navController, int id) {
        super(2);
        this.id = id;
        this.navController = navController;
    }

    /**
     * Gives the same instance as the two-argument form for a given id: only navController and the
     * last int are stored.
     */
    public NavGraphContent(B_2 navController, int unused, int id) {
        super(2);
        this.id = id;
        this.navController = navController;
    }

    /**
     * Always selects id 5, the branch that calls g3.d_2.f. Neither source nor flags is stored.
     */
    public NavGraphContent(B_2 navController, d2.l_2 source, int flags) {
        super(2);
        this.id = 5;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        K.p_2 composer = (K.p_2) obj;
        switch (this.id) {
            case 0:
                // For example, flags 2 give 2 & 11 = 2, so drawing is skipped only if composer.B()
                // is also true. Flags 3 give 3, which is not 2, so the title is drawn.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
                    MainScreenKt.TopBarTitle(this.navController, composer, 8);
                    break;
                } else {
                    composer.P();
                    break;
                }
            case 1:
                ((Number) obj2).intValue();
                // Screen branches discard the flags value and always pass K.d_2.Y(9) as their last
                // argument.
                android.support.v4.media.session.b_2.d(this.navController, composer, K.d_2.Y(9));
                break;
            case 2:
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
                    // Each action branch hands d1_2.g a new NavigationActionLambda whose own id
                    // differs from this one: 2 maps to 0, 4 to 1, 6 to 2, 10 to 7, 13 to 9 and
                    // default to 14.
                    d1_2.g(new NavigationActionLambda(this.navController, 0), null, false, null, TopBarComposables.iconContent, composer, 196608, 30);
                    break;
                } else {
                    composer.P();
                    break;
                }
            case 3:
                ((Number) obj2).intValue();
                RecentHistoryKt.RecentHistory(this.navController, composer, K.d_2.Y(9));
                break;
            case 4:
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
                    d1_2.g(new NavigationActionLambda(this.navController, 1), null, false, null, ComposableLambdas.iconContent, composer, 196608, 30);
                    break;
                } else {
                    composer.P();
                    break;
                }
            case 5:
                ((Number) obj2).intValue();
                g3.d_2.f(this.navController, composer, K.d_2.Y(9));
                break;
            case 6:
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
                    d1_2.g(new NavigationActionLambda(this.navController, 2), null, false, null, ComposableLambdasSecondary.iconContent, composer, 196608, 30);
                    break;
                } else {
                    composer.P();
                    break;
                }
            case 7:
                ((Number) obj2).intValue();
                SearchScreens.SearchScreen(this.navController, composer, K.d_2.Y(9));
                break;
            case 8:
                ((Number) obj2).intValue();
                // Ids 8 and 11 call the not-found screens for music and playlists, passing only
                // the navController.
                PlayerScreenKt.MusicNotFound(this.navController, composer, K.d_2.Y(9));
                break;
            case 9:
                ((Number) obj2).intValue();
                MusicListKt.MusicScreen(this.navController, composer, K.d_2.Y(9));
                break;
            case 10:
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
                    // Uses LibraryDestinations.RecentDestination as the icon content, where the
                    // other action branches use an iconContent field.
                    d1_2.g(new NavigationActionLambda(this.navController, 7), null, false, null, LibraryDestinations.RecentDestination, composer, 196608, 30);
                    break;
                } else {
                    composer.P();
                    break;
                }
            case 11:
                ((Number) obj2).intValue();
                PlaylistScreen.PlaylistNotFound(this.navController, composer, K.d_2.Y(9));
                break;
            case 12:
                ((Number) obj2).intValue();
                LibraryComponents.LibraryScreen(this.navController, composer, K.d_2.Y(9));
                break;
            case 13:
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
                    d1_2.g(new NavigationActionLambda(this.navController, 9), null, false, null, ComposableCache.iconContent, composer, 196608, 30);
                    break;
                } else {
                    composer.P();
                    break;
                }
            case 14:
                ((Number) obj2).intValue();
                ScheduleScreenKt.ScheduleScreen(this.navController, composer, K.d_2.Y(9));
                break;
            default:
                // Uses the same flags check as the other action branches. Any id not listed above
                // ends here.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
                    d1_2.g(new NavigationActionLambda(this.navController, 14), null, false, null, ScreenComposables.iconContent, composer, 196608, 30);
                    break;
                } else {
                    composer.P();
                    break;
                }
        }
        // Returned whether content was drawn or skipped.
        return s2.o_2.a;
    }
}
