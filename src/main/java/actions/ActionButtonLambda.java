/*
 * Supplies the icon or text content for a set of two-state buttons. The index field picks which
 * button body is drawn, and isActive picks between that body's two looks. Each invoke call gets
 * the composer and a changed-flags integer. It skips the body when the flags and composer allow
 * it. Otherwise it resolves an icon, a localized label from TextUtils.groupString and a colour
 * from the current colour scheme, then passes them to IconComposables.Icon or MaterialText.Text.
 * Both fields are final, so one instance always draws the same button in the same state.
 */
package actions;

import app.quarotia.actions.IconComposables;
import app.quarotia.actions.ThemeColors;
import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.MaterialText;

import app.quarotia.runner.ModifierCompanion;

import sync.RefreshIcons;

import app.graphics.ColorFactory;
import app.graphics.ColorOps;
import app.graphics.SolidColorBrush;

import runtime.NodeComposer;
import runtime.PathRecorder;

import sheets.ModalBottomSheet;

import downloads.IconCache;

import icons.IconsFilled;

import core.Unit;

import strings.TextUtils;

import playlist.PlaylistIcons;

import vector.CloseNode;
import vector.CurveToNode;
import vector.LineToNode;
import vector.MoveToNode;
import vector.PathDefaults;
import vector.RelativeCurveNode;
import vector.RelativeVerticalNode;
import vector.VectorIcon;
import vector.VectorIconBuilder;

import jvm.ArityLambda;

import functions.Function2;

import androidx.compose.foundation.layout.c_2;

import java.util.ArrayList;

/**
 * A two-argument composable lambda; the arity 2 given to ArityLambda matches Function2's
 * invoke(composer, flags).
 */
public final class ActionButtonLambda extends ArityLambda implements Function2 {
    /**
     * Chooses the body in invoke: 0 is Play/Pause, 1 is Quick Add/Added, 2 is Restart, 3 is
     * Download/Refresh, 4 is Edit/Done and 5 is a playlist title; any other value falls to the
     * schedule title text.
     */
    public final int index;
    /**
     * Picks the active look of the chosen body, for example Pause instead of Play for index 0, or
     * Create Playlist instead of Edit Playlist for index 5.
     */
    public final boolean isActive;

    /**
     * The parameter order is (isActive, index), the reverse of the field order, so callers must
     * pass the flag first.
     */
    public ActionButtonLambda(boolean isActive, int index) {
        super(2);
        this.index = index;
        this.isActive = isActive;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = index;
        ModifierCompanion modifierCompanion = ModifierCompanion.Companion;
        Unit unit = Unit.INSTANCE;
        // Every case reads the state through this one final local.
        final boolean z = isActive;
        {
            {
                switch (i) {
                    case 0: {
                        NodeComposer composer = (NodeComposer) obj;
                        // The body is skipped only when the flags masked with 11 equal exactly 2
                        // and the composer reports it may skip. With flags 2, 2 & 11 = 2, so it
                        // skips if isSkipping(). With flags 3, 3 & 11 = 3, so the icon is drawn
                        // again.
                        if ((((Number) obj2).intValue() & 11) == 2 && composer.isSkipping()) {
                            composer.skipToGroupEnd();
                        } else {
                            // Pause is shown while active and the play arrow while inactive, so
                            // the icon shows the action a tap would take.
                            VectorIcon icon = z ? ModalBottomSheet.pause() : LocaleHelper.playArrow();
                            int key;
                            String label;
                            // Each label is paired with its own group key, so groupString records
                            // Play and Pause under separate composer groups.
                            if (z) {
                                key = 1390151040;
                                label = "Pause";
                            } else {
                                key = 1390151056;
                                label = "Play";
                            }
                            // The label from groupString becomes the content description, and the
                            // tint is always the scheme's primary colour in both states.
                            IconComposables.Icon(icon, TextUtils.groupString(composer, key, label, composer, false), c_2.k(modifierCompanion, 56), ((ThemeColors) composer.consume(LocalColorScheme.Current)).primary, composer, 384, 0);
                        }
                        return unit;
                    }
                    case 1: {
                        NodeComposer composer2 = (NodeComposer) obj;
                        if ((((Number) obj2).intValue() & 11) == 2 && composer2.isSkipping()) {
                            composer2.skipToGroupEnd();
                        } else {
                            // Shows the added icon while active and the quick-add icon otherwise.
                            VectorIcon icon = z ? PlaylistIcons.added() : PlaylistIcons.quickAdd();
                            int key;
                            String label;
                            if (z) {
                                key = 1956134954;
                                label = "Added";
                            } else {
                                key = 1956134970;
                                label = "Quick Add";
                            }
                            String description = TextUtils.groupString(composer2, key, label, composer2, false);
                            long color;
                            // Each branch opens a replaceable group with its own key around the
                            // colour read. Switching state then replaces one group instead of
                            // misaligning the composer's slots.
                            if (z) {
                                composer2.startReplaceableGroup(1956135022);
                                // The Added state dims primary to 30% alpha, while Quick Add at
                                // 111 uses full primary.
                                color = ColorOps.withAlpha(0.3f, ((ThemeColors) composer2.consume(LocalColorScheme.Current)).primary);
                                composer2.endGroup(false);
                            } else {
                                composer2.startReplaceableGroup(1956135120);
                                color = ((ThemeColors) composer2.consume(LocalColorScheme.Current)).primary;
                                composer2.endGroup(false);
                            }
                            // The icon, description and state-dependent colour built above are
                            // drawn in a single call.
                            IconComposables.Icon(icon, description, c_2.k(modifierCompanion, 28), color, composer2, 384, 0);
                        }
                        return unit;
                    }
                    case 2: {
                        NodeComposer composer3 = (NodeComposer) obj;
                        if ((((Number) obj2).intValue() & 11) == 2 && composer3.isSkipping()) {
                            composer3.skipToGroupEnd();
                        } else {
                            // Builds the Filled.RestartAlt icon once and caches it.
                            VectorIcon restartIcon = ModalBottomSheet.restartAlt;
                            if (restartIcon == null) {
                                // Declares a 24 by 24 icon named Filled.RestartAlt. The two fills
                                // below are added to this one builder before build().
                                VectorIconBuilder builder = new VectorIconBuilder("Filled.RestartAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                                int fillType = PathDefaults.defaultFillType;
                                long black = ColorOps.black;
                                SolidColorBrush brush = new SolidColorBrush(black);
                                // The first subpath is recorded through PathRecorder calls and
                                // closed, then its nodes are added with a black solid brush.
                                PathRecorder path = new PathRecorder(3);
                                path.moveTo(12.0f, 5.0f);
                                path.verticalLineTo(2.0f);
                                path.lineTo(8.0f, 6.0f);
                                path.lineToRelative(4.0f, 4.0f);
                                path.verticalLineTo(7.0f);
                                path.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
                                path.curveToRelative(0.0f, 2.97f, -2.17f, 5.43f, -5.0f, 5.91f);
                                path.verticalLineToRelative(2.02f);
                                path.curveToRelative(3.95f, -0.49f, 7.0f, -3.85f, 7.0f, -7.93f);
                                path.curveTo(20.0f, 8.58f, 16.42f, 5.0f, 12.0f, 5.0f);
                                path.close();
                                VectorIconBuilder.addPath(builder, path.nodes, 0, brush);
                                SolidColorBrush brush2 = new SolidColorBrush(black);
                                // The second subpath is built directly as node objects, in the
                                // same order the recorder would produce, and uses its own black
                                // brush.
                                ArrayList list = new ArrayList<>(32);
                                list.add(new MoveToNode(6.0f, 13.0f));
                                list.add(new RelativeCurveNode(0.0f, -1.65f, 0.67f, -3.15f, 1.76f, -4.24f));
                                list.add(new LineToNode(6.34f, 7.34f));
                                list.add(new CurveToNode(4.9f, 8.79f, 4.0f, 10.79f, 4.0f, 13.0f));
                                list.add(new RelativeCurveNode(0.0f, 4.08f, 3.05f, 7.44f, 7.0f, 7.93f));
                                list.add(new RelativeVerticalNode(-2.02f));
                                list.add(new CurveToNode(8.17f, 18.43f, 6.0f, 15.97f, 6.0f, 13.0f));
                                list.add(CloseNode.INSTANCE);
                                VectorIconBuilder.addPath(builder, list, 0, brush2);
                                restartIcon = builder.build();
                                // The built icon is stored in a static field. Because of the null
                                // check at 125, later invocations and other instances reuse it
                                // without rebuilding the paths.
                                ModalBottomSheet.restartAlt = restartIcon;
                            }
                            // Unlike the other icon cases, the description comes from
                            // stringResource, with no explicit group key.
                            String description = LocaleHelper.stringResource("Restart", composer3);
                            long color;
                            // Active uses full onSurface and inactive dims onSurface to 20% alpha.
                            // Each branch has its own replaceable group, as in case 1.
                            if (z) {
                                composer3.startReplaceableGroup(-1600217143);
                                color = ((ThemeColors) composer3.consume(LocalColorScheme.Current)).onSurface;
                                composer3.endGroup(false);
                            } else {
                                composer3.startReplaceableGroup(-1600217046);
                                color = ColorOps.withAlpha(0.2f, ((ThemeColors) composer3.consume(LocalColorScheme.Current)).onSurface);
                                composer3.endGroup(false);
                            }
                            IconComposables.Icon(restartIcon, description, c_2.k(modifierCompanion, 36), color, composer3, 384, 0);
                        }
                        return unit;
                    }
                    case 3: {
                        NodeComposer composer4 = (NodeComposer) obj;
                        if ((((Number) obj2).intValue() & 11) == 2 && composer4.isSkipping()) {
                            composer4.skipToGroupEnd();
                        } else {
                            // Refresh is shown while active and Download otherwise.
                            VectorIcon icon = z ? RefreshIcons.refresh() : IconCache.download();
                            int key;
                            String label;
                            if (z) {
                                key = 1756184863;
                                label = "Refresh";
                            } else {
                                key = 1756184881;
                                label = "Download";
                            }
                            // No modifier is given, so this icon keeps the callee's default size.
                            // Its tint is onSurface at 80% alpha in both states; only the icon and
                            // label change.
                            IconComposables.Icon(icon, TextUtils.groupString(composer4, key, label, composer4, false), null, ColorOps.withAlpha(0.8f, ((ThemeColors) composer4.consume(LocalColorScheme.Current)).onSurface), composer4, 0, 4);
                        }
                        return unit;
                    }
                    case 4: {
                        NodeComposer composer5 = (NodeComposer) obj;
                        if ((((Number) obj2).intValue() & 11) == 2 && composer5.isSkipping()) {
                            composer5.skipToGroupEnd();
                        } else {
                            VectorIcon icon = z ? IconsFilled.done() : IconsFilled.edit();
                            int key;
                            String label;
                            if (z) {
                                key = 819040273;
                                label = "Done";
                            } else {
                                key = 819040288;
                                label = "Edit";
                            }
                            String description = TextUtils.groupString(composer5, key, label, composer5, false);
                            // Unlike cases 1 and 2, one group wraps both branches of the colour
                            // choice.
                            composer5.startReplaceableGroup(819040326);
                            // Done uses a fixed ARGB colour built by ColorFactory and never reads
                            // the scheme. Edit reads onSurfaceVariant from the current colour
                            // scheme.
                            long color = z ? ColorFactory.fromArgb(4283215696L) : ((ThemeColors) composer5.consume(LocalColorScheme.Current)).onSurfaceVariant;
                            composer5.endGroup(false);
                            IconComposables.Icon(icon, description, c_2.k(modifierCompanion, 32), color, composer5, 384, 0);
                        }
                        return unit;
                    }
                    case 5: {
                        NodeComposer composer6 = (NodeComposer) obj;
                        if ((((Number) obj2).intValue() & 11) == 2 && composer6.isSkipping()) {
                            composer6.skipToGroupEnd();
                        } else {
                            int key;
                            String label;
                            // Text only, with no icon. The label's group key differs per state, as
                            // in the icon cases.
                            if (z) {
                                key = -1587966699;
                                label = "Create Playlist";
                            } else {
                                key = -1587966673;
                                label = "Edit Playlist";
                            }
                            // Every styling argument is left at its default value.
                            MaterialText.Text(TextUtils.groupString(composer6, key, label, composer6, false), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                        }
                        return unit;
                    }
                    // Covers index 6 and any value outside 0 to 5, giving Add Schedule while
                    // active and Edit Schedule otherwise.
                    default: {
                        NodeComposer composer7 = (NodeComposer) obj;
                        if ((((Number) obj2).intValue() & 11) == 2 && composer7.isSkipping()) {
                            composer7.skipToGroupEnd();
                        } else {
                            int key;
                            String label;
                            if (z) {
                                key = -1046482751;
                                label = "Add Schedule";
                            } else {
                                key = -1046482728;
                                label = "Edit Schedule";
                            }
                            MaterialText.Text(TextUtils.groupString(composer7, key, label, composer7, false), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                        }
                        return unit;
                    }
                }
            }
        }
    }
}
