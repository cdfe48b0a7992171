/*
 * Holds three static T.a_2 values, each built from a fixed int, a KeyContents value and false.
 */
package app.quarotia.ui5;

public abstract class TagKeys {
    public static final T.a_2 genreKey = new T.a_2(-2046767668, KeyContents.genreContent, false);
    public static final T.a_2 moodKey = new T.a_2(698567645, KeyContents.moodContent, false);
    public static final T.a_2 eraKey = new T.a_2(-37845122, KeyContents.eraContent, false);
}
