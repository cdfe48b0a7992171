/*
 * Draws one music row of a lazy list. The index picks a Music from $musicList, and the row is
 * drawn as a reorderable item keyed by that music's id, with a ReorderableMusicItem as its
 * content. The other captured values are passed on without being read here.
 */
package app.quarotia.ui2;

import F2.Function4;
import G2.Lambda;
import K.MutableState;
import app.quarotia.models.Music;
import app.quarotia.viewmodels.MusicViewModel;
import s2.Unit;

import java.util.List;

public final class MusicListItemContent extends Lambda implements Function4 {
   public final List<Music> $musicList;
   public final n3.k_2 $itemsProvider;
   public final MusicViewModel $viewModel;
   public final MutableState $playingState;
   public final v1.B_2 $callbacks;
   public final MutableState $selectedState;

   public MusicListItemContent(List<Music> musicList, n3.k_2 itemsProvider, MusicViewModel viewModel, MutableState playingState, v1.B_2 callbacks, MutableState selectedState) {
      super(4);
      this.$musicList = musicList;
      this.$itemsProvider = itemsProvider;
      this.$viewModel = viewModel;
      this.$playingState = playingState;
      this.$callbacks = callbacks;
      this.$selectedState = selectedState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      t.c_2 itemScope = (t.c_2) scopeArg;
      int index = ((Number) indexArg).intValue();
      K.p_2 composer = (K.p_2) composerArg;
      int changed = ((Number) changedArg).intValue();
      int dirty;
      // Bit 4 or 2 is added for the scope only when bits 2 and 4 of changed are clear, and bit 32
      // or 16 is added for the index only when bits 16 and 32 are clear. Changed 0 with both
      // checks false gives 18, which can skip.
      if ((changed & 6) == 0) {
         dirty = (composer.f(itemScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.d(index) ? 32 : 16;
      }

      // Skip when neither the scope nor the index changed
      if ((dirty & 147) == 146 && composer.B()) {
         composer.P();
      } else {
         // The index is not range-checked, so it has to lie within $musicList.
         Music music = (Music) this.$musicList.get(index);
         String id = music.getId();
         // $playingState goes into the parameter that ReorderableMusicItem names selectedState,
         // and $selectedState into the one it names expandedState.
         S.a_2 content = S.b_2.b(-1069547357, new ReorderableMusicItem(this.$viewModel, music, this.$playingState, this.$callbacks, this.$selectedState), composer);
         // Of dirty, only the scope bits (mask 14) are forwarded, joined with the fixed flag
         // value.
         I1.b_2.b(itemScope, this.$itemsProvider, id, content, composer, dirty & 14 | 196608);
      }

      return Unit.INSTANCE;
   }
}
