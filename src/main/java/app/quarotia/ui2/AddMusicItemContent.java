/*
 * Renders one list item: a full-width row holding a translated "Add Music" title and an inner row
 * of two buttons spaced 8 apart. The first button calls the captured onAddClick directly. The
 * second passes every captured state holder, the scope, the result, the view model and the
 * expanded flag on to a SearchTagsSubmitAction, and it is enabled only while the query state holds
 * a non-empty string. Both rows go through the same composer sequence: open a node, set its
 * policy, locals, key hash and modifier, emit the children, then close with composer.p(true).
 */
package app.quarotia.ui2;

import H.m4;
import H.v4;
import H.w4;

import app.quarotia.models.SearchResult;

import app.quarotia.viewmodels.SearchViewModel;

public final class AddMusicItemContent extends G2.Lambda implements F2.f_2 {
        /**
         * Except for queryState, which is also read to enable the second button, these fields are
         * only passed on unchanged to SearchTagsSubmitAction.
         */
        public final boolean $expanded;
        public final F2.Function0 $onAddClick;
        public final K.b0_2 $pendingState;
        public final K.b0_2 $queryState;
        public final SearchResult $result;
        public final U2.e_2 $scope;
        public final K.b0_2 $selectionState;
        public final K.b0_2 $tagsState;
        public final SearchViewModel $viewModel;

        /**
         * The parameter order differs from the field order: the first state argument becomes the
         * tags state, then the query, selection and pending states. super(3) matches the three
         * arguments that b receives.
         */
        public AddMusicItemContent(F2.Function0 function0, K.b0_2 mutableState, K.b0_2 mutableState2, K.b0_2 mutableState3, K.b0_2 mutableState4, U2.e_2 coroutineScope, SearchResult searchResult, SearchViewModel searchViewModel, boolean z) {
            super(3);
            this.$onAddClick = function0;
            this.$scope = coroutineScope;
            this.$tagsState = mutableState;
            this.$viewModel = searchViewModel;
            this.$result = searchResult;
            this.$expanded = z;
            this.$queryState = mutableState2;
            this.$selectionState = mutableState3;
            this.$pendingState = mutableState4;
        }

        @Override
        public final Object b(Object obj, Object obj2, Object obj3) {
            t.c_2 item = (t.c_2) obj;
            K.p_2 composer = (K.p_2) obj2;
            int iIntValue = ((Number) obj3).intValue();
            G2.Intrinsics.f("$this$item", item);
            // The flags are masked with 81 and compared with 16. For example, 18 & 81 = 16, so
            // with flags 18 the row is drawn only if composer.B() returns false. With 17, 17 & 81
            // = 17, so the row is always drawn.
            if ((iIntValue & 81) != 16 || !composer.B()) {
                W.m_2 companion = W.m_2.a;
                W.p_2 rowModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 0.0f, 16, 1);
                // Row holding the title and the action buttons
                s.e0_2 rowPolicy = s.d0_2.b(s.j_2.g, W.b_2.n, composer, 54);
                // The key hash is read before the node is opened so that it can be compared with
                // composer.K() below.
                int rowKeyHash = composer.P;
                K.m0_2 rowLocals = composer.m();
                W.p_2 rowNodeModifier = W.a_2.c(composer, rowModifier);
                v0.k_2.c.getClass();
                v0.i_2 nodeFactory = v0.j_2.b;
                composer.Z();
                // When composer.O is set, a node is created from nodeFactory; otherwise
                // composer.i0() is called instead.
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.i0();
                }
                v0.h_2 policySetter = v0.j_2.f;
                K.d_2.U(policySetter, composer, rowPolicy);
                v0.h_2 localsSetter = v0.j_2.e;
                K.d_2.U(localsSetter, composer, rowLocals);
                v0.h_2 keyHashSetter = v0.j_2.g;
                // The key hash setter runs only when composer.O is set or the stored value differs
                // from rowKeyHash, so an unchanged hash costs nothing.
                if (composer.O || !G2.Intrinsics.areEqual(composer.K(), rowKeyHash)) {
                    l.c_2.j(rowKeyHash, composer, rowKeyHash, keyHashSetter);
                }
                v0.h_2 modifierSetter = v0.j_2.d;
                K.d_2.U(modifierSetter, composer, rowNodeModifier);
                m4.b(Localization.translate("Add Music", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((v4) composer.k(w4.a)).f, composer, 0, 0, 65534);
                // Inner row with the two buttons
                s.e0_2 buttonsPolicy = s.d0_2.b(new s.g_2(8), W.b_2.m, composer, 6);
                // The inner row repeats the outer row's sequence, reusing nodeFactory and the four
                // setters fetched above.
                int buttonsKeyHash = composer.P;
                K.m0_2 buttonsLocals = composer.m();
                W.p_2 buttonsNodeModifier = W.a_2.c(composer, companion);
                composer.Z();
                if (composer.O) {
                    composer.l(nodeFactory);
                } else {
                    composer.i0();
                }
                K.d_2.U(policySetter, composer, buttonsPolicy);
                K.d_2.U(localsSetter, composer, buttonsLocals);
                if (composer.O || !G2.Intrinsics.areEqual(composer.K(), buttonsKeyHash)) {
                    l.c_2.j(buttonsKeyHash, composer, buttonsKeyHash, keyHashSetter);
                }
                K.d_2.U(modifierSetter, composer, buttonsNodeModifier);
                S.a_2 composableLambda = ComposableLambdasSecondary.tileLambdaH;
                F2.Function0 onAddClick = this.$onAddClick;
                H.d1_2.g(onAddClick, null, false, null, composableLambda, composer, 196608, 30);
                K.b0_2 queryState = this.$queryState;
                // The enabled argument is the query length check: an empty query "" gives false,
                // while "a" gives true. The same onAddClick is handed to the action so it can be
                // called after the tags are submitted.
                H.d1_2.g(new SearchTagsSubmitAction(onAddClick, this.$tagsState, queryState, this.$selectionState, this.$pendingState, this.$scope, this.$result, this.$viewModel, this.$expanded), null, ((String) queryState.getValue()).length() > 0, null, ComposableLambdasSecondary.tileLambdaI, composer, 196608, 26);
                // There is one close call per row, made after both rows' children, the inner row
                // first.
                composer.p(true);
                composer.p(true);
            } else {
                // In the skip case nothing is emitted, but Unit is still returned as in the
                // drawing branch.
                composer.P();
            }
            return s2.Unit.INSTANCE;
        }
}
