/*
 * One-argument callback whose behaviour is fixed by the constructor that created it. Variant 0
 * fills a lazy column with a header, an optional error row and one row per music item. Variant 1
 * fills one with a header and one row per schedule. Any other variant turns a navigation
 * transition into enter, exit, z-index and size-transform values. The Object fields mean different
 * things per variant, and each case casts them back to the types its own constructor stored.
 */
package app.quarotia.ui2;

import F2.Function1;
import G2.Intrinsics;
import G2.Lambda;
import K.MutableState;
import K.State;
import app.quarotia.services.ScheduleManager;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.PlaylistViewModel;
import app.quarotia.viewmodels.ScheduleViewModel;
import s2.Unit;

import java.util.List;
import java.util.Map;

public final class LazyListBuilder extends Lambda implements Function1 {
   /**
    * Set only by the constructors, to 1, 0 or 2. Every value other than 0 and 1 falls to the
    * transition case.
    */
   public final int variant;
   /**
    * Holds the music list in variant 0, the ScheduleViewModel in variant 1 and the mutable
    * id-to-z-index map in variant 2.
    */
   public final Object $items;
   public final Object $layoutState;
   public final Object $selectionState;
   public final Object $stateHolder;
   public final MutableState $state;
   public final Object $callbacks;
   public final Object $viewModel;

   /**
    * Variant 1 stores several arguments in fields named for other roles, such as scheduleManager
    * in $selectionState and dataSource in $callbacks. Case 1 casts them back from those same
    * fields.
    */
   public LazyListBuilder(MutableState state, ScheduleViewModel scheduleRepo, ScheduleManager scheduleManager, MusicViewModel viewModel, PlaylistViewModel dataSource, State layoutState, v1.B_2 callbacks) {
      super(1);
      this.variant = 1;
      this.$state = state;
      this.$items = scheduleRepo;
      this.$selectionState = scheduleManager;
      this.$viewModel = viewModel;
      this.$callbacks = dataSource;
      this.$layoutState = layoutState;
      this.$stateHolder = callbacks;
   }

   public LazyListBuilder(List items, MutableState state, MutableState selectionState, MusicViewModel viewModel, n3.k_2 itemsProvider, MutableState playingState, v1.B_2 callbacks) {
      super(1);
      this.variant = 0;
      this.$items = items;
      this.$state = state;
      this.$selectionState = selectionState;
      this.$viewModel = viewModel;
      this.$layoutState = itemsProvider;
      this.$callbacks = playingState;
      this.$stateHolder = callbacks;
   }

   /**
    * In variant 2, $state holds a Boolean used by the z-index rule, and $stateHolder holds the
    * list of entries that get custom transitions.
    */
   public LazyListBuilder(Map items, w1.i_2 navigator, Function1 enterTransition, Function1 exitTransition, Function1 sizeTransform, State entries, MutableState state) {
      super(1);
      this.variant = 2;
      this.$items = items;
      this.$selectionState = navigator;
      this.$callbacks = enterTransition;
      this.$viewModel = exitTransition;
      this.$layoutState = sizeTransform;
      this.$stateHolder = entries;
      this.$state = state;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.variant) {
         case 0: {
            t.g_2 scope = (t.g_2) arg;
            Intrinsics.f("$this$LazyColumn", scope);
            t.g_2.m(scope, "header", MusicListLambdas.header, 2);
            // The error row appears only for a non-null message that is not already among the
            // values of the selection map. A message found there is cleared to null and no row is
            // added.
            String message = (String) this.$state.getValue();
            MusicViewModel viewModel = (MusicViewModel) this.$viewModel;
            if (message != null) {
               if (((Map) ((MutableState) this.$selectionState).getValue()).values().contains(message)) {
                  message = null;
               }

               if (message != null) {
                  PlaylistCardContent errorContent = new PlaylistCardContent(message, viewModel, 1);
                  t.g_2.m(scope, "error", new S.a_2(-174507173, errorContent, true), 2);
               }
            }

            // The row count is the size of this list, and each row is drawn by
            // MusicListItemContent with the shared providers and states.
            List musicList = (List) this.$items;
            int size = musicList.size();
            Z1.b_2 keyLambda = new Z1.b_2(10, musicList);
            Z1.b_2 typeLambda = new Z1.b_2(11, musicList);
            MusicListItemContent itemContent = new MusicListItemContent(musicList, (n3.k_2) this.$layoutState, viewModel, (MutableState) this.$callbacks, (v1.B_2) this.$stateHolder, (MutableState) this.$selectionState);
            scope.n(size, keyLambda, typeLambda, new S.a_2(-1091073711, itemContent, true));
            return Unit.INSTANCE;
         }
         case 1: {
            t.g_2 scope = (t.g_2) arg;
            Intrinsics.f("$this$LazyColumn", scope);
            MutableState state = this.$state;
            PlaylistContentComposable header = new PlaylistContentComposable(state, 10);
            t.g_2.m(scope, "header", new S.a_2(-1761361921, header, true), 2);
            // The row count and the list given to ScheduleListItemContent both come from this one
            // read of the state.
            List schedules = (List) state.getValue();
            int size = schedules.size();
            Z1.b_2 keyLambda = new Z1.b_2(22, schedules);
            Z1.b_2 typeLambda = new Z1.b_2(23, schedules);
            ScheduleListItemContent itemContent = new ScheduleListItemContent(schedules, (ScheduleViewModel) this.$items, (ScheduleManager) this.$selectionState, (MusicViewModel) this.$viewModel, (PlaylistViewModel) this.$callbacks, (State) this.$layoutState, (v1.B_2) this.$stateHolder);
            scope.n(size, keyLambda, typeLambda, new S.a_2(-632812321, itemContent, true));
            return Unit.INSTANCE;
         }
         default: {
            l.k_2 transition = (l.k_2) arg;
            // Only transitions whose entry from transition.a() is in the entries list get the
            // computed spec. All others get the fixed enter, exit and size-transform values with
            // z-index 0.
            boolean contains = ((List) ((State) this.$stateHolder).getValue()).contains(transition.a());
            float zIndex = 0.0F;
            l.u_2 result;
            if (contains) {
               // Track a z-index per entry id and shift it on each destination change
               String initialId = ((v1.k_2) transition.a()).i;
               Map zIndices = (Map) this.$items;
               // An id seen for the first time is stored with 0 and starts from 0.
               Float stored = (Float) zIndices.get(initialId);
               if (stored != null) {
                  zIndex = stored;
               } else {
                  zIndices.put(((v1.k_2) transition.a()).i, 0.0F);
               }

               // When the ids from transition.c() and transition.a() differ, the z-index moves by
               // one. It goes up when both the navigator flag c and $state are false, and down
               // otherwise; for example, a stored 2 becomes 3 or 1.
               if (!Intrinsics.areEqual(((v1.k_2) transition.c()).i, ((v1.k_2) transition.a()).i)) {
                  if (!(Boolean) ((w1.i_2) this.$selectionState).c.getValue() && !(Boolean) this.$state.getValue()) {
                     zIndex += 1.0F;
                  } else {
                     zIndex -= 1.0F;
                  }
               }

               Float boxed = zIndex;
               // The value is stored under the id from transition.c(), so a later transition that
               // starts from that entry starts from this value.
               zIndices.put(((v1.k_2) transition.c()).i, boxed);
               // Each of the three supplied functions is called once with the same transition.
               l.E enter = (l.E) ((Function1) this.$callbacks).invoke(transition);
               l.F exit = (l.F) ((Function1) this.$viewModel).invoke(transition);
               l.L_2 sizeTransform = (l.L_2) ((Function1) this.$layoutState).invoke(transition);
               result = new l.u_2(enter, exit, zIndex, sizeTransform);
            } else {
               l.E enter = l.E.b;
               l.F exit = l.F.b;
               l.d_2 spec = l.d_2.e;
               l.L_2 sizeTransform = new l.L_2(spec);
               result = new l.u_2(enter, exit, 0.0F, sizeTransform);
            }

            return result;
         }
      }
   }
}
