/*
 * Performs one navigation step on a captured NavController, selected by `switching`. Types 0, 1
 * and 14 navigate up, and 2, 3, 4, 7, 8 and 9 pop the back stack. Types 5 and 6 open the
 * "music_add" route, 10 and 11 open "schedule_create", 12 opens "file_manager" and 13 opens
 * "logs". Any other type returns a new NavInflater object in place of Unit.
 */
package app.quarotia.ui2;

import androidx.navigation.NavController;
import androidx.navigation.NavInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigationActionLambda extends Lambda implements Function0 {
    public final int switching;
    public final NavController navState;

    public NavigationActionLambda(NavController navController, int type) {
        super(0);
        this.switching = type;
        this.navState = navController;
    }

    @Override
    public final Object invoke() {
        switch(this.switching) {
            case 0:
                // The boolean results of navigateUp and popBackStack are ignored, so a step with
                // nothing to go back to has no visible effect.
                this.navState.navigateUp();
                return Unit.INSTANCE;
            case 1:
                this.navState.navigateUp();
                return Unit.INSTANCE;
            case 2:
                this.navState.popBackStack();
                return Unit.INSTANCE;
            case 3:
                this.navState.popBackStack();
                return Unit.INSTANCE;
            case 4:
                this.navState.popBackStack();
                return Unit.INSTANCE;
            case 5:
                // Each route string must match a destination registered in the controller's graph,
                // or navigate throws.
                NavController.navigate$default(this.navState, "music_add", null, 6);
                return Unit.INSTANCE;
            case 6:
                NavController.navigate$default(this.navState, "music_add", null, 6);
                return Unit.INSTANCE;
            case 7:
                this.navState.popBackStack();
                return Unit.INSTANCE;
            case 8:
                this.navState.popBackStack();
                return Unit.INSTANCE;
            case 9:
                this.navState.popBackStack();
                return Unit.INSTANCE;
            case 10:
                NavController.navigate$default(this.navState, "schedule_create", null, 6);
                return Unit.INSTANCE;
            case 11:
                NavController.navigate$default(this.navState, "schedule_create", null, 6);
                return Unit.INSTANCE;
            case 12:
                NavController.navigate$default(this.navState, "file_manager", null, 6);
                return Unit.INSTANCE;
            case 13:
                NavController.navigate$default(this.navState, "logs", null, 6);
                return Unit.INSTANCE;
            case 14:
                this.navState.navigateUp();
                return Unit.INSTANCE;
            default:
                return new NavInflater();
        }
    }
}
