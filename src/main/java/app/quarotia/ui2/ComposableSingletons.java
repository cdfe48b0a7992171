/*
 * Holds sixteen shared S.a_2 instances, each built once at class initialization from an int key, a
 * content lambda and false, so every reference reuses the same object. Content comes from
 * ContentLambdas for lambda1 to lambda5, lambda8, lambda15 and lambda16, and from
 * ButtonScopeLambdas for the others. The int keys are all distinct from one another and from the
 * key in AppComposables.
 */
package app.quarotia.ui2;

public abstract class ComposableSingletons {
    public static final S.a_2 lambda1 = new S.a_2(1326325840, ContentLambdas.lambda1Content, false);
    public static final S.a_2 lambda2 = new S.a_2(-740520657, ContentLambdas.lambda2Content, false);
    public static final S.a_2 lambda3 = new S.a_2(1549649918, ContentLambdas.lambda3Content, false);
    public static final S.a_2 lambda4 = new S.a_2(955522407, ContentLambdas.lambda4Content, false);
    public static final S.a_2 lambda5 = new S.a_2(2080164035, ContentLambdas.lambda5Content, false);
    /**
     * First entry whose content comes from ButtonScopeLambdas rather than ContentLambdas.
     */
    public static final S.a_2 lambda6 = new S.a_2(-2136383270, ButtonScopeLambdas.lambda6Content, false);
    public static final S.a_2 lambda7 = new S.a_2(-1648336164, ButtonScopeLambdas.lambda7Content, false);
    public static final S.a_2 lambda8 = new S.a_2(184407137, ContentLambdas.lambda8Content, false);
    public static final S.a_2 lambda9 = new S.a_2(-398809533, ButtonScopeLambdas.lambda9Content, false);
    public static final S.a_2 lambda10 = new S.a_2(-1786983210, ButtonScopeLambdas.lambda10Content, false);
    public static final S.a_2 lambda11 = new S.a_2(-970662195, ButtonScopeLambdas.lambda11Content, false);
    public static final S.a_2 lambda12 = new S.a_2(-1230409194, ButtonScopeLambdas.lambda12Content, false);
    public static final S.a_2 lambda13 = new S.a_2(-1954728523, ButtonScopeLambdas.lambda13Content, false);
    public static final S.a_2 lambda14 = new S.a_2(-1007690637, ButtonScopeLambdas.lambda14Content, false);
    public static final S.a_2 lambda15 = new S.a_2(623722702, ContentLambdas.lambda15Content, false);
    public static final S.a_2 lambda16 = new S.a_2(1097241645, ContentLambdas.lambda16Content, false);
}
