/*
 * Holds one static T.a_2 value built from a fixed int, KeyContents.homeContent and false.
 */
package app.quarotia.ui5;

public abstract class NavKeys {
    public static final T.a_2 homeKey = new T.a_2(389889675, KeyContents.homeContent, false);
}
