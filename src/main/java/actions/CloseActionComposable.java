package actions;

import composables.ComposableLambda;

// Composable lambda that draws the Close icon
public abstract class CloseActionComposable {

    public static final ComposableLambda closeAction;

    static {
        // Reuses the shared case-0 instance instead of creating a new lambda.
        final ActionIconContent closeIcon = ActionIconContent.closeInstance;
        closeAction = new ComposableLambda(-366064554, closeIcon, false);
    }
}
