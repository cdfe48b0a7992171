/*
 * Builds eight shared content wrappers once, when the class is loaded. Each pairs a fixed integer
 * key with a content object from ScreenContent or ActionButtonContent and passes false as the
 * flag, unlike the true passed in ComposeLambdaAdapter cases 0 and 1.
 */
package app.quarotia.ui2;

/**
 * Only static fields are declared, and the abstract class is never instantiated, so callers read
 * the fields directly.
 */
public abstract class ComposeLambdas {
    public static final S.a_2 Lambda1;
    public static final S.a_2 Lambda2;
    public static final S.a_2 Lambda3;
    public static final S.a_2 Lambda4;
    public static final S.a_2 Lambda5;
    public static final S.a_2 Lambda6;
    public static final S.a_2 Lambda7;
    public static final S.a_2 Lambda8;

    static {
        // Reading these static fields first initializes ScreenContent and ActionButtonContent.
        ScreenContent content1 = ScreenContent.lambda1Content;
        Lambda1 = new S.a_2(-1714711466, content1, false);
        ScreenContent content2 = ScreenContent.lambda2Content;
        Lambda2 = new S.a_2(-53616650, content2, false);
        ActionButtonContent content3 = ActionButtonContent.lambda3Content;
        Lambda3 = new S.a_2(-1771479005, content3, false);
        ActionButtonContent content4 = ActionButtonContent.lambda4Content;
        Lambda4 = new S.a_2(1581912779, content4, false);
        ActionButtonContent content5 = ActionButtonContent.lambda5Content;
        Lambda5 = new S.a_2(1992523145, content5, false);
        ScreenContent content6 = ScreenContent.lambda6Content;
        Lambda6 = new S.a_2(-988099612, content6, false);
        ScreenContent content7 = ScreenContent.lambda7Content;
        Lambda7 = new S.a_2(1364689219, content7, false);
        ScreenContent content8 = ScreenContent.lambda8Content;
        Lambda8 = new S.a_2(603899314, content8, false);
    }
}
