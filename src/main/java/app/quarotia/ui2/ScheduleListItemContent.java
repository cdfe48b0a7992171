/*
 * Draws one schedule row of a lazy list. The index picks a Schedule from $schedules, a swipe state
 * is made from a DispatchLambda bound to the ScheduleViewModel and that schedule, and
 * EditScheduleContent is drawn inside the swipe container over the schedule swipe background. The
 * ScheduleViewModel feeds both the swipe action and the row content, while the other captured
 * values go only to the row content.
 */
package app.quarotia.ui2;

import B.DispatchLambda;
import F2.Function4;
import G2.Lambda;
import H.P3;
import H.Q3;
import K.State;
import app.quarotia.models.Schedule;
import app.quarotia.services.ScheduleManager;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.PlaylistViewModel;
import app.quarotia.viewmodels.ScheduleViewModel;
import s2.Unit;

import java.util.List;

public final class ScheduleListItemContent extends Lambda implements Function4 {
   public final List<Schedule> $schedules;
   public final ScheduleViewModel $scheduleRepo;
   public final ScheduleManager $scheduleManager;
   public final MusicViewModel $viewModel;
   public final PlaylistViewModel $dataSource;
   public final State $layoutState;
   public final v1.B_2 $callbacks;

   public ScheduleListItemContent(List<Schedule> schedules, ScheduleViewModel scheduleRepo, ScheduleManager scheduleManager, MusicViewModel viewModel, PlaylistViewModel dataSource, State layoutState, v1.B_2 callbacks) {
      super(4);
      this.$schedules = schedules;
      this.$scheduleRepo = scheduleRepo;
      this.$scheduleManager = scheduleManager;
      this.$viewModel = viewModel;
      this.$dataSource = dataSource;
      this.$layoutState = layoutState;
      this.$callbacks = callbacks;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      t.c_2 itemScope = (t.c_2) scopeArg;
      int index = ((Number) indexArg).intValue();
      K.p_2 composer = (K.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      // Bit 4 or 2 is added for the scope only when changed & 6 is 0.
      if ((changed & 6) == 0) {
         dirty = (composer.f(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      int dirtyWithIndex = dirty;
      if ((changed & 48) == 0) {
         // Bit 32 or 16 is added for the index only when changed & 48 is 0. For example, changed 0
         // with both checks false gives 2 | 16 = 18, and 18 & 147 equals 146 is false, so the row
         // is drawn.
         dirtyWithIndex = dirty | (composer.d(index) ? 32 : 16);
      }

      // Skip when neither the scope nor the index changed
      if ((dirtyWithIndex & 147) == 146 && composer.B()) {
         composer.P();
      } else {
         // The index is not range-checked, so it has to lie within $schedules.
         Schedule schedule = (Schedule) this.$schedules.get(index);
         ScheduleViewModel scheduleRepo = this.$scheduleRepo;
         // A new DispatchLambda with variant 29 is made on each run, which differs from the music
         // row's 27.
         Q3 swipeState = P3.b(new DispatchLambda(scheduleRepo, schedule, 29), composer);
         S.a_2 background = ScheduleListLambdas.swipeBackground;
         // scheduleRepo is passed a second time here, as EditScheduleContent's sixth argument,
         // after its use in the swipe action.
         P3.a(swipeState, background, null, false, false, false, S.b_2.b(548320395, new EditScheduleContent(schedule, this.$scheduleManager, this.$viewModel, this.$dataSource, this.$layoutState, scheduleRepo, this.$callbacks), composer), composer, 1575984);
      }

      return Unit.INSTANCE;
   }
}
