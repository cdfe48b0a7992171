/*
 * Draws one of five action icons through a single two-argument lambda whose caseIndex, fixed at
 * construction, picks the branch in invoke. Every branch casts its first argument to the Composer
 * and its second to change flags, skips its body when the flags and the composer allow it, and
 * otherwise hands IconComposables.draw an image vector, a localized label, an optional modifier
 * and a tint. Close and dismiss both reuse AppIcons.closeIcon, replay and cancel build their
 * vectors on first use and keep them in static caches, and delete takes its vector from
 * DeleteIcons. Every branch returns Unit.INSTANCE.
 */
package actions;

import app.quarotia.actions.IconComposables;
import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.ThemeColors;

import runtime.Composer;
import runtime.PathBuilder;

import appicons.AppIcons;

import app.graphics.ColorOps;
import app.graphics.SolidColorBrush;

import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;

import internal.ArityLambda;
import functions.Function2;

import app.quarotia.runner.ModifierCompanion;

import core.Unit;

import paths.PathHelper;

import replayicon.IconCache;
import cancelicon.CancelIconCache;
import deleteicon.DeleteIcons;

import androidx.compose.foundation.layout.c_2;

// Icon composables selected by case: 0=close, 1=dismiss, 2=replay, 3=cancel (labelled "Close"), 4=delete
public final class ActionIconContent extends ArityLambda implements Function2 {

    /**
     * Shared instances, one per case; all pass arity 2 to ArityLambda, matching the two arguments
     * invoke takes.
     */
    public static final ActionIconContent closeInstance = new ActionIconContent(2, 0);
    public static final ActionIconContent dismissInstance = new ActionIconContent(2, 1);
    public static final ActionIconContent replayInstance = new ActionIconContent(2, 2);
    public static final ActionIconContent cancelInstance = new ActionIconContent(2, 3);
    public static final ActionIconContent deleteInstance = new ActionIconContent(2, 4);

    /**
     * Selects the branch in invoke: 0 to 3 pick their own case, and every other value, negatives
     * included, falls to the delete branch.
     */
    public final int caseIndex;

    public ActionIconContent(int arity, int caseIndex) {
        super(arity);
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Read once before the switch; only the replay, cancel and delete branches build a
        // modifier from it, while close and dismiss pass null.
        ModifierCompanion companion = ModifierCompanion.INSTANCE;
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // Only when the flags masked with 11 equal exactly 2 and the composer reports
                // skipping is the previous output kept; for example flags 2 gives 2 and may skip,
                // while flags 3 gives 3 and always draws.
                if ((changed & 11) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Close passes 0L as its tint and null as its modifier, the only branch that
                    // takes no tint from the theme.
                    IconComposables.draw(
                            AppIcons.closeIcon(),
                            LocaleHelper.localize("Close", composer),
                            null,
                            0L,
                            composer,
                            0,
                            12);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same vector as close; only the label and the dismissTint read from the
                    // current colour scheme differ.
                    IconComposables.draw(
                            AppIcons.closeIcon(),
                            LocaleHelper.localize("Dismiss", composer),
                            null,
                            ((ThemeColors) composer.consume(LocalColorScheme.current)).dismissTint,
                            composer,
                            0,
                            4);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Reads the static cache into a local so the rest of the branch uses one
                    // reference, whether it was cached or just built.
                    ImageVector replayIcon = IconCache.replayIcon;
                    // Built once, then cached
                    if (replayIcon == null) {
                        // All four size arguments are 24.0, the coordinate frame for the path
                        // commands below.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Replay", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DefaultFillType;
                        SolidColorBrush fill = new SolidColorBrush(ColorOps.Black);
                        // One subpath mixing absolute and relative commands; each
                        // reflectiveCurveToRelative mirrors the previous curve's second control
                        // point, so only the first curve of each run lists both control points.
                        PathBuilder path = new PathBuilder(3);
                        path.moveTo(12.0f, 5.0f);
                        path.verticalLineTo(1.0f);
                        path.lineTo(7.0f, 6.0f);
                        path.lineToRelative(5.0f, 5.0f);
                        path.verticalLineTo(7.0f);
                        path.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                        path.reflectiveCurveToRelative(-2.69f, 6.0f, -6.0f, 6.0f);
                        path.reflectiveCurveToRelative(-6.0f, -2.69f, -6.0f, -6.0f);
                        path.horizontalLineTo(4.0f);
                        path.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
                        path.reflectiveCurveToRelative(8.0f, -3.58f, 8.0f, -8.0f);
                        path.reflectiveCurveToRelative(-3.58f, -8.0f, -8.0f, -8.0f);
                        path.close();
                        // Adds the finished nodes with the black brush; build() then turns the
                        // builder into the vector stored in IconCache.
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                        replayIcon = builder.build();
                        IconCache.replayIcon = replayIcon;
                    }
                    // The tint is read from the theme on every draw, so a colour-scheme change
                    // alters the drawn colour while the cached vector stays as built.
                    long tint = ((ThemeColors) composer.consume(LocalColorScheme.current)).replayTint;
                    IconComposables.draw(
                            replayIcon,
                            LocaleHelper.localize("Replay", composer),
                            c_2.k(companion, 24),
                            tint,
                            composer,
                            384,
                            0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ImageVector cancelIcon = CancelIconCache.cancelIcon;
                    // Built once, then cached
                    if (cancelIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.DefaultFillType;
                        SolidColorBrush fill = new SolidColorBrush(ColorOps.Black);
                        // Starts at (12, 2) and first closes an outer subpath made of one curve
                        // plus three reflective curves, then a second subpath of twelve line
                        // segments returns to its own start at (17, 15.59) before closing.
                        PathBuilder path = PathHelper.startPath(12.0f, 2.0f);
                        path.curveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f);
                        path.reflectiveCurveToRelative(4.47f, 10.0f, 10.0f, 10.0f);
                        path.reflectiveCurveToRelative(10.0f, -4.47f, 10.0f, -10.0f);
                        path.reflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f);
                        path.close();
                        path.moveTo(17.0f, 15.59f);
                        path.lineTo(15.59f, 17.0f);
                        path.lineTo(12.0f, 13.41f);
                        path.lineTo(8.41f, 17.0f);
                        path.lineTo(7.0f, 15.59f);
                        path.lineTo(10.59f, 12.0f);
                        path.lineTo(7.0f, 8.41f);
                        path.lineTo(8.41f, 7.0f);
                        path.lineTo(12.0f, 10.59f);
                        path.lineTo(15.59f, 7.0f);
                        path.lineTo(17.0f, 8.41f);
                        path.lineTo(13.41f, 12.0f);
                        path.lineTo(17.0f, 15.59f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                        cancelIcon = builder.build();
                        CancelIconCache.cancelIcon = cancelIcon;
                    }
                    // Cancel is tinted with secondaryText rather than a dedicated tint field, and
                    // uses the same localized label string as case 0.
                    long tint = ((ThemeColors) composer.consume(LocalColorScheme.current)).secondaryText;
                    IconComposables.draw(
                            cancelIcon,
                            LocaleHelper.localize("Close", composer),
                            c_2.k(companion, 24),
                            tint,
                            composer,
                            384,
                            0);
                }
                return Unit.INSTANCE;
            }
            default: { // 4: delete
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Unlike replay and cancel, the delete vector comes from DeleteIcons on each
                    // draw rather than from a cache held in this branch.
                    ImageVector base = DeleteIcons.deleteIcon();
                    String label = LocaleHelper.localize("Delete", composer);
                    long tint = ((ThemeColors) composer.consume(LocalColorScheme.current)).deleteTint;
                    IconComposables.draw(
                            base,
                            label,
                            c_2.k(companion, 24),
                            tint,
                            composer,
                            384,
                            0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
