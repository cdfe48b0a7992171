/*
 * No-argument callback around one MutableState whose effect is chosen by variant. Variants 0 to 18
 * write TRUE, FALSE or null and return Unit. Variants 19 to 24, and any higher value, read the
 * state and return something built from its value: a copy, a wrapper, a call result, a filtered
 * list, the list itself or the stored Boolean.
 */
package app.quarotia.ui2;

import F2.Function0;
import F2.Function1;
import G2.Intrinsics;
import G2.Lambda;
import K.MutableState;
import K.State;
import s2.Unit;

import java.util.ArrayList;
import java.util.List;

public final class StateResetAction extends Lambda implements Function0 {
   public final int variant;
   public final MutableState $stateHolder;

   public StateResetAction(MutableState stateHolder, int variant) {
      super(0);
      this.variant = variant;
      this.$stateHolder = stateHolder;
   }

   @Override
   public final Object invoke() {
      // TRUE is written for 0, 4 to 7, 14, 15 and 17, and FALSE for 1 to 3, 8 to 12, 16 and 18.
      // Only 13 writes null.
      switch (this.variant) {
         case 0:
            this.$stateHolder.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 1:
            this.$stateHolder.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 2:
            this.$stateHolder.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 3:
            this.$stateHolder.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 4:
            this.$stateHolder.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 5:
            this.$stateHolder.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 6:
            this.$stateHolder.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 7:
            this.$stateHolder.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 8:
            this.$stateHolder.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 9:
            this.$stateHolder.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 10:
            this.$stateHolder.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 11:
            this.$stateHolder.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 12:
            this.$stateHolder.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 13:
            this.$stateHolder.setValue(null);
            return Unit.INSTANCE;
         case 14:
            this.$stateHolder.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 15:
            this.$stateHolder.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 16:
            this.$stateHolder.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 17:
            this.$stateHolder.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         case 18:
            this.$stateHolder.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 19: {
            // Returns a new object carrying the same packed long, not the stored instance.
            long packed = ((c0.c_2) this.$stateHolder.getValue()).a;
            return new c0.c_2(packed);
         }
         case 20:
            // Variants 20 and 21 need the state to hold a Function1 and wrap it in a new object on
            // every call; any other stored type fails the cast.
            return new t.g_2((Function1) this.$stateHolder.getValue());
         case 21:
            return new u.h_2((Function1) this.$stateHolder.getValue());
         case 22:
            // The stored Function0 is called on every invoke, and its result is cast before it is
            // returned.
            return (v.I_2) ((Function0) this.$stateHolder.getValue()).invoke();
         case 23: {
            // Keeps only the entries shown by composable destinations
            Iterable entries = (List) this.$stateHolder.getValue();
            ArrayList filtered = new ArrayList<>();
            for (Object entry : entries) {
               // Entries are kept in their original order when their e.d value equals
               // "composable". An empty list gives an empty result.
               if (Intrinsics.areEqual(((v1.k_2) entry).e.d, "composable")) {
                  filtered.add(entry);
               }
            }
            return filtered;
         }
         case 24: {
            // Only this variant checks the state itself for null, giving null where the other
            // variants would fail.
            State state = this.$stateHolder;
            return state != null ? (List) state.getValue() : null;
         }
         default: {
            // A null stored value makes the unboxing throw NullPointerException instead of
            // returning null.
            Boolean value = (Boolean) this.$stateHolder.getValue();
            value.booleanValue();
            return value;
         }
      }
   }
}
