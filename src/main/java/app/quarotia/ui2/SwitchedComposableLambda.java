/*
 * Composes a screen or a top app bar for a captured label and NavController, chosen by
 * `switching`. Types 0 and 1 show the player screen, 2 and 3 the playlist route, 4 a top app bar,
 * and any other value the tag detail screen. The screen cases pass fixed changed flags; only the
 * app-bar case reads the flags passed into invoke.
 */
package app.quarotia.ui2;

import androidx.compose.material3.AppBarKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavController;

import app.quarotia.ui.NavGraphContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SwitchedComposableLambda extends Lambda implements Function2 {
    public final int switching;
    public final String label;
    public final NavController navState;

    /**
     * The two-argument form always picks the top-app-bar case.
     */
    public SwitchedComposableLambda(String str, NavController navController) {
        super(2);
        this.switching = 4;
        this.label = str;
        this.navState = navController;
    }

    /**
     * The third argument is not stored.
     */
    public SwitchedComposableLambda(String str, NavController navController, int i, int type) {
        super(2);
        this.switching = type;
        this.label = str;
        this.navState = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        int changedFlags = ((Number) obj2).intValue();
        switch(this.switching) {
            case 0: {
                // The flags are constant, so a restart always passes the same value whatever the
                // caller sent.
                int changed = RecomposeScopeImplKt.updateChangedFlags(65);
                PlayerScreenKt.PlayerScreen(this.label, this.navState, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(65);
                PlayerScreenKt.PlayerScreen(this.label, this.navState, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(65);
                PlaylistScreen.PlaylistRoute(this.label, this.navState, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(65);
                PlaylistScreen.PlaylistRoute(this.label, this.navState, composer, changed);
                return Unit.INSTANCE;
            }
            case 4:
                return SwitchedComposableLambda.topAppBar(this, composer, changedFlags);
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(65);
                MusicTagScreens.TagDetailScreen(this.label, this.navState, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Skips when the flags masked with 11 equal 2 and skipping is allowed. Otherwise the label
     * becomes the bar's title and the NavController drives a second lambda.
     */
    private static Unit topAppBar(SwitchedComposableLambda lambda, ComposerImpl composer, int changedFlags) {
        if ((changedFlags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The keys passed to rememberComposableLambda keep each lambda stable across
            // recompositions of this bar.
            AppBarKt.TopAppBar(ComposableLambdaKt.rememberComposableLambda(1811663961, new LabelText(lambda.label, 4), composer), null, ComposableLambdaKt.rememberComposableLambda(1200394903, new NavGraphContent(lambda.navState, 15), composer), null, 0.0f, null, null, composer, 390, 250);
        }
        return Unit.INSTANCE;

    }
}
