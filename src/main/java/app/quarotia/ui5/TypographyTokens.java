/*
 * Five T.a_2 holders built once when the class initializes, three over ScreenContentLambda2
 * members and two over MusicScreenContents members, each with the flag false. All readers share
 * these same instances.
 */
package app.quarotia.ui5;

// Lambda holders created once, each under a fixed key.
public abstract class TypographyTokens {
    public static final T.a_2 importFromLibraryTitleLambda = new T.a_2(1189430146, ScreenContentLambda2.importFromLibraryTitle, false);
    public static final T.a_2 closeImportButtonLambda = new T.a_2(933987459, ScreenContentLambda2.closeImportButton, false);
    public static final T.a_2 doneButtonLambda = new T.a_2(-822389905, ScreenContentLambda2.doneButton, false);
    public static final T.a_2 openSettingsButtonLambda = new T.a_2(-180697084, MusicScreenContents.openSettingsButton, false);
    public static final T.a_2 selectMusicButtonLambda = new T.a_2(-122590143, MusicScreenContents.selectMusicButton, false);
}
