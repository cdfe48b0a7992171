/*
 * Second holder of shared ComposableLambda wrappers. Each is created once during static
 * initialization from a fixed integer, a static body in AddRemoveTagsContent or SettingsContent2,
 * and false, so the same instance is reused wherever the field is read.
 */
package app.quarotia.ui2;

import lambdas.ComposableLambda;

public abstract class ComposableCacheExtra {
    public static final ComposableLambda settingsHeaderContent = new ComposableLambda(362254336, AddRemoveTagsContent.settingsHeaderContent, false);
    public static final ComposableLambda createScheduleLabel = new ComposableLambda(-1116418017, AddRemoveTagsContent.createScheduleLabel, false);
    public static final ComposableLambda repairDataLabel = new ComposableLambda(587090611, AddRemoveTagsContent.repairDataLabel, false);
    public static final ComposableLambda deleteSwipeAction = new ComposableLambda(372407174, SettingsContent2.deleteSwipeAction, false);
    public static final ComposableLambda addScheduleButton = new ComposableLambda(-851143415, SettingsContent2.addScheduleButton, false);
}
