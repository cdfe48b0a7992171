/*
 * Holds twelve more S.a_2 singletons, built the same way as in ComposableLambdas. Each is created
 * once, in its own static block, from an int, a member of ActionDialogContent or
 * ActionButtonContent, and false.
 */
package app.quarotia.ui2;

/**
 * Additional static singletons pulled from composable lambdas.
 */
public abstract class ComposableLambdasSecondary {
    /**
     * Every user of this class shares these static final fields. Initializing the class runs all
     * twelve blocks in order, and each block reads its ActionDialogContent or ActionButtonContent
     * member at that moment.
     */
    public static final S.a_2 addMusicDialogLambda;

    static {
        addMusicDialogLambda = new S.a_2(651749216, ActionDialogContent.addMusicDialog, false);
    }

    public static final S.a_2 backButtonLambda;

    static {
        backButtonLambda = new S.a_2(-826923137, ActionDialogContent.backButton, false);
    }

    public static final S.a_2 importLocalFileButtonLambda;

    static {
        importLocalFileButtonLambda = new S.a_2(-1271699058, ActionDialogContent.importLocalFileButton, false);
    }

    /**
     * spacerItemLambda and clearFiltersButtonLambda take their content from ActionButtonContent;
     * the other ten take it from ActionDialogContent.
     */
    public static final S.a_2 spacerItemLambda;

    static {
        spacerItemLambda = new S.a_2(-936452232, ActionButtonContent.spacerItem, false);
    }

    public static final S.a_2 searchUrlFieldLambda;

    static {
        searchUrlFieldLambda = new S.a_2(-1544986109, ActionDialogContent.searchUrlField, false);
    }

    public static final S.a_2 clearLogsButtonLambda;

    static {
        clearLogsButtonLambda = new S.a_2(-1724495651, ActionDialogContent.clearLogsButton, false);
    }

    public static final S.a_2 clearFiltersButtonLambda;

    static {
        clearFiltersButtonLambda = new S.a_2(-2139523442, ActionButtonContent.clearFiltersButton, false);
    }

    public static final S.a_2 closeConfirmButtonLambda;

    static {
        closeConfirmButtonLambda = new S.a_2(1548282924, ActionDialogContent.closeConfirmButton, false);
    }

    public static final S.a_2 confirmButtonLambda;

    static {
        confirmButtonLambda = new S.a_2(-1107201757, ActionDialogContent.confirmButton, false);
    }

    public static final S.a_2 musicTitleFieldLambda;

    static {
        musicTitleFieldLambda = new S.a_2(-1658857838, ActionDialogContent.musicTitleField, false);
    }

    public static final S.a_2 musicCategoryFieldLambda;

    static {
        musicCategoryFieldLambda = new S.a_2(1289342779, ActionDialogContent.musicCategoryField, false);
    }

    public static final S.a_2 commaTagsFieldLambda;

    static {
        commaTagsFieldLambda = new S.a_2(1696370266, ActionDialogContent.commaTagsField, false);
    }
}
