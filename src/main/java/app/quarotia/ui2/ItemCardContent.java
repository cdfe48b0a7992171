/*
 * Draws one list item as a full-width card. Its color is the c color read from
 * composer.k(H.h0_2.a) at alpha 0.3f, and its shape is read from composer.k(N2_2.a). The title,
 * icon, summary and selection states, the enabled flag and the Context are not read here; they go
 * into an H.n_2 that is wrapped with key 1615115993 as the card's content.
 */
package app.quarotia.ui2;

import H.L3;
import H.M2_2;
import H.N2_2;

import android.content.Context;

public final class ItemCardContent extends G2.Lambda implements F2.f_2 {
        public final Context $context;
        public final boolean $enabled;
        public final K.b0_2 $iconState;
        public final K.b0_2 $selectedState;
        public final K.b0_2 $summaryState;
        public final K.b0_2 $titleState;

        /**
         * The state arguments map in order to title, icon and summary; the fourth state, after the
         * flag, becomes the selected state.
         */
        public ItemCardContent(K.b0_2 mutableState, K.b0_2 mutableState2, K.b0_2 mutableState3, boolean z, K.b0_2 mutableState4, Context context) {
            super(3);
            this.$titleState = mutableState;
            this.$iconState = mutableState2;
            this.$summaryState = mutableState3;
            this.$enabled = z;
            this.$selectedState = mutableState4;
            this.$context = context;
        }

        @Override
        public final Object b(Object obj, Object obj2, Object obj3) {
            t.c_2 item = (t.c_2) obj;
            K.p_2 composer = (K.p_2) obj2;
            int iIntValue = ((Number) obj3).intValue();
            G2.Intrinsics.f("$this$item", item);
            // With flags 16 or 18, the mask 81 gives 16, so the card is skipped only when
            // composer.B() returns true. Any other masked value always draws it.
            if ((iIntValue & 81) != 16 || !composer.B()) {
                W.p_2 cardModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.c(W.m_2.a, 1.0f), 0.0f, 8, 1);
                long j = d0.v_2.b(0.3f, ((H.f0_2) composer.k(H.h0_2.a)).c);
                y.d_2 shape = ((M2_2) composer.k(N2_2.a)).c;
                K.b0_2 mutableState = this.$summaryState;
                L3.a(cardModifier, shape, j, 0L, 0.0f, 0.0f, null, S.b_2.b(1615115993, new H.n_2(this.$titleState, this.$iconState, mutableState, this.$enabled, this.$selectedState, this.$context), composer), composer, 12582918, 120);
            } else {
                composer.P();
            }
            return s2.Unit.INSTANCE;
        }
}
