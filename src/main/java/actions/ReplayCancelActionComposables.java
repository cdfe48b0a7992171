/*
 * Builds both wrappers once in the static initializer, each around a shared ActionIconContent
 * instance and with its own numeric key, so every use reads the same two objects.
 */
package actions;

import composables.ComposableLambda;

// Composable lambdas that draw the Replay and Cancel icons
public abstract class ReplayCancelActionComposables {

    public static final ComposableLambda replayAction;
    public static final ComposableLambda cancelAction;

    static {
        final ActionIconContent replayIcon = ActionIconContent.replayInstance;
        replayAction = new ComposableLambda(1272401753, replayIcon, false);

        final ActionIconContent cancelIcon = ActionIconContent.cancelInstance;
        cancelAction = new ComposableLambda(1422393377, cancelIcon, false);
    }
}
