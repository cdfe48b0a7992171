/*
 * Holds five static T.a_2 values, each constructed at class initialization from a fixed int, a
 * content value from DialogContentLambda or MusicScreenContents, and false. Reading any one of
 * them initializes all five.
 */
package app.quarotia.ui5;

public abstract class ProfileKeys {
    public static final T.a_2 avatarKey = new T.a_2(911662204, DialogContentLambda.backButton, false);
    public static final T.a_2 nameKey = new T.a_2(695855629, DialogContentLambda.editButton, false);
    public static final T.a_2 bioKey = new T.a_2(2116617444, MusicScreenContents.placeholderItem, false);
    public static final T.a_2 linkKey = new T.a_2(-798517682, MusicScreenContents.goBackTextButton, false);
    public static final T.a_2 badgeKey = new T.a_2(-983713052, DialogContentLambda.addMusicPaddedButton, false);
}
