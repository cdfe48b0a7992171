/*
 * Holds two shared ComposableLambda instances, built once at class initialisation, wrapping
 * content objects from ScreenContentLambda2.
 */
package app.quarotia.ui2;

import composelambdas.ComposableLambda;

public abstract class ComposableSingletons22 {
    public static final ComposableLambda lambda14 = new ComposableLambda(1038827290, ScreenContentLambda2.ticketDetailsLabel, false);
    public static final ComposableLambda lambda15 = new ComposableLambda(471649291, ScreenContentLambda2.backIconContent, false);
}
