/*
 * Holds one shared composable lambda wrapping ComposableFunctions.content, created once when the
 * class loads.
 */
package app.quarotia.actions;

public abstract class MusicInfoComposables {

    public static final S.a_2 contentLambda;

    static {
        final ComposableFunctions contentBody =
                ComposableFunctions.content;
        contentLambda = new S.a_2(-91331245, contentBody, false);
    }
}
