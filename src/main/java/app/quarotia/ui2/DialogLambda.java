/*
 * Supplies the body of a dialog button. variant 0 builds an H.d1_2.k button whose action is a
 * ClearErrorAction with code 2 and whose content is ComposableLambdas2.lambda3. Any other variant
 * uses code 5 and lambda12.
 */
package app.quarotia.ui2;

import app.quarotia.viewmodels.FeedbackViewModel;

public final class DialogLambda extends G2.Lambda implements F2.Function2 {
        public final int variant;
        public final FeedbackViewModel $state;

        public DialogLambda(FeedbackViewModel feedbackViewModel, int i) {
            super(2);
            this.variant = i;
            this.$state = feedbackViewModel;
        }

        @Override // F2.Function2
        public final Object invoke(Object obj, Object obj2) {
            // Only 0 has its own case, so 1, 7 or any other value selects the second button.
            switch (this.variant) {
                case 0:
                    K.p_2 composer = (K.p_2) obj;
                    // Masked with 11, flags of 2 skip emission only when composer.B() returns
                    // true; other values such as 3 always draw the button.
                    if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
                        H.d1_2.k(new ClearErrorAction(this.$state, 2), null, false, null, null, null, ComposableLambdas2.lambda3, composer, 805306368, 510);
                    } else {
                        composer.P();
                    }
                    return s2.Unit.INSTANCE;
                default:
                    K.p_2 composer2 = (K.p_2) obj;
                    if ((((Number) obj2).intValue() & 11) != 2 || !composer2.B()) {
                        H.d1_2.k(new ClearErrorAction(this.$state, 5), null, false, null, null, null, ComposableLambdas2.lambda12, composer2, 805306368, 510);
                    } else {
                        composer2.P();
                    }
                    return s2.Unit.INSTANCE;
            }
        }
}
