/*
 * Holds two static T.a_2 values built from fixed ints, DialogContentLambda content values and
 * false.
 */
package app.quarotia.ui5;

public abstract class DialogKeys {
    public static final T.a_2 confirmKey = new T.a_2(2032428131, DialogContentLambda.emptyContent, false);
    public static final T.a_2 cancelKey = new T.a_2(-1484331564, DialogContentLambda.defaultEmptyContent, false);
}
