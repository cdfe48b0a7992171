/*
 * Packages everything a storage action needs into a zero-argument callback. When invoked, it
 * resets the loading state to false on the calling thread. It then launches an
 * ActionResultNotifier coroutine in the captured scope, passing the context, folder path, file
 * name, storage manager, view model and result state.
 */
package app.quarotia.ui2;

import android.content.Context;

import app.quarotia.services.StorageManager;
import compose.MutableState;
import core.Unit;
import coroutines.CoroutineScopeRef;
import functions.Function0;
import launcher.CoroutineLauncher;
import runtime.ArityLambda;
import app.quarotia.viewmodels.MusicViewModel;

public final class StorageLoadRunner extends ArityLambda implements Function0 {
  public final MusicViewModel musicSource;
  public final CoroutineScopeRef scope;
  public final MutableState loadingState;
  public final Context context;
  public final String folderPath;
  public final String fileName;
  public final StorageManager storageManager;
  public final MutableState resultState;

  public StorageLoadRunner(CoroutineScopeRef coroutineScopeRef, MutableState loadingState, Context context, String folderPath, String fileName, StorageManager storageManager, MusicViewModel musicViewModel, MutableState resultState) {
    // Arity 0 matches Function0.invoke, which takes no arguments.
    super(0);
    this.scope = coroutineScopeRef;
    this.loadingState = loadingState;
    this.context = context;
    this.folderPath = folderPath;
    this.fileName = fileName;
    this.storageManager = storageManager;
    this.musicSource = musicViewModel;
    this.resultState = resultState;
  }

  // Clears the loading flag, then launches the storage task in the scope.
  @Override
  public final Object invoke() {
    // Set before the launch call, so the flag is already false by the time invoke returns.
    this.loadingState.setValue(Boolean.FALSE);
    CoroutineScopeRef coroutineScopeRef = this.scope;
    ActionResultNotifier actionResultNotifier = new ActionResultNotifier(this.context, this.folderPath, this.fileName, this.storageManager, this.musicSource, this.resultState, null);
    CoroutineLauncher.launch(coroutineScopeRef, null, actionResultNotifier, 3);
    return Unit.INSTANCE;
  }
}
