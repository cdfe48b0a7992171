/*
 * Sixteen static T.a_2 holders, built in declaration order when the class first initializes. Each
 * pairs one literal int key with one content member from ScreenContentLambda2 or
 * MusicScreenContents, together with the flag false. Callers read the fields directly, so every
 * reader shares the same instance.
 */
package app.quarotia.ui5;

// Lambda holders created once, each under a fixed key.
public abstract class ThemeTokens {
    public static final T.a_2 fileManagerTitleLambda = new T.a_2(1758379191, ScreenContentLambda2.fileManagerTitle, false);
    public static final T.a_2 closeFileManagerButtonLambda = new T.a_2(-1906544362, ScreenContentLambda2.closeFileManagerButton, false);
    public static final T.a_2 viewJsonButtonLambda = new T.a_2(160525157, ScreenContentLambda2.viewJsonButton, false);
    public static final T.a_2 refreshButtonLambda = new T.a_2(-898310834, ScreenContentLambda2.refreshButton, false);
    public static final T.a_2 deleteAllButtonLambda = new T.a_2(-1217292630, ScreenContentLambda2.deleteAllButton, false);
    /**
     * This holder points at MusicScreenContents.deleteAllButton, while deleteAllButtonLambda
     * points at ScreenContentLambda2.deleteAllButton. The two share a member name but not a source
     * class, so swapping the class changes which content is used.
     */
    public static final T.a_2 confirmDeleteAllButtonLambda = new T.a_2(-1117531583, MusicScreenContents.deleteAllButton, false);
    public static final T.a_2 cancelDialogButtonLambda = new T.a_2(1455433027, MusicScreenContents.cancelDialogButton, false);
    public static final T.a_2 deleteAllFilesTitleLambda = new T.a_2(-292216504, ScreenContentLambda2.deleteAllFilesTitle, false);
    public static final T.a_2 closeButtonLambda = new T.a_2(473576490, MusicScreenContents.closeButton, false);
    public static final T.a_2 importButtonLambda = new T.a_2(-203121603, MusicScreenContents.importButton, false);
    public static final T.a_2 exportButtonLambda = new T.a_2(-883277388, MusicScreenContents.exportButton, false);
    public static final T.a_2 deleteFileButtonLambda = new T.a_2(-1230409194, MusicScreenContents.deleteFileButton, false);
    public static final T.a_2 deleteButtonLambda = new T.a_2(-1954728523, MusicScreenContents.deleteButton, false);
    public static final T.a_2 cancelButtonLambda = new T.a_2(-1007690637, MusicScreenContents.cancelButton, false);
    public static final T.a_2 deleteFileTitleLambda = new T.a_2(623722702, ScreenContentLambda2.deleteFileTitle, false);
    public static final T.a_2 undoWarningLambda = new T.a_2(1097241645, ScreenContentLambda2.undoWarning, false);
}
