/*
 * Adapts two composable calls to the Function2 shape. Kind 0 renders a log entry row through
 * ComposeUtils.logEntryRow, and kind 1 renders PlaylistScreen.ActionButtons. The constructor that
 * ran sets kind and decides what the shared entry and context fields hold, and invoke casts them
 * back on that basis.
 */
package app.quarotia.ui2;

import android.content.Context;

import app.quarotia.services.LogEntry;
import compose.ComposeInts;
import compose.Composer;
import core.Unit;
import functions.Function0;
import functions.Function2;
import runtime.ArityLambda;
import app.quarotia.ui3.ComposeUtils;

public final class ScreenWrapper extends ArityLambda implements Function2 {
  /**
   * 0 from the LogEntry constructor and 1 from the callback constructor; any value but 0 takes the
   * default branch.
   */
  public final int kind;
  public final boolean showOptions;
  public final boolean enabled;
  /**
   * Holds a LogEntry for kind 0 and the onSetEnabled callback for kind 1; context likewise holds a
   * Context or the onSetDisabled callback.
   */
  public final Object entry;
  public final Object context;
  public final int changedBits;

  public ScreenWrapper(LogEntry logEntry, boolean showOptions, boolean enabled, Context context, int changedBits) {
    super(2);
    this.kind = 0;
    this.entry = logEntry;
    this.showOptions = showOptions;
    this.enabled = enabled;
    this.context = context;
    this.changedBits = changedBits;
  }

  public ScreenWrapper(boolean showOptions, boolean enabled, Function0 onSetEnabled, Function0 onSetDisabled, int changedBits) {
    super(2);
    this.kind = 1;
    this.showOptions = showOptions;
    this.enabled = enabled;
    this.entry = onSetEnabled;
    this.context = onSetDisabled;
    this.changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    switch (kind) {
      case 0:
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // The incoming flags are unboxed and dropped. The captured changedBits, with bit 0 forced
        // on, are passed down instead; for example 4 becomes 5 before updateChangedFlags.
        int changed = ComposeInts.updateChangedFlags(this.changedBits | 1);
        boolean enabled = this.enabled;
        Context context = (Context) this.context;
        ComposeUtils.logEntryRow((LogEntry) this.entry, showOptions, enabled, context, composer, changed);
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) composerObject;
        ((Number) changedObject).intValue();
        int changed2 = ComposeInts.updateChangedFlags(this.changedBits | 1);
        Function0 onSetEnabled = (Function0) this.entry;
        Function0 onSetDisabled = (Function0) this.context;
        PlaylistScreen.ActionButtons(showOptions, this.enabled, onSetEnabled, onSetDisabled, composer2, changed2);
        return Unit.INSTANCE;
    }
  }
}
