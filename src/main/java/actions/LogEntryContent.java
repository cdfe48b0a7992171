/*
 * Supplies lazy-list item content: invoke receives the item scope, the item index, the Composer
 * and change flags, and draws entries.get(index) according to caseIndex. Case 0 treats the entry
 * as a ReleaseLogEntry and emits a spaced column holding a header box with the version and date,
 * one bullet row per localized item line, and a divider; any other caseIndex renders the entry as
 * a TixComment through CommentViews.TixCommentRow. Each layout node is opened with
 * startReusableNode, created or reused depending on whether the composer is inserting, given its
 * measure policy, locals, key hash and modifier, and later closed with endGroup(true), so start
 * and end calls must stay paired and in order.
 */
package actions;

import app.quarotia.actions.AppBarScaffold;
import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.MaterialText;
import app.quarotia.actions.MaterialTypography;
import app.quarotia.actions.ThemeColors;
import app.quarotia.actions.TypographyLocal;

import runtime.ComposeInts;
import runtime.Composer;
import runtime.CompositionLocalMap;

import internal.ArityLambda;
import internal.Intrinsics;
import functions.Function4;

import layout.BoxComposables;
import layout.ColumnComposables;
import layout.ColumnContent;
import layout.HorizontalArrangement;
import layout.LayoutDefaults;
import layout.MeasurePolicy;
import layout.SpacedArrangement;
import layout.SpacerComposables;

import lazy.LazyItemScope;

import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;

import node.ComposeUiNodeCompanion;
import node.ComposeUiNodeValues;
import node.NodeFactory;
import node.NodeSetBlock;

import composition.ComposerUtils;

import text.FontWeight;

import comments.CommentViews;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.c_2;

import app.quarotia.models.TixComment;
import app.quarotia.services.ReleaseLogEntry;

import java.util.List;

import core.Unit;

// Lazy list item content: case 0 draws a release-log entry, the other case a TixComment row.
public final class LogEntryContent extends ArityLambda implements Function4 {
    /**
     * 0 selects the release-log layout; every other value selects the comment row.
     */
    public final int caseIndex;
    /**
     * Indexed by invoke; elements must match the chosen case, ReleaseLogEntry for 0 and TixComment
     * otherwise, or the cast throws ClassCastException.
     */
    public final List entries;

    /**
     * Always reports arity 4, matching invoke's four arguments.
     */
    public LogEntryContent(int caseIndex, List entries) {
        super(4);
        this.caseIndex = caseIndex;
        this.entries = entries;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        switch (caseIndex) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                // When the caller left the bits in 6 clear, the composer is asked whether the
                // scope changed, recording 4 for changed or 2 for unchanged.
                if ((flags & 6) == 0) {
                    flags |= (composer.changed(scope) ? 4 : 2);
                }
                // Index bits work the same way, with 32 for changed and 16 for unchanged.
                if ((flags & 48) == 0) {
                    flags |= (composer.changed(index) ? 32 : 16);
                }
                // Skipping needs the masked flags to equal 146, meaning bits 2, 16 and 128 set and
                // bit 1 clear; for example p4 = 128 with unchanged scope and index gives 128 | 2 |
                // 16 = 146 and may skip, while p4 = 0 gives 18 and always draws, as does any
                // changed scope or index, since 4 or 32 then replaces 2 or 16.
                if ((flags & 147) == 146 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Throws IndexOutOfBoundsException when index lies outside entries.
                    ReleaseLogEntry entry = (ReleaseLogEntry) entries.get(index);
                    HorizontalArrangement colPolicy = LayoutDefaults.DefaultPolicy;
                    // The same value 10 sets the column's spacing and, below, the spacer between
                    // each bullet and its text.
                    float spacing = 10;
                    ModifierCompanion companion = ModifierCompanion.INSTANCE;
                    ColumnContent columnContent = ColumnComposables.Column(new SpacedArrangement(spacing), AlignmentValues.Start, composer, 0x6);
                    // Key hash and locals are captured before the node is opened and written into
                    // it once it exists.
                    int rememberedHash = composer.compoundKeyHash;
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = ComposedModifierFactory.materialize(composer, companion);
                    ComposeUiNodeCompanion.Companion.getClass();
                    NodeFactory ctor = ComposeUiNodeValues.Constructor;
                    composer.startReusableNode();
                    // A fresh node is created only while inserting; on recomposition the existing
                    // node is reused and the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(ctor);
                    } else {
                        composer.useNode();
                    }
                    ComposeInts.set(ComposeUiNodeValues.SetMeasurePolicy, composer, columnContent);
                    ComposeInts.set(ComposeUiNodeValues.SetLocalMap, composer, localMap);
                    NodeSetBlock setHash = ComposeUiNodeValues.SetCompositeKeyHash;
                    // The key hash is written only when inserting or when the stored slot differs,
                    // so an unchanged recomposition makes no update.
                    if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), rememberedHash)) {
                        ComposerUtils.updateSlot(rememberedHash, composer, rememberedHash, setHash);
                    }
                    ComposeInts.set(ComposeUiNodeValues.SetModifier, composer, modifier);

                    // Header: version + date
                    MeasurePolicy boxPolicy = BoxComposables.Box(LayoutDefaults.DefaultPolicy, AlignmentValues.Center, composer, 0x30);
                    // Header box node, nested inside the column node opened above; it is closed by
                    // the endGroup(true) after the date text.
                    int boxHash = composer.compoundKeyHash;
                    CompositionLocalMap boxLocals = composer.currentCompositionLocalMap();
                    Modifier boxMod = ComposedModifierFactory.materialize(composer, companion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ctor);
                    } else {
                        composer.useNode();
                    }
                    ComposeInts.set(ComposeUiNodeValues.SetMeasurePolicy, composer, boxPolicy);
                    ComposeInts.set(ComposeUiNodeValues.SetLocalMap, composer, boxLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), boxHash)) {
                        ComposerUtils.updateSlot(boxHash, composer, boxHash, setHash);
                    }
                    ComposeInts.set(ComposeUiNodeValues.SetModifier, composer, boxMod);

                    // The version is shown as given, bold in primaryText with the title style;
                    // unlike the item lines it is not localized.
                    MaterialText.Text(entry.getVersion(),
                            null,
                            ((ThemeColors) composer.consume(LocalColorScheme.current)).primaryText,
                            0L,
                            FontWeight.Bold,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((MaterialTypography) composer.consume(TypographyLocal.current)).titleStyle,
                            composer,
                            0x30000,
                            0,
                            0xffda);
                    SpacerComposables.Spacer(composer, c_2.o(8));
                    // The date is not localized either and uses the secondaryText colour with the
                    // date style.
                    MaterialText.Text(entry.getDate(),
                            null,
                            ((ThemeColors) composer.consume(LocalColorScheme.current)).secondaryText,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            ((MaterialTypography) composer.consume(TypographyLocal.current)).dateStyle,
                            composer,
                            0,
                            0,
                            0xfffa);
                    // Closes the header box node; moving or removing this would nest the item rows
                    // inside the header.
                    composer.endGroup(true);

                    // items list
                    composer.startReplaceableGroup(1166774953);
                    // Each item line gets its own row node, opened and closed within one iteration
                    // so every start has a matching end; an empty items list emits no rows but
                    // still the surrounding group.
                    for (String itemText : entry.getItems()) {
                        Modifier rowMod = androidx.compose.foundation.layout.b_2.k(companion, 2, 0.0f, 0.0f, 0.0f, 14);
                        MeasurePolicy rowPolicy = BoxComposables.Box(LayoutDefaults.DefaultPolicy, AlignmentValues.CenterVertically, composer, 0x30);
                        int rowHash = composer.compoundKeyHash;
                        CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                        Modifier mat = ComposedModifierFactory.materialize(composer, rowMod);
                        ComposeUiNodeCompanion.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(ctor);
                        } else {
                            composer.useNode();
                        }
                        ComposeInts.set(ComposeUiNodeValues.SetMeasurePolicy, composer, rowPolicy);
                        ComposeInts.set(ComposeUiNodeValues.SetLocalMap, composer, rowLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.nextSlot(), rowHash)) {
                            ComposerUtils.updateSlot(rowHash, composer, rowHash, setHash);
                        }
                        ComposeInts.set(ComposeUiNodeValues.SetModifier, composer, mat);

                        // The bullet uses the title style and primaryText, matching the version
                        // line.
                        MaterialText.Text("•",
                                null,
                                ((ThemeColors) composer.consume(LocalColorScheme.current)).primaryText,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                ((MaterialTypography) composer.consume(TypographyLocal.current)).titleStyle,
                                composer,
                                0x6,
                                0,
                                0xfffa);
                        SpacerComposables.Spacer(composer, c_2.o(spacing));
                        // Unlike version and date, each item line is localized every time its row
                        // is composed.
                        String resolved = LocaleHelper.localize(itemText, composer);
                        if (!(1.0f > 0.0)) {
                            throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                        }
                        // Passes 0L as the text colour, unlike the bullet, and a weight element
                        // built with 1.0 and fill true.
                        MaterialText.Text(resolved,
                                new LayoutWeightElement(1.0f, true),
                                0L,
                                0L,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                ((MaterialTypography) composer.consume(TypographyLocal.current)).itemStyle,
                                composer,
                                0,
                                0,
                                0xfffc);
                        // Closes this item's row node before the next iteration.
                        composer.endGroup(true);
                    }
                    // Ends the group opened just before the loop, passing false where the node
                    // groups pass true.
                    composer.endGroup(false);
                    // A divider follows the last item row of each release entry.
                    AppBarScaffold.Divider(
                            androidx.compose.foundation.layout.b_2.k(companion, 0.0f, 6, 0.0f, 0.0f, 13),
                            0.0f, 0L, composer, 0x6, 0x6);
                    // Closes the column node opened at the start of this branch, balancing the
                    // first startReusableNode.
                    composer.endGroup(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope scope = (LazyItemScope) p1;
                int index = ((Number) p2).intValue();
                Composer composer = (Composer) p3;
                int flags = ((Number) p4).intValue();
                if ((flags & 6) == 0) {
                    flags |= (composer.changed(scope) ? 4 : 2);
                }
                if ((flags & 48) == 0) {
                    flags |= (composer.changed(index) ? 32 : 16);
                }
                if ((flags & 147) == 146 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Comment entries leave all layout to TixCommentRow; in this branch the scope
                    // only feeds the change check.
                    CommentViews.TixCommentRow((TixComment) entries.get(index), composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
