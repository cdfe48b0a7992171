/*
 * Acts as a composable body that takes a Composer and changed flags; kind, fixed by the
 * constructor used, picks one of three behaviours. Kind 0 calls MusicDetailsLayout.render again
 * with the captured arguments, and kind 1 shows MusicDetailsCard. Kind 2 lays out one Music: its
 * title, an optional artist row, an optional duration and size row, a row holding a clickable URL
 * column and an action button, and a download hint when not expanded. item, handler and action
 * hold different types for each kind, and invoke casts them back, so each kind works only with the
 * constructor that sets it.
 */
package app.quarotia.actions;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;

import actions.ActionButtonLambda;
import app.quarotia.models.Music;
import app.quarotia.ui2.MusicActionLambda;
import composable.ComposableLambda;
import composable.ComposableLambdas;
import composeutils.ComposerUtils;
import foundationlayout.Arrangement;
import foundationlayout.ColumnMeasurePolicy;
import foundationlayout.ColumnPolicies;
import foundationlayout.HorizontalArrangement;
import foundationlayout.RowMeasurePolicy;
import foundationlayout.RowPolicies;
import foundationlayout.SpacerComposables;
import foundationlayout.VerticalArrangement;
import functions.Function0;
import functions.Function2;
import app.graphics.ColorFactory;
import app.graphics.ColorOps;
import graphics.Painter;
import kotlincore.Unit;
import kotlinjvm.ArityLambda;
import kotlinjvm.Intrinsics;
import node.ComposeUiNodeValues;
import node.NodeFactory;
import node.NodeSetBlock;
import runtime.BooleanCallback;
import runtime.ComposeInts;
import runtime.Composer;
import runtime.CompositionLocalMap;
import runtime.EmptyMarker;
import shared.IconCache;
import state.PlaybackState;
import strings.StringOps;
import strings.StringUtils;
import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import ui.HorizontalAlignment;
import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;
import ui.VerticalAlignment;

import java.net.URL;
import java.util.Arrays;

public final class MusicDetailsContent extends ArityLambda implements Function2 {
    // Selects which of the merged composable bodies this instance runs
    public final int kind;
    /**
     * Holds a Music for kind 2, a BooleanCallback for kind 0 and a PlaybackState for kind 1;
     * invoke casts it to the type its kind expects, so a mismatch fails with ClassCastException.
     */
    public final Object item;
    /**
     * In kind 2 a false value adds the download hint at the bottom and is also handed to the
     * action button's icon lambda; kinds 0 and 1 pass it on unchanged.
     */
    public final boolean expanded;
    /**
     * Holds the download Function0 for kind 2, where it is wrapped in a remembered click handler;
     * it holds a ModifierCompanion for kind 0 and a MusicSheetState for kind 1.
     */
    public final Object handler;
    /**
     * Holds the MusicActionLambda that the action button calls in kind 2, an ActionCallbacks for
     * kind 0 and a Painter for kind 1.
     */
    public final Object action;
    /**
     * In kind 2, true shows the URL in full, changes one argument of the URL text call and allows
     * the MD5 row; false shortens a long URL and hides the MD5 row.
     */
    public final boolean showSrcInfo;

    /**
     * Builds kind 2, the direct details layout; onDownload becomes the click action of the URL
     * column and onMusicAction the action button's callback.
     */
    public MusicDetailsContent(Music music, boolean expanded, Function0 onDownload, MusicActionLambda onMusicAction, boolean showSrcInfo) {
        super(2);
        this.kind = 2;
        this.item = music;
        this.expanded = expanded;
        this.handler = onDownload;
        this.action = onMusicAction;
        this.showSrcInfo = showSrcInfo;
    }

    // The changed flags argument is not used; the layout is always recomposed with flags 1
    public MusicDetailsContent(boolean expanded, BooleanCallback onRefresh, ModifierCompanion modifier, boolean showSrcInfo, ActionCallbacks actions, int changed) {
        super(2);
        // Kind 0 re-invokes MusicDetailsLayout.render with exactly these five captured values plus
        // the Composer it is given.
        this.kind = 0;
        this.expanded = expanded;
        this.item = onRefresh;
        this.handler = modifier;
        this.showSrcInfo = showSrcInfo;
        this.action = actions;
    }

    /**
     * Builds kind 1, which forwards these five values to MusicDetailsCard.show in its own order
     * and puts a null after currentMusic.
     */
    public MusicDetailsContent(boolean expanded, boolean showSrcInfo, PlaybackState currentMusic, MusicSheetState sheetState, Painter palette) {
        super(2);
        this.kind = 1;
        this.expanded = expanded;
        this.showSrcInfo = showSrcInfo;
        this.item = currentMusic;
        this.handler = sheetState;
        this.action = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch returns this same Unit, so the result never depends on kind.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                int updateChangedFlags = ComposeInts.updateChangedFlags(1);
                MusicDetailsLayout.render(this.expanded, (BooleanCallback) this.item, (ModifierCompanion) this.handler, this.showSrcInfo, (ActionCallbacks) this.action, (Composer) obj, updateChangedFlags);
                return unit;
            case 1:
                Composer composer = (Composer) obj;
                // Skips the whole card when the low two bits of the flags equal 2 and the composer
                // allows skipping: flags 6 give 6 & 3 = 2 and may skip, while flags 1 give 1 and
                // always render.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The null, the two 0.0f values and the two trailing ints are passed as they
                    // stand and are not taken from any field.
                    MusicDetailsCard.INSTANCE.show(this.expanded, this.showSrcInfo, (PlaybackState) this.item, null, (MusicSheetState) this.handler, (Painter) this.action, 0.0f, 0.0f, composer, 100663296, 200);
                }
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                // Same skip test as kind 1 but with mask 11: flags 2 give 2 and may skip, while
                // flags 10 give 10 & 11 = 10 and always lay out the details.
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // The root column gets 20 units of padding; the nested rows use the bare
                    // companion and add none.
                    Modifier padding = PaddingKt.padding(modifierCompanion, 20);
                    VerticalArrangement verticalArrangement = Arrangement.TOP;
                    HorizontalAlignment horizontalAlignment = AlignmentValues.Start;
                    // The top arrangement and start alignment chosen here are reused for the
                    // clickable URL column further down.
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, composer2, 0);
                    // The key hash and local map are captured before startNode, so they describe
                    // the group the node is emitted into.
                    int keyHash = composer2.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap = composer2.currentCompositionLocalMap();
                    // materialize resolves composed modifiers against this composer before the
                    // result is stored on the node.
                    Modifier materialize = ComposedModifierFactory.materialize(composer2, padding);
                    NodeFactory nodeFactory = ComposeUiNodeValues.CONSTRUCTOR;
                    // Each node follows the same sequence: startNode, create a node while
                    // inserting or reuse the existing one otherwise, then set the measure policy,
                    // local map, key hash and modifier. Children emitted before the matching
                    // endGroup(true) become its contents.
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetBlock nodeSetBlock = ComposeUiNodeValues.SET_MEASURE_POLICY;
                    // These four setter blocks are reused for every node below.
                    ComposeInts.set(nodeSetBlock, composer2, columnPolicy);
                    NodeSetBlock nodeSetBlock2 = ComposeUiNodeValues.SET_LOCAL_MAP;
                    ComposeInts.set(nodeSetBlock2, composer2, currentCompositionLocalMap);
                    NodeSetBlock nodeSetBlock3 = ComposeUiNodeValues.SET_COMPOSITE_KEY_HASH;
                    // The key hash is written on first insertion or when the remembered value
                    // differs from the current hash, so an unchanged hash costs no node update on
                    // recomposition.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash))) {
                        ComposerUtils.updateHash(keyHash, composer2, keyHash, nodeSetBlock3);
                    }
                    NodeSetBlock nodeSetBlock4 = ComposeUiNodeValues.SET_MODIFIER;
                    ComposeInts.set(nodeSetBlock4, composer2, materialize);
                    Music music = (Music) this.item;
                    String title = music.getTitle();
                    Typography typography = AppBarScaffold.typography(composer2);
                    ColorScheme colorScheme = AppBarScaffold.colors(composer2);
                    // The title always appears, in the primary color with the title style.
                    MaterialText.show(title, null, colorScheme.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography.title, composer2, 0, 0, 65530);
                    String artist = music.getArtist();
                    // A null or blank artist is mapped to null so the artist row is left out; for
                    // example, an artist of three spaces shows no row.
                    if (artist == null || StringUtils.isBlank(artist)) {
                        artist = null;
                    }
                    // This group opens whether or not the row is shown, so the composer sees the
                    // same group in both cases and can track the row appearing or disappearing.
                    composer2.startGroup(1191258634);
                    VerticalAlignment verticalAlignment = AlignmentValues.CenterVertically;
                    if (artist != null) {
                        // An 8-unit spacer separates each optional row from what comes before it.
                        SpacerComposables.spacer(composer2, SizeKt.height(modifierCompanion, 8));
                        RowMeasurePolicy rowPolicy = RowPolicies.rowPolicy(Arrangement.START, verticalAlignment, composer2, 0);
                        int keyHash2 = composer2.compoundKeyHash;
                        CompositionLocalMap currentCompositionLocalMap2 = composer2.currentCompositionLocalMap();
                        Modifier materialize2 = ComposedModifierFactory.materialize(composer2, modifierCompanion);
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        ComposeInts.set(nodeSetBlock, composer2, rowPolicy);
                        ComposeInts.set(nodeSetBlock2, composer2, currentCompositionLocalMap2);
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash2))) {
                            ComposerUtils.updateHash(keyHash2, composer2, keyHash2, nodeSetBlock3);
                        }
                        ComposeInts.set(nodeSetBlock4, composer2, materialize2);
                        // Labels are looked up through LocaleHelper and get ": " appended, then
                        // drawn in the secondary color ahead of the value in the primary color.
                        String str = LocaleHelper.getString("Artist", composer2).concat(": ");
                        Typography typography2 = AppBarScaffold.typography(composer2);
                        ColorScheme colorScheme2 = AppBarScaffold.colors(composer2);
                        MaterialText.show(str, null, colorScheme2.secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography2.bodySmall, composer2, 0, 0, 65530);
                        Typography typography3 = AppBarScaffold.typography(composer2);
                        ColorScheme colorScheme3 = AppBarScaffold.colors(composer2);
                        MaterialText.show(artist, null, colorScheme3.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography3.bodySmall, composer2, 0, 0, 65530);
                        // Closes the artist row node; the endGroup(false) that follows closes the
                        // group opened before the artist check.
                        composer2.endGroup(true);
                    }
                    composer2.endGroup(false);
                    composer2.startGroup(1191259272);
                    // The row appears when at least one of duration and size is present; inside it
                    // each value has its own group, so either one can be absent.
                    if (music.getDuration() != null || music.getSize() != null) {
                        SpacerComposables.spacer(composer2, SizeKt.height(modifierCompanion, 8));
                        RowMeasurePolicy rowPolicy2 = RowPolicies.rowPolicy(Arrangement.START, verticalAlignment, composer2, 0);
                        int keyHash3 = composer2.compoundKeyHash;
                        CompositionLocalMap currentCompositionLocalMap3 = composer2.currentCompositionLocalMap();
                        Modifier materialize3 = ComposedModifierFactory.materialize(composer2, modifierCompanion);
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        ComposeInts.set(nodeSetBlock, composer2, rowPolicy2);
                        ComposeInts.set(nodeSetBlock2, composer2, currentCompositionLocalMap3);
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash3))) {
                            ComposerUtils.updateHash(keyHash3, composer2, keyHash3, nodeSetBlock3);
                        }
                        ComposeInts.set(nodeSetBlock4, composer2, materialize3);
                        Number duration = music.getDuration();
                        composer2.startGroup(-586931216);
                        if (duration != null) {
                            double doubleValue = duration.doubleValue();
                            String str2 = LocaleHelper.getString("Duration", composer2).concat(": ");
                            Typography typography4 = AppBarScaffold.typography(composer2);
                            ColorScheme colorScheme4 = AppBarScaffold.colors(composer2);
                            MaterialText.show(str2, null, colorScheme4.secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography4.bodySmall, composer2, 0, 0, 65530);
                            // The duration is truncated to whole seconds and split into hours,
                            // minutes and seconds: 3725.9 becomes 3725, which gives 1 hour with
                            // 125 left over, so 2 minutes and 5 seconds, printed as 1:02:05.
                            long j = (long) doubleValue;
                            long j2 = j / 3600;
                            long j3 = j % 3600;
                            long j4 = j3 / 60;
                            long j5 = j3 % 60;
                            // Hours are printed only when positive, so 125 seconds gives 2:05;
                            // minutes and seconds are zero-padded to two digits in either form.
                            String format = j2 > 0 ? String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j2), Long.valueOf(j4), Long.valueOf(j5)}, 3)) : String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j4), Long.valueOf(j5)}, 2));
                            Typography typography5 = AppBarScaffold.typography(composer2);
                            ColorScheme colorScheme5 = AppBarScaffold.colors(composer2);
                            MaterialText.show(format, null, colorScheme5.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography5.bodySmall, composer2, 0, 0, 65530);
                        }
                        composer2.endGroup(false);
                        Number size = music.getSize();
                        composer2.startGroup(1191260116);
                        if (size != null) {
                            long longValue = size.longValue();
                            composer2.startGroup(-586930533);
                            // A 20-unit horizontal gap comes before the size only when a duration
                            // was also shown, which keeps the two label pairs apart.
                            if (music.getDuration() != null) {
                                SpacerComposables.spacer(composer2, SizeKt.width(20));
                            }
                            composer2.endGroup(false);
                            String str3 = LocaleHelper.getString("Size", composer2).concat(": ");
                            Typography typography6 = AppBarScaffold.typography(composer2);
                            ColorScheme colorScheme6 = AppBarScaffold.colors(composer2);
                            MaterialText.show(str3, null, colorScheme6.secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography6.bodySmall, composer2, 0, 0, 65530);
                            // The size is read with longValue, which drops any fraction, and
                            // IconCache.formatSize turns the result into display text.
                            String formatSize = IconCache.formatSize(longValue);
                            Typography typography7 = AppBarScaffold.typography(composer2);
                            ColorScheme colorScheme7 = AppBarScaffold.colors(composer2);
                            MaterialText.show(formatSize, null, colorScheme7.primary, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography7.bodySmall, composer2, 0, 0, 65530);
                        }
                        composer2.endGroup(false);
                        // Closes the duration and size row node; the endGroup(false) after it
                        // closes the group opened before the presence check.
                        composer2.endGroup(true);
                    }
                    composer2.endGroup(false);
                    // The bottom row always appears. It holds the URL column, a 12-unit gap and,
                    // for non-local music, the action button.
                    SpacerComposables.spacer(composer2, SizeKt.height(modifierCompanion, 8));
                    HorizontalArrangement horizontalArrangement = Arrangement.START;
                    RowMeasurePolicy rowPolicy3 = RowPolicies.rowPolicy(horizontalArrangement, verticalAlignment, composer2, 48);
                    int keyHash4 = composer2.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap4 = composer2.currentCompositionLocalMap();
                    Modifier materialize4 = ComposedModifierFactory.materialize(composer2, modifierCompanion);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeInts.set(nodeSetBlock, composer2, rowPolicy3);
                    ComposeInts.set(nodeSetBlock2, composer2, currentCompositionLocalMap4);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash4))) {
                        ComposerUtils.updateHash(keyHash4, composer2, keyHash4, nodeSetBlock3);
                    }
                    ComposeInts.set(nodeSetBlock4, composer2, materialize4);
                    if (!(1.0f > 0.0d)) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                    }
                    // Weight 1 with fill lets the URL column take the width of the row that is
                    // left after the gap and the action button.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0f, true);
                    // Clicks are enabled only for a local file or a non-empty URL; with an empty
                    // remote URL the column shows None and ignores taps.
                    boolean z = music.isLocalFile() || music.getUrl().length() > 0;
                    composer2.startGroup(-1562932001);
                    Function0 function0 = (Function0) this.handler;
                    // The click handler is remembered in the composition. A new ClickHandler is
                    // built only when handler changed or nothing is stored yet, so recomposing
                    // with the same handler reuses the same object.
                    boolean changed = composer2.changed(function0);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changed || rememberedValue == EmptyMarker.INSTANCE) {
                        rememberedValue = new ClickHandler(function0, 3);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    composer2.endGroup(false);
                    // The clickable modifier is chained onto the weight element, so the column
                    // both fills its share of the row and reacts to taps.
                    Modifier clickable = ClickableKt.clickable(weight, z, null, (Function0) rememberedValue, 6);
                    ColumnMeasurePolicy columnPolicy2 = ColumnPolicies.columnPolicy(verticalArrangement, horizontalAlignment, composer2, 0);
                    int keyHash5 = composer2.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap5 = composer2.currentCompositionLocalMap();
                    Modifier materialize5 = ComposedModifierFactory.materialize(composer2, clickable);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeInts.set(nodeSetBlock, composer2, columnPolicy2);
                    ComposeInts.set(nodeSetBlock2, composer2, currentCompositionLocalMap5);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash5))) {
                        ComposerUtils.updateHash(keyHash5, composer2, keyHash5, nodeSetBlock3);
                    }
                    ComposeInts.set(nodeSetBlock4, composer2, materialize5);
                    // The URL row sits inside the clickable column, so tapping either the label or
                    // the URL runs the same handler.
                    RowMeasurePolicy rowPolicy4 = RowPolicies.rowPolicy(horizontalArrangement, verticalAlignment, composer2, 0);
                    int keyHash6 = composer2.compoundKeyHash;
                    CompositionLocalMap currentCompositionLocalMap6 = composer2.currentCompositionLocalMap();
                    Modifier materialize6 = ComposedModifierFactory.materialize(composer2, modifierCompanion);
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    ComposeInts.set(nodeSetBlock, composer2, rowPolicy4);
                    ComposeInts.set(nodeSetBlock2, composer2, currentCompositionLocalMap6);
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash6))) {
                        ComposerUtils.updateHash(keyHash6, composer2, keyHash6, nodeSetBlock3);
                    }
                    ComposeInts.set(nodeSetBlock4, composer2, materialize6);
                    // The URL label is localized and drawn in the secondary color, like every
                    // other label in this layout.
                    String str4 = LocaleHelper.getString("URL", composer2).concat(": ");
                    Typography typography8 = AppBarScaffold.typography(composer2);
                    ColorScheme colorScheme8 = AppBarScaffold.colors(composer2);
                    MaterialText.show(str4, null, colorScheme8.secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography8.bodySmall, composer2, 0, 0, 65530);
                    String string;
                    // Picks the URL text in this order: Local for a local file, None for an empty
                    // URL, the full URL with showSrcInfo, and otherwise a URL that may be
                    // shortened. Each branch opens and closes its own keyed group, so the composer
                    // tracks which branch ran.
                    if (music.isLocalFile()) {
                        composer2.startGroup(621714789);
                        string = LocaleHelper.getString("Local", composer2);
                        composer2.endGroup(false);
                    } else if (music.getUrl().length() == 0) {
                        composer2.startGroup(621714875);
                        string = LocaleHelper.getString("None", composer2);
                        composer2.endGroup(false);
                    } else if (this.showSrcInfo) {
                        composer2.startGroup(621714940);
                        composer2.endGroup(false);
                        string = music.getUrl();
                    } else {
                        composer2.startGroup(621714984);
                        composer2.endGroup(false);
                        string = music.getUrl();
                        // Long URLs with a deep path are shortened to "host/…/last-segment"
                        try {
                            // Shortening needs a URL that parses and has a host, is at least 40
                            // characters long, and has a path that splits on '/' into more than
                            // two parts. The result is the host, a "/…/" joiner and what
                            // substringAfterLast returns for the path; any other URL stays whole.
                            URL url = new URL(string);
                            String host = url.getHost();
                            if (host != null) {
                                String path = url.getPath();
                                String lastSegment = StringOps.substringAfterLast(path, '/', path);
                                if (string.length() >= 40) {
                                    String fullPath = url.getPath();
                                    if (StringOps.split(fullPath, new char[]{'/'}).size() > 2) {
                                        string = host + "/\u2026/" + lastSegment;
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                            // an unparsable URL is shown as it is
                        }
                    }
                    Typography typography9 = AppBarScaffold.typography(composer2);
                    ColorScheme colorScheme9 = AppBarScaffold.colors(composer2);
                    // The URL is drawn in the primary color at 80% alpha. This is the only text
                    // call here that passes Integer.MAX_VALUE in one position when showSrcInfo is
                    // set and 1 otherwise, with a different trailing mask to match.
                    MaterialText.show(string, null, ColorOps.withAlpha(0.8f, colorScheme9.primary), 0L, null, 0L, null, 0L, 0, false, this.showSrcInfo ? Integer.MAX_VALUE : 1, 0, typography9.bodySmall, composer2, 0, 0, 57338);
                    // Closes the URL row node; the clickable column stays open for the MD5 row.
                    composer2.endGroup(true);
                    String md5 = music.getMd5();
                    composer2.startGroup(-586928380);
                    // The MD5 row needs both a non-null hash and showSrcInfo; it follows a 4-unit
                    // spacer and shows the hash at 80% alpha, like the URL.
                    if (md5 != null && this.showSrcInfo) {
                        SpacerComposables.spacer(composer2, SizeKt.height(modifierCompanion, 4));
                        RowMeasurePolicy rowPolicy5 = RowPolicies.rowPolicy(horizontalArrangement, verticalAlignment, composer2, 0);
                        int keyHash7 = composer2.compoundKeyHash;
                        CompositionLocalMap currentCompositionLocalMap7 = composer2.currentCompositionLocalMap();
                        Modifier materialize7 = ComposedModifierFactory.materialize(composer2, modifierCompanion);
                        composer2.startNode();
                        if (composer2.inserting) {
                            composer2.createNode(nodeFactory);
                        } else {
                            composer2.useNode();
                        }
                        ComposeInts.set(nodeSetBlock, composer2, rowPolicy5);
                        ComposeInts.set(nodeSetBlock2, composer2, currentCompositionLocalMap7);
                        if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash7))) {
                            ComposerUtils.updateHash(keyHash7, composer2, keyHash7, nodeSetBlock3);
                        }
                        ComposeInts.set(nodeSetBlock4, composer2, materialize7);
                        String str5 = LocaleHelper.getString("MD5", composer2).concat(": ");
                        Typography typography10 = AppBarScaffold.typography(composer2);
                        ColorScheme colorScheme10 = AppBarScaffold.colors(composer2);
                        MaterialText.show(str5, null, colorScheme10.secondary, 0L, null, 0L, null, 0L, 0, false, 0, 0, typography10.bodySmall, composer2, 0, 0, 65530);
                        Typography typography11 = AppBarScaffold.typography(composer2);
                        ColorScheme colorScheme11 = AppBarScaffold.colors(composer2);
                        MaterialText.show(md5, null, ColorOps.withAlpha(0.8f, colorScheme11.primary), 0L, null, 0L, null, 0L, 0, false, 0, 0, typography11.bodySmall, composer2, 0, 0, 65530);
                        composer2.endGroup(true);
                    }
                    composer2.endGroup(false);
                    // Closes the clickable column node, leaving the bottom row open for the gap
                    // and the button.
                    composer2.endGroup(true);
                    SpacerComposables.spacer(composer2, SizeKt.width(12));
                    composer2.startGroup(1191263301);
                    // The action button is emitted only for non-local music; its icon lambda is
                    // built from expanded and wrapped under a fixed key, and pressing the button
                    // calls action.
                    if (!music.isLocalFile()) {
                        ComposableLambda composableLambda = ComposableLambdas.composableLambda(-2144293001, new ActionButtonLambda(this.expanded, 3), composer2);
                        AppBarScaffold.actionButton((MusicActionLambda) this.action, null, false, null, composableLambda, composer2, 196608, 30);
                    }
                    composer2.endGroup(false);
                    // Closes the bottom row node opened before the weight check.
                    composer2.endGroup(true);
                    composer2.startGroup(305274409);
                    // When not expanded, a localized hint follows an 8-unit spacer, drawn in a
                    // fixed color at 90% alpha with the hint style.
                    if (!this.expanded) {
                        SpacerComposables.spacer(composer2, SizeKt.height(modifierCompanion, 8));
                        String string2 = LocaleHelper.getString("Tap the cloud icon above to download this music for offline playback", composer2);
                        Typography typography12 = AppBarScaffold.typography(composer2);
                        MaterialText.show(string2, null, ColorOps.withAlpha(0.9f, ColorFactory.color(4294940672L)), 0L, null, 0L, null, 0L, 0, false, 0, 0, typography12.hintStyle, composer2, 384, 0, 65530);
                    }
                    composer2.endGroup(false);
                    // Closes the padded root column node opened at the start of kind 2.
                    composer2.endGroup(true);
                }
                return unit;
        }
    }
}
