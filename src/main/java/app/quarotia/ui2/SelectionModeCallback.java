/*
 * No-argument callback that calls $onSelect with a value chosen by variant: TAG for 0, PLAYLIST
 * for 1 and MUSIC for 2. Any other variant passes the object held in v0.Z_2.I, and only after the
 * callback returns recomputes its u field from p, r, t and s. The callback therefore sees the old
 * u.
 */
package app.quarotia.ui2;

import F2.Function0;
import F2.Function1;
import G2.Lambda;
import app.quarotia.models.SelectionMode;
import s2.Unit;

public final class SelectionModeCallback extends Lambda implements Function0 {
   public final int variant;
   public final Function1 $onSelect;

   public SelectionModeCallback(Function1 onSelect, int variant) {
      super(0);
      this.variant = variant;
      this.$onSelect = onSelect;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            this.$onSelect.invoke(SelectionMode.TAG);
            return Unit.INSTANCE;
         case 1:
            this.$onSelect.invoke(SelectionMode.PLAYLIST);
            return Unit.INSTANCE;
         case 2:
            this.$onSelect.invoke(SelectionMode.MUSIC);
            return Unit.INSTANCE;
         default: {
            app.graphics.O_2 holder = v0.Z_2.I;
            this.$onSelect.invoke(holder);
            holder.u = holder.p.f(holder.r, holder.t, holder.s);
            return Unit.INSTANCE;
         }
      }
   }
}
