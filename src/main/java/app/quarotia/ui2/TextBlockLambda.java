/*
 * Composes one of three small UI pieces chosen by kind. Kinds 0 and 1 render the stored string
 * with MaterialText.text, using the typography's style, a modifier built from the companion with 8
 * and 4, and size as the third argument. Any other kind, which the two-argument constructor sets
 * as 2, wraps the stored modifier with the width and height unpacked from size and lays out a box
 * node holding a Spacer; when size equals the constant checked below, it emits only a Spacer with
 * the stored modifier.
 */
package app.quarotia.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.quarotia.actions.MaterialText;
import app.quarotia.actions.MaterialTypography;
import app.quarotia.actions.TypographyLocal;
import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;

import box.BoxComposables;
import composeutil.ComposerUtils;
import measure.MeasurePolicy;
import nodes.ComposeUiNodeCompanion;
import nodes.ComposeUiNodeValues;
import nodes.NodeFactory;
import nodes.NodeSetBlock;
import runtime.ComposeInts;
import runtime.Composer;
import runtime.CompositionLocalMap;
import spacer.SpacerComposables;
import text.TextStyle;
import units.PackedSize;

public final class TextBlockLambda extends Lambda implements Function2 {
    public final int kind;
    /**
     * For kinds 0 and 1 this packed value goes to MaterialText unchanged; the default branch
     * splits it with PackedSize into width and height.
     */
    public final long size;
    /** The text to show for kinds 0 and 1, the modifier for kind 2. */
    public final Object content;

    public TextBlockLambda(long j, Modifier modifier) {
        super(2);
        this.kind = 2;
        this.size = j;
        this.content = modifier;
    }

    /**
     * Kind comes from the caller here, so the same constructor serves both text kinds.
     */
    public TextBlockLambda(String str, int i, long j) {
        super(2);
        this.kind = i;
        this.content = str;
        this.size = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the body when the changed flags masked with 11 equal 2 and the composer
                // allows skipping.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.skipping()) {
                    composer.skipToGroupEnd();
                } else {
                    TextStyle textStyle = ((MaterialTypography) composer.consume(TypographyLocal.localTypography)).style;
                    Modifier padding = androidx.compose.foundation.layout.b_2.i(ModifierCompanion.INSTANCE, 8, 4);
                    long j = this.size;
                    MaterialText.text((String) this.content, padding, j, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65528);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.skipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    TextStyle textStyle2 = ((MaterialTypography) composer2.consume(TypographyLocal.localTypography)).style;
                    Modifier padding2 = androidx.compose.foundation.layout.b_2.i(ModifierCompanion.INSTANCE, 8, 4);
                    long j2 = this.size;
                    MaterialText.text((String) this.content, padding2, j2, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle2, composer2, 48, 0, 65528);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                // This branch masks the flags with 3 rather than 11 before testing for 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.skipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    long j3 = this.size;
                    // 9205357640488583168L is the packed "unspecified" size value
                    if (j3 != 9205357640488583168L) {
                        // The two arms open groups with different keys, so the composer keeps
                        // their slots apart when size moves between the two cases.
                        composer3.startGroup(1828881000);
                        float width = PackedSize.width(j3);
                        float height = PackedSize.height(j3);
                        Modifier offset = androidx.compose.foundation.layout.c_2.j((Modifier) this.content, width, height, 0.0f, 0.0f, 12);
                        // The box measure policy is remembered across compositions and uses the
                        // alignment from AlignmentValues without propagating minimum constraints.
                        MeasurePolicy rememberBoxMeasurePolicy = BoxComposables.rememberBoxMeasurePolicy(AlignmentValues.alignment, false);
                        int compositeKeyHash = composer3.compositeKeyHash;
                        CompositionLocalMap currentCompositionLocalMap = composer3.currentCompositionLocalMap();
                        Modifier materialize = ComposedModifierFactory.materialize(composer3, offset);
                        ComposeUiNodeCompanion.instance.getClass();
                        NodeFactory nodeFactory = ComposeUiNodeValues.constructor;
                        // A node is created only while the composer is inserting; on later
                        // compositions the existing node is reused and the setters below update
                        // it.
                        composer3.startNode();
                        if (composer3.inserting) {
                            composer3.createNode(nodeFactory);
                        } else {
                            composer3.useNode();
                        }
                        ComposeInts.set(ComposeUiNodeValues.setMeasurePolicy, composer3, rememberBoxMeasurePolicy);
                        ComposeInts.set(ComposeUiNodeValues.setCompositionLocals, composer3, currentCompositionLocalMap);
                        NodeSetBlock nodeSetBlock = ComposeUiNodeValues.setCompositeKeyHash;
                        // The key hash is written only when inserting or when it differs from the
                        // remembered value, so an unchanged hash costs no update.
                        if (composer3.inserting || !Intrinsics.areEqual(composer3.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                            ComposerUtils.updateNodeBlock(compositeKeyHash, composer3, compositeKeyHash, nodeSetBlock);
                        }
                        ComposeInts.set(ComposeUiNodeValues.setModifier, composer3, materialize);
                        // A Spacer with no modifier is the box's only child.
                        SpacerComposables.Spacer(null, composer3, 0, 1);
                        // The first endGroup closes the node started above and the second closes
                        // the group from startGroup; the order must mirror the starts.
                        composer3.endGroup(true);
                        composer3.endGroup(false);
                    } else {
                        composer3.startGroup(1829217412);
                        SpacerComposables.Spacer((Modifier) this.content, composer3, 0, 0);
                        composer3.endGroup(false);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
