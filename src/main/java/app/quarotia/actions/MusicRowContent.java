/*
 * Holds three composable lambda bodies behind one invoke, chosen by kind. Kind 0 passes selected,
 * content, callback and state to a4.a_3.a unless its skip check holds. Kind 1 renders a Music item
 * through O0_2.c. Any other kind emits a row node with a weighted, editable title field and an
 * action button. The general constructor takes kind as given, while the Music constructor fixes it
 * to 1.
 */
package app.quarotia.actions;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.quarotia.models.Music;

// Compose lambdas for a music row and its editable title bar; kind selects which body runs.
public final class MusicRowContent extends G2.l_2 implements F2.e_2 {
  /**
   * In the default branch, true makes the title read-only and disables the button.
   */
  public final boolean selected;
  public final Object content;
  public final int kind;
  /**
   * The title change listener in the default branch and the download handler in kind 1.
   */
  public final Object callback;
  public final Object state;

  public MusicRowContent(boolean selected, Object content, Object callback, Object state, int kind) {
    super(2);
    this.kind = kind;
    this.selected = selected;
    this.content = content;
    this.callback = callback;
    this.state = state;
  }

  /**
   * Fixes kind to 1; the marker argument is not stored.
   */
  public MusicRowContent(Music music, boolean selected, F2.a_2 onDownload, app.quarotia.ui2.F0_2 onActionClick, int marker) {
    super(2);
    this.kind = 1;
    this.content = music;
    this.selected = selected;
    this.callback = onDownload;
    this.state = onActionClick;
  }

  @Override
  public final Object invoke(Object moduleStart, Object activeMask) {
    s2.o_2 unit = s2.o_2.a;
    Object stateValue = state;
    switch (kind) {
      case 0:
        {
          K.p_2 comp = (K.p_2) moduleStart;
          // Masks with 3 rather than 11, unlike the default branch; mask 2 with comp.B() true runs
          // only comp.P().
          if ((((Number) activeMask).intValue() & 3) != 2 || !comp.B()) {
            a4.a_3.a(this.selected, (r.j_2) this.content, (V3) this.callback, (app.graphics.S_2) stateValue, comp, 114822144);
          } else {
            comp.P();
          }
          return unit;
        }
      case 1:
        {
          int changed = K.d_2.Y(9);
          app.quarotia.ui2.O0_2.c((Music) this.content, this.selected, (F2.a_2) this.callback, (app.quarotia.ui2.F0_2) stateValue, (K.p_2) moduleStart, changed);
          return unit;
        }
      default:
        {
          K.p_2 composer = (K.p_2) moduleStart;
          // Same skip check as ControlsContent: (mask & 11) == 2 together with composer.B().
          if ((((Number) activeMask).intValue() & 11) == 2 && composer.B()) {
            composer.P();
          } else {
            s.L_2 arrangement = s.j_2.a;
            W.p_2 fillMaxHeight = androidx.compose.foundation.layout.c_2.c(W.m_2.a, 1.0F);
            // The same 8 is used both as padding and as the gap between row children.
            float spacing = 8;
            W.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(fillMaxHeight, spacing);
            s.e0_2 rowPolicy = s.d0_2.b(new s.g_2(spacing), W.b_2.o, composer, 54);
            int compositeKeyHash = composer.P;
            K.m0_2 localMap = composer.m();
            W.p_2 materializedModifier = W.a_2.c(composer, paddedModifier);
            v0.i_2 nodeFactory = v0.j_2.b;
            // Z opens the row node, and composer.p(true) at the end closes it; the policy, local
            // map, key hash and modifier are set between them in this order.
            composer.Z();
            if (composer.O) {
              composer.l(nodeFactory);
            } else {
              composer.i0();
            }
            K.d_2.U(v0.j_2.f, composer, rowPolicy);
            K.d_2.U(v0.j_2.e, composer, localMap);
            v0.h_2 setCompositeKeyHash = v0.j_2.g;
            // The key hash is written only when O is set or the stored value differs from it.
            if (composer.O || !G2.k_2.a(composer.K(), compositeKeyHash)) {
              l.c_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            K.d_2.U(v0.j_2.d, composer, materializedModifier);
            float fillFrac = 1.0F;
            // Always passes with 1; zero or a negative weight would throw here.
            if (!(fillFrac > 0.0d)) {
              throw new IllegalArgumentException("invalid weight " + fillFrac + "; must be greater than zero");
            }
            // With fill true, the title field takes the row width the button does not use.
            LayoutWeightElement weightModifier = new LayoutWeightElement(fillFrac, true);
            boolean editable = !this.selected;
            S.a_2 labelContent = b2.t_2.d;
            b2.o2_2 onTitleChange = (b2.o2_2) this.callback;
            String title = (String) this.content;
            i2_2.a(title, onTitleChange, weightModifier, editable, null, null, labelContent, false, null, null, null, false, 4, 0, null, null, composer, 12582912, 100663296, 8126320);
            // The action button is only enabled while editing a non-blank title.
            boolean enabled = !this.selected && !O2.n_2.e0(title);
            // The button content is built from the same selected flag and title that decide
            // enabled.
            S.a_2 buttonContent = S.b_2.b(-1709918256, new app.quarotia.ui2.A0_2(this.selected, title, 2), composer);
            d1_2.g((D.c0_2) stateValue, null, enabled, null, buttonContent, composer, 196608, 26);
            composer.p(true);
          }
          return unit;
        }
    }
  }
}
