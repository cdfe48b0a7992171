/*
 * Builds the top-level two-parameter content: invoke() creates three cached content lambdas and
 * passes them, with fixed layout arguments, to H.w_2.b. The first lambda carries the enabled flag,
 * the second the message bus, and the third, a ScaffoldLambda, receives every stored state
 * together with the navigator, the ScheduleViewModel, the title, the message bus and enabled.
 */
package app.quarotia.ui2;

import app.quarotia.ui.NavGraphContent;
import app.quarotia.viewmodels.ScheduleViewModel;
import actions.ActionButtonLambda;

public final class ScheduleScreenContent extends G2.l_2
  implements F2.e_2 {
  public final K.b0_2 nameState;
  public final K.b0_2 dateState;
  public final K.b0_2 statusState;
  public final K.b0_2 timeState;
  public final K.b0_2 venueState;
  public final K.b0_2 priceState;
  public final K.b0_2 noteState;
  public final K.b0_2 scheduleState;
  public final K.b0_2 tixState;
  public final K.b0_2 seatState;
  public final K.b0_2 flagState;

  public final U2.e_2 navigator;
  public final ScheduleViewModel repository;
  public final String title;
  public final boolean enabled;
  public final v1.B_2 viewModel;

  public ScheduleScreenContent(
      K.b0_2 statusBarHeight,
     K.b0_2 typography,
     K.b0_2 colors,
     K.b0_2 colorScheme,
     K.b0_2 fontScale,
     K.b0_2 typographyState,
     K.b0_2 animationsEnabled,
     K.b0_2 viewWidth,
     K.b0_2 viewHeight,
     K.b0_2 profileLoading,
     K.b0_2 systemIsDarkTheme,
     U2.e_2 coroutineScopeRef,
    ScheduleViewModel scheduleViewModel,
     String string,
    v1.B_2 messageBus,
     boolean enabled) {
    // The 2 matches invoke's two parameters, the composer and the change flags.
    super(2);
    this.nameState = statusBarHeight;
    this.dateState = typography;
    this.timeState = colors;
    this.venueState = colorScheme;
    this.priceState = fontScale;
    this.noteState = typographyState;
    this.scheduleState = animationsEnabled;
    this.tixState = viewWidth;
    this.seatState = viewHeight;
    this.statusState = profileLoading;
    this.flagState = systemIsDarkTheme;
    this.navigator = coroutineScopeRef;
    this.repository = scheduleViewModel;
    this.title = string;
	 this.viewModel = messageBus;
    this.enabled = enabled;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    K.p_2 composer = (K.p_2) p1;
    int changed = ((Number) p2).intValue();
    // Skips and calls composer.P() only when changed & 0xB equals 2 and composer.B() is true.
    if (((changed & 0xB) != 2) || (!(composer.B()))) {
      final boolean enabled = this.enabled;
      // enabled is captured twice, once here under ActionButtonLambda tag 6 and once inside
      // ScaffoldLambda.
      S.a_2 titleContent = S.b_2.b(-1151586357,
        new ActionButtonLambda(enabled, 6), composer);
      S.a_2 navigationIcon = S.b_2.b(-1937584247, new NavGraphContent(
          this.viewModel, 13), composer);

      // The states are passed in the order of the constructor parameters, not the field
      // declarations. For example, statusState, filled from the tenth parameter, goes into the
      // tenth slot, after seatState.
      S.a_2 content = S.b_2.b(-116724032, new ScaffoldLambda(
        (K.b0_2) this.nameState,
        (K.b0_2) this.dateState,
        (K.b0_2) this.timeState,
        (K.b0_2) this.venueState,
        (K.b0_2) this.priceState,
        (K.b0_2) this.noteState,
        (K.b0_2) this.scheduleState,
        (K.b0_2) this.tixState,
        (K.b0_2) this.seatState,
        (K.b0_2) this.statusState,
        (K.b0_2) this.flagState,
        this.navigator,
        this.repository,
			this.title, this.viewModel,
        enabled
        ), composer);
      H.w_2.b(titleContent,
          null, navigationIcon, content, 0.0F,
          null, null, composer,
        3462, 242);
    } else {
      composer.P();
    }

    return s2.o_2.a;
  }
}
