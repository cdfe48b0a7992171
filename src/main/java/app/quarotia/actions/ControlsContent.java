/*
 * Runs the bodies of several two-argument Compose lambdas for playback controls from one class.
 * Each constructor fixes kind and stores one target, and invoke switches on kind to pick the body.
 * Kind 0 draws with a color taken from a tint source. Kind 1 and the default branch pass the
 * stored lambda and the tinted flag on to other composables. Kind 2 picks a repeat icon from the
 * current RepeatMode and chooses its tint. Every branch returns the same shared unit value.
 */
package app.quarotia.actions;

import app.quarotia.services.RepeatMode;

// Compose lambdas for the playback controls; kind selects which body runs.
public final class ControlsContent extends G2.l_2 implements F2.e_2 {
  /**
   * The tint-source constructor sets 0, the action constructor 1, the repeat-state constructor 2
   * and the content constructor 3; any value other than 0 to 2 runs the default branch.
   */
  public final int kind;
  public final Object target;
  public final boolean tinted;

  public ControlsContent(T2_2 tintSource, boolean tinted) {
    super(2);
    this.kind = 0;
    this.target = tintSource;
    this.tinted = tinted;
  }

  public ControlsContent(boolean tinted, K.X0_2 repeatState) {
    super(2);
    this.kind = 2;
    this.tinted = tinted;
    this.target = repeatState;
  }

  public ControlsContent(boolean tinted, F2.e_2 content, int flags) {
    super(2);
    this.kind = 3;
    this.tinted = tinted;
    this.target = content;
  }

  public ControlsContent(boolean tinted, F2.a_2 moreAction, int flags) {
    super(2);
    this.kind = 1;
    this.tinted = tinted;
    // Stored as G2.l_2 and cast back to F2.a_2 in case 1, so the argument must be both types.
    this.target = (G2.l_2) moreAction;
  }

  @Override
  public final Object invoke(Object moduleStart, Object activeMask) {
    s2.o_2 unit = s2.o_2.a;
    Object target = this.target;
    boolean tinted = this.tinted;
    switch (kind) {
      case 0:
        {
          f0.d_2 drawScope = (f0.d_2) moduleStart;
          long center = ((c0.c_2) activeMask).a;
          a3_2 tokens = a3_2.a_3;
          // The size passed is half of drawScope.C(a3_2.b), and the color comes from the tint
          // source with tinted and true.
          f0.d_2.s(drawScope, ((T2_2) target).a(tinted, true), drawScope.C(a3_2.b) / 2.0F, center, null, 120);
          return unit;
        }
      case 1:
        {
          K.p_2 comp = (K.p_2) moduleStart;
          int changed = K.d_2.Y(49);
          Y1.p_2.a(tinted, (F2.a_2) (G2.l_2) target, comp, changed);
          return unit;
        }
      case 2:
        {
          K.p_2 comp = (K.p_2) moduleStart;
          // Only comp.P() runs when (mask & 11) == 2 and comp.B() is true; for example mask 2
          // gives 2, while mask 3 gives 3 and draws the icon.
          if ((((Number) activeMask).intValue() & 11) == 2 && comp.B()) {
            comp.P();
          } else {
            j0.f_2 icon;
            K.X0_2 state = (K.X0_2) target;
            RepeatMode mode = (RepeatMode) state.getValue();
            // ONE gets its own icon; ALL and every other mode share n0.c_2.H().
            switch (mode) {
              case ONE:
                  icon = I1.b_2.g;
                  // The "repeat one" icon is built once and cached.
                  if (icon == null) {
                    j0.e_2 builder = new j0.e_2("Filled.RepeatOne", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = j0.G_2.a;
                    app.graphics.U_2 brush = new app.graphics.U_2(d0.v_2.b);
                    K.n0_2 path = new K.n0_2(3);
                    // Each of the three subpaths starts with k and ends with d.
                    path.k(7.0F, 7.0F); path.h(10.0F); path.q(3.0F); path.j(4.0F, -4.0F); path.j(-4.0F, -4.0F); path.q(3.0F); path.i(5.0F, 5.0F); path.q(6.0F); path.h(2.0F); path.i(7.0F, 7.0F); path.d();
                    path.k(17.0F, 17.0F); path.i(7.0F, 17.0F); path.q(-3.0F); path.j(-4.0F, 4.0F); path.j(4.0F, 4.0F); path.q(-3.0F); path.h(12.0F); path.q(-6.0F); path.h(-2.0F); path.q(4.0F); path.d();
                    path.k(13.0F, 15.0F); path.i(13.0F, 9.0F); path.h(-1.0F); path.j(-2.0F, 1.0F); path.q(1.0F); path.h(1.5F); path.q(4.0F); path.i(13.0F, 15.0F); path.d();
                    j0.e_2.a(builder, path.c, 0, brush);
                    icon = builder.b();
                    // Stored in a static field so later ONE renders reuse the built icon.
                    I1.b_2.g = icon;
                  }
                  break;
              case ALL:
                  icon = n0.c_2.H();
                  break;
              default:
                icon = n0.c_2.H();
                  break;
            }
            String str = a.a_2.n("Repeat", comp);
            long tint;
            // Tinted and not OFF uses a fixed color, tinted and OFF uses field s of the looked-up
            // value, and untinted passes field q through d0.v_2.b with 0.2.
            if (tinted) {
              // Each branch opens with comp.W and closes with comp.p(false), so the calls stay
              // paired on every path.
              comp.W(-1600214710);
              if (((RepeatMode) state.getValue()) != RepeatMode.OFF) {
                tint = app.graphics.M_2.d(4283215696L);
                comp.p(false);
              } else {
                tint = ((f0_2) comp.k(h0_2.a)).s;
                comp.p(false);
              }
            } else {
              comp.W(-1600214544);
              tint = d0.v_2.b(0.2F, ((f0_2) comp.k(h0_2.a)).q);
              comp.p(false);
            }
            F0_2.a(icon, str, androidx.compose.foundation.layout.c_2.k(W.m_2.a, 36), tint, comp, 384, 0);
          }
          return unit;
        }
      default:
        // Kind 3 and any unknown kind end here and forward the stored content.
        a.a_2.d(tinted, (F2.e_2) target, (K.p_2) moduleStart, 1);
        return unit;
    }
  }
}
