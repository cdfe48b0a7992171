/*
 * Supplies fixed content bodies for buttons, lazy-list items, a row-scoped delete box and a card,
 * as thirty shared instances of one three-argument lambda class. Each instance stores an index.
 * invoke switches on that index, casts its three arguments to a receiver scope, a composer and an
 * int of changed flags, and then either emits text, icons or a box node through the composer or
 * has the composer skip the group. Two arrow icons are built from path commands on first use and
 * stored in static fields, so later compositions reuse them. Every label is an English string
 * passed through LocaleHelper.localize with the composer, and the returned string is what gets
 * drawn.
 */
package app.quarotia.ui2;

import core.NoResult;
import functions.ContentFunction;
import graphics.Colors;
import app.graphics.SolidColorBrush;
import helpers.ComposerUtils;
import iconset.IconSet;
import icons.IconCache;
import kotlinsupport.ArityLambda;
import kotlinsupport.Checks;
import layout.BoxComposables;
import layout.ColumnContentScope;
import layout.RowContentScope;
import layout.SpacerComposables;
import lazy.ListItemScope;
import material.ColorSchemeLocal;
import app.quarotia.actions.IconComposables;
import material.Indicators;
import app.quarotia.actions.MaterialText;
import app.quarotia.actions.MaterialTypography;
import app.quarotia.actions.ThemeColors;
import material.TypographyLocal;
import measure.MeasureRule;
import modifiers.Alignments;
import modifiers.BaseModifier;
import modifiers.ModifierMaterializer;
import modifiers.UiModifier;
import node.ComposeUiNodeValues;
import node.NodeFactory;
import node.NodeSetBlock;
import runtime.LocalValues;
import runtime.NodeUpdater;
import runtime.UiComposer;
import runtime.VectorPath;
import text.TextAppearance;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;
import vector.VectorImage;

public final class ActionButtonContent extends ArityLambda implements ContentFunction {
    /**
     * Every instance passes arity 3 to ArityLambda, matching invoke's three parameters. The second
     * argument is the case number that invoke switches on, so renumbering or swapping these values
     * changes which body a call site draws without any compile error.
     */
    public static final ActionButtonContent importButton = new ActionButtonContent(3, 0);
    public static final ActionButtonContent exportButton = new ActionButtonContent(3, 1);
    public static final ActionButtonContent deleteFileButton = new ActionButtonContent(3, 2);
    public static final ActionButtonContent deleteButton = new ActionButtonContent(3, 3);
    public static final ActionButtonContent cancelButton = new ActionButtonContent(3, 4);
    public static final ActionButtonContent deleteAllButton = new ActionButtonContent(3, 5);
    public static final ActionButtonContent cancelFilterButton = new ActionButtonContent(3, 6);
    public static final ActionButtonContent closeButton = new ActionButtonContent(3, 7);
    /**
     * Index 8 is cast to ListItemScope, not RowContentScope, so it must be used where a list-item
     * receiver is supplied. Used as a row's content, the cast in invoke would throw
     * ClassCastException.
     */
    public static final ActionButtonContent historyHeader = new ActionButtonContent(3, 8);
    public static final ActionButtonContent sendButton = new ActionButtonContent(3, 9);
    public static final ActionButtonContent cancelPendingButton = new ActionButtonContent(3, 10);
    public static final ActionButtonContent privacyPolicyButton = new ActionButtonContent(3, 11);
    /**
     * Despite its name, index 12 does not emit an empty spacer. It builds a box aligned with
     * Alignments.center that holds an Indicators.indicator call, and it expects a ListItemScope
     * receiver.
     */
    public static final ActionButtonContent spacerItem = new ActionButtonContent(3, 12);
    public static final ActionButtonContent clearFiltersButton = new ActionButtonContent(3, 13);
    public static final ActionButtonContent cancelDialogButton = new ActionButtonContent(3, 14);
    public static final ActionButtonContent goBackButton = new ActionButtonContent(3, 15);
    public static final ActionButtonContent saveButton = new ActionButtonContent(3, 16);
    public static final ActionButtonContent deleteMusicButton = new ActionButtonContent(3, 17);
    public static final ActionButtonContent deleteConfirmButton = new ActionButtonContent(3, 18);
    public static final ActionButtonContent musicHeader = new ActionButtonContent(3, 19);
    /**
     * Index 20 is cast to RowContentScope, although its local variable is named after a swipe box.
     * It draws a single icon inside a box aligned with Alignments.centerEnd.
     */
    public static final ActionButtonContent swipeDeleteItem = new ActionButtonContent(3, 20);
    public static final ActionButtonContent addMusicButton = new ActionButtonContent(3, 21);
    public static final ActionButtonContent closeDialogButton = new ActionButtonContent(3, 22);
    /**
     * Index 23 expects a ListItemScope receiver and draws its localized text inside a centered
     * box, rather than directly in the list item.
     */
    public static final ActionButtonContent noMusicText = new ActionButtonContent(3, 23);
    /**
     * Index 24 draws nothing itself; it hands off to PlaylistScreen.EmptyPlaylistMessage.
     */
    public static final ActionButtonContent placeholderItem = new ActionButtonContent(3, 24);
    public static final ActionButtonContent goBackDialogButton = new ActionButtonContent(3, 25);
    /**
     * Index 26 is the only instance whose receiver is cast to ColumnContentScope.
     */
    public static final ActionButtonContent deletePlaylistCard = new ActionButtonContent(3, 26);
    public static final ActionButtonContent deletePlaylistButton = new ActionButtonContent(3, 27);
    public static final ActionButtonContent cancelPlaylistButton = new ActionButtonContent(3, 28);
    /**
     * Index 29 has no case of its own and is handled by the default branch. So is any other index
     * outside 0 to 28, and that branch casts its receiver to ListItemScope.
     */
    public static final ActionButtonContent playlistsHeader = new ActionButtonContent(3, 29);
    /**
     * Only invoke's switch reads this field. Because it is final and set in the constructor, one
     * instance always draws the same body.
     */
    public final int index;

    /**
     * The constructor is public, so further instances can be made with any index. An index without
     * a case falls through to the default Playlists header.
     */
    public ActionButtonContent(int arity, int index) {
        super(arity);
        this.index = index;
    }

    // Each instance renders one composable body, chosen by its index; the body is skipped
    // when nothing changed and the composer allows skipping.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // companion is the starting modifier for the cases that pass a modifier or build a box.
        // unit is the value that every branch returns, because each body's work is done through
        // calls on the composer.
        BaseModifier companion = BaseModifier.INSTANCE;
        NoResult unit = NoResult.INSTANCE;
        // Every branch follows the same frame. It casts obj to the receiver scope the caller
        // supplies, casts obj2 to the composer, unboxes obj3 as the changed flags, and checks the
        // receiver for null before anything is drawn. A wrong type in any of the three positions
        // throws ClassCastException.
        switch (this.index) {
            case 0: {
                RowContentScope $this$OutlinedButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$OutlinedButton", $this$OutlinedButton);
                // The body is skipped only when changed & 81 equals exactly 16 and canSkip() is
                // true. For example, changed = 16 gives 16 & 81 = 16, so a skippable composer
                // jumps to the group end. changed = 0 gives 0 and changed = 17 gives 17, so both
                // draw. Every case below repeats this test.
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // The static field is read first, so the path commands below run only while it
                    // is still null. After the first build, every composition reuses the stored
                    // VectorImage.
                    VectorImage uploadIcon = LocaleHelper.uploadIcon;
                    if (uploadIcon == null) {
                        // All path coordinates below lie between 3 and 20, inside the 24-unit
                        // values passed here.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.FileUpload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColorBrush fillBrush = new SolidColorBrush(Colors.iconFill);
                        VectorPath pathBuilder = new VectorPath(3);
                        // Traced: start (9,16), right 6 to (15,16), up 6 to (15,10), right 4 to
                        // (19,10), then to (12,3) and (5,10), right 4 to (9,10), and close back to
                        // (9,16). This gives an up-pointing arrow with a stem 6 wide.
                        pathBuilder.moveTo(9.0f, 16.0f);
                        pathBuilder.horizontalLineToRelative(6.0f);
                        pathBuilder.verticalLineToRelative(-6.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.lineToRelative(-7.0f, -7.0f);
                        pathBuilder.lineToRelative(-7.0f, 7.0f);
                        pathBuilder.horizontalLineToRelative(4.0f);
                        pathBuilder.close();
                        // The second subpath is a bar from (5,18) to (19,18), down to (19,20),
                        // back to (5,20), then closed. It is 14 wide and 2 tall, under the arrow.
                        pathBuilder.moveTo(5.0f, 18.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.lineTo(5.0f, 20.0f);
                        pathBuilder.close();
                        // Both subpaths are added as one path with one brush, so the arrow and the
                        // bar fill together in Colors.iconFill.
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, fillBrush);
                        uploadIcon = imageVectorBuilder.build();
                        // The icon is cached in LocaleHelper, while the download icon in case 1 is
                        // cached in IconCache. Each case reads and writes only its own holder.
                        LocaleHelper.uploadIcon = uploadIcon;
                    }
                    // The icon, the spacer and the label are emitted in this order, and that order
                    // is their order inside the row. The icon gets a null second argument, so no
                    // description string is passed for it.
                    IconComposables.Icon(uploadIcon, null, androidx.compose.foundation.layout.c_2.k(companion, 16), 0L, $composer, 432, 8);
                    SpacerComposables.spacer($composer, androidx.compose.foundation.layout.c_2.o(4));
                    MaterialText.Text(LocaleHelper.localize("Import", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                RowContentScope $this$OutlinedButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$OutlinedButton", $this$OutlinedButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case uses the same lazy pattern as case 0, with a separate static
                    // field. A null here means the download arrow is built on this call.
                    VectorImage downloadIcon = IconCache.downloadIcon;
                    if (downloadIcon == null) {
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.FileDownload", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidColorBrush fillBrush = new SolidColorBrush(Colors.iconFill);
                        VectorPath pathBuilder = new VectorPath(3);
                        // Traced: start (19,9), left 4 to (15,9), up to y=3 at (15,3), left to x=9
                        // at (9,3), down 6 to (9,9), left to x=5 at (5,9), to (12,16), to (19,9),
                        // and close. This gives a down-pointing arrow, the mirror of case 0.
                        pathBuilder.moveTo(19.0f, 9.0f);
                        pathBuilder.horizontalLineToRelative(-4.0f);
                        pathBuilder.verticalLineTo(3.0f);
                        pathBuilder.horizontalLineTo(9.0f);
                        pathBuilder.verticalLineToRelative(6.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.lineToRelative(7.0f, 7.0f);
                        pathBuilder.lineToRelative(7.0f, -7.0f);
                        pathBuilder.close();
                        // The bar is drawn in the opposite winding to case 0: (5,18) down to
                        // (5,20), right to (19,20), up to (19,18), back to (5,18). It covers the
                        // same 14 by 2 area.
                        pathBuilder.moveTo(5.0f, 18.0f);
                        pathBuilder.verticalLineToRelative(2.0f);
                        pathBuilder.horizontalLineToRelative(14.0f);
                        pathBuilder.verticalLineToRelative(-2.0f);
                        pathBuilder.horizontalLineTo(5.0f);
                        pathBuilder.close();
                        ImageVectorBuilder.addPath(imageVectorBuilder, pathBuilder.nodes, 0, fillBrush);
                        downloadIcon = imageVectorBuilder.build();
                        IconCache.downloadIcon = downloadIcon;
                    }
                    IconComposables.Icon(downloadIcon, null, androidx.compose.foundation.layout.c_2.k(companion, 16), 0L, $composer, 432, 8);
                    SpacerComposables.spacer($composer, androidx.compose.foundation.layout.c_2.o(4));
                    MaterialText.Text(LocaleHelper.localize("Export", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // The icon comes from b_2.u(), the same call used in cases 17 and 20. The
                    // label is the only button label here that passes buttonStyle from the
                    // typography local explicitly, so a change to that style affects this label.
                    IconComposables.Icon(android.support.v4.media.session.b_2.u(), null, androidx.compose.foundation.layout.c_2.k(companion, 16), 0L, $composer, 432, 8);
                    SpacerComposables.spacer($composer, androidx.compose.foundation.layout.c_2.o(4));
                    MaterialText.Text(LocaleHelper.localize("Delete File", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((MaterialTypography) $composer.current(TypographyLocal.provider)).buttonStyle, $composer, 0, 0, 65534);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case draws a text-only label with default color and style. Cases 18 and
                    // 27 show the same Delete string on other buttons.
                    MaterialText.Text(LocaleHelper.localize("Delete", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // Cases 6, 10, 14 and 28 draw identical output. They are still separate
                    // instances, so editing this case changes only the call sites that hold
                    // cancelButton.
                    MaterialText.Text(LocaleHelper.localize("Cancel", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case draws only the localized Delete All label.
                    MaterialText.Text(LocaleHelper.localize("Delete All", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case produces the same output as case 4, but as its own instance,
                    // cancelFilterButton.
                    MaterialText.Text(LocaleHelper.localize("Cancel", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case matches case 22, which draws the same Close label for
                    // closeDialogButton.
                    MaterialText.Text(LocaleHelper.localize("Close", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ListItemScope $this$item = (ListItemScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$item", $this$item);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // Section header: the localized text is drawn with sectionTitleStyle and the
                    // onSurface color read from the composer's locals. The second argument is
                    // built with 16 and 12, whereas the Music and Playlists headers pass 16 and 8.
                    String localize = LocaleHelper.localize("History", $composer);
                    TextAppearance sectionTitleStyle = ((MaterialTypography) $composer.current(TypographyLocal.provider)).sectionTitleStyle;
                    long onSurface = ((ThemeColors) $composer.current(ColorSchemeLocal.provider)).onSurface;
                    MaterialText.Text(localize, androidx.compose.foundation.layout.b_2.i(companion, 16, 12), onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, sectionTitleStyle, $composer, 48, 0, 65528);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case draws only the localized Send label.
                    MaterialText.Text(LocaleHelper.localize("Send", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case produces the same output as case 4, for cancelPendingButton.
                    MaterialText.Text(LocaleHelper.localize("Cancel", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case draws only the localized Privacy Policy label.
                    MaterialText.Text(LocaleHelper.localize("Privacy Policy", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                ListItemScope $this$item = (ListItemScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$item", $this$item);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // The box node is built by hand. The modifier and a measure rule aligned with
                    // Alignments.center are prepared before the node is opened, because the set
                    // calls below need them.
                    UiModifier boxModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 16);
                    MeasureRule measureRule = BoxComposables.boxMeasureRule(Alignments.center, false);
                    // The key hash and the current locals are read here and written into the node
                    // further down.
                    int compoundKeyHash = $composer.compoundKeyHash;
                    LocalValues localMap = $composer.currentLocals();
                    UiModifier materializedModifier = ModifierMaterializer.materialize($composer, boxModifier);
                    NodeFactory nodeFactory = ComposeUiNodeValues.create;
                    // startReusableNode opens the node that end(true) closes at the bottom of this
                    // branch. The set calls and the indicator between them apply to, or nest
                    // inside, that node, so removing either end of the pair unbalances the
                    // composer.
                    $composer.startReusableNode();
                    // On first composition, inserting is true and the factory creates a fresh
                    // node. On later compositions the existing node is reused, and the set calls
                    // that follow update it.
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    // The node receives, in order, its measure rule, its locals, its key hash when
                    // that is needed, and finally the materialized modifier.
                    NodeUpdater.set(ComposeUiNodeValues.setMeasureRule, $composer, measureRule);
                    NodeUpdater.set(ComposeUiNodeValues.setLocals, $composer, localMap);
                    NodeSetBlock nodeSetBlock = ComposeUiNodeValues.setKeyHash;
                    // The key hash is written only when inserting, or when the remembered value
                    // differs from compoundKeyHash. A node whose hash is unchanged therefore skips
                    // the update call.
                    if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                        ComposerUtils.updateKeyHash(compoundKeyHash, $composer, compoundKeyHash, nodeSetBlock);
                    }
                    NodeUpdater.set(ComposeUiNodeValues.setModifier, $composer, materializedModifier);
                    // The indicator is the box's only child. Because it is emitted before
                    // end(true), it is placed under the centered box rather than beside it.
                    Indicators.indicator(0.0f, 0, 0, 31, 0L, 0L, $composer, null);
                    // This closes the node opened by startReusableNode, so content emitted after
                    // this branch does not nest inside the box.
                    $composer.end(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                RowContentScope $this$Button = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$Button", $this$Button);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // Clear filters is drawn in a filled Button scope rather than a TextButton
                    // scope, with default text settings.
                    MaterialText.Text(LocaleHelper.localize("Clear filters", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case produces the same output as case 4, for cancelDialogButton.
                    MaterialText.Text(LocaleHelper.localize("Cancel", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case has the same output as case 25; the two instances are goBackButton
                    // and goBackDialogButton.
                    MaterialText.Text(LocaleHelper.localize("Go Back", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                RowContentScope $this$Button = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$Button", $this$Button);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // Save is drawn in a Button scope and uses only the default text settings.
                    MaterialText.Text(LocaleHelper.localize("Save", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                RowContentScope $this$OutlinedButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$OutlinedButton", $this$OutlinedButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This uses the same icon call as case 2, but passes null where case 2 passes
                    // a modifier, along with different trailing ints. The spacer then passes 8
                    // rather than 4.
                    IconComposables.Icon(android.support.v4.media.session.b_2.u(), null, null, 0L, $composer, 48, 12);
                    SpacerComposables.spacer($composer, androidx.compose.foundation.layout.c_2.o(8));
                    MaterialText.Text(LocaleHelper.localize("Delete Music", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                RowContentScope $this$Button = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$Button", $this$Button);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This draws the same Delete label as case 3, in default color. Case 27 colors
                    // its Delete label with the theme's error color instead.
                    MaterialText.Text(LocaleHelper.localize("Delete", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                ListItemScope $this$item = (ListItemScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$item", $this$item);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This header is built the same way as the History header in case 8, but with
                    // 16 and 8 in the second argument.
                    String localize = LocaleHelper.localize("Music", $composer);
                    TextAppearance sectionTitleStyle = ((MaterialTypography) $composer.current(TypographyLocal.provider)).sectionTitleStyle;
                    long onSurface = ((ThemeColors) $composer.current(ColorSchemeLocal.provider)).onSurface;
                    MaterialText.Text(localize, androidx.compose.foundation.layout.b_2.i(companion, 16, 8), onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, sectionTitleStyle, $composer, 48, 0, 65528);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                RowContentScope $this$SwipeToDismissBox = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$SwipeToDismissBox", $this$SwipeToDismissBox);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // Unlike the boxes in cases 12, 23 and 26, this one aligns its child with
                    // Alignments.centerEnd, so the icon sits at the end side of the box.
                    UiModifier boxModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.b, 16, 0.0f, 2);
                    MeasureRule measureRule = BoxComposables.boxMeasureRule(Alignments.centerEnd, false);
                    int compoundKeyHash = $composer.compoundKeyHash;
                    LocalValues localMap = $composer.currentLocals();
                    UiModifier materializedModifier = ModifierMaterializer.materialize($composer, boxModifier);
                    NodeFactory nodeFactory = ComposeUiNodeValues.create;
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set(ComposeUiNodeValues.setMeasureRule, $composer, measureRule);
                    NodeUpdater.set(ComposeUiNodeValues.setLocals, $composer, localMap);
                    NodeSetBlock nodeSetBlock = ComposeUiNodeValues.setKeyHash;
                    // The key hash is written under the same rule as case 12: only on insert, or
                    // when the remembered value no longer matches compoundKeyHash.
                    if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                        ComposerUtils.updateKeyHash(compoundKeyHash, $composer, compoundKeyHash, nodeSetBlock);
                    }
                    NodeUpdater.set(ComposeUiNodeValues.setModifier, $composer, materializedModifier);
                    // This is the only icon call here that passes a string, the localized Delete,
                    // where cases 2 and 17 pass null. It also passes Colors.deleteTint instead of
                    // 0L.
                    IconComposables.Icon(android.support.v4.media.session.b_2.u(), LocaleHelper.localize("Delete", $composer), null, Colors.deleteTint, $composer, 3072, 4);
                    // This closes the box opened for the delete icon in this case.
                    $composer.end(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                RowContentScope $this$Button = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$Button", $this$Button);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // The icon comes from IconSet.addIcon(). It passes 20 to c_2.k where cases 0
                    // to 2 pass 16, and its spacer passes 8.
                    IconComposables.Icon(IconSet.addIcon(), null, androidx.compose.foundation.layout.c_2.k(companion, 20), 0L, $composer, 432, 8);
                    SpacerComposables.spacer($composer, androidx.compose.foundation.layout.c_2.o(8));
                    MaterialText.Text(LocaleHelper.localize("Add Music", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This draws the same Close label as case 7, as a separate instance.
                    MaterialText.Text(LocaleHelper.localize("Close", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                ListItemScope $this$item = (ListItemScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$item", $this$item);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This box is built like the one in case 12, but passes 32 instead of 16 and
                    // holds text instead of an indicator.
                    UiModifier boxModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 32);
                    MeasureRule measureRule = BoxComposables.boxMeasureRule(Alignments.center, false);
                    int compoundKeyHash = $composer.compoundKeyHash;
                    LocalValues localMap = $composer.currentLocals();
                    UiModifier materializedModifier = ModifierMaterializer.materialize($composer, boxModifier);
                    NodeFactory nodeFactory = ComposeUiNodeValues.create;
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set(ComposeUiNodeValues.setMeasureRule, $composer, measureRule);
                    NodeUpdater.set(ComposeUiNodeValues.setLocals, $composer, localMap);
                    NodeSetBlock nodeSetBlock = ComposeUiNodeValues.setKeyHash;
                    if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                        ComposerUtils.updateKeyHash(compoundKeyHash, $composer, compoundKeyHash, nodeSetBlock);
                    }
                    NodeUpdater.set(ComposeUiNodeValues.setModifier, $composer, materializedModifier);
                    // The message is drawn in the theme's onSurface color, read from the
                    // composer's locals. It is emitted before end(true) so that it sits inside the
                    // box.
                    MaterialText.Text(LocaleHelper.localize("No Music Available", $composer), null, ((ThemeColors) $composer.current(ColorSchemeLocal.provider)).onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131066);
                    // This closes the box node opened above for the no-music message.
                    $composer.end(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                ListItemScope $this$item = (ListItemScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$item", $this$item);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This passes 0 as the first argument instead of forwarding changed. The rest
                    // of the body lives in PlaylistScreen.
                    PlaylistScreen.EmptyPlaylistMessage(0, $composer);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case produces the same output as case 15.
                    MaterialText.Text(LocaleHelper.localize("Go Back", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                // The receiver is a ColumnContentScope here, because this body is used as card
                // content, not as row content.
                ColumnContentScope $this$Card = (ColumnContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$Card", $this$Card);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This builds the same kind of box modifier as case 12, with the same value
                    // 16, and aligns its child with Alignments.center.
                    UiModifier boxModifier = androidx.compose.foundation.layout.b_2.h(androidx.compose.foundation.layout.c_2.c(companion, 1.0f), 16);
                    MeasureRule measureRule = BoxComposables.boxMeasureRule(Alignments.center, false);
                    int compoundKeyHash = $composer.compoundKeyHash;
                    LocalValues localMap = $composer.currentLocals();
                    UiModifier materializedModifier = ModifierMaterializer.materialize($composer, boxModifier);
                    NodeFactory nodeFactory = ComposeUiNodeValues.create;
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set(ComposeUiNodeValues.setMeasureRule, $composer, measureRule);
                    NodeUpdater.set(ComposeUiNodeValues.setLocals, $composer, localMap);
                    NodeSetBlock nodeSetBlock = ComposeUiNodeValues.setKeyHash;
                    if ($composer.inserting || !Checks.areEqual($composer.rememberedValue(), compoundKeyHash)) {
                        ComposerUtils.updateKeyHash(compoundKeyHash, $composer, compoundKeyHash, nodeSetBlock);
                    }
                    NodeUpdater.set(ComposeUiNodeValues.setModifier, $composer, materializedModifier);
                    String localize = LocaleHelper.localize("Delete Playlist", $composer);
                    // The title color is the theme's error color and the style is cardTitleStyle,
                    // both read from the composer's locals on each run that is not skipped.
                    long error = ((ThemeColors) $composer.current(ColorSchemeLocal.provider)).error;
                    MaterialTypography materialTypography = (MaterialTypography) $composer.current(TypographyLocal.provider);
                    MaterialText.Text(localize, null, error, 0L, null, 0L, null, 0L, 0, false, 0, 0, materialTypography.cardTitleStyle, $composer, 0, 0, 65530);
                    // This closes the box that holds the Delete Playlist title.
                    $composer.end(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // The Delete label is colored with the theme's error color, matching the card
                    // title in case 26. Cases 3 and 18 draw the same string in the default color.
                    MaterialText.Text(LocaleHelper.localize("Delete", $composer), null, ((ThemeColors) $composer.current(ColorSchemeLocal.provider)).error, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131066);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                RowContentScope $this$TextButton = (RowContentScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$TextButton", $this$TextButton);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This case produces the same output as case 4, for cancelPlaylistButton.
                    MaterialText.Text(LocaleHelper.localize("Cancel", $composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // The default branch serves index 29 and any index without its own case, and
                // always casts its receiver to ListItemScope.
                ListItemScope $this$item = (ListItemScope) obj;
                UiComposer $composer = (UiComposer) obj2;
                int $changed = ((Number) obj3).intValue();
                Checks.checkNotNull("$this$item", $this$item);
                if (($changed & 81) != 16 || !$composer.canSkip()) {
                    // This header uses the same style, color and spacing values as the Music
                    // header in case 19.
                    String localize = LocaleHelper.localize("Playlists", $composer);
                    TextAppearance sectionTitleStyle = ((MaterialTypography) $composer.current(TypographyLocal.provider)).sectionTitleStyle;
                    long onSurface = ((ThemeColors) $composer.current(ColorSchemeLocal.provider)).onSurface;
                    MaterialText.Text(localize, androidx.compose.foundation.layout.b_2.i(companion, 16, 8), onSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0, sectionTitleStyle, $composer, 48, 0, 65528);
                } else {
                    $composer.skipToGroupEnd();
                }
                // Every branch returns the same NoResult instance, whether it drew its content or
                // skipped it.
                return unit;
            }
        }
    }
}
