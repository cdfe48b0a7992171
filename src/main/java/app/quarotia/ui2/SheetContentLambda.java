/*
 * Supplies the content for a feedback sheet. Variants 0 and 1 both call SheetPanels.show with
 * K.d_2.Y(1), the action and the view model, without a skip check. The two-argument constructor
 * sets variant 2, which emits an H.d1_2.k button whose action is ClearSearchAction(state,
 * onAction, 1) and whose content is ComposableLambdas2.lambda10.
 */
package app.quarotia.ui2;

import sheet.SheetPanels;
import app.quarotia.viewmodels.FeedbackViewModel;

public final class SheetContentLambda extends G2.Lambda implements F2.Function2 {
        public final int variant;
        public final F2.Function0 $onAction;
        public final FeedbackViewModel $state;

        /**
         * The third int is not stored; the fourth selects the variant.
         */
        public SheetContentLambda(F2.Function0 function0, FeedbackViewModel feedbackViewModel, int i, int i2) {
            super(2);
            this.variant = i2;
            this.$onAction = function0;
            this.$state = feedbackViewModel;
        }

        /**
         * This constructor always sets variant 2, so an instance built this way always takes the
         * default branch.
         */
        public SheetContentLambda(FeedbackViewModel feedbackViewModel, F2.Function0 function0) {
            super(2);
            this.variant = 2;
            this.$state = feedbackViewModel;
            this.$onAction = function0;
        }

        @Override // F2.Function2
        public final Object invoke(Object obj, Object obj2) {
            switch (this.variant) {
                case 0:
                    K.p_2 composer = (K.p_2) obj;
                    ((Number) obj2).intValue();
                    // The incoming flags are discarded, and a fixed K.d_2.Y(1) is passed instead.
                    int changedFlags = K.d_2.Y(1);
                    FeedbackViewModel state = this.$state;
                    SheetPanels.show(changedFlags, this.$onAction, composer, state);
                    return s2.Unit.INSTANCE;
                case 1:
                    K.p_2 composer2 = (K.p_2) obj;
                    ((Number) obj2).intValue();
                    SheetPanels.show(K.d_2.Y(1), this.$onAction, composer2, this.$state);
                    return s2.Unit.INSTANCE;
                default:
                    K.p_2 composer3 = (K.p_2) obj;
                    // Only the button branch checks for skipping. Flags 2 and 6 both mask to 2,
                    // and the button is then skipped only if composer.B() returns true.
                    if ((((Number) obj2).intValue() & 11) != 2 || !composer3.B()) {
                        H.d1_2.k(new ClearSearchAction(this.$state, this.$onAction, 1), null, false, null, null, null, ComposableLambdas2.lambda10, composer3, 805306368, 510);
                    } else {
                        composer3.P();
                    }
                    return s2.Unit.INSTANCE;
            }
        }
}
