/*
 * Holds four shared ComposableLambda instances wrapping content objects from ScreenContentLambda2;
 * each is built once when the class initialises, keyed by its own integer, with false as the last
 * argument.
 */
package app.quarotia.ui2;

import composelambdas.ComposableLambda;

public abstract class ComposableSingletons3 {
    public static final ComposableLambda lambda16 = new ComposableLambda(360355719, ScreenContentLambda2.deleteIconContent, false);
    public static final ComposableLambda lambda17 = new ComposableLambda(1560327176, ScreenContentLambda2.replyPlaceholderLabel, false);
    public static final ComposableLambda lambda18 = new ComposableLambda(195581970, ScreenContentLambda2.feedbackLabel, false);
    public static final ComposableLambda lambda19 = new ComposableLambda(-1382336140, ScreenContentLambda2.feedbackHintLabel, false);
}
