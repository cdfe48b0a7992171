/*
 * Renders one of two Compose pieces, chosen by `kind`, as a three-argument lambda taking a scope,
 * the `Composer` and the change flags. Kind 0 emits a full-width row node holding a weighted title
 * text and an app bar action. Any other kind emits a top app bar with the help destination as its
 * content. Both paths call `onBack` through the app bar helpers, and both skip their work when the
 * composer reports it can skip.
 */
package actions;

import text.TextStyle;

import functions.ContentFunction;
import functions.Function0;

import intrinsics.ArityLambda;
import intrinsics.Intrinsics;

import app.quarotia.actions.AppBarScaffold;
import app.quarotia.actions.MaterialText;
import app.quarotia.actions.MaterialTypography;
import material.TypographyLocal;

import runtime.ComposeInts;
import runtime.Composer;
import runtime.CompositionLocalMap;

import lambdas.ComposableLambda;

import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;
import ui.VerticalAlignment;

import style.ColorConstants;

import androidx.compose.foundation.layout.LayoutWeightElement;

import composeutil.ComposerUtils;

import layout.Arrangement;
import layout.ButtonScope;
import layout.MeasurePolicy;
import layout.RowLayout;

import core.Unit;

import lazy.LazyItemScope;

import node.ComposeUiNodeCompanion;
import node.ComposeUiNodeValues;
import node.NodeFactory;
import node.NodeSetBlock;

import app.quarotia.ui2.MenuDestinations;

// Kind 0 draws the changelog header row, any other kind the top app bar action.
public final class ChangelogContent extends ArityLambda implements ContentFunction {
	/**
	 * Click callback handed unchanged to `appBar` in kind 0 and to `topAppBar` otherwise.
	 */
	public final Function0 onBack;
	public final int kind;

	public ChangelogContent(Function0 function0, int i) {
		// Arity 3 matches `invoke(scope, composer, flags)`.
		super(3);
		this.kind = i;
		this.onBack = function0;
	}

	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		switch (this.kind) {
			case 0: {
				LazyItemScope lazyItemScope = (LazyItemScope) obj;
				Composer composer = (Composer) obj2;
				int intValue = ((Number) obj3).intValue();
				Intrinsics.checkNotNullParameter("$this$item", lazyItemScope);
				// When the flags match and the composer is skipping, the previous output is kept
				// and nothing below is re-emitted.
				if ((intValue & 81) == 16 && composer.isSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// Row modifier filling the width with fraction 1.0, so the title's weight
					// below has space to share.
					Modifier rowModifier = androidx.compose.foundation.layout.c_2.c(ModifierCompanion.INSTANCE, 1.0f);
					VerticalAlignment verticalAlignment = AlignmentValues.CENTER_VERTICALLY;
					MeasurePolicy measurePolicy = RowLayout.rowMeasurePolicy(Arrangement.START, verticalAlignment, composer, 48);
					int keyHash = composer.compositeKeyHash;
					CompositionLocalMap currentCompositionLocalMap = composer.currentCompositionLocalMap();
					Modifier materialize = ComposedModifierFactory.materialize(composer, rowModifier);
					ComposeUiNodeCompanion.CONSTRUCTOR.getClass();
					NodeFactory factory = ComposeUiNodeValues.CONSTRUCTOR;
					// The node is created on first composition and reused on recomposition, and
					// the setters that follow must run between `startNode` and `endGroup(true)`.
					composer.startNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					ComposeInts.set(ComposeUiNodeValues.SET_MEASURE_POLICY, composer, measurePolicy);
					ComposeInts.set(ComposeUiNodeValues.SET_LOCAL_MAP, composer, currentCompositionLocalMap);
					NodeSetBlock keyHashSetter = ComposeUiNodeValues.SET_COMPOSITE_KEY_HASH;
					// The key hash is written only on insertion or when it changed, which avoids
					// redundant updates on recomposition.
					if (composer.inserting || !Intrinsics.areEqual(composer.currentCompositeKeyHash(), keyHash)) {
						ComposerUtils.setupCompositeKey(keyHash, composer, keyHash, keyHashSetter);
					}
					ComposeInts.set(ComposeUiNodeValues.SET_MODIFIER, composer, materialize);
					String title = LocaleHelper.stringResource("Changelog", composer);
					if (!(1.0f > 0.0d)) {
						throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
					}
					// Weight 1.0 with fill true makes the title take all width left after the
					// action, which pushes the action to the row's end.
					LayoutWeightElement element = new LayoutWeightElement(1.0f, true);
					TextStyle textStyle = ((MaterialTypography) composer.consume(TypographyLocal.LOCAL)).bodyStyle;
					MaterialText.text(title, element, 0L, 0L, ColorConstants.DEFAULT_COLOR, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 196608, 0, 65500);
					ComposableLambda closeAction = ChangelogLambdas.closeAction;
					AppBarScaffold.appBar(this.onBack, null, false, null, closeAction, composer, 196608, 30);
					// Closes the row node opened by `startNode`; dropping it would leave the group
					// stack unbalanced.
					composer.endGroup(true);
				}
				return Unit.INSTANCE;
			}
			default: {
				ButtonScope buttonScope = (ButtonScope) obj;
				Composer composer = (Composer) obj2;
				int intValue = ((Number) obj3).intValue();
				Intrinsics.checkNotNullParameter("$this$TopAppBar", buttonScope);
				if ((intValue & 81) == 16 && composer.isSkipping()) {
					composer.skipToGroupEnd();
				} else {
					ComposableLambda helpDestination = MenuDestinations.helpDestination;
					AppBarScaffold.topAppBar(this.onBack, null, false, null, null, null, helpDestination, composer, 805306368, 510);
				}
				return Unit.INSTANCE;
			}
		}
	}
}
