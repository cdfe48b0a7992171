/*
 * Composable snippets for icons, labels and headers, one per shared instance, each taking a
 * Composer and change bits. The mode given to the constructor selects the branch of invoke. Most
 * branches draw an Icon with an optional localized description and theme color, or a localized
 * MaterialText; modes 11 and 14 build a centered row node that shows the image from
 * ResultKt.logoPainter. Each branch emits again unless the change bits report no change and the
 * composer is skipping. Because the branch depends only on mode, what an instance draws is set by
 * its number, whatever its field name.
 */
package app.quarotia.ui2;

import support.ArityLambda;
import support.Intrinsics;
import functions.Function2;
import composition.Composer;
import composition.ComposeInts;
import composition.CompositionLocalMap;
import sheets.ModalBottomSheet;
import iconsfilled.IconsFilled;
import iconcache.IconCache;
import iconsextra.ExtraIcons;
import iconsoutlined.IconsOutlined;
import results.ResultKt;
import composeutil.ComposerUtils;
import graphics.ComposeModifier;
import core.Unit;
import foundation.Arrangements;
import foundation.RowMeasurePolicy;
import foundation.RowPolicies;
import uinode.ComposeUiNodeCompanion;
import uinode.ComposeUiNodeValues;
import uinode.NodeFactory;
import uinode.NodeSetBlock;
import app.quarotia.actions.IconComposables;
import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.MaterialText;
import app.quarotia.actions.ThemeColors;
import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;
import app.quarotia.ui3.ComposeUtils;
public final class ScreenContentLambda2 extends ArityLambda implements Function2 {
    /**
     * Branch index for invoke: 0 to 28 have their own case, and every other value falls to the
     * default "Submission Failed" text.
     */
    public final int mode;
    /**
     * Mode 0: outlined add icon described as "Add Music", tinted with the theme's primary color.
     */
    public static final ScreenContentLambda2 addMusicButton = new ScreenContentLambda2(2, 0);
    /**
     * Mode 1: library icon with no description.
     */
    public static final ScreenContentLambda2 libraryIconContent = new ScreenContentLambda2(2, 1);
    /**
     * Mode 2: "Playlist" text.
     */
    public static final ScreenContentLambda2 playlistLabel = new ScreenContentLambda2(2, 2);
    /**
     * Mode 3: queue-music icon with no description.
     */
    public static final ScreenContentLambda2 playlistIconContent = new ScreenContentLambda2(2, 3);
    /**
     * Mode 4: "Single" text.
     */
    public static final ScreenContentLambda2 singleLabel = new ScreenContentLambda2(2, 4);
    /**
     * Mode 5: song icon with no description.
     */
    public static final ScreenContentLambda2 songIconContent = new ScreenContentLambda2(2, 5);
    /**
     * Mode 6: outlined delete icon described as "Delete", tinted with the theme's error color.
     */
    public static final ScreenContentLambda2 deleteButton = new ScreenContentLambda2(2, 6);
    /**
     * Mode 7: "Name" text.
     */
    public static final ScreenContentLambda2 nameLabel = new ScreenContentLambda2(2, 7);
    /**
     * Mode 8: "Select Time" text.
     */
    public static final ScreenContentLambda2 selectTimeLabel = new ScreenContentLambda2(2, 8);
    /**
     * Mode 9: empty icon from ModalBottomSheet with no description.
     */
    public static final ScreenContentLambda2 emptyIconContent = new ScreenContentLambda2(2, 9);
    /**
     * Mode 10: player icon with no description.
     */
    public static final ScreenContentLambda2 playerContent = new ScreenContentLambda2(2, 10);
    /**
     * Mode 11: centered row holding the logo image.
     */
    public static final ScreenContentLambda2 settingsHeaderContent = new ScreenContentLambda2(2, 11);
    /**
     * Mode 12: settings icon described as "Settings".
     */
    public static final ScreenContentLambda2 createScheduleLabel = new ScreenContentLambda2(2, 12);
    /**
     * Mode 13: filled add-schedule icon described as "Create Schedule".
     */
    public static final ScreenContentLambda2 repairDataLabel = new ScreenContentLambda2(2, 13);
    /**
     * Mode 14: the same centered logo row as mode 11.
     */
    public static final ScreenContentLambda2 metadataWarningLabel = new ScreenContentLambda2(2, 14);
    /**
     * Mode 15: "Repair local data" text.
     */
    public static final ScreenContentLambda2 removeIconContent = new ScreenContentLambda2(2, 15);
    /**
     * Mode 16: text saying that damaged metadata will be backed up and reset.
     */
    public static final ScreenContentLambda2 backButtonContent = new ScreenContentLambda2(2, 16);
    /**
     * Mode 17: draws nothing when invoked.
     */
    public static final ScreenContentLambda2 closeButtonContent = new ScreenContentLambda2(2, 17);
    /**
     * Mode 18: close icon with no description.
     */
    public static final ScreenContentLambda2 backLabel = new ScreenContentLambda2(2, 18);
    /**
     * Mode 19: close icon described as "Close".
     */
    public static final ScreenContentLambda2 downloadButtonContent = new ScreenContentLambda2(2, 19);
    /**
     * Mode 20: back-arrow icon described as "Back".
     */
    public static final ScreenContentLambda2 ticketDetailsLabel = new ScreenContentLambda2(2, 20);
    /**
     * Mode 21: download icon described as "Download", tinted primary.
     */
    public static final ScreenContentLambda2 backIconContent = new ScreenContentLambda2(2, 21);
    /**
     * Mode 22: "Ticket Details" text.
     */
    public static final ScreenContentLambda2 deleteIconContent = new ScreenContentLambda2(2, 22);
    /**
     * Mode 23: outlined back icon described as "Back".
     */
    public static final ScreenContentLambda2 replyPlaceholderLabel = new ScreenContentLambda2(2, 23);
    /**
     * Mode 24: close icon with no description, in the theme's onSurfaceVariant color.
     */
    public static final ScreenContentLambda2 feedbackLabel = new ScreenContentLambda2(2, 24);
    /**
     * Mode 25: "Write a reply..." text.
     */
    public static final ScreenContentLambda2 feedbackHintLabel = new ScreenContentLambda2(2, 25);
    /**
     * Mode 26: "Feedback" text.
     */
    public static final ScreenContentLambda2 feedbackSubmittedLabel = new ScreenContentLambda2(2, 26);
    /**
     * Mode 27: "Describe your feedback in detail..." text.
     */
    public static final ScreenContentLambda2 submissionFailedLabel = new ScreenContentLambda2(2, 27);
    /**
     * Mode 28: "Feedback Submitted" text.
     */
    public static final ScreenContentLambda2 shareIconContent = new ScreenContentLambda2(2, 28);
    /**
     * Mode 29 has no case of its own and reaches default, which shows "Submission Failed".
     */
    public static final ScreenContentLambda2 homeIconContent = new ScreenContentLambda2(2, 29);

    /**
     * obj is the Composer and obj2 the change bits as a Number; the casts fail on any other types.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                int iIntValue = ((Number) obj2).intValue();
                // Masking with 11 gives 2 only when the bits report no change; then a skipping
                // composer keeps the earlier output. Every case below repeats this same check.
                if ((iIntValue & 11) != 2 || !composer.getSkipping()) {
                    // The description goes through LocaleHelper.stringResource with the composer,
                    // and the tint is the primary color read from the LocalColorScheme composition
                    // local.
                    IconComposables.Icon(IconsOutlined.addIcon(), LocaleHelper.stringResource("Add Music", composer), null, ((ThemeColors) composer.consume(LocalColorScheme.current)).primary, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int iIntValue2 = ((Number) obj2).intValue();
                if ((iIntValue2 & 11) != 2 || !composer2.getSkipping()) {
                    // Modes 1, 3 and 5 share this shape: a null description, a modifier from c_2.k
                    // with 18, and 0L for the tint.
                    IconComposables.Icon(ExtraIcons.libraryIcon(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 18), 0L, composer2, 432, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int iIntValue3 = ((Number) obj2).intValue();
                if ((iIntValue3 & 11) != 2 || !composer3.getSkipping()) {
                    // Only the localized string is real content; every other argument is zero,
                    // false or null, and the last three ints go to MaterialText.Text unchanged.
                    MaterialText.Text(LocaleHelper.stringResource("Playlist", composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int iIntValue4 = ((Number) obj2).intValue();
                if ((iIntValue4 & 11) != 2 || !composer4.getSkipping()) {
                    IconComposables.Icon(ComposeUtils.queueMusicIcon(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 18), 0L, composer4, 432, 8);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int iIntValue5 = ((Number) obj2).intValue();
                if ((iIntValue5 & 11) != 2 || !composer5.getSkipping()) {
                    MaterialText.Text(LocaleHelper.stringResource("Single", composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int iIntValue6 = ((Number) obj2).intValue();
                if ((iIntValue6 & 11) != 2 || !composer6.getSkipping()) {
                    IconComposables.Icon(ResultKt.songIcon(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 18), 0L, composer6, 432, 8);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int iIntValue7 = ((Number) obj2).intValue();
                if ((iIntValue7 & 11) != 2 || !composer7.getSkipping()) {
                    IconComposables.Icon(IconsOutlined.deleteIcon(), LocaleHelper.stringResource("Delete", composer7), null, ((ThemeColors) composer7.consume(LocalColorScheme.current)).error, composer7, 0, 4);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int iIntValue8 = ((Number) obj2).intValue();
                if ((iIntValue8 & 11) != 2 || !composer8.getSkipping()) {
                    MaterialText.Text(LocaleHelper.stringResource("Name", composer8), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int iIntValue9 = ((Number) obj2).intValue();
                if ((iIntValue9 & 11) != 2 || !composer9.getSkipping()) {
                    MaterialText.Text(LocaleHelper.stringResource("Select Time", composer9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int iIntValue10 = ((Number) obj2).intValue();
                if ((iIntValue10 & 11) != 2 || !composer10.getSkipping()) {
                    // Modes 9 and 10 pass neither a description nor a modifier.
                    IconComposables.Icon(ModalBottomSheet.emptyIcon(), null, null, 0L, composer10, 48, 12);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                int iIntValue11 = ((Number) obj2).intValue();
                if ((iIntValue11 & 11) != 2 || !composer11.getSkipping()) {
                    IconComposables.Icon(ExtraIcons.playerIcon(), null, null, 0L, composer11, 48, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                int iIntValue12 = ((Number) obj2).intValue();
                if ((iIntValue12 & 11) != 2 || !composer12.getSkipping()) {
                    // Case 14 repeats this block unchanged, so edits here must be mirrored there.
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    Modifier baseModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f);
                    // Children are centered both along the row and across it, through
                    // Arrangements.center and AlignmentValues.center.
                    RowMeasurePolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.center, AlignmentValues.center, composer12, 6);
                    // The key hash and local map are read before the node starts, then written
                    // onto it by the setters below.
                    int compoundHash = composer12.compoundKeyHash;
                    CompositionLocalMap compositionLocalMapM = composer12.currentLocalMap();
                    Modifier modifierMaterialize = ComposedModifierFactory.materialize(composer12, baseModifier);
                    ComposeUiNodeCompanion.instance.getClass();
                    NodeFactory nodeFactory = ComposeUiNodeValues.constructor;
                    // Opens a reusable node group: a node is created from the factory only while
                    // inserting, and otherwise the existing node is reused; the setters that
                    // follow then update it.
                    composer12.startReusableNode();
                    if (composer12.inserting) {
                        composer12.createNode(nodeFactory);
                    } else {
                        composer12.useNode();
                    }
                    // Measure policy, local map, key hash and modifier are written in this order
                    // onto the current node.
                    ComposeInts.set(ComposeUiNodeValues.setMeasurePolicy, composer12, rowMeasurePolicy);
                    ComposeInts.set(ComposeUiNodeValues.setLocalMap, composer12, compositionLocalMapM);
                    NodeSetBlock nodeSetBlock = ComposeUiNodeValues.setKeyHash;
                    // The key hash is rewritten only when inserting or when the remembered value
                    // differs from compoundHash; for example, a reused node that already remembers
                    // the same hash is left alone.
                    if (composer12.inserting || !Intrinsics.areEqual(composer12.rememberedValue(), Integer.valueOf(compoundHash))) {
                        ComposerUtils.applyKeyHash(compoundHash, composer12, compoundHash, nodeSetBlock);
                    }
                    ComposeInts.set(ComposeUiNodeValues.setModifier, composer12, modifierMaterialize);
                    // The logo image is the row's only child, placed with a modifier from c_2.e
                    // with 32.
                    LocaleHelper.image(ResultKt.logoPainter(composer12), androidx.compose.foundation.layout.c_2.e(modifierCompanion, 32), null, 0.0f, composer12, 25016);
                    // end(true) pairs with startReusableNode and closes the row node.
                    composer12.end(true);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                int iIntValue13 = ((Number) obj2).intValue();
                if ((iIntValue13 & 11) != 2 || !composer13.getSkipping()) {
                    // Unlike mode 0, no theme color is read here, so Icon gets 0L for the tint.
                    IconComposables.Icon(ComposeUtils.settingsIcon(), LocaleHelper.stringResource("Settings", composer13), null, 0L, composer13, 0, 12);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                int iIntValue14 = ((Number) obj2).intValue();
                if ((iIntValue14 & 11) != 2 || !composer14.getSkipping()) {
                    IconComposables.Icon(IconsFilled.addScheduleIcon(), LocaleHelper.stringResource("Create Schedule", composer14), null, 0L, composer14, 0, 12);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                int iIntValue15 = ((Number) obj2).intValue();
                if ((iIntValue15 & 11) != 2 || !composer15.getSkipping()) {
                    ModifierCompanion modifierCompanion2 = ModifierCompanion.INSTANCE;
                    Modifier baseModifier2 = androidx.compose.foundation.layout.c_2.c(modifierCompanion2, 1.0f);
                    RowMeasurePolicy rowMeasurePolicy2 = RowPolicies.rowMeasurePolicy(Arrangements.center, AlignmentValues.center, composer15, 6);
                    int compoundHash2 = composer15.compoundKeyHash;
                    CompositionLocalMap compositionLocalMapM2 = composer15.currentLocalMap();
                    Modifier modifierMaterialize2 = ComposedModifierFactory.materialize(composer15, baseModifier2);
                    ComposeUiNodeCompanion.instance.getClass();
                    NodeFactory nodeFactory2 = ComposeUiNodeValues.constructor;
                    composer15.startReusableNode();
                    if (composer15.inserting) {
                        composer15.createNode(nodeFactory2);
                    } else {
                        composer15.useNode();
                    }
                    ComposeInts.set(ComposeUiNodeValues.setMeasurePolicy, composer15, rowMeasurePolicy2);
                    ComposeInts.set(ComposeUiNodeValues.setLocalMap, composer15, compositionLocalMapM2);
                    NodeSetBlock nodeSetBlock2 = ComposeUiNodeValues.setKeyHash;
                    if (composer15.inserting || !Intrinsics.areEqual(composer15.rememberedValue(), Integer.valueOf(compoundHash2))) {
                        ComposerUtils.applyKeyHash(compoundHash2, composer15, compoundHash2, nodeSetBlock2);
                    }
                    ComposeInts.set(ComposeUiNodeValues.setModifier, composer15, modifierMaterialize2);
                    LocaleHelper.image(ResultKt.logoPainter(composer15), androidx.compose.foundation.layout.c_2.e(modifierCompanion2, 32), null, 0.0f, composer15, 25016);
                    // Closes the node opened in this case, as in mode 11.
                    composer15.end(true);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                int iIntValue16 = ((Number) obj2).intValue();
                if ((iIntValue16 & 11) != 2 || !composer16.getSkipping()) {
                    MaterialText.Text(LocaleHelper.stringResource("Repair local data", composer16), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                int iIntValue17 = ((Number) obj2).intValue();
                if ((iIntValue17 & 11) != 2 || !composer17.getSkipping()) {
                    MaterialText.Text(LocaleHelper.stringResource("Damaged metadata will be backed up and reset. Your audio files will not be deleted.", composer17), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                int iIntValue18 = ((Number) obj2).intValue();
                if ((iIntValue18 & 11) != 2 || !composer18.getSkipping()) {
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                int iIntValue19 = ((Number) obj2).intValue();
                if ((iIntValue19 & 11) != 2 || !composer19.getSkipping()) {
                    // Same close icon as modes 19 and 24, here with a null description and a
                    // modifier from c_2.k with 20.
                    IconComposables.Icon(ModalBottomSheet.closeIcon(), null, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 20), 0L, composer19, 432, 8);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                int iIntValue20 = ((Number) obj2).intValue();
                if ((iIntValue20 & 11) != 2 || !composer20.getSkipping()) {
                    IconComposables.Icon(ModalBottomSheet.closeIcon(), LocaleHelper.stringResource("Close", composer20), null, 0L, composer20, 0, 12);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                int iIntValue21 = ((Number) obj2).intValue();
                if ((iIntValue21 & 11) != 2 || !composer21.getSkipping()) {
                    IconComposables.Icon(ExtraIcons.arrowBackIcon(), LocaleHelper.stringResource("Back", composer21), null, 0L, composer21, 0, 12);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                int iIntValue22 = ((Number) obj2).intValue();
                if ((iIntValue22 & 11) != 2 || !composer22.getSkipping()) {
                    // This is the only icon given a localized description, a modifier from c_2.k
                    // with 16 and the theme's primary color all together.
                    ComposeModifier modifierIcon = IconCache.downloadIcon();
                    String strStringResource = LocaleHelper.stringResource("Download", composer22);
                    long j = ((ThemeColors) composer22.consume(LocalColorScheme.current)).primary;
                    IconComposables.Icon(modifierIcon, strStringResource, androidx.compose.foundation.layout.c_2.k(ModifierCompanion.INSTANCE, 16), j, composer22, 384, 0);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                int iIntValue23 = ((Number) obj2).intValue();
                if ((iIntValue23 & 11) != 2 || !composer23.getSkipping()) {
                    MaterialText.Text(LocaleHelper.stringResource("Ticket Details", composer23), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 131070);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                int iIntValue24 = ((Number) obj2).intValue();
                if ((iIntValue24 & 11) != 2 || !composer24.getSkipping()) {
                    IconComposables.Icon(IconsOutlined.backIcon(), LocaleHelper.stringResource("Back", composer24), null, 0L, composer24, 0, 12);
                } else {
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                int iIntValue25 = ((Number) obj2).intValue();
                if ((iIntValue25 & 11) != 2 || !composer25.getSkipping()) {
                    // The tint is the theme's onSurfaceVariant color, read from the composition
                    // local like the primary color in mode 0.
                    IconComposables.Icon(ModalBottomSheet.closeIcon(), null, null, ((ThemeColors) composer25.consume(LocalColorScheme.current)).onSurfaceVariant, composer25, 48, 4);
                } else {
                    composer25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                int iIntValue26 = ((Number) obj2).intValue();
                if ((iIntValue26 & 11) != 2 || !composer26.getSkipping()) {
                    MaterialText.Text(LocaleHelper.stringResource("Write a reply...", composer26), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer26, 0, 0, 131070);
                } else {
                    composer26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                int iIntValue27 = ((Number) obj2).intValue();
                if ((iIntValue27 & 11) != 2 || !composer27.getSkipping()) {
                    MaterialText.Text(LocaleHelper.stringResource("Feedback", composer27), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer27, 0, 0, 131070);
                } else {
                    composer27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                int iIntValue28 = ((Number) obj2).intValue();
                if ((iIntValue28 & 11) != 2 || !composer28.getSkipping()) {
                    MaterialText.Text(LocaleHelper.stringResource("Describe your feedback in detail...", composer28), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer28, 0, 0, 131070);
                } else {
                    composer28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                int iIntValue29 = ((Number) obj2).intValue();
                if ((iIntValue29 & 11) != 2 || !composer29.getSkipping()) {
                    MaterialText.Text(LocaleHelper.stringResource("Feedback Submitted", composer29), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer29, 0, 0, 131070);
                } else {
                    composer29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Reached by mode 29 and by any mode outside 0 to 28.
            default:
                Composer composer30 = (Composer) obj;
                int iIntValue30 = ((Number) obj2).intValue();
                if ((iIntValue30 & 11) != 2 || !composer30.getSkipping()) {
                    MaterialText.Text(LocaleHelper.stringResource("Submission Failed", composer30), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer30, 0, 0, 131070);
                } else {
                    composer30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * i is the arity passed to ArityLambda, 2 for every shared instance, and i2 is the branch
     * index kept in mode.
     */
    public ScreenContentLambda2(int i, int i2) {
        super(i);
        this.mode = i2;
    }
}
