/*
 * Holds four shared composable lambdas, each wrapping one ComposableFunctions entry under its own
 * key, all built once when the class loads.
 */
package app.quarotia.actions;

public abstract class SectionComposables {

    public static final S.a_2 headerLambda;
    public static final S.a_2 bodyLambda;
    public static final S.a_2 footerLambda;
    public static final S.a_2 iconLambda;

    static {
        final ComposableFunctions headerBody =
                ComposableFunctions.header;
        // Each S.a_2 gets a distinct key number and false as its third argument.
        headerLambda = new S.a_2(1519764251, headerBody, false);
        final ComposableFunctions bodyBody =
                ComposableFunctions.body;
        bodyLambda = new S.a_2(836907051, bodyBody, false);
        final ComposableFunctions footerBody =
                ComposableFunctions.footer;
        footerLambda = new S.a_2(-297736342, footerBody, false);
        final ComposableFunctions iconBody =
                ComposableFunctions.icon;
        iconLambda = new S.a_2(1545895435, iconBody, false);
    }
}
