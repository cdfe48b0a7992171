/*
 * Draws the body of one reorderable music row. A swipe state is made from a DispatchLambda bound
 * to the view model and this Music. A ReorderableMusicItemContent is then drawn inside the swipe
 * container over the shared music swipe background. The dragging flag only sets the elevation
 * handed to that content: 8 while dragging, 0 otherwise.
 */
package app.quarotia.ui2;

import B.DispatchLambda;
import F2.Function4;
import G2.Intrinsics;
import G2.Lambda;
import H.P3;
import H.Q3;
import K.MutableState;
import app.quarotia.models.Music;
import app.quarotia.viewmodels.MusicViewModel;
import s2.Unit;

public final class ReorderableMusicItem extends Lambda implements Function4 {
   public final MusicViewModel $viewModel;
   public final Music $music;
   public final MutableState $selectedState;
   public final v1.B_2 $callbacks;
   public final MutableState $expandedState;

   public ReorderableMusicItem(MusicViewModel viewModel, Music music, MutableState selectedState, v1.B_2 callbacks, MutableState expandedState) {
      super(4);
      this.$viewModel = viewModel;
      this.$music = music;
      this.$selectedState = selectedState;
      this.$callbacks = callbacks;
      this.$expandedState = expandedState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object draggingArg, Object composerArg, Object changedArg) {
      n3.b_2 itemScope = (n3.b_2) scopeArg;
      boolean isDragging = (Boolean) draggingArg;
      K.p_2 composer = (K.p_2) composerArg;
      ((Number) changedArg).intValue();
      Intrinsics.f("$this$ReorderableItem", itemScope);
      // Raised while the item is being dragged
      float elevation = isDragging ? 8 : 0;
      // A new DispatchLambda with variant 27 is made each time this body runs.
      Q3 swipeState = P3.b(new DispatchLambda(this.$viewModel, this.$music, 27), composer);
      P3.a(swipeState, MusicListLambdas.swipeBackground, null, false, false, false, S.b_2.b(2100911008, new ReorderableMusicItemContent(elevation, this.$music, this.$selectedState, this.$viewModel, this.$callbacks, this.$expandedState), composer), composer, 1575984);
      return Unit.INSTANCE;
   }
}
