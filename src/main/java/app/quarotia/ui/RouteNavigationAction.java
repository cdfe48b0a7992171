/*
 * Runs one navigation step on the controller when invoked, either popping back or navigating. With
 * checkRoute set and the stored route different from the destination's route, it pops back to that
 * destination and dispatches a change only if the pop succeeds. In every other case it navigates
 * to the destination route with the music-list options.
 */
package app.quarotia.ui;

import jvm.ArityLambda;
import jvm.Checks;
import functions.Function0;

import routes.RouteInfo;

import navigation.MessageBus;

import core.Unit;

public final class RouteNavigationAction extends ArityLambda implements Function0 {
    public final boolean checkRoute;
    public final String route;
    public final RouteInfo destination;
    public final MessageBus navController;

    public RouteNavigationAction(boolean checkRoute, String route, RouteInfo destination, MessageBus navController) {
        super(0);
        this.checkRoute = checkRoute;
        this.route = route;
        this.destination = destination;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        boolean checkRoute = this.checkRoute;
        MessageBus messageBus = this.navController;
        RouteInfo routeInfo = this.destination;
        if (checkRoute) {
            String destinationRoute = routeInfo.route;
            // Pop back to the destination when it differs from the current route.
            if (!Checks.areEqual(this.route, destinationRoute)) {
                messageBus.getClass();
                Checks.checkParameter("route", destinationRoute);
                // A false return means nothing was popped, so no destination change is dispatched.
                if (messageBus.popBackStack(destinationRoute, false, false)) {
                    messageBus.dispatchDestinationChanged();
                }
            } else {
                // Navigating pops up to music_list inclusively, with single top and restored
                // state, as configured by MusicListNavigation.
                messageBus.navigate(destinationRoute, MusicListNavigation.navigateToMusicList);
            }
        } else {
            messageBus.navigate(routeInfo.route, MusicListNavigation.navigateToMusicList);
        }
        return Unit.INSTANCE;
    }
}
