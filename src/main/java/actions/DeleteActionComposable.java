package actions;

import composables.ComposableLambda;

// Composable lambda that draws the Delete icon
public abstract class DeleteActionComposable {

    public static final ComposableLambda deleteAction;

    static {
        // Reuses the shared case-4 instance rather than creating a new lambda.
        final ActionIconContent deleteIcon = ActionIconContent.deleteInstance;
        deleteAction = new ComposableLambda(-939180807, deleteIcon, false);
    }
}
