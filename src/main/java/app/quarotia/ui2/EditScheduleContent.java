/*
 * Supplies three-parameter content bodies for an edit sheet, a swipeable schedule row and a
 * feedback screen, choosing one in b() by the kind value that each constructor fixes. Every
 * constructor fills the same six Object fields plus visible, so what primary, secondary and the
 * rest hold depends on kind, and b() casts them back separately in each case. Each branch follows
 * the same pattern: test the change flags and composer.B() to decide whether to emit or call
 * composer.P(), then set up a layout node on the composer, emit the children and close the node
 * with composer.p(true).
 */
package app.quarotia.ui2;

import H.L3;
import H.f4;
import H.m4;
import H.v4;
import H.w4;

import androidx.compose.foundation.layout.FillElement;

import app.quarotia.models.Music;
import app.quarotia.models.Schedule;
import app.quarotia.models.TixDetail;
import app.quarotia.services.ScheduleManager;
import app.quarotia.viewmodels.FeedbackViewModel;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.PlaylistViewModel;
import app.quarotia.viewmodels.ScheduleViewModel;
import app.ui.ActionDispatcher;
import app.ui.ScreenLambda;

/**
 * Each constructor passes 3 to super, which matches the three arguments that b() receives.
 */
public final class EditScheduleContent extends G2.l_2
  implements F2.f_2 {
  /**
   * These fields mean different things per kind: for kind 0 they hold three text states, a Music,
   * a MusicViewModel and a callback; for kind 1 a Schedule, its manager, two view models, a
   * ScheduleViewModel and a message bus; for kind 2 feedback states, a FeedbackViewModel and a
   * username String.
   */
  public final Object primary;
  public final Object secondary;
  public final Object item;
  public final Object tertiary;
  public final Object callback;
  public final Object service;
  /**
   * visible is typed K.X0_2 so that kind 1 can call getValue() on it directly, while kinds 0 and 2
   * cast it back to K.b0_2 before reading it.
   */
  public final K.X0_2 visible;
  /**
   * The constructors set only 0, 1 or 2; b() sends any value other than 0 or 1 to the default
   * branch, which kind 2 relies on.
   */
  public final int kind;

  // ModalBottomSheet — arity 3: (t_2, p_2, Int)
  public EditScheduleContent(
    K.b0_2 primary,
    K.b0_2 secondary,
    K.b0_2 tertiary,
    K.b0_2 visible,
    Music music,
    MusicViewModel service,
    F2.a_2 callback) {
    super(3);
    this.kind = 0;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
    this.visible = visible;
    this.item = music;
    this.service = service;
    this.callback = callback;
  }

  // SwipeToDismissBox — arity 3: (f0_2, p_2, Int)
  public EditScheduleContent(
		 Schedule schedule,
		 ScheduleManager scheduleManager,
		 MusicViewModel musicViewModel,
		 PlaylistViewModel playlistViewModel,
		 K.X0_2 orientationState,
		 ScheduleViewModel viewModel,
		 v1.B_2 messageBus) {
    // For kind 1, the ScheduleViewModel goes into item and the MusicViewModel into service, which
    // is the reverse of what the field names suggest.
    super(3);
    this.kind = 1;
    this.primary = schedule;
    this.secondary = scheduleManager;
    this.service = musicViewModel;
    this.tertiary = playlistViewModel;
    this.visible = orientationState;
    this.item = viewModel;
    this.callback = messageBus;
  }

  // Scaffold — arity 3: (Y_2, p_2, Int)
  public EditScheduleContent(
		K.b0_2 state,
     FeedbackViewModel viewModel,
		K.b0_2 isTrip,
		K.b0_2 tix,
    String username,
		K.b0_2 showDialog,
		K.b0_2 refresh) {
    // b() reads these fields by their use, not by the parameter names: secondary as a TixDetail
    // holder, tertiary as a String, and visible and callback as Boolean values.
    super(3);
    this.kind = 2;
    this.primary = state;
    this.item = viewModel;
    this.secondary = isTrip;
    this.tertiary = tix;
    this.service = username;
    this.visible = showDialog;
    this.callback = refresh;
  }

  @Override
  public final Object b(Object p1, Object p2, Object p3) {
    s2.o_2 unit = s2.o_2.a;
    W.m_2 modifier = W.m_2.a;

    switch (kind) {
      case 0: {
        s.t_2 columnScope = (s.t_2) p1; // ColumnScope
        K.p_2 composer = (K.p_2) p2;
        int changed = ((Number) p3).intValue();
        G2.k_2.f("$this$ModalBottomSheet", columnScope);
        // The body is skipped only when the flags masked with 0x51 equal 16 and composer.B()
        // returns true; in that case composer.P() runs instead of emitting anything.
        if (((changed & 0x51) != 16) || (!composer.B())) {
          W.p_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
          W.p_2 heightIn = androidx.compose.foundation.layout.b_2.h(fillWidth, 24f);
          s.s_2 measurePolicy = s.q.a(s.j_2.c, W.b_2.p, composer, 0);
          int compoundKeyHash = composer.P;
          K.m0_2 currentCompositionLocalMap = composer.m();
          W.p_2 composed = W.a_2.c(composer, heightIn);
          v0.k_2.c.getClass();
          v0.i_2 constructor = v0.j_2.b;
          // The node is set up in a fixed order: composer.P and composer.m() are read first, then
          // composer.l(constructor) runs when composer.O is true and composer.i0() otherwise, then
          // measure policy, local map, key hash and modifier are applied through K.d_2.U. The key
          // hash is rewritten only when composer.O is true or the stored value differs.
          composer.Z();
          if (composer.O) {
            composer.l(constructor);
          } else {
            composer.i0();
          }
          K.d_2.U(v0.j_2.f, composer, measurePolicy);
          K.d_2.U(v0.j_2.e, composer, currentCompositionLocalMap);
          v0.h_2 setCompositeKeyHash = v0.j_2.g;
          if (composer.O || !G2.k_2.a(composer.K(), compoundKeyHash)) {
            l.c_2.j(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash);
          }
          K.d_2.U(v0.j_2.d, composer, composed);
          m4.b(a.a_2.n("Edit", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false,
            0, 0, ((v4) composer.k(w4.a)).f, composer, 0, 0, 65534);
          s.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f));
          // Each of the three text fields reads its current String and reuses a cached f4 handler;
          // the handler is rebuilt and stored with composer.f0 only when composer.f reports the
          // state changed or the slot holds K.l_2.a, so the same handler instance is kept across
          // recompositions.
          K.b0_2 stateHolder = (K.b0_2) primary;
          String string = (String) (stateHolder).getValue();
          W.p_2 composed2 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
          // This keyed group brackets only the handler cache and is closed by the
          // composer.p(false) right after the cast.
          composer.W(-1562928088);
          boolean build = (composer.f(stateHolder));
          Object build2 = (composer.K());
          K.V_2 type = K.l_2.a;
          if (build || build2 == type) {
            build2 = new f4(stateHolder, 5);
            composer.f0(build2);
          }
          F2.c_2 builder = (F2.c_2) build2;
          composer.p(false);
          H.i2_2.a(string, builder, composed2, false, null, ComposableCache.settingsLambda,
            null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536);
          s.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 16f));
          K.b0_2 stateHolder2 = (K.b0_2) secondary;
          String string2 = (String) (stateHolder2).getValue();
          W.p_2 composed4 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
          composer.W(-1562927784);
          boolean build4 = (composer.f(stateHolder2));
          Object build5 = (composer.K());
          if (build4 || build5 == type) {
            // The same caching as for the first field, but f4 gets 6 here and 7 for the third
            // field, so each state gets its own handler.
            build5 = new f4(stateHolder2, 6);
            composer.f0(build5);
          }
          F2.c_2 builder2 = (F2.c_2) build5;
          composer.p(false);
          H.i2_2.a(string2, builder2, composed4, false, null, ComposableCache.addMusicLambda,
            null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536);
          s.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 16f));
          K.b0_2 stateHolder3 = (K.b0_2) tertiary;
          String string3 = (String) (stateHolder3).getValue();
          W.p_2 composed6 = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
          composer.W(-1562927482);
          boolean build6 = (composer.f(stateHolder3));
          Object build7 = (composer.K());
          if (build6 || build7 == type) {
            build7 = new f4(stateHolder3, 7);
            composer.f0(build7);
          }
          F2.c_2 builder3 = (F2.c_2) build7;
          composer.p(false);
          H.i2_2.a(string3, builder3, composed6, false, null, ComposableCache.closeLambda,
            null, false, null, null, null, false, 0, 0, null, null, composer, 1573248, 0, 8388536);
          s.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f));
          MusicViewModel service = (MusicViewModel) this.service;
          Music item = (Music) this.item;
          F2.a_2 callback = (F2.a_2) this.callback;

          K.b0_2 output = (K.b0_2) primary;

          K.b0_2 output2 = (K.b0_2) secondary;
          K.b0_2 output3 = (K.b0_2) tertiary;
          // T.a_2 receives the Music, the service, the callback and all three text states in
          // tertiary, primary, secondary order. The enabled argument is true only when primary's
          // String is non-empty: "" gives false and "Jazz" gives true.
          H.d1_2.b(new T.a_2(item,
            service, callback, output3, output, output2, 1),
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
            ((String) (output).getValue()).length() > 0, null,
            null, null, null, null, ComposableCache.downloadLambda,
            composer, 805306416, 504);
          s.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f));
          // The lower button's handler wraps the visible state in a cached G.v_2, rebuilt under
          // the same rule as the text handlers.
          composer.W(-1562926453);
          K.b0_2 visibleState = (K.b0_2) visible;
          boolean mod = (composer.f(visibleState));
          Object prop = (composer.K());
          if (mod || prop == type) {
            prop = new G.v_2(visibleState, 20);
            composer.f0(prop);
          }
          F2.a_2 callback2 = (F2.a_2) prop;
          composer.p(false);
          W.p_2 buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
          s.Z_2 values = H.B_2.a;
          K.Y0_2 local = H.h0_2.a;
          long contentColor = ((H.f0_2) composer.k(local)).w;
          long containerColor = d0.v_2.h;
          // The four colors passed to .a use d0.v_2.h in the first, third and fourth slots and
          // field w of the H.f0_2 read from H.h0_2.a in the second.
          H.d1_2.i(callback2, buttonModifier, false,
            null, H.B_2.c((H.f0_2) composer.k(local)).a(containerColor, contentColor, containerColor, containerColor),
            null, null, ComposableCache.backLambda, composer, 805306416, 492);
          s.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f));
          // Ends the node started by composer.Z() above; every child must be emitted before this
          // call.
          composer.p(true);
        } else {
          composer.P();
        }
        return unit;
      }
      case 1: {
        s.f0_2 box = (s.f0_2) p1;
        K.p_2 composer = (K.p_2) p2;
        int changed = ((Number) p3).intValue();
        G2.k_2.f("$this$SwipeToDismissBox", box);
        // Uses the same skip rule and node setup as the sheet branch, but with the plain modifier
        // rather than a full-width one.
        if (((changed & 0x51) != 16) || (!composer.B())) {
          s.s_2 columnPolicy = s.q.a(s.j_2.c,
            W.b_2.p, composer, 0);
          int compoundKeyHash = composer.P;
          K.m0_2 currentCompositionLocalMap = composer.m();
          W.p_2 composed = W.a_2.c(composer,
            modifier);
          v0.k_2.c.getClass();
          v0.i_2 constructor = v0.j_2.b;
          composer.Z();
          if (composer.O) {
            composer.l(constructor);
          } else {
            composer.i0();
          }
          K.d_2.U(v0.j_2.f,
            composer, columnPolicy);
          K.d_2.U(v0.j_2.e,
            composer, currentCompositionLocalMap);
          v0.h_2 setCompositeKeyHash = v0.j_2.g;
          if (composer.O || !G2.k_2.a(composer.K(), compoundKeyHash)) {
            l.c_2.j(compoundKeyHash, composer,
              compoundKeyHash, setCompositeKeyHash);
          }
          K.d_2.U(v0.j_2.d,
            composer, composed);
          Schedule schedule = (Schedule) primary;
          ScheduleViewModel viewModel = (ScheduleViewModel) item;
          // visible's value is cast to Boolean. The two ActionDispatcher objects both carry the
          // schedule, one paired with the ScheduleViewModel under tag 24 and the other with the
          // message bus under tag 25.
          ScheduleItemKt.ScheduleItem(
            schedule, (ScheduleManager) secondary,
            (MusicViewModel) service, (PlaylistViewModel) tertiary,
              (Boolean) visible.getValue(),
            new ActionDispatcher(viewModel, schedule, 24),
            new ActionDispatcher((v1.B_2) callback, schedule, 25),
            composer, 4680);
          H.d1_2.d(null, 0.0f, 0L,
            composer, 0, 7);
          composer.p(true);
        } else {
          composer.P();
        }
        return unit;
      }
      default: {
        // Scaffold content — arity 3: (Y_2, p_2, Int)
        s.Y_2 paddingValues = (s.Y_2) p1;
        K.p_2 composer = (K.p_2) p2;
        int i = ((Number) p3).intValue();
        G2.k_2.f("paddingValues", paddingValues);
        // Unlike the other branches, this one folds paddingValues into the flags: if i & 0xE is
        // zero, it adds 4 when composer.f(paddingValues) is true and 2 otherwise, then skips only
        // when the result masked with 0x5B equals 18 and composer.B() is true. Example: i = 16
        // with composer.f false gives 18, so the body is skipped; i = 0 gives 2 and the body runs.
        if (((((i & 0xE) == 0 ? i | (((composer.f(paddingValues)) ? 4 : 2)) : i) & 0x5B) != 18)
          || !composer.B()) {
          // Two nested nodes are built: an outer box that fills the size with paddingValues
          // applied, and an inner full-size column. Both use the setup steps of the other branches
          // and share the setter handles fetched here.
          FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.b;
          W.p_2 padded = androidx.compose.foundation.layout.b_2.g(fillMaxSize, paddingValues);
          t0.F boxPolicy = s.n_2.e(W.b_2.d, false);
          int boxKeyHash = composer.P;
          K.m0_2 boxLocalMap = composer.m();
          W.p_2 boxModifier = W.a_2.c(composer,
            padded);
          v0.k_2.c.getClass();
          v0.i_2 constructor = v0.j_2.b;
          composer.Z();
          if (composer.O) {
            composer.l(constructor);
          } else {
            composer.i0();
          }
          v0.h_2 setMeasurePolicy = v0.j_2.f;
          K.d_2.U(setMeasurePolicy, composer,
            boxPolicy);
          v0.h_2 setLocalMap = v0.j_2.e;
          K.d_2.U(setLocalMap, composer,
            boxLocalMap);
          v0.h_2 setCompositeKeyHash = v0.j_2.g;
          if (composer.O || !G2.k_2.a(composer.K(), boxKeyHash)) {
            l.c_2.j(boxKeyHash, composer,
              boxKeyHash, setCompositeKeyHash);
          }
          v0.h_2 setModifier = v0.j_2.d;
          K.d_2.U(setModifier, composer,
            boxModifier);
          // boxScope is used only at the end, to align the indicator inside the outer box.
          androidx.compose.foundation.layout.a_2 boxScope = androidx.compose.foundation.layout.a_2.a;
          s.s_2 columnPolicy = s.q.a(s.j_2.c,
            W.b_2.p, composer, 0);
          int columnKeyHash = composer.P;
          K.m0_2 columnLocalMap = composer.m();
          W.p_2 columnModifier = W.a_2.c(composer,
            fillMaxSize);
          composer.Z();
          if (composer.O) {
            composer.l(constructor);
          } else {
            composer.i0();
          }
          K.d_2.U(setMeasurePolicy, composer, columnPolicy);
          K.d_2.U(setLocalMap, composer,
            columnLocalMap);
          if (composer.O || !G2.k_2.a(composer.K(), columnKeyHash)) {
            l.c_2.j(columnKeyHash, composer,
              columnKeyHash, setCompositeKeyHash);
          }
          K.d_2.U(setModifier, composer,
            columnModifier);
          // The banner is emitted only when primary holds a non-null String, but its keyed group
          // is opened and closed either way.
          String use = (String) ((K.b0_2) primary).getValue();
          composer.W(-1422587192);
          FeedbackViewModel viewModel = (FeedbackViewModel) item;
          if (use != null) {
            W.p_2 fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f);
            long surfaceColor = ((H.f0_2) composer.k(H.h0_2.a)).y;
            L3.a(fillWidth, null, surfaceColor, 0L,
              0.0f, 0.0f, null, S.b_2.b(
                -1820612301,
                new ScreenLambda(use, viewModel, 20),
                composer), composer, 12582918, 122);
          }
          composer.p(false);
          // secondary is read as a TixDetail holder; it is read again further down when deciding
          // whether to show the indicator.
          K.X0_2 holder = (K.b0_2) secondary;
          TixDetail detail = (TixDetail) holder.getValue();
          composer.W(-1071797617);
          // When a TixDetail is present, it is shown through B.J_2 with a spacing of 16 passed as
          // four s.Z_2 values and one s.g_2. Next comes I1.b_2.d, fed with tertiary's String, the
          // username held in service, and visible's Boolean.
          if (detail != null) {
            float spacing = 16;
            W.p_2 listModifier = s.t_2.a();
            s.Z_2 values = new s.Z_2(spacing, spacing, spacing, spacing);
            s.g_2 roundedCornerShape = new s.g_2(spacing);
            K1.v_2.d(24960, 234,
              new B.J_2(detail, 20), composer, null,
              listModifier, null, roundedCornerShape, values, null, false);

            String str = (String) ((K.b0_2) tertiary).getValue();

            PlaylistEffectCallbacks effectCallbacks = new PlaylistEffectCallbacks(
              viewModel, 1);
            String str2 = (String) service;

            Boolean bool = (Boolean) ((K.b0_2) visible).getValue();
            FeedbackViewModel viewModel6 = (FeedbackViewModel) item;
            I1.b_2.d(str, effectCallbacks,
              new ActionDispatcher(viewModel6, str2, 27), bool, composer, 0);
          }
          // Closes the TixDetail group and then the inner column node, so the indicator below is
          // emitted into the outer box.
          composer.p(false);
          composer.p(true);
          composer.W(313451128);
          // The indicator appears only when callback's state is true and no TixDetail is loaded;
          // it is aligned through boxScope with W.b_2.h.
          if (((Boolean) ((K.b0_2) callback).getValue()).booleanValue()
            && ((TixDetail) holder.getValue()) == null) {
            H.u2_2.a(0.0f, 0, 0, 30, 0L,
              0L, composer, boxScope.a(modifier,
                W.b_2.h));
          }
          composer.p(false);
          // Ends the outer box node.
          composer.p(true);
        } else {
          composer.P();
        }
        return unit;
      }
    }
  }
}
