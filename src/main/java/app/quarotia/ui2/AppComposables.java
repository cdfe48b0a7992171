/*
 * Holds one shared S.a_2 wrapper around ButtonScopeLambdas.composable17Content.
 */
package app.quarotia.ui2;

public abstract class AppComposables {

    public static final S.a_2 composable17 = new S.a_2(-1225265838, ButtonScopeLambdas.composable17Content, false);

}
