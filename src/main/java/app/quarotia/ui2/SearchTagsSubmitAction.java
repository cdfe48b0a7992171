/*
 * Runs when the submit button is pressed. It reads the tags state, splits it on commas, trims each
 * part and keeps only the non-empty ones. It then passes the list, the view model, the result, the
 * expanded flag, the submit callback and the query, selection and pending states to a
 * SearchTagsSubmitBlock, which is handed to P2.w_2.o with the captured scope.
 */
package app.quarotia.ui2;

import app.quarotia.models.SearchResult;

import app.quarotia.viewmodels.SearchViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchTagsSubmitAction extends G2.Lambda implements F2.Function0 {
        public final K.b0_2 $pendingState;
        public final K.b0_2 $queryState;
        public final F2.Function0 $onSubmit;
        public final K.b0_2 $selectionState;
        public final SearchResult $result;
        public final U2.e_2 $scope;
        public final K.b0_2 $tagsState;
        public final SearchViewModel $viewModel;
        public final boolean $expanded;

        /**
         * The first state argument is the tags state; the second is the query state, despite the
         * parameter names.
         */
        public SearchTagsSubmitAction(F2.Function0 functionOnSubmit, K.b0_2 mutableState, K.b0_2 query, K.b0_2 selectionState, K.b0_2 pendingState, U2.e_2 scope, SearchResult result, SearchViewModel viewModel, boolean expanded) {
            super(0);
            this.$scope = scope;
            this.$tagsState = mutableState;
            this.$viewModel = viewModel;
            this.$result = result;
            this.$expanded = expanded;
            this.$onSubmit = functionOnSubmit;
            this.$queryState = query;
            this.$selectionState = selectionState;
            this.$pendingState = pendingState;
        }

        @Override // F2.Function0
        public final Object invoke() {
            // Comma separated tags, trimmed, empty entries dropped
            Iterable parts = O2.f_2.z0((String) this.$tagsState.getValue(), new String[]{","});
            ArrayList trimmed = new ArrayList(t2.o_2.k0(parts, 10));
            Iterator it = parts.iterator();
            while (it.hasNext()) {
                trimmed.add(O2.f_2.F0((String) it.next()).toString());
            }
            // If every entry is blank, the list passed on is empty; nothing here stops the
            // submission.
            ArrayList tags = new ArrayList();
            for (Object obj : trimmed) {
                if (((String) obj).length() > 0) {
                    tags.add(obj);
                }
            }
            // The block gets null as its last argument, and 3 is passed as the final value. invoke
            // returns Unit without using any result of the call.
            P2.w_2.o(this.$scope, null, new SearchTagsSubmitBlock(this.$viewModel, this.$result, tags, this.$expanded, this.$onSubmit, this.$queryState, this.$selectionState, this.$pendingState, null), 3);
            return s2.Unit.INSTANCE;
        }
}
