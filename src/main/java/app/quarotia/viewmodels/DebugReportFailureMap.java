/*
 * Builds, once at class load, a lookup table from each DebugReportFailureReason ordinal to a small
 * case number: NETWORK gives 1, SERVER gives 2, INVALID_RESPONSE gives 3, and any other reason
 * reads 0.
 */
package app.quarotia.viewmodels;

import app.quarotia.services.DebugReportFailureReason;

public abstract class DebugReportFailureMap {
   // maps each failure reason to its case index in switches over it.
   public static final int[] $SwitchMap$app$quarotia$services$DebugReportFailureReason;

   static {
      // Sized by the enum's value count so every ordinal is in range; slots not assigned below
      // stay 0.
      int[] map = new int[DebugReportFailureReason.values().length];
      // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves only
      // that slot at 0 while the rest still fill.
      try {
         map[DebugReportFailureReason.NETWORK.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[DebugReportFailureReason.SERVER.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {}
      try {
         map[DebugReportFailureReason.INVALID_RESPONSE.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {}
      $SwitchMap$app$quarotia$services$DebugReportFailureReason = map;
   }
}
