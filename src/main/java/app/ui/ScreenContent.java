/*
 * Runs one of fifteen branches, picked by caseIndex, over a single captured value and three
 * untyped arguments whose meaning depends on the branch. Some branches return a modifier built
 * inside a replace group (cases 0, 10, 11 and the default). Others emit UI content (1 to 6), run
 * layout measure blocks (7, 8, 13), or forward a list position (9). The default branch and case 13
 * work as a pair: the default remembers a SelectionCache and wraps it in a new instance with
 * caseIndex 13. At measure time that instance reads the cache's minSize to raise the child's
 * minimum constraints.
 */
package app.ui;

import app.material.AppTheme;
import app.quarotia.actions.IconComposables;
import app.quarotia.actions.LocalColorScheme;
import app.material.LocalContentShape;
import app.quarotia.actions.MaterialText;
import app.quarotia.actions.MaterialTypography;
import app.material.ShapeScheme;
import app.quarotia.actions.Surface2;
import app.quarotia.actions.ThemeColors;
import app.material.TypographyLocal;

import app.compose.runtime.ComposeInts;
import app.compose.runtime.Composer;
import app.compose.runtime.CompositionLocalKey;
import app.compose.runtime.CompositionLocalMap;
import app.compose.runtime.EmptySlots;
import app.compose.runtime.MutableState;
import app.compose.runtime.PathBuilder;
import app.compose.runtime.ProvidedLocals;
import app.compose.runtime.SnapshotPolicy;
import app.compose.runtime.StateHolder;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.layout.LayoutModifierKt;

import app.quarotia.models.Music;
import app.quarotia.models.SearchResult;

import app.animation.AnimationSpec;
import app.animation.SearchHeaderItem;

import app.collections.TileSpec;

import app.common.ComposerUtils;
import app.common.ScreenModel;

import app.compose.internal.ComposableLambdas;

import app.compose.node.ComposeUiNodeCompanion;
import app.compose.node.ComposeUiNodeValues;
import app.compose.node.NodeFactory;
import app.compose.node.NodeSetBlock;

import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;
import app.compose.ui.VerticalAlignment;

import app.core.ModelHolder;
import app.core.Unit;

import app.font.FontFamilyRef;
import app.font.FontResolver;
import app.font.FontResolverProvider;
import app.font.FontStyleRef;
import app.font.FontWeightRef;
import app.font.TextDecorationRef;

import app.functions.ContentFunction;
import app.functions.Function0;
import app.functions.LazyListBuilder;

import app.geometry.ScrollOffset;

import app.graphics.ColorOps;
import app.graphics.SolidColorBrush;

import app.icons.ImageDefaults;

import app.internal.ArityLambda;
import app.internal.Intrinsics;

import app.layout.Arrangement;
import app.layout.ButtonScope;
import app.layout.CardScope;
import app.layout.ColumnDefaults;
import app.layout.HorizontalArrangement;
import app.layout.MeasurePolicy;
import app.layout.PaddingSource;
import app.layout.RowColumnDefaults;
import app.layout.RowColumnMeasure;
import app.layout.SettingsHolderLambda;
import app.layout.SettingsItemLambda;
import app.layout.SpacedArrangement;
import app.layout.SpacerComposables;

import app.lazy.LazyItemScope;

import app.measure.LayoutMeasure;
import app.measure.LayoutScope;
import app.measure.MeasuredSize;

import app.placement.LayoutLambda;
import app.placement.PathHelper;

import app.platform.CompositionLocals;

import app.pointer.ListItemInfo;

import app.progress.FileLauncher;

import app.quarotia.ui2.ComposableLambdasSecondary;
import app.quarotia.ui2.ComposeLambdaAdapter;
import app.quarotia.ui2.ExportLauncher;
import app.quarotia.ui2.LogsScreenAction;
import app.quarotia.ui2.SettingsComponents;

import app.shape.CornerShape;

import app.sheet.ModalBottomSheet;

import app.text.SelectionCache;
import app.text.SelectionCalc;

import app.textlayout.DetailsScreenLambda;
import app.textlayout.TextStyle;
import app.textlayout.TextStyleSpec;

import app.unit.Constraints;
import app.unit.Density;
import app.unit.LayoutDirection;
import app.unit.PackedSize;

import app.quarotia.ui3.ComposeUtils;

import app.vector.ImageVector;
import app.vector.ImageVectorBuilder;
import app.vector.VectorDefaults;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Arity three, so invoke always receives three arguments. The constructor's pairing of caseIndex
 * with captured decides which casts succeed. A captured value of the wrong type for its case fails
 * with ClassCastException only when invoke runs.
 */
public final class ScreenContent extends ArityLambda implements ContentFunction {
    /**
     * Selects the switch branch. Values 0 to 13 have their own case, and any other value falls to
     * the default branch, which casts captured to TextStyle.
     */
    public final int caseIndex;
    /**
     * Single value closed over by the branch, such as a PlaybackState, a SearchResult, a Long
     * timestamp, a Context or a SelectionCache. Each case casts it to its own type.
     */
    public final Object captured;

    public ScreenContent(Object captured, int caseIndex) {
        // Declares three parameters to the base lambda type, matching the three-argument invoke
        // below.
        super(3);
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    /**
     * Composable branches return Unit or a remembered object, measure branches return the layout
     * result, and modifier-factory branches return the built Modifier. The caller must therefore
     * use the return value according to caseIndex.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        TileSpec emptyLines = TileSpec.EMPTY;
        // Sentinel that rememberedValue returns for an unfilled slot; each remember block below
        // compares against it to detect first composition.
        SnapshotPolicy empty = EmptySlots.EMPTY;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        // Fallback synthesis value used by the default branch when the span style leaves
        // fontSynthesis null.
        int defaultSynthesis = 1;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (this.caseIndex) {
            case 0:
                Modifier modifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                // Opens the group that end(false) closes before returning. The three
                // rememberedValue reads inside must keep their order, because each read takes the
                // next slot in sequence.
                composer.startReplaceGroup(1980580247);
                Density density = (Density) composer.consume(CompositionLocals.density);
                // First composition stores a mutable state holding a zero PackedSize. Later passes
                // get the same state back, so both callbacks below share one bounds value.
                Object state = composer.rememberedValue();
                if (state == empty) {
                    state = ComposeInts.mutableStateOf(new PackedSize(0L), SnapshotPolicy.DEFAULT);
                    composer.updateRememberedValue(state);
                }
                MutableState bounds = (MutableState) state;
                PlaybackState playbackState = (PlaybackState) captured;
                // The dispatcher is rebuilt only when a different PlaybackState instance arrives.
                // Otherwise the remembered one is reused with the same bounds state.
                boolean changed = composer.changedInstance(playbackState);
                Object scope = composer.rememberedValue();
                if (changed || scope == empty) {
                    scope = new ActionDispatcher(playbackState, bounds, 0);
                    composer.updateRememberedValue(scope);
                }
                Function0 onFree = (Function0) scope;
                // Keyed on density rather than on playbackState, so a density change rebuilds only
                // this handler and leaves the dispatcher untouched.
                boolean changed2 = composer.changed(density);
                Object callback = composer.rememberedValue();
                if (changed2 || callback == empty) {
                    callback = new ValueHandler(density, bounds, 1);
                    composer.updateRememberedValue(callback);
                }
                LazyListBuilder lazyListBuilder = (LazyListBuilder) callback;
                AnimationSpec animationSpec = AnimationDefaults.DEFAULT;
                // Both remembered callbacks go into the block that the composed modifier
                // evaluates, wrapped around the incoming modifier.
                Modifier composedModifier = ComposedModifierFactory.composed(modifier, new ComposeBlock(onFree, lazyListBuilder, 0));
                composer.end(false);
                return composedModifier;
            case 1:
                ButtonScope appBarScope = (ButtonScope) p1;
                Composer composer2 = (Composer) p2;
                int $dirty = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter("$this$TopAppBar", appBarScope);
                // When the change flags match this pattern and the composer reports it may skip,
                // nothing is emitted and the group is jumped to its end. The same guard opens
                // cases 2 through 6.
                if (($dirty & 0x51) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    FileLauncher fileLauncher = (FileLauncher) captured;
                    // The captured launcher is wrapped in an ExportLauncher and passed as the
                    // button's first argument, with shared icon content from
                    // ComposableLambdasSecondary.
                    AppTheme.iconButton(new ExportLauncher(fileLauncher, 2), null, false, null, ComposableLambdasSecondary.iconContent, composer2, 196608, 30);
                }
                return unit;
            case 2:
                LazyItemScope item = (LazyItemScope) p1;
                Composer composer3 = (Composer) p2;
                int changed3 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter("$this$item", item);
                if ((changed3 & 0x51) == 16 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // Full width, with 8 passed as symmetric padding. The trailing 1 is the flag
                    // argument for the default-argument call.
                    Modifier itemModifier = PaddingKt.symmetricPadding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 0.0f, 8, 1);
                    // The theme's outlineVariant color at alpha 0.5 becomes the surface color.
                    long outlineVariant = ColorOps.withAlpha(0.5f, ((ThemeColors) composer3.consume(LocalColorScheme.KEY)).outlineVariant);
                    CornerShape shape = ((ShapeScheme) composer3.consume(LocalContentShape.KEY)).itemShape;
                    SearchResult result = (SearchResult) captured;
                    // The inner content lambda is remembered through rememberLambda, so the
                    // SearchResult-bound DetailsScreenLambda is reused across recompositions of
                    // this item.
                    Surface2.surface(itemModifier, shape, outlineVariant, 0L, 0.0f, 0.0f, null, ComposableLambdas.rememberLambda(-516549094, new DetailsScreenLambda(result, 21), composer3), composer3, 12582918, 120);
                }
                return unit;
            case 3:
                LazyItemScope item2 = (LazyItemScope) p1;
                Composer composer4 = (Composer) p2;
                int changed4 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter("$this$item", item2);
                if ((changed4 & 0x51) == 16 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    // The captured state is read on each composition. For example, a current Music
                    // gives a 116 spacer and a null value gives 16, leaving more bottom room while
                    // a track is shown.
                    Music music = (Music) ((StateHolder) captured).getValue();
                    SpacerComposables.spacer(composer4, SizeKt.height(modifierCompanion, music != null ? (float) 116 : 16));
                }
                return unit;
            case 4:
                CardScope $this$Card = (CardScope) p1;
                Composer composer5 = (Composer) p2;
                int $changed = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter("$this$Card", $this$Card);
                if (($changed & 0x51) == 16 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    Modifier cardPadding = PaddingKt.padding(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16);
                    VerticalAlignment alignment = AlignmentValues.CENTER_VERTICALLY;
                    // Row items start-aligned horizontally and centered vertically; the resulting
                    // policy is stored on the node below.
                    MeasurePolicy rowPolicy = RowColumnDefaults.rowMeasurePolicy(Arrangement.START, alignment, composer5, 48);
                    int keyHash = composer5.compoundKeyHash;
                    CompositionLocalMap locals = composer5.currentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierFactory.materialize(composer5, cardPadding);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    NodeFactory constructor = ComposeUiNodeValues.constructor;
                    // Emit the row layout node
                    composer5.startReusableNode();
                    // On first composition a new layout node is created. On later passes the
                    // existing node is reused and its setters only apply changed values.
                    if (composer5.inserting) {
                        composer5.createNode(constructor);
                    } else {
                        composer5.useNode();
                    }
                    NodeSetBlock setMeasurePolicy = ComposeUiNodeValues.setMeasurePolicy;
                    ComposeInts.update(setMeasurePolicy, composer5, rowPolicy);
                    NodeSetBlock setLocals = ComposeUiNodeValues.setLocals;
                    ComposeInts.update(setLocals, composer5, locals);
                    NodeSetBlock setKeyHash = ComposeUiNodeValues.setKeyHash;
                    // The key hash is written only when inserting or when the remembered value
                    // differs. An unchanged hash costs no node update.
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposerUtils.applyKeyHash(keyHash, composer5, keyHash, setKeyHash);
                    }
                    NodeSetBlock setModifier = ComposeUiNodeValues.setModifier;
                    ComposeInts.update(setModifier, composer5, rowModifier);
                    // The icon is built once and cached
                    ImageVector arrowForward = ModalBottomSheet.arrowForward;
                    // A static field holds the vector. The first null check builds it, and every
                    // later card reuses the same instance.
                    if (arrowForward == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.ArrowForward", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        long black = ColorOps.BLACK;
                        SolidColorBrush brush = new SolidColorBrush(black);
                        PathBuilder path = new PathBuilder(3);
                        path.moveTo(12.0f, 4.0f);
                        path.lineToRelative(-1.41f, 1.41f);
                        path.lineTo(16.17f, 11.0f);
                        path.horizontalLineTo(4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(12.17f);
                        path.lineToRelative(-5.58f, 5.59f);
                        path.lineTo(12.0f, 20.0f);
                        path.lineToRelative(8.0f, -8.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                        arrowForward = builder.build();
                        ModalBottomSheet.arrowForward = arrowForward;
                    }
                    CompositionLocalKey colorSchemeKey = LocalColorScheme.KEY;
                    long primary = ((ThemeColors) composer5.consume(colorSchemeKey)).primary;
                    // Icon is 24 in size and tinted with the theme's primary color, followed by a
                    // 12-wide gap before the text column.
                    IconComposables.icon(arrowForward, null, SizeKt.size(modifierCompanion, 24), primary, composer5, 432, 0);
                    SpacerComposables.spacer(composer5, SizeKt.width(12));
                    // Nested column, top-arranged and start-aligned, emitted inside the row so the
                    // two texts stack beside the icon.
                    RowColumnMeasure columnPolicy = ColumnDefaults.columnMeasurePolicy(Arrangement.TOP, AlignmentValues.START, composer5, 0);
                    int keyHash2 = composer5.compoundKeyHash;
                    CompositionLocalMap locals2 = composer5.currentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierFactory.materialize(composer5, modifierCompanion);
                    // Emit the column layout node
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(constructor);
                    } else {
                        composer5.useNode();
                    }
                    ComposeInts.update(setMeasurePolicy, composer5, columnPolicy);
                    ComposeInts.update(setLocals, composer5, locals2);
                    if (composer5.inserting || !Intrinsics.areEqual(composer5.rememberedValue(), Integer.valueOf(keyHash2))) {
                        ComposerUtils.applyKeyHash(keyHash2, composer5, keyHash2, setKeyHash);
                    }
                    ComposeInts.update(setModifier, composer5, columnModifier);
                    // The label is looked up through LocaleHelper with the current composer rather
                    // than shown as the literal.
                    String nextPlay = LocaleHelper.localized("Next Play Time", composer5);
                    CompositionLocalKey typographyKey = TypographyLocal.KEY;
                    TextStyle nextPlayTitle = ((MaterialTypography) composer5.consume(typographyKey)).titleStyle;
                    MaterialText.text(nextPlay, null, ((ThemeColors) composer5.consume(colorSchemeKey)).titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, nextPlayTitle, composer5, 0, 0, 65530);
                    SpacerComposables.spacer(composer5, SizeKt.height(modifierCompanion, 4));
                    // Captured is unboxed from Long, so a null value would fail here.
                    // Calendar.getInstance uses the default time zone, so the shown time follows
                    // the device's zone and locale.
                    long playTimeMillis = (Long) captured;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(playTimeMillis);
                    Locale locale = Locale.getDefault();
                    // The pattern gives year, month, day, then 24-hour hours and minutes, with no
                    // seconds. A new formatter is created on every composition of this card.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", locale);
                    String playTime = format.format(calendar.getTime());
                    Intrinsics.checkNotNullExpressionValue("format(...)", playTime);
                    TextStyle captionSmall = ((MaterialTypography) composer5.consume(typographyKey)).bodyStyle;
                    MaterialText.text(playTime, null, ((ThemeColors) composer5.consume(colorSchemeKey)).detailColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, captionSmall, composer5, 0, 0, 65530);
                    // The first end closes the column node and the second closes the row node.
                    // Both must run in this order to balance the two startReusableNode calls.
                    composer5.end(true);
                    composer5.end(true);
                }
                return unit;
            case 5:
                LazyItemScope item3 = (LazyItemScope) p1;
                Composer composer6 = (Composer) p2;
                int changed5 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter("$this$item", item3);
                if ((changed5 & 0x51) == 16 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // The icon is built once and cached
                    ImageVector language = ComposeUtils.language;
                    if (language == null) {
                        ImageVectorBuilder builder2 = new ImageVectorBuilder("Filled.Language", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType2 = VectorDefaults.defaultFillType;
                        long black2 = ColorOps.BLACK;
                        SolidColorBrush brush2 = new SolidColorBrush(black2);
                        PathBuilder path2 = PathHelper.startAt(11.99f, 2.0f);
                        path2.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path2.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f);
                        path2.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        path2.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f);
                        path2.close();
                        path2.moveTo(18.92f, 8.0f);
                        path2.horizontalLineToRelative(-2.95f);
                        path2.curveToRelative(-0.32f, -1.25f, -0.78f, -2.45f, -1.38f, -3.56f);
                        path2.curveToRelative(1.84f, 0.63f, 3.37f, 1.91f, 4.33f, 3.56f);
                        path2.close();
                        path2.moveTo(12.0f, 4.04f);
                        path2.curveToRelative(0.83f, 1.2f, 1.48f, 2.53f, 1.91f, 3.96f);
                        path2.horizontalLineToRelative(-3.82f);
                        path2.curveToRelative(0.43f, -1.43f, 1.08f, -2.76f, 1.91f, -3.96f);
                        path2.close();
                        path2.moveTo(4.26f, 14.0f);
                        path2.curveTo(4.1f, 13.36f, 4.0f, 12.69f, 4.0f, 12.0f);
                        path2.reflectiveCurveToRelative(0.1f, -1.36f, 0.26f, -2.0f);
                        path2.horizontalLineToRelative(3.38f);
                        path2.curveToRelative(-0.08f, 0.66f, -0.14f, 1.32f, -0.14f, 2.0f);
                        path2.curveToRelative(0.0f, 0.68f, 0.06f, 1.34f, 0.14f, 2.0f);
                        path2.lineTo(4.26f, 14.0f);
                        path2.close();
                        path2.moveTo(5.08f, 16.0f);
                        path2.horizontalLineToRelative(2.95f);
                        path2.curveToRelative(0.32f, 1.25f, 0.78f, 2.45f, 1.38f, 3.56f);
                        path2.curveToRelative(-1.84f, -0.63f, -3.37f, -1.9f, -4.33f, -3.56f);
                        path2.close();
                        path2.moveTo(8.03f, 8.0f);
                        path2.lineTo(5.08f, 8.0f);
                        path2.curveToRelative(0.96f, -1.66f, 2.49f, -2.93f, 4.33f, -3.56f);
                        path2.curveTo(8.81f, 5.55f, 8.35f, 6.75f, 8.03f, 8.0f);
                        path2.close();
                        path2.moveTo(12.0f, 19.96f);
                        path2.curveToRelative(-0.83f, -1.2f, -1.48f, -2.53f, -1.91f, -3.96f);
                        path2.horizontalLineToRelative(3.82f);
                        path2.curveToRelative(-0.43f, 1.43f, -1.08f, 2.76f, -1.91f, 3.96f);
                        path2.close();
                        path2.moveTo(14.34f, 14.0f);
                        path2.lineTo(9.66f, 14.0f);
                        path2.curveToRelative(-0.09f, -0.66f, -0.16f, -1.32f, -0.16f, -2.0f);
                        path2.curveToRelative(0.0f, -0.68f, 0.07f, -1.35f, 0.16f, -2.0f);
                        path2.horizontalLineToRelative(4.68f);
                        path2.curveToRelative(0.09f, 0.65f, 0.16f, 1.32f, 0.16f, 2.0f);
                        path2.curveToRelative(0.0f, 0.68f, -0.07f, 1.34f, -0.16f, 2.0f);
                        path2.close();
                        path2.moveTo(14.59f, 19.56f);
                        path2.curveToRelative(0.6f, -1.11f, 1.06f, -2.31f, 1.38f, -3.56f);
                        path2.horizontalLineToRelative(2.95f);
                        path2.curveToRelative(-0.96f, 1.65f, -2.49f, 2.93f, -4.33f, 3.56f);
                        path2.close();
                        path2.moveTo(16.36f, 14.0f);
                        path2.curveToRelative(0.08f, -0.66f, 0.14f, -1.32f, 0.14f, -2.0f);
                        path2.curveToRelative(0.0f, -0.68f, -0.06f, -1.34f, -0.14f, -2.0f);
                        path2.horizontalLineToRelative(3.38f);
                        path2.curveToRelative(0.16f, 0.64f, 0.26f, 1.31f, 0.26f, 2.0f);
                        path2.reflectiveCurveToRelative(-0.1f, 1.36f, -0.26f, 2.0f);
                        path2.horizontalLineToRelative(-3.38f);
                        path2.close();
                        ImageVectorBuilder.addPath(builder2, path2.nodes, 0, brush2);
                        language = builder2.build();
                        ComposeUtils.language = language;
                    }
                    // The link row gets the cached icon, the localized label and an action bound
                    // to the captured Context, and a divider follows it.
                    String website = LocaleHelper.localized("Website", composer6);
                    Context context = (Context) captured;
                    SettingsComponents.linkRow(language, website, "website.example", new LogsScreenAction(context, 2), false, composer6, 384, 16);
                    AppTheme.divider(null, 0.0f, 0L, composer6, 0, 7);
                }
                return unit;
            case 6:
                ButtonScope $this$TextButton = (ButtonScope) p1;
                Composer composer7 = (Composer) p2;
                int changed6 = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter("$this$TextButton", $this$TextButton);
                if ((changed6 & 0x51) == 16 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    HorizontalArrangement start = Arrangement.START;
                    // Label and icon are laid out in a row with a 4 gap between them, aligned to
                    // the top. The start local is not used by this call.
                    MeasurePolicy rowPolicy2 = RowColumnDefaults.rowMeasurePolicy(new SpacedArrangement(4), AlignmentValues.TOP, composer7, 6);
                    int keyHash3 = composer7.compoundKeyHash;
                    CompositionLocalMap locals3 = composer7.currentCompositionLocalMap();
                    Modifier buttonModifier = ComposedModifierFactory.materialize(composer7, modifierCompanion);
                    ComposeUiNodeCompanion.INSTANCE.getClass();
                    NodeFactory constructor2 = ComposeUiNodeValues.constructor;
                    composer7.startReusableNode();
                    if (composer7.inserting) {
                        composer7.createNode(constructor2);
                    } else {
                        composer7.useNode();
                    }
                    ComposeInts.update(ComposeUiNodeValues.setMeasurePolicy, composer7, rowPolicy2);
                    ComposeInts.update(ComposeUiNodeValues.setLocals, composer7, locals3);
                    NodeSetBlock setKeyHash3 = ComposeUiNodeValues.setKeyHash;
                    if (composer7.inserting || !Intrinsics.areEqual(composer7.rememberedValue(), Integer.valueOf(keyHash3))) {
                        ComposerUtils.applyKeyHash(keyHash3, composer7, keyHash3, setKeyHash3);
                    }
                    ComposeInts.update(ComposeUiNodeValues.setModifier, composer7, buttonModifier);
                    ModelHolder content = (ModelHolder) captured;
                    // A null holder shows an empty label. Otherwise the holder's first element is
                    // used as the text in the theme's label style.
                    MaterialText.text(content != null ? (String) content.first : "", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((MaterialTypography) composer7.consume(TypographyLocal.KEY)).labelStyle, composer7, 0, 0, 65534);
                    // A null holder falls back to the default icon. Otherwise the second element
                    // is drawn at size 14.
                    IconComposables.icon(content != null ? (ImageVector) content.second : ImageDefaults.defaultIcon(), null, SizeKt.size(modifierCompanion, 14), 0L, composer7, 432, 8);
                    composer7.end(true);
                }
                return unit;
            case 7:
                LayoutScope layoutScope = (LayoutScope) p1;
                // Measures the single child with the incoming constraints unchanged and reports
                // exactly its measured size. The placement lambda receives the placeable together
                // with the captured screen model.
                MeasuredSize placeable = ((LayoutMeasure) p2).measure(((Constraints) p3).value);
                int width = placeable.width;
                int height = placeable.height;
                ScreenModel screenModel = (ScreenModel) captured;
                return layoutScope.layout(width, height, emptyLines, new ComposeLambdaAdapter(placeable, screenModel, 5));
            case 8:
                LayoutScope layoutScope2 = (LayoutScope) p1;
                MeasuredSize placeable2 = ((LayoutMeasure) p2).measure(((Constraints) p3).value);
                long size;
                // Only during lookahead does visibility matter. A hidden header reports size zero,
                // so the lookahead pass treats it as taking no room, while the main pass always
                // uses the real measured size.
                if (layoutScope2.isLookingAhead()) {
                    Boolean visible = (Boolean) ((SearchHeaderItem) captured).visibility.getValue();
                    visible.booleanValue();
                    if (!visible) {
                        size = 0L;
                    } else {
                        // Width goes in the high 32 bits and height in the low 32. For example,
                        // width 100 and height 40 unpack below back to 100 and 40, while 0L
                        // unpacks to 0 by 0.
                        size = ModalBottomSheet.packSize(placeable2.width, placeable2.height);
                    }
                } else {
                    size = ModalBottomSheet.packSize(placeable2.width, placeable2.height);
                }
                return layoutScope2.layout((int) (size >> 32), (int) (size & 0xffffffffL), emptyLines, new LayoutLambda(placeable2, 4));
            case 9:
                ListItemInfo itemInfo = (ListItemInfo) p1;
                ListItemInfo listItemInfo = (ListItemInfo) p2;
                long offset = ((ScrollOffset) p3).packedValue;
                // Only the second argument's position is forwarded to the captured model's
                // tracker.
                long position = listItemInfo.position;
                ((MusicViewModel) captured).tracker.update(position);
                return unit;
            case 10:
                Modifier modifier2 = (Modifier) p1;
                Composer composer8 = (Composer) p2;
                ((Number) p3).intValue();
                // Remembers one SettingsItemLambda per onPlaced value and returns it as the
                // modifier. The modifier argument is not combined into the result.
                composer8.startReplaceGroup(-1608161351);
                LazyListBuilder onPlaced = (LazyListBuilder) captured;
                boolean changed7 = composer8.changed(onPlaced);
                Object element = composer8.rememberedValue();
                if (changed7 || element == empty) {
                    element = new SettingsItemLambda(onPlaced);
                    composer8.updateRememberedValue(element);
                }
                SettingsItemLambda settingsItemLambda = (SettingsItemLambda) element;
                composer8.end(false);
                return settingsItemLambda;
            case 11:
                Modifier modifier3 = (Modifier) p1;
                Composer composer9 = (Composer) p2;
                ((Number) p3).intValue();
                composer9.startReplaceGroup(-1415685722);
                // Same pattern as case 10: the holder lambda is rebuilt only when the captured
                // padding source changes.
                PaddingSource paddingSource = (PaddingSource) captured;
                boolean changed8 = composer9.changed(paddingSource);
                Object holder = composer9.rememberedValue();
                if (changed8 || holder == empty) {
                    holder = new SettingsHolderLambda(paddingSource);
                    composer9.updateRememberedValue(holder);
                }
                SettingsHolderLambda settingsHolderLambda = (SettingsHolderLambda) holder;
                composer9.end(false);
                return settingsHolderLambda;
            case 12:
                // Two composers are involved. The key hash and materialized modifier come from the
                // calling composer, but both are written into the node composer taken from
                // ProvidedLocals inside its own replaceable group.
                Composer nodeComposer = ((ProvidedLocals) p1).composer;
                Composer composer10 = (Composer) p2;
                ((Number) p3).intValue();
                int keyHash4 = composer10.compoundKeyHash;
                Modifier nodeModifier = ComposedModifierFactory.materialize(composer10, (Modifier) captured);
                nodeComposer.startReplaceableGroup(509942095);
                ComposeUiNodeCompanion.INSTANCE.getClass();
                ComposeInts.update(ComposeUiNodeValues.setModifier, nodeComposer, nodeModifier);
                NodeSetBlock setKeyHash4 = ComposeUiNodeValues.setKeyHash;
                // Same conditional write as elsewhere: the hash is stored on insert or when it
                // differs from the remembered one.
                if (nodeComposer.inserting || !Intrinsics.areEqual(nodeComposer.rememberedValue(), Integer.valueOf(keyHash4))) {
                    ComposerUtils.applyKeyHash(keyHash4, nodeComposer, keyHash4, setKeyHash4);
                }
                nodeComposer.end(false);
                return unit;
            case 13:
                LayoutScope layoutScope3 = (LayoutScope) p1;
                LayoutMeasure layoutMeasure = (LayoutMeasure) p2;
                long constraints = ((Constraints) p3).value;
                // The cache's minSize is read at measure time, not composition time, so refreshes
                // the default branch makes to the same cache object take effect on the next
                // measure.
                long minSize = ((SelectionCache) captured).minSize;
                // Raise the minimum width and height to the cached minimum size, kept within the incoming bounds
                MeasuredSize placeable3 = layoutMeasure.measure(Constraints.copy(constraints, ComposeUtils.coerceIn((int) (minSize >> 32), Constraints.minWidth(constraints), Constraints.maxWidth(constraints)), 0, ComposeUtils.coerceIn((int) (minSize & 0xffffffffL), Constraints.minHeight(constraints), Constraints.maxHeight(constraints)), 0, 10));
                return layoutScope3.layout(placeable3.width, placeable3.height, emptyLines, new LayoutLambda(placeable3, 12));
            default:
                Modifier fieldModifier = (Modifier) p1;
                Composer composer11 = (Composer) p2;
                ((Number) p3).intValue();
                composer11.startReplaceGroup(1582736677);
                // The three locals feed both the style resolution and the cache comparison below.
                // A change in any of them can trigger recomputation.
                Density density2 = (Density) composer11.consume(CompositionLocals.density);
                FontResolverProvider fontResolverProvider = (FontResolverProvider) composer11.consume(CompositionLocals.fontFamilyResolver);
                LayoutDirection layoutDirection = (LayoutDirection) composer11.consume(CompositionLocals.layoutDirection);
                TextStyle textStyle = (TextStyle) captured;
                // Style defaults are resolved again only when the style or the layout direction
                // changes; density does not affect this step.
                boolean changed9 = composer11.changed(textStyle) | composer11.changed(layoutDirection);
                Object applyTextStyle = composer11.rememberedValue();
                if (changed9 || applyTextStyle == empty) {
                    applyTextStyle = LocaleHelper.resolveDefaults(textStyle, layoutDirection);
                    composer11.updateRememberedValue(applyTextStyle);
                }
                TextStyle resolvedStyle = (TextStyle) applyTextStyle;
                boolean changed10 = composer11.changed(fontResolverProvider) | composer11.changed(resolvedStyle);
                Object rememberFont = composer11.rememberedValue();
                // Missing font properties get fixed defaults before resolving: weight becomes
                // NORMAL, style becomes 0 and synthesis becomes 1. The result is a state holder
                // whose value is the typeface.
                if (changed10 || rememberFont == empty) {
                    TextStyleSpec textStyleSpec = resolvedStyle.spanStyle;
                    FontFamilyRef fontFamilyRef = textStyleSpec.fontFamily;
                    FontWeightRef fontWeight = textStyleSpec.fontWeight;
                    FontWeightRef fontWeightRef = fontWeight == null ? FontWeightRef.NORMAL : fontWeight;
                    FontStyleRef fontStyleRef = textStyleSpec.fontStyle;
                    int fontStyle = fontStyleRef != null ? fontStyleRef.value : 0;
                    TextDecorationRef synthesisRef = textStyleSpec.fontSynthesis;
                    int fontSynthesis = synthesisRef != null ? synthesisRef.value : defaultSynthesis;
                    rememberFont = ((FontResolver) fontResolverProvider).resolve(fontFamilyRef, fontWeightRef, fontStyle, fontSynthesis);
                    composer11.updateRememberedValue(rememberFont);
                }
                StateHolder typefaceState = (StateHolder) rememberFont;
                Object cached = composer11.rememberedValue();
                // The cache is created once per slot. It stores every input plus minSize, computed
                // here from the unresolved textStyle.
                if (cached == empty) {
                    Object typeface = typefaceState.getValue();
                    SelectionCache selectionCache = new SelectionCache();
                    cached = selectionCache;
                    selectionCache.layoutDirection = layoutDirection;
                    selectionCache.density = density2;
                    selectionCache.fontResolver = fontResolverProvider;
                    selectionCache.style = textStyle;
                    selectionCache.typeface = typeface;
                    selectionCache.minSize = SelectionCalc.computeMinSize(textStyle, density2, fontResolverProvider);
                    composer11.updateRememberedValue(cached);
                }
                SelectionCache selectionCache2 = (SelectionCache) cached;
                Object typeface2 = typefaceState.getValue();
                // Each recomposition compares all five inputs with the stored ones. On any
                // difference, all fields are overwritten and minSize is recomputed from
                // resolvedStyle. Because the first fill stored textStyle, a resolved style that
                // differs from it triggers a refresh in the same pass.
                if (layoutDirection != selectionCache2.layoutDirection || !Intrinsics.areEqual(density2, selectionCache2.density) || !Intrinsics.areEqual(fontResolverProvider, selectionCache2.fontResolver) || !Intrinsics.areEqual(resolvedStyle, selectionCache2.style) || !Intrinsics.areEqual(typeface2, selectionCache2.typeface)) {
                    selectionCache2.layoutDirection = layoutDirection;
                    selectionCache2.density = density2;
                    selectionCache2.fontResolver = fontResolverProvider;
                    selectionCache2.style = resolvedStyle;
                    selectionCache2.typeface = typeface2;
                    selectionCache2.minSize = SelectionCalc.computeMinSize(resolvedStyle, density2, fontResolverProvider);
                }
                // The cache keeps the same instance across refreshes, so this measure lambda is
                // normally built once and reads the mutated minSize when layout runs.
                boolean changed11 = composer11.changedInstance(selectionCache2);
                Object measure = composer11.rememberedValue();
                if (changed11 || measure == empty) {
                    measure = new ScreenContent(selectionCache2, 13);
                    composer11.updateRememberedValue(measure);
                }
                // The resulting modifier starts from the companion, so the incoming modifier
                // argument is not part of the returned chain.
                Modifier layoutModifier = LayoutModifierKt.layout(modifierCompanion, (ContentFunction) measure);
                composer11.end(false);
                return layoutModifier;
        }
    }
}
