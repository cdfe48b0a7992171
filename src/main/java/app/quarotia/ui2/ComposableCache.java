/*
 * Builds thirteen ComposableLambda constants once, in the static initializer, so every field is
 * set before any code can read it. Each one wraps a single shared content object taken from
 * ActionDialogContent, ScreenContent or ActionButtonContent, together with a fixed int and false.
 * Callers read the fields directly, and the class holds no instance state.
 */
package app.quarotia.ui2;

import lambdas.ComposableLambda;

public abstract class ComposableCache {

  public static final ComposableLambda categoryLambda;

  public static final ComposableLambda tagsLambda;

  public static final ComposableLambda scaffoldLambda;

  public static final ComposableLambda settingsLambda;

  public static final ComposableLambda addMusicLambda;

  public static final ComposableLambda closeLambda;

  public static final ComposableLambda downloadLambda;

  public static final ComposableLambda backLambda;

  public static final ComposableLambda editLambda;

  public static final ComposableLambda addPlaylistLambda;

  public static final ComposableLambda repeatLambda;

  public static final ComposableLambda byTagsLambda;

  public static final ComposableLambda playlistDialogLambda;

  static {
    // Reading these static fields first initializes the content classes, so their singletons exist
    // before they are wrapped.
    ActionDialogContent closeMusicButton = ActionDialogContent.closeMusicButton;
    // The wrapped content decides what is drawn, not the field name; this wrapper holds
    // ActionDialogContent.closeMusicButton.
    categoryLambda = new ComposableLambda(-1086219658, closeMusicButton, false);
    ActionDialogContent editButton = ActionDialogContent.editButton;
    tagsLambda = new ComposableLambda(1968660781, editButton, false);
    ActionDialogContent closeEditDialogButton = ActionDialogContent.closeEditDialogButton;
    scaffoldLambda = new ComposableLambda(2136179965, closeEditDialogButton, false);
    ActionDialogContent defaultTitle = ActionDialogContent.defaultTitle;
    settingsLambda = new ComposableLambda(1006853054, defaultTitle, false);
    ScreenContent categoryScreen = ScreenContent.categoryScreen;
    // addMusicLambda and closeLambda hold ScreenContent indices 0 and 1, which render the
    // localized "Category" and "Tags" texts.
    addMusicLambda = new ComposableLambda(-1470548235, categoryScreen, false);
    ScreenContent tagsScreen = ScreenContent.tagsScreen;
    closeLambda = new ComposableLambda(-543793482, tagsScreen, false);
    ActionButtonContent saveButton = ActionButtonContent.saveButton;
    downloadLambda = new ComposableLambda(-1282927724, saveButton, false);
    ActionButtonContent deleteMusicButton = ActionButtonContent.deleteMusicButton;
    backLambda = new ComposableLambda(-448110314, deleteMusicButton, false);
    ActionButtonContent deleteConfirmButton = ActionButtonContent.deleteConfirmButton;
    editLambda = new ComposableLambda(-386430552, deleteConfirmButton, false);
    ActionButtonContent cancelDialogButton = ActionButtonContent.cancelDialogButton;
    addPlaylistLambda = new ComposableLambda(-946505097, cancelDialogButton, false);
    ActionDialogContent deleteMusicDialog = ActionDialogContent.deleteMusicDialog;
    repeatLambda = new ComposableLambda(1312650428, deleteMusicDialog, false);
    ActionDialogContent deleteMusicWarning = ActionDialogContent.deleteMusicWarning;
    byTagsLambda = new ComposableLambda(418715517, deleteMusicWarning, false);
    ActionButtonContent goBackButton = ActionButtonContent.goBackButton;
    playlistDialogLambda = new ComposableLambda(-84423440, goBackButton, false);
  }
}
