/*
 * Holds nine public static final S.a_2 values. Each is built once, in its own static block, from
 * an int, a member of ActionDialogContent or ActionButtonContent, and false. Other code reads them
 * directly, as DebugReportLambda does with footerLambda.
 */
package app.quarotia.ui2;

/**
 * Static singleton composable lambdas.
 */
public abstract class ComposableLambdas {
    /**
     * The static blocks run in source order when the class is first initialized. Because every
     * field is final, each one is assigned exactly once.
     */
    public static final S.a_2 sectionHeaderLambda;

    static {
        sectionHeaderLambda = new S.a_2(-35851790, ActionDialogContent.viewLogsDialog, false);
    }

    public static final S.a_2 dividerLambda;

    static {
        dividerLambda = new S.a_2(1163375091, ActionDialogContent.closeLogsButton, false);
    }

    public static final S.a_2 emptyStateLambda;

    static {
        emptyStateLambda = new S.a_2(2049610975, ActionDialogContent.copyAllLogsButton, false);
    }

    public static final S.a_2 toolbarLambda;

    static {
        toolbarLambda = new S.a_2(-1083027689, ActionDialogContent.clearAllButton, false);
    }

    public static final S.a_2 footerLambda;

    static {
        // DebugReportLambda passes this value as the content of the surface below its log list.
        footerLambda = new S.a_2(-886629716, ActionDialogContent.showingLogsText, false);
    }

    public static final S.a_2 logItemLambda;

    static {
        logItemLambda = new S.a_2(-1236739928, ActionButtonContent.sendButton, false);
    }

    public static final S.a_2 buttonLambda;

    static {
        buttonLambda = new S.a_2(765146342, ActionButtonContent.cancelPendingButton, false);
    }

    public static final S.a_2 cardLambda;

    static {
        cardLambda = new S.a_2(-1417789695, ActionDialogContent.sendRecentLogsDialog, false);
    }

    public static final S.a_2 fabLambda;

    static {
        fabLambda = new S.a_2(-480312691, ActionButtonContent.privacyPolicyButton, false);
    }
}
