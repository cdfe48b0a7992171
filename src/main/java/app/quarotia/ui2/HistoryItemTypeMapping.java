/*
 * Builds, once when the class loads, a table indexed by HistoryItemType ordinal that maps music to
 * 1 and playlist to 2. Every other constant keeps 0.
 */
package app.quarotia.ui2;

import app.quarotia.models.HistoryItemType;

public abstract class HistoryItemTypeMapping {
   public static final int[] $SwitchMap$app$quarotia$models$HistoryItemType;

   static {
      int[] mapping = new int[HistoryItemType.values().length];

      // If a constant is missing, the NoSuchFieldError is swallowed and that slot stays 0.
      try {
         mapping[HistoryItemType.music.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         mapping[HistoryItemType.playlist.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      $SwitchMap$app$quarotia$models$HistoryItemType = mapping;
   }
}
