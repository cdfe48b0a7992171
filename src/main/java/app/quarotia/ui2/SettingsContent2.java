/*
 * Holds twenty-one shared composable lambdas that differ only in kind, and a single invoke that
 * switches on kind to draw one small piece of UI. Some pieces are lazy-list items such as headers,
 * spacers and empty states; the others are button contents, either a text label or an icon, a
 * spacer and a label. Each case casts the receiver to the scope it expects, checks that it is
 * non-null, and then draws or skips under the same changed-bits rule. Cases 5 and 8 build layout
 * nodes by hand through the composer, so their start, create-or-use, set and end calls must stay
 * in step.
 */
package app.quarotia.ui2;

import android.support.v4.media.session.AppIcons;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import app.graphics.ColorOps;
import app.quarotia.actions.AppBarScaffold;
import app.quarotia.actions.IconComposables;
import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.MaterialText;
import app.quarotia.actions.MaterialTypography;
import app.quarotia.actions.ThemeColors;
import app.quarotia.actions.TypographyLocal;
import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import app.quarotia.runner.VerticalAlignment;
import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;

import core.Unit;
import filled.IconsFilled;
import functions.Function3;
import lang.ArityLambda;
import lang.Intrinsics;
import layouts.ArrangementValues;
import layouts.BoxComposables;
import layouts.ButtonScope;
import layouts.ColumnLayout;
import layouts.ColumnMeasure;
import layouts.RowLayout;
import layouts.RowMeasure;
import layouts.SpacedBy;
import layouts.SpacerComposables;
import layouts.VerticalArrangement;
import lazy.LazyItemScope;
import measure.MeasurePolicy;
import node.ComposeUiNode;
import node.ComposeUiNodeValues;
import node.NodeFactory;
import node.NodeSetBlock;
import outlined.IconsOutlined;
import runtime.ComposeInts;
import runtime.Composer;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;
import text.TextStyle;
import utils.ComposerUtils;
import vector.ImageVector;

/**
 * Three-argument lambda: a scope receiver, the Composer, and an Integer of changed flags.
 */
public final class SettingsContent2 extends ArityLambda implements Function3 {

    /**
     * Kind 0: a lazy item drawing AppBarScaffold with 16 of padding on both axes.
     */
    public static final SettingsContent2 spacerItem = new SettingsContent2(3, 0);

    /**
     * Kind 1: a lazy item showing the "Tags" label in titleSmall with the onSurfaceVariant colour.
     */
    public static final SettingsContent2 tagsHeader = new SettingsContent2(3, 1);

    /**
     * Kind 2: a lazy item that delegates to LibraryComponents.EmptyTagsState.
     */
    public static final SettingsContent2 dividerItem = new SettingsContent2(3, 2);

    /**
     * Kind 3: TextButton content showing "Cancel".
     */
    public static final SettingsContent2 cancelButton = new SettingsContent2(3, 3);

    /**
     * Kind 4: TextButton content showing "Close".
     */
    public static final SettingsContent2 closeButton = new SettingsContent2(3, 4);

    /**
     * Kind 5: a lazy item drawing a column with an icon-and-title row above a body-text message.
     */
    public static final SettingsContent2 emptyMusicState = new SettingsContent2(3, 5);

    /**
     * Kind 6: Button content made of an 18-sized add icon, an 8-wide spacer and "Add Music".
     */
    public static final SettingsContent2 addMusicButton = new SettingsContent2(3, 6);

    /**
     * Kind 7: TextButton content showing "OK".
     */
    public static final SettingsContent2 okButton = new SettingsContent2(3, 7);

    /**
     * Kind 8: a full-width box with a delete icon in the error colour, aligned to the top end.
     */
    public static final SettingsContent2 deleteSwipeAction = new SettingsContent2(3, 8);

    /**
     * Kind 9: Button content made of a 20-sized schedule icon, a spacer and "Add Schedule".
     */
    public static final SettingsContent2 addScheduleButton = new SettingsContent2(3, 9);

    /**
     * Kinds 10 to 13 are lazy items that draw a ScreenBody header; this one reads "Display".
     */
    public static final SettingsContent2 displaySection = new SettingsContent2(3, 10);

    /**
     * Kind 11: header "Support".
     */
    public static final SettingsContent2 supportSection = new SettingsContent2(3, 11);

    /**
     * Kind 12: header "Storage".
     */
    public static final SettingsContent2 storageSection = new SettingsContent2(3, 12);

    /**
     * Kind 13: header "About".
     */
    public static final SettingsContent2 aboutSection = new SettingsContent2(3, 13);

    /**
     * Kind 14: a lazy item holding a spacer 16 high.
     */
    public static final SettingsContent2 spacer16 = new SettingsContent2(3, 14);

    /**
     * Kind 15: TextButton content showing "Repair".
     */
    public static final SettingsContent2 repairButton = new SettingsContent2(3, 15);

    /**
     * Kind 16: TextButton content showing "Cancel", the same drawing as kind 3 under a separate
     * instance.
     */
    public static final SettingsContent2 cancelDialogButton = new SettingsContent2(3, 16);

    /**
     * Kinds 17, 18 and 19 each draw the same "OK" label as kind 7.
     */
    public static final SettingsContent2 okDialogButton = new SettingsContent2(3, 17);

    public static final SettingsContent2 okConfirmButton = new SettingsContent2(3, 18);

    public static final SettingsContent2 okAlertButton = new SettingsContent2(3, 19);

    /**
     * Kind 20 has no case of its own and reaches the default branch, which draws an add icon and
     * "Create Feedback"; any unlisted kind would draw the same thing.
     */
    public static final SettingsContent2 createFeedbackButton = new SettingsContent2(3, 20);
    /**
     * Chooses the switch case in invoke; each static instance fixes its own value from 0 to 20.
     */
    public final int kind;

    /**
     * The static instances all pass arity 3, for the receiver, the composer and the changed flags.
     */
    public SettingsContent2(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        // The empty base modifier from which the padding, size and height chains in the cases are
        // built.
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        // Every case returns this same Unit, whether it drew or skipped.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                LazyItemScope item = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$item", item);
                // Same test in every case: drawing is skipped only when changedArg masked with 81
                // equals 16 and the composer reports skipping. For example 16 gives 16 & 81 = 16,
                // so it can skip, while 17 gives 17 and the item is drawn again.
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    AppBarScaffold.draw(PaddingKt.padding(modifier, 16, 16), 0.0f, 0L, composer, 6, 6);
                } else {
                    // Skipping jumps to the group end so the composer keeps what it emitted last
                    // time; nothing is drawn in this pass.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LazyItemScope item = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$item", item);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Colour and typography are read from composition locals on each draw, so a
                    // theme change reaches this label when it recomposes.
                    MaterialText.text(LocaleHelper.string("Tags", composer), PaddingKt.padding(modifier, 16, 8), ((ThemeColors) composer.consume(LocalColorScheme.LOCAL)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((MaterialTypography) composer.consume(TypographyLocal.LOCAL)).titleSmall, composer, 48, 0, 65528);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                LazyItemScope item = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$item", item);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Passes 0 as the changed flags along with the composer.
                    LibraryComponents.EmptyTagsState(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$TextButton", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Only the label text is set; the remaining arguments are defaults and 131070
                    // is the accompanying mask.
                    MaterialText.text(LocaleHelper.string("Cancel", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$TextButton", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.string("Close", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                LazyItemScope item = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$item", item);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Vertical padding of 16 on the column; the trailing 1 goes with
                    // paddingDefault's default arguments.
                    Modifier paddedModifier = PaddingKt.paddingDefault(modifier, 0.0f, 16, 1);
                    VerticalArrangement topArrangement = ArrangementValues.top;
                    // The same 8 serves as the column's item gap and as the spacer width between
                    // icon and title.
                    float spacing = 8;
                    // Column node
                    ColumnMeasure columnMeasure = ColumnLayout.measure(new SpacedBy(spacing), AlignmentValues.center, composer, 6);
                    // The key hash is read before the node opens, so it is the hash for this
                    // position in the composition.
                    int columnKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap columnLocals = composer.currentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierFactory.materialize(composer, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = ComposeUiNodeValues.NODE_FACTORY;
                    // A node opens here and must be closed by the second composer.end(true) at the
                    // end of this case; leaving it out would unbalance the tree.
                    composer.startReusableNode();
                    // During the first composition a new node is created from the factory;
                    // afterwards the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // These setters are applied in order (measure policy, locals, key hash,
                    // modifier) to the node just opened.
                    NodeSetBlock setMeasurePolicy = ComposeUiNodeValues.SET_MEASURE_POLICY;
                    ComposeInts.set(setMeasurePolicy, composer, columnMeasure);
                    NodeSetBlock setLocalMap = ComposeUiNodeValues.SET_LOCAL_MAP;
                    ComposeInts.set(setLocalMap, composer, columnLocals);
                    NodeSetBlock setKeyHash = ComposeUiNodeValues.SET_KEY_HASH;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered one, which avoids redundant updates on recomposition.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                        ComposerUtils.updateNode(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    NodeSetBlock setModifier = ComposeUiNodeValues.SET_MODIFIER;
                    ComposeInts.set(setModifier, composer, columnModifier);
                    // Row node inside the column
                    VerticalAlignment rowAlignment = AlignmentValues.centerVertically;
                    // Children start at the leading edge and are centred vertically; the row node
                    // opens inside the column.
                    RowMeasure rowMeasure = RowLayout.measure(ArrangementValues.start, rowAlignment, composer, 48);
                    int rowKeyHash = composer.compoundKeyHash;
                    CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierFactory.materialize(composer, modifier);
                    // The second node is nested in the first, so it must close before the first
                    // does.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeInts.set(setMeasurePolicy, composer, rowMeasure);
                    ComposeInts.set(setLocalMap, composer, rowLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                        ComposerUtils.updateNode(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    ComposeInts.set(setModifier, composer, rowModifier);
                    // The icon is tinted with the primary colour and has no content description.
                    ImageVector emptyIcon = AppIcons.emptyStateIcon();
                    CompositionLocal colorLocal = LocalColorScheme.LOCAL;
                    IconComposables.icon(emptyIcon, null, null, ((ThemeColors) composer.consume(colorLocal)).primary, composer, 48, 4);
                    // Width-only spacer giving the 8 gap between icon and title.
                    SpacerComposables.spacer(composer, SizeKt.width(spacing));
                    String title = LocaleHelper.string("No Music Available", composer);
                    CompositionLocal typographyLocal = TypographyLocal.LOCAL;
                    MaterialText.text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((MaterialTypography) composer.consume(typographyLocal)).titleSmall, composer, 0, 0, 65534);
                    // Closes the row, so the message below becomes the column's second child,
                    // under the icon-and-title row.
                    composer.end(true);
                    String message = LocaleHelper.string("Please add and download music first.", composer);
                    TextStyle bodyStyle = ((MaterialTypography) composer.consume(typographyLocal)).bodySmall;
                    // The message uses bodySmall and onSurfaceVariant, set apart from the
                    // titleSmall heading above.
                    MaterialText.text(message, null, ((ThemeColors) composer.consume(colorLocal)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 65530);
                    // Closes the column opened above and balances the first startReusableNode.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$Button", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    ImageVector addIcon = IconsOutlined.add();
                    // The icon is fixed at 18 and has no content description, since the label next
                    // to it names the action.
                    IconComposables.icon(addIcon, null, SizeKt.size(modifier, 18), 0L, composer, 432, 8);
                    SpacerComposables.spacer(composer, SizeKt.width(8));
                    MaterialText.text(LocaleHelper.string("Add Music", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$TextButton", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.string("OK", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The receiver is checked under the name "$this$SwipeToDismissBox" yet cast as a
                // ButtonScope.
                Intrinsics.checkParameter("$this$SwipeToDismissBox", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Full-width box with 16 of horizontal padding; the trailing 2 goes with the
                    // paddingDefault defaults.
                    Modifier boxModifier = PaddingKt.paddingDefault(SizeKt.fillMaxWidth, 16, 0.0f, 2);
                    // Content is aligned to the top end and the boolean passed is false.
                    MeasurePolicy boxMeasure = BoxComposables.measureBox(AlignmentValues.topEnd, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.currentCompositionLocalMap();
                    Modifier materialized = ComposedModifierFactory.materialize(composer, boxModifier);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory nodeFactory = ComposeUiNodeValues.NODE_FACTORY;
                    // One node is opened here and closed by the single end(true) after the icon.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeInts.set(ComposeUiNodeValues.SET_MEASURE_POLICY, composer, boxMeasure);
                    ComposeInts.set(ComposeUiNodeValues.SET_LOCAL_MAP, composer, locals);
                    NodeSetBlock setKeyHash = ComposeUiNodeValues.SET_KEY_HASH;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposerUtils.updateNode(keyHash, composer, keyHash, setKeyHash);
                    }
                    ComposeInts.set(ComposeUiNodeValues.SET_MODIFIER, composer, materialized);
                    // Unlike the other icons here, this one gets a localized "Delete" content
                    // description and the fixed error colour.
                    IconComposables.icon(AppIcons.deleteIcon(), LocaleHelper.string("Delete", composer), null, ColorOps.errorColor, composer, 3072, 4);
                    // Closes the box node, matching the one startReusableNode in this case.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$Button", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    ImageVector scheduleIcon = IconsFilled.schedule();
                    // The icon is 20 in size, larger than the 18 used in the Add Music button.
                    IconComposables.icon(scheduleIcon, null, SizeKt.size(modifier, 20), 0L, composer, 432, 8);
                    SpacerComposables.spacer(composer, SizeKt.width(8));
                    MaterialText.text(LocaleHelper.string("Add Schedule", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                LazyItemScope item = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$item", item);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Section headers take only their localized title and the composer, with
                    // changed flags 0.
                    ScreenBody.header(LocaleHelper.string("Display", composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                LazyItemScope item = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$item", item);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    ScreenBody.header(LocaleHelper.string("Support", composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                LazyItemScope item = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$item", item);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    ScreenBody.header(LocaleHelper.string("Storage", composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                LazyItemScope item = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$item", item);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    ScreenBody.header(LocaleHelper.string("About", composer), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                LazyItemScope item = (LazyItemScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$item", item);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Height-only spacer that adds 16 of vertical space between list items.
                    SpacerComposables.spacer(composer, SizeKt.height(modifier, 16));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$TextButton", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Same plain label form as the other text buttons, with only the text changed.
                    MaterialText.text(LocaleHelper.string("Repair", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$TextButton", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.string("Cancel", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$TextButton", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.string("OK", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$TextButton", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Same drawing as cases 7, 17 and 19, kept as its own instance.
                    MaterialText.text(LocaleHelper.string("OK", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                Intrinsics.checkParameter("$this$TextButton", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.string("OK", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ButtonScope scope = (ButtonScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // The default branch expects a Button receiver and draws the same icon, spacer and
                // label layout as cases 6 and 9.
                Intrinsics.checkParameter("$this$Button", scope);
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    ImageVector addIcon = IconsOutlined.add();
                    // A 20-sized add icon, the same icon as case 6 but larger.
                    IconComposables.icon(addIcon, null, SizeKt.size(modifier, 20), 0L, composer, 432, 8);
                    SpacerComposables.spacer(composer, SizeKt.width(8));
                    MaterialText.text(LocaleHelper.string("Create Feedback", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
