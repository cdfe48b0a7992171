/*
 * Receives padding values and draws a column that fills the available size inside that padding.
 * When the items list is empty it shows an empty-schedules view whose action is built from
 * callbacks. Otherwise it shows a lazy list built by LazyListBuilder variant 1, which gets the
 * items state together with the schedule, music and playlist objects. $listState is read only to
 * choose the bottom content padding, and every path returns Unit.
 */
package app.quarotia.ui2;

import F2.Function3;
import G2.Intrinsics;
import G2.Lambda;
import K.MutableState;
import K.State;
import androidx.compose.foundation.layout.FillElement;
import app.quarotia.models.Music;
import app.quarotia.services.ScheduleManager;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.PlaylistViewModel;
import app.quarotia.viewmodels.ScheduleViewModel;
import s2.Unit;

import java.util.List;

public final class ContentPaddingLayout extends Lambda implements Function3 {
   /**
    * The list state is read on each run, and its emptiness picks the branch. The state itself is
    * also handed to the list builder, which reads the rows from it again.
    */
   public final MutableState $items;
   public final v1.B_2 $callbacks;
   /**
    * Read as a Music, and only for the bottom content padding: 100 when the value is non-null, 8
    * when it is null.
    */
   public final State $listState;
   public final ScheduleViewModel $scheduleRepo;
   public final ScheduleManager $scheduleManager;
   public final MusicViewModel $viewModel;
   public final PlaylistViewModel $dataSource;
   public final State $layoutState;

   public ContentPaddingLayout(MutableState items, v1.B_2 callbacks, State listState, ScheduleViewModel scheduleRepo, ScheduleManager scheduleManager, MusicViewModel viewModel, PlaylistViewModel dataSource, State layoutState) {
      super(3);
      this.$items = items;
      this.$callbacks = callbacks;
      this.$listState = listState;
      this.$scheduleRepo = scheduleRepo;
      this.$scheduleManager = scheduleManager;
      this.$viewModel = viewModel;
      this.$dataSource = dataSource;
      this.$layoutState = layoutState;
   }

   @Override
   public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
      s.Y_2 paddingValues = (s.Y_2) paddingArg;
      K.p_2 composer = (K.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      Intrinsics.f("paddingValues", paddingValues);
      int dirty = changed;
      // When bits 2, 4 and 8 of changed are all clear, dirty gains 4 if composer.f reports true
      // for the padding and 2 otherwise. For example, changed 0 with a false result gives dirty 2.
      if ((changed & 14) == 0) {
         dirty = changed | (composer.f(paddingValues) ? 4 : 2);
      }

      // The body is skipped only when dirty & 91 equals 18 and composer.B() is true. Equality
      // needs bits 2 and 16 set and bits 1, 8 and 64 clear: dirty 18 qualifies, while dirty 2 or 4
      // does not.
      if ((dirty & 91) == 18 && composer.B()) {
         composer.P();
      } else {
         FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
         W.p_2 modifier = androidx.compose.foundation.layout.b_2.g(fillMaxSize, paddingValues);
         s.s_2 measurePolicy = s.q.a(s.j_2.c, W.b_2.p, composer, 0);
         int compositeKeyHash = composer.P;
         K.m0_2 localMap = composer.m();
         W.p_2 materializedModifier = W.a_2.c(composer, modifier);
         v0.k_2.c.getClass();
         v0.i_2 constructor = v0.j_2.b;
         composer.Z();
         if (composer.O) {
            composer.l(constructor);
         } else {
            composer.i0();
         }

         K.d_2.U(v0.j_2.f, composer, measurePolicy);
         K.d_2.U(v0.j_2.e, composer, localMap);
         v0.h_2 setCompositeKeyHash = v0.j_2.g;
         if (composer.O || !Intrinsics.areEqual(composer.K(), compositeKeyHash)) {
            l.c_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
         }

         K.d_2.U(v0.j_2.d, composer, materializedModifier);
         MutableState items = this.$items;
         // The value is cast to List with no null check, so the items state has to hold a List
         // whenever this runs.
         boolean empty = ((List) items.getValue()).isEmpty();
         v1.B_2 callbacks = this.$callbacks;
         if (empty) {
            // Each branch opens its own group with a different key and closes it with
            // composer.p(false), before the shared composer.p(true) at the end.
            composer.W(2127563426);
            ComposableCacheExtra.emptySchedules(new NavigationActionLambda(callbacks, 11), composer, 0);
            composer.p(false);
         } else {
            composer.W(2127563538);
            // The same 8 is the top padding and, when no track is held, the bottom padding too.
            float spacing = 8;
            // Extra bottom padding while a track is loaded
            s.Z_2 contentPadding = androidx.compose.foundation.layout.b_2.c(0.0F, spacing, 0.0F, (Music) this.$listState.getValue() != null ? 100 : spacing, 5);
            // The builder is given the items state rather than the list read above, so it reads
            // the current list itself when it builds the rows.
            K1.v_2.d(6, 250, new LazyListBuilder(items, this.$scheduleRepo, this.$scheduleManager, this.$viewModel, this.$dataSource, this.$layoutState, callbacks), composer, null, fillMaxSize, null, null, contentPadding, null, false);
            composer.p(false);
         }

         // Closes the node opened before the branch. The skip path opens nothing and so closes
         // nothing.
         composer.p(true);
      }

      return Unit.INSTANCE;
   }
}
