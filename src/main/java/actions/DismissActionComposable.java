/*
 * Wraps the shared dismiss-case ActionIconContent once, during class initialization, in a single
 * ComposableLambda held in dismissAction.
 */
package actions;

import composables.ComposableLambda;

// Composable lambda that draws the Dismiss icon
public abstract class DismissActionComposable {

    public static final ComposableLambda dismissAction;

    static {
        final ActionIconContent dismissIcon = ActionIconContent.dismissInstance;
        dismissAction = new ComposableLambda(529706106, dismissIcon, false);
    }
}
