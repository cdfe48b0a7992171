/*
 * Packs seven small composable bodies into one class that switches on index. The six shared
 * instances cover indices 0 to 5: two icons with translated descriptions, one icon without a
 * description, and three translated text labels. The one-argument constructor ignores its argument
 * and sets index 6, which reaches the default branch and shows EmptyHistory.
 */
package app.quarotia.ui2;

import H.m4;

public final class DialogButtonLambda extends G2.Lambda implements F2.Function2 {
    /**
     * Every shared instance passes arity 2 to match invoke's two arguments. Only the second value
     * chooses the branch.
     */
    public static final DialogButtonLambda closeIcon = new DialogButtonLambda(2, 0);
    public static final DialogButtonLambda navigationIcon = new DialogButtonLambda(2, 1);
    public static final DialogButtonLambda errorIcon = new DialogButtonLambda(2, 2);
    public static final DialogButtonLambda feedbackIcon = new DialogButtonLambda(2, 3);
    public static final DialogButtonLambda cancelIcon = new DialogButtonLambda(2, 4);
    public static final DialogButtonLambda summaryIcon = new DialogButtonLambda(2, 5);
    public final int index;

    /**
     * The argument i is not stored; the index is fixed at 6 and super receives 2.
     */
    public DialogButtonLambda(int i) {
        super(2);
        this.index = 6;
    }

    /**
     * The first argument goes straight to super as the arity, so callers must pass 2 to match
     * invoke.
     */
    public DialogButtonLambda(int i, int i2) {
        super(i);
        this.index = i2;
    }

    @Override // F2.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                K.p_2 composer = (K.p_2) obj;
                // Content is only emitted unless the composer can skip this group
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.B()) {
                    H.F0_2.a(K1.v_2.B(), Localization.translate("Close", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.P();
                }
                return s2.Unit.INSTANCE;
            case 1:
                K.p_2 composer2 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.B()) {
                    // The navigation icon gets null in place of a translated description and
                    // passes 48 instead of 0.
                    H.F0_2.a(n0.c_2.z(), null, null, 0L, composer2, 48, 12);
                } else {
                    composer2.P();
                }
                return s2.Unit.INSTANCE;
            case 2:
                K.p_2 composer3 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.B()) {
                    m4.b(Localization.translate("Error", composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.P();
                }
                return s2.Unit.INSTANCE;
            case 3:
                K.p_2 composer4 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer4.B()) {
                    m4.b(Localization.translate("Feedback", composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 131070);
                } else {
                    composer4.P();
                }
                return s2.Unit.INSTANCE;
            case 4:
                K.p_2 composer5 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer5.B()) {
                    // Uses the same icon source as case 0; only the translated text, "Cancel"
                    // instead of "Close", differs.
                    H.F0_2.a(K1.v_2.B(), Localization.translate("Cancel", composer5), null, 0L, composer5, 0, 12);
                } else {
                    composer5.P();
                }
                return s2.Unit.INSTANCE;
            case 5:
                K.p_2 composer6 = (K.p_2) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer6.B()) {
                    m4.b(Localization.translate("Brief summary", composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                } else {
                    composer6.P();
                }
                return s2.Unit.INSTANCE;
            default:
                K.p_2 composer7 = (K.p_2) obj;
                ((Number) obj2).intValue();
                RecentHistoryComposables_androidKt.EmptyHistory(K.d_2.Y(1), composer7);
                return s2.Unit.INSTANCE;
        }
    }
}
