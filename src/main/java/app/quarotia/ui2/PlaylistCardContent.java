/*
 * Draws one playlist entry as a card inside a lazy list. The default case runs as a lazy item and
 * emits a full-width padded card whose content is a new instance of this class with case 0. Case 0
 * runs in the card's scope and emits a row: the title text takes the remaining width, followed by
 * an icon button that runs a ViewModelAction over actions. title and actions are the only captured
 * values, and they pass unchanged from the outer instance to the inner one.
 */
package app.quarotia.ui2;

import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.MaterialComponents;
import app.quarotia.actions.MaterialText;
import app.quarotia.actions.MaterialTypography;
import app.quarotia.actions.ThemeColors;
import app.quarotia.actions.TypographyLocal;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import compose.KeyHashUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lambdas.ComposableLambdas;
import layout.Arrangements;
import layout.CardScope;
import layout.RowMeasurePolicy;
import layout.RowPolicies;
import lazy.LazyItemContext;
import node.ComposeUiNodeValues;
import node.KeyHashSetter;
import node.NodeFactory;
import runtime.ComposerUtils;
import runtime.LocalValueMap;
import runtime.RuntimeComposer;
import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import ui.VerticalAlignment;
import app.quarotia.viewmodels.MusicViewModel;

public final class PlaylistCardContent extends Lambda implements Function3 {
    /**
     * 0 selects the card's inner row; any other value selects the lazy-item wrapper that builds
     * the card.
     */
    public final int caseIndex;

    public final String title;
    public final MusicViewModel actions;

    public PlaylistCardContent(String title, MusicViewModel actions, int caseIndex) {
        super(3);
        this.caseIndex = caseIndex;
        this.title = title;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (caseIndex) {
            case 0: {
                final CardScope $this$Card = (CardScope) p1;
                RuntimeComposer $composer = (RuntimeComposer) p2;
                final int $changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter($this$Card, "$this$Card");
                // Emits unless ($changed & 81) equals 16 on a skipping composer. For example, 16
                // skips, while 17 gives 17 & 81 = 17 and emits.
                if (($changed & 81) != 16 || !$composer.isSkipping()) {
                    Modifier $this$padding$iv = Modifier.Companion;
                    Modifier modifier$iv = PaddingKt.padding($this$padding$iv, 16);
                    VerticalAlignment vertical$iv$iv = AlignmentValues.verticalAlignment;
                    int i$iv$iv = 48;
                    // Row policy from the default horizontal arrangement and the shared vertical
                    // alignment, with 48 passed as given.
                    RowMeasurePolicy measurePolicy$iv$iv = RowPolicies.rowMeasurePolicy(Arrangements.defaultArrangement, vertical$iv$iv, $composer, i$iv$iv);
                    // The key hash and the current composition locals are read before the node is
                    // started, so they come from the enclosing composition.
                    final int compositeKeyHash$iv$iv = $composer.compositeKeyHash;
                    LocalValueMap localMap$iv$iv = $composer.currentCompositionLocalMap();
                    Modifier materializedModifier$iv$iv = ComposedModifierFactory.materialize($composer, modifier$iv);
                    NodeFactory factory$iv$iv = ComposeUiNodeValues.constructor;
                    // startReusableNode opens the node group that end(true) closes after the
                    // button. On insertion a new node is created; otherwise the existing one is
                    // reused. The updateNode calls below must follow this, because they apply to
                    // that node.
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(factory$iv$iv);
                    } else {
                        $composer.useNode();
                    }
                    ComposerUtils.updateNode(ComposeUiNodeValues.setMeasurePolicy, $composer, measurePolicy$iv$iv);
                    ComposerUtils.updateNode(ComposeUiNodeValues.setCompositionLocals, $composer, localMap$iv$iv);
                    KeyHashSetter block2$iv$iv = ComposeUiNodeValues.setCompositeKeyHash;
                    // The key hash is written only when inserting or when the stored value differs
                    // from the current hash, so unchanged nodes are not rewritten.
                    if ($composer.inserting || !Intrinsics.areEqual($composer.rememberedValue(), compositeKeyHash$iv$iv)) {
                        KeyHashUpdater.apply(compositeKeyHash$iv$iv, $composer, compositeKeyHash$iv$iv, block2$iv$iv);
                    }
                    ComposerUtils.updateNode(ComposeUiNodeValues.setModifier, $composer, materializedModifier$iv$iv);
                    // Title style and text colour are read from the locals on each emission, so
                    // theme changes reach the text.
                    final TextStyle style$iv = ((MaterialTypography) $composer.consume(TypographyLocal.local)).titleStyle;
                    final long textColor = ((ThemeColors) $composer.consume(LocalColorScheme.local)).onContainerColor;
                    float weight$iv$iv = 1.0F;
                    // The guard rejects zero, negative and NaN weights, since !(w > 0) is true for
                    // NaN. With the constant 1.0 it never throws.
                    if (!(weight$iv$iv > 0.0)) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                    }
                    // Weight 1 with fill set lets the title take the width the icon button leaves
                    // free in the row.
                    LayoutWeightElement modifier$2$iv = new LayoutWeightElement(weight$iv$iv, true);
                    int $changed$iv = 0;
                    MaterialText.text(
                            title,
                            modifier$2$iv,
                            textColor,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            style$iv,
                            $composer,
                            $changed$iv,
                            0,
                            65528
                    );
                    // The button comes after the text, so it sits at the row's end. A click runs
                    // ViewModelAction built with actions and 1.
                    MaterialComponents.iconButton(new ViewModelAction(actions, 1), null, false, null, ScreenLambdas.iconButtonContent, $composer, 196608, 30);
                    // Closes the node opened by startReusableNode; dropping it would leave the row
                    // group unbalanced.
                    $composer.end(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final LazyItemContext $this$item = (LazyItemContext) p1;
                RuntimeComposer $composer = (RuntimeComposer) p2;
                final int $changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter($this$item, "$this$item");
                if (($changed & 81) != 16 || !$composer.isSkipping()) {
                    Modifier $this$padding$iv = Modifier.Companion;
                    // The card spans the full item width, and padding arguments 16 and 8 are then
                    // applied around it.
                    Modifier fillMaxWidth = SizeKt.fillMaxWidth($this$padding$iv, 1.0F);
                    // Card colours come from the scheme's containerColor, which differs from the
                    // onContainerColor used for the title inside.
                    MaterialComponents.card(
                            PaddingKt.padding(
                                    fillMaxWidth,
                                    16,
                                    8
                            ),
                            null,
                            MaterialComponents.cardColors(((ThemeColors) $composer.consume(LocalColorScheme.local)).containerColor, $composer),
                            null,
                            ComposableLambdas.composableLambda(-551316055, new PlaylistCardContent(title, actions, 0), $composer),
                            $composer,
                            196614,
                            26
                    );
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
