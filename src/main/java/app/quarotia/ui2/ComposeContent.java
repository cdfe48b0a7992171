/*
 * Draws one of four UI pieces, chosen by the mode fixed at construction: search result sections
 * built from a Filters object (mode 0), player.MusicDetails (mode 1), a fixed-height playlist list
 * (mode 2), and a call to v.F.a for any other mode. The constructors store four captured values in
 * primaryArg, secondaryArg, stateArg and tertiaryArg, and invoke casts them back according to
 * mode, so each field holds a different type in each mode. The first argument of invoke is the
 * composer and the second is an int flag word.
 */
package app.quarotia.ui2;

import app.quarotia.models.Filters;
import app.quarotia.models.Music;
import app.quarotia.viewmodels.MusicViewModel;
import app.quarotia.viewmodels.SearchViewModel;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Set;

public final class ComposeContent extends Lambda implements Function2 {
    /**
     * Picks the switch branch in invoke: the first constructor sets it to 0, the second to 2, and
     * the third takes it from its last parameter.
     */
    public final int mode;
    public final Object primaryArg;
    public final Object secondaryArg;
    public final Object stateArg;
    public final Object tertiaryArg;

    public ComposeContent(Filters filters, K.b0_2 mutableState, K.b0_2 mutableState2, SearchViewModel searchViewModel) {
        super(2);
        this.mode = 0;
        this.primaryArg = filters;
        this.secondaryArg = mutableState;
        this.stateArg = mutableState2;
        this.tertiaryArg = searchViewModel;
    }

    /**
     * The slots are swapped here: the view model goes into primaryArg and the first state into
     * secondaryArg, which is what the casts in case 2 expect.
     */
    public ComposeContent(K.b0_2 mutableState, MusicViewModel musicViewModel, K.b0_2 mutableState2, K.b0_2 mutableState3) {
        super(2);
        this.mode = 2;
        this.secondaryArg = mutableState;
        this.primaryArg = musicViewModel;
        this.stateArg = mutableState2;
        this.tertiaryArg = mutableState3;
    }

    /**
     * Callers choose the branch through the last parameter; for mode 1 the four values must be a
     * Music, a MusicViewModel, a Function0 and an H.y1_2, in that order.
     */
    public ComposeContent(Object obj, Object obj2, Object obj3, Function function, int i, int i2) {
        super(2);
        this.mode = i2;
        this.primaryArg = obj;
        this.secondaryArg = obj2;
        this.stateArg = obj3;
        this.tertiaryArg = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Object obj3 = this.tertiaryArg;
        Object obj4 = this.stateArg;
        Object obj5 = this.primaryArg;
        Object obj6 = this.secondaryArg;
        switch (i) {
            case 0:
                K.p_2 composer = (K.p_2) obj;
                // A flag of 2 gives 2 & 11 == 2, and if composer.B() is then true only
                // composer.P() runs; a flag of 3 gives 3, so the sections are always drawn.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.B()) {
                    composer.P();
                } else {
                    Filters filters = (Filters) obj5;
                    List<String> categories = filters.getCategories();
                    List<String> tags = filters.getTags();
                    String str = (String) ((K.b0_2) obj6).getValue();
                    // The selected set is passed through t2.m_2.L0, and the result is used as the
                    // List argument.
                    List list = t2.m_2.L0((Iterable) (Set) ((K.b0_2) obj4).getValue());
                    SearchViewModel searchViewModel = (SearchViewModel) obj3;
                    // Handlers 0 and 1 send category clicks and tag clicks to the same view model;
                    // FilterTagHandler holds their logic.
                    SearchScreens.SearchResultSections(categories, tags, str, list, new FilterTagHandler(searchViewModel, 0), new FilterTagHandler(searchViewModel, 1), composer, 4168);
                }
                return Unit.INSTANCE;
            case 1:
                K.p_2 composer2 = (K.p_2) obj;
                ((Number) obj2).intValue();
                // Unlike modes 0 and 2, this branch ignores the flag argument, never checks
                // composer.B() and passes K.d_2.Y(73) on.
                int updateChangedFlags = K.d_2.Y(73);
                player.MusicDetails((Music) obj5, (MusicViewModel) obj6, (Function0) obj4, (H.y1_2) obj3, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                K.p_2 composer3 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.B()) {
                    composer3.P();
                } else {
                    W.p_2 modifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.c(W.m_2.a, 1.0F), 0.0F, 400, 1);
                    MusicViewModel musicViewModel = (MusicViewModel) obj5;
                    K.b0_2 state = (K.b0_2) obj4;
                    K.b0_2 state2 = (K.b0_2) obj3;
                    K.b0_2 state3 = (K.b0_2) obj6;
                    // The states go on in a different order than they were stored: secondaryArg
                    // first, then stateArg, then tertiaryArg.
                    K1.v_2.d(6, 254, new PlaylistScreenContent(state3, musicViewModel, state, state2, 2), composer3, null, modifier, null, null, null, null, false);
                }
                return Unit.INSTANCE;
            default:
                K.p_2 composer4 = (K.p_2) obj;
                ((Number) obj2).intValue();
                // Like mode 1, this branch draws without looking at the flag argument.
                int updateChangedFlags2 = K.d_2.Y(1);
                v.F.a((M2.c_2) obj5, (W.p_2) obj6, (v.V_2) obj4, (Function2) obj3, composer4, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
