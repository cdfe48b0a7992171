/*
 * Holds one shared ComposableLambda wrapper for each of a fixed set of composable bodies that are
 * static members of ScreenContent, AddRemoveTagsContent and SettingsContent2. Each wrapper is
 * built once, during static initialization, from a fixed integer, the body it wraps and false.
 * Callers therefore reuse the same instance instead of creating a new one per composition. The
 * class holds no other state and has no methods.
 */
package app.quarotia.ui2;

import lambdas.ComposableLambda;

/**
 * Loading this class reads static members of the three source classes, so Java initializes those
 * classes before any wrapper here is built.
 */
public abstract class ComposableCache2 {
    public static final ComposableLambda closeTopBarAlt = new ComposableLambda(-2046767668, ScreenContent.closeTopBarAlt, false);
    /**
     * tagsAddMusicButton and addMusicButton wrap different bodies: this one takes
     * AddRemoveTagsContent.addMusicButton and the next takes SettingsContent2.addMusicButton, so
     * the field names here do not follow the source member names.
     */
    public static final ComposableLambda tagsAddMusicButton = new ComposableLambda(244038013, AddRemoveTagsContent.addMusicButton, false);
    public static final ComposableLambda addMusicButton = new ComposableLambda(-1510887491, SettingsContent2.addMusicButton, false);
    public static final ComposableLambda deleteButton = new ComposableLambda(1336988029, AddRemoveTagsContent.deleteButton, false);
    public static final ComposableLambda nameLabel = new ComposableLambda(295836819, AddRemoveTagsContent.nameLabel, false);
    public static final ComposableLambda okButton = new ComposableLambda(872409729, SettingsContent2.okButton, false);
    public static final ComposableLambda selectTagsLabel = new ComposableLambda(-659063078, AddRemoveTagsContent.selectTagsLabel, false);
    public static final ComposableLambda emptyIconContent = new ComposableLambda(-1639867796, AddRemoveTagsContent.emptyIconContent, false);
    public static final ComposableLambda playerContent = new ComposableLambda(-639313707, AddRemoveTagsContent.playerContent, false);
    public static final ComposableLambda keyboardUpIcon = new ComposableLambda(1429802161, ScreenContent.keyboardUpIcon, false);
    public static final ComposableLambda closeIcon = new ComposableLambda(506282197, ScreenContent.closeIcon, false);
    public static final ComposableLambda keyboardDownIcon = new ComposableLambda(-33912578, ScreenContent.keyboardDownIcon, false);
    public static final ComposableLambda repeatTitle = new ComposableLambda(-1589457446, ScreenContent.repeatTitle, false);
    public static final ComposableLambda cancelButton = new ComposableLambda(-1121211592, SettingsContent2.cancelButton, false);
    public static final ComposableLambda addMusicTitle = new ComposableLambda(307203409, ScreenContent.addMusicTitle, false);
    public static final ComposableLambda closeButton = new ComposableLambda(9575033, SettingsContent2.closeButton, false);
    public static final ComposableLambda byTagsTitle = new ComposableLambda(1437990034, ScreenContent.byTagsTitle, false);
    public static final ComposableLambda emptyMusicState = new ComposableLambda(1600865250, SettingsContent2.emptyMusicState, false);
    public static final ComposableLambda byTagsContent = new ComposableLambda(-1825368818, ScreenContent.byTagsContent, false);
    public static final ComposableLambda libraryIconContent = new ComposableLambda(416907563, AddRemoveTagsContent.libraryIconContent, false);
    public static final ComposableLambda playlistLabel = new ComposableLambda(-457204745, AddRemoveTagsContent.playlistLabel, false);
    public static final ComposableLambda playlistIconContent = new ComposableLambda(-1703185196, AddRemoveTagsContent.playlistIconContent, false);
    public static final ComposableLambda singleLabel = new ComposableLambda(-2114210986, AddRemoveTagsContent.singleLabel, false);
    public static final ComposableLambda songIconContent = new ComposableLambda(934775859, AddRemoveTagsContent.songIconContent, false);
}
