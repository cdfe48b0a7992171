/*
 * Shares one S.a_2 wrapping ThemedContentLambda.instance, created once at class load.
 */
package app.quarotia.ui;

public abstract class ComposableSingletons {
    public static final S.a_2 composable = new S.a_2(2075149461, ThemedContentLambda.instance, false);

}
