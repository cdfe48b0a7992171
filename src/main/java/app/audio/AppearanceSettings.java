/*
 * Holds the appearance mode in a state holder that starts at "auto" and is exposed read-only.
 * setAppearanceMode updates that state first and then stores the same value under
 * "appearance_mode" in a private shared-preferences file, where apply writes asynchronously.
 */
package app.audio;

import runtime.Checks;

import flow.ReadOnlyState;
import flow.StateFlows;
import flow.StateHolder;

import android.content.Context;

public abstract class AppearanceSettings {

    public static final StateHolder modeState = StateFlows.create("auto");

    public static final ReadOnlyState readOnlyModeState = new ReadOnlyState(modeState);

    public static void setAppearanceMode(Context context, String appearanceMode) {
        Checks.checkParameterNotNull("context", context);
        StateHolder state = modeState;
        state.getClass();
        state.update(null, appearanceMode);
        context.getSharedPreferences("quarotia_settings", 0).edit().putString("appearance_mode", appearanceMode).apply();
    }
}
