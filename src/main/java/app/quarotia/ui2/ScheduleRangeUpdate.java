/*
 * Suspend callback for moving a list item between two positions. invoke copies the two positions
 * into a new instance and runs its body. The body turns the positions into indexes and passes a
 * MoveMusicAction built from the view model and both indexes to P2.w_2.o. The body never waits on
 * that work and returns Unit straight away.
 */
package app.quarotia.ui2;

import F2.Function4;
import app.quarotia.viewmodels.MoveMusicAction;
import app.quarotia.viewmodels.MusicViewModel;
import s2.Unit;
import w2.Continuation;
import x2.CoroutineSingletons;
import y2.SuspendLambda;

public final class ScheduleRangeUpdate extends SuspendLambda implements Function4 {
   /**
    * These carry the from and to positions from invoke into invokeSuspend, and invoke sets both
    * before the body runs.
    */
   public t.m_2 L$0;
   public t.m_2 L$1;
   public final MusicViewModel $viewModel;

   public ScheduleRangeUpdate(MusicViewModel viewModel, Continuation continuation) {
      super(4, continuation);
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object scopeArg, Object fromArg, Object toArg, Object continuationArg) {
      P2.v_2 scope = (P2.v_2) scopeArg;
      t.m_2 from = (t.m_2) fromArg;
      t.m_2 to = (t.m_2) toArg;
      Continuation continuation = (Continuation) continuationArg;
      ScheduleRangeUpdate lambda = new ScheduleRangeUpdate(this.$viewModel, continuation);
      lambda.L$0 = from;
      lambda.L$1 = to;
      Unit unit = Unit.INSTANCE;
      // Whatever invokeSuspend returns is dropped, and invoke always returns Unit.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      I1.b_2.H(result);
      t.m_2 from = this.L$0;
      t.m_2 to = this.L$1;
      // The list starts with a header item, so positions are shifted by one
      int fromIndex = from.a - 1;
      int toIndex = to.a - 1;
      MusicViewModel viewModel = this.$viewModel;
      P2.w_2.o(androidx.lifecycle.M_2.j(viewModel), null, new MoveMusicAction(viewModel, fromIndex, toIndex, null), 3);
      return Unit.INSTANCE;
   }
}
