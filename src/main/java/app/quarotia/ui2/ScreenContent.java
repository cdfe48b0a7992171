/*
 * Puts thirty composable bodies into one Function2 class. Each public singleton carries a fixed
 * index from 0 to 29, and invoke(composer, changed) switches on it to emit one piece of UI:
 * localized text, an icon, or a centred Box. Every case starts with the same skip check, so a
 * recomposition with unchanged inputs jumps to the group end. Labels come from
 * LocaleHelper.localized with the composer, and tints come from the ThemeColors read through
 * LocalColorScheme. Two cases build double-chevron vectors on first use and keep them in static
 * fields on LocaleHelper and IconCache, so each path list is built only once per process.
 */
package app.quarotia.ui2;

import androidx.compose.foundation.layout.c_2;
import arrows.ArrowIcons;
import compose.ComposeInts;
import compose.Composer;
import compose.CompositionLocalMap;
import core.Unit;
import functions.Function2;
import glyphs.AutoIcons;
import app.graphics.ColorOps;
import app.graphics.SolidColorBrush;
import iconcache.IconCache;
import icons.IconsFilled;
import loading.ResultKt;
import app.quarotia.actions.IconComposables;
import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.MaterialText;
import app.quarotia.actions.ThemeColors;
import measure.Alignment;
import measure.BoxKt;
import measure.MeasurePolicy;
import app.quarotia.runner.AlignmentValues;
import app.quarotia.runner.ComposedModifierFactory;
import app.quarotia.runner.Modifier;
import app.quarotia.runner.ModifierCompanion;
import node.ComposeUiNodeValues;
import node.NodeFactory;
import node.NodeSetBlock;
import runtime.ArityLambda;
import runtime.Intrinsics;
import sheets.ModalBottomSheet;
import util.ComposerUtils;
import vector.Close;
import vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.MoveTo;
import vector.RelativeLineTo;
import vector.VectorDefaults;
import app.quarotia.ui3.ComposeUtils;

import java.util.ArrayList;

// Composable content lambdas, selected by index.
public final class ScreenContent extends ArityLambda implements Function2 {
  /**
   * Arity 2 matches invoke's composer and changed-flags arguments; the second number is the switch
   * index, and each singleton gets a distinct value from 0 to 29.
   */
  public static final ScreenContent categoryScreen = new ScreenContent(2, 0);

  public static final ScreenContent tagsScreen = new ScreenContent(2, 1);

  public static final ScreenContent addMusicScaffold = new ScreenContent(2, 2);

  public static final ScreenContent settingsScreen = new ScreenContent(2, 3);

  public static final ScreenContent addMusicScreen = new ScreenContent(2, 4);

  public static final ScreenContent closeButton = new ScreenContent(2, 5);

  public static final ScreenContent closeButtonWithPadding = new ScreenContent(2, 6);

  public static final ScreenContent downloadButton = new ScreenContent(2, 7);

  public static final ScreenContent addMusicSnackbar = new ScreenContent(2, 8);

  public static final ScreenContent backButton = new ScreenContent(2, 9);

  public static final ScreenContent backEditButton = new ScreenContent(2, 10);

  public static final ScreenContent editButton = new ScreenContent(2, 11);

  public static final ScreenContent addMusicTopBar = new ScreenContent(2, 12);

  public static final ScreenContent closeTopBar = new ScreenContent(2, 13);

  public static final ScreenContent playlistNameDialog = new ScreenContent(2, 14);

  public static final ScreenContent deletePlaylistDialog = new ScreenContent(2, 15);

  public static final ScreenContent deletePlaylistMessage = new ScreenContent(2, 16);

  /**
   * Index 17 emits no UI; invoke only runs the skip check and returns Unit.
   */
  public static final ScreenContent emptyContent = new ScreenContent(2, 17);

  public static final ScreenContent scaffoldContent = new ScreenContent(2, 18);

  public static final ScreenContent settingsButton = new ScreenContent(2, 19);

  public static final ScreenContent addPlaylistButton = new ScreenContent(2, 20);

  public static final ScreenContent addPlaylistWithAction = new ScreenContent(2, 21);

  public static final ScreenContent closeTopBarAlt = new ScreenContent(2, 22);

  /**
   * Index 23 draws a double up-arrow built on first use and kept in
   * LocaleHelper.cachedArrowUpIcon.
   */
  public static final ScreenContent keyboardUpIcon = new ScreenContent(2, 23);

  /**
   * Index 24 draws ModalBottomSheet.secondaryIcon at size 20 with no content description.
   */
  public static final ScreenContent closeIcon = new ScreenContent(2, 24);

  /**
   * Index 25 draws ArrowIcons.secondaryIcon at size 20 with no content description.
   */
  public static final ScreenContent keyboardDownIcon = new ScreenContent(2, 25);

  /**
   * Index 26 draws the double down-arrow kept in IconCache.cachedIcon; it renders no text.
   */
  public static final ScreenContent repeatTitle = new ScreenContent(2, 26);

  /**
   * Index 27 renders the localized "Repeat" text.
   */
  public static final ScreenContent addMusicTitle = new ScreenContent(2, 27);

  /**
   * Index 28 renders the localized "Add Music" text.
   */
  public static final ScreenContent byTagsTitle = new ScreenContent(2, 28);

  /**
   * Index 29 has no case of its own and reaches the default branch, which renders "By Tags".
   */
  public static final ScreenContent byTagsContent = new ScreenContent(2, 29);

  /**
   * Set once by the constructor; any value outside 0 to 28 falls through to the default branch.
   */
  public final int index;

  public ScreenContent(int arity, int index) {
    super(arity);
    this.index = index;
  }

  @Override
  public final Object invoke(Object composerObject, Object changedObject) {
    Composer composer = (Composer) composerObject;
    // The skip checks below test (changed & 11) == 2, and 11 is binary 1011. So changed = 2 masks
    // to 2 and may skip. changed = 3 masks to 3 and changed = 10 (binary 1010) masks to 10, so
    // both always recompose.
    int changed = ((Number) changedObject).intValue();
    // Hoisted so the Box cases, the icon cases and every return share one modifier root and one
    // Unit value.
    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
    Unit unit = Unit.INSTANCE;
    switch (this.index) {
      case 0:
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Only the localized string and the composer vary; every other text case repeats this
          // exact argument list and changes just the string.
          MaterialText.text(LocaleHelper.localized("Category", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return unit;
      case 1:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          MaterialText.text(LocaleHelper.localized("Tags", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return unit;
      case 2:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Cases 2 and 18 lay out a Box by hand: capture the key hash, locals and materialized
          // modifier, open a reusable node, set its properties, draw the child, then close the
          // node.
          Modifier modifier = c_2.c(modifierCompanion, 1.0f);
          Alignment alignment = Alignment.center;
          // The measure policy is derived from center alignment and
          // AlignmentValues.verticalCenter.
          MeasurePolicy measurePolicy = BoxKt.rememberMeasurePolicy(alignment, AlignmentValues.verticalCenter, composer, 6);
          // These three values are read before the node is started and applied to it once it
          // exists.
          int compositeKeyHash = composer.compoundKeyHash;
          CompositionLocalMap localMap = composer.getCurrentLocalMap();
          Modifier materialized = ComposedModifierFactory.materialize(composer, modifier);
          NodeFactory constructor = ComposeUiNodeValues.constructor;
          composer.startReusableNode();
          // A new node is created only while the composer is inserting; otherwise the node already
          // in place is reused.
          if (composer.inserting) composer.createNode(constructor);
          else composer.useNode();
          // Properties are applied in a fixed order: measure policy, locals, key hash, then
          // modifier.
          ComposeInts.set(ComposeUiNodeValues.setMeasurePolicy, composer, measurePolicy);
          ComposeInts.set(ComposeUiNodeValues.setLocalMap, composer, localMap);
          NodeSetBlock setBlock = ComposeUiNodeValues.setCompositeKeyHash;
          // Store the key hash when inserting or when it changed.
          if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) ComposerUtils.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setBlock);
          ComposeInts.set(ComposeUiNodeValues.setModifier, composer, materialized);
          // The box's only child: LocaleHelper.render receives the value from ResultKt.resolve and
          // a modifier from c_2.e with 32.
          LocaleHelper.render(ResultKt.resolve(composer), c_2.e(modifierCompanion, 32), null, 0.0f, composer, 25016);
          // Pairs with startReusableNode above; this branch must reach it so the node opened here
          // is closed.
          composer.end(true);
        }
        return unit;
      case 3:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Cases 3 and 19 are identical: the settings icon with a localized "Settings" label and
          // default tint.
          IconComposables.icon(ComposeUtils.settingsIcon(), LocaleHelper.localized("Settings", composer), null, 0L, composer, 0, 12);
        }
        return unit;
      case 4:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          IconComposables.icon(IconsFilled.add(), LocaleHelper.localized("Add Music", composer), null, 0L, composer, 0, 12);
        }
        return unit;
      case 5:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ImageVector closeVector = ModalBottomSheet.close();
          String closeLabel = LocaleHelper.localized("Close", composer);
          // The muted color comes from the current ThemeColors, so the tint follows the active
          // scheme; cases 13 and 22 draw the same close icon with tint 0L instead.
          long closeTint = ((ThemeColors) composer.consume(LocalColorScheme.current)).muted;
          IconComposables.icon(closeVector, closeLabel, null, closeTint, composer, 0, 4);
        }
        return unit;
      case 6:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ImageVector closeVector = ModalBottomSheet.close();
          String closeLabel = LocaleHelper.localized("Close", composer);
          float iconSize = 16;
          Modifier modifier2 = ModifierCompanion.INSTANCE;
          long closeTint = ((ThemeColors) composer.consume(LocalColorScheme.current)).muted;
          // Unlike case 5, this passes a modifier built from c_2.k with 16 and a different pair of
          // trailing ints.
          IconComposables.icon(closeVector, closeLabel, c_2.k(modifier2, iconSize), closeTint, composer, 384, 0);
        }
        return unit;
      case 7:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ImageVector cachedIcon = IconCache.download();
          String downloadLabel = LocaleHelper.localized("Download", composer);
          float iconSize = 16;
          Modifier modifier3 = ModifierCompanion.INSTANCE;
          // The download icon takes the accent color and the same 16 value as the close variant
          // above.
          long downloadTint = ((ThemeColors) composer.consume(LocalColorScheme.current)).accent;
          IconComposables.icon(cachedIcon, downloadLabel, c_2.k(modifier3, iconSize), downloadTint, composer, 384, 0);
        }
        return unit;
      case 8:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          MaterialText.text(LocaleHelper.localized("Add Music", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return unit;
      case 9:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Cases 9 and 10 both label their icon "Back" but take the vector from ArrowIcons and
          // AutoIcons respectively.
          IconComposables.icon(ArrowIcons.back(), LocaleHelper.localized("Back", composer), null, 0L, composer, 0, 12);
        }
        return unit;
      case 10:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          IconComposables.icon(AutoIcons.back(), LocaleHelper.localized("Back", composer), null, 0L, composer, 0, 12);
        }
        return unit;
      case 11:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          IconComposables.icon(AutoIcons.edit(), LocaleHelper.localized("Edit", composer), null, 0L, composer, 0, 12);
        }
        return unit;
      case 12:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ImageVector addMusicVector = AutoIcons.add();
          String addMusicLabel = LocaleHelper.localized("Add Music", composer);
          float iconSize = 32;
          Modifier modifier4 = ModifierCompanion.INSTANCE;
          // Highlight tint with 32, twice the value used by the close and download variants.
          long addMusicTint = ((ThemeColors) composer.consume(LocalColorScheme.current)).highlight;
          IconComposables.icon(addMusicVector, addMusicLabel, c_2.k(modifier4, iconSize), addMusicTint, composer, 384, 0);
        }
        return unit;
      case 13:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          IconComposables.icon(ModalBottomSheet.close(), LocaleHelper.localized("Close", composer), null, 0L, composer, 0, 12);
        }
        return unit;
      case 14:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          MaterialText.text(LocaleHelper.localized("Playlist name", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return unit;
      case 15:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          MaterialText.text(LocaleHelper.localized("Delete Playlist", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return unit;
      case 16:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          MaterialText.text(LocaleHelper.localized("Are you sure you want to delete this playlist?", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return unit;
      case 17:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          // When not skipping, this branch emits nothing.
          composer.skipToGroupEnd();
        }
        return unit;
      case 18:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          Modifier modifier5 = c_2.c(modifierCompanion, 1.0f);
          Alignment alignment2 = Alignment.center;
          MeasurePolicy measurePolicy2 = BoxKt.rememberMeasurePolicy(alignment2, AlignmentValues.verticalCenter, composer, 6);
          int compositeKeyHash2 = composer.compoundKeyHash;
          CompositionLocalMap localMap2 = composer.getCurrentLocalMap();
          Modifier materialized2 = ComposedModifierFactory.materialize(composer, modifier5);
          NodeFactory constructor2 = ComposeUiNodeValues.constructor;
          composer.startReusableNode();
          if (composer.inserting) composer.createNode(constructor2);
          else composer.useNode();
          ComposeInts.set(ComposeUiNodeValues.setMeasurePolicy, composer, measurePolicy2);
          ComposeInts.set(ComposeUiNodeValues.setLocalMap, composer, localMap2);
          NodeSetBlock setBlock2 = ComposeUiNodeValues.setCompositeKeyHash;
          if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash2)) ComposerUtils.applyKeyHash(compositeKeyHash2, composer, compositeKeyHash2, setBlock2);
          ComposeInts.set(ComposeUiNodeValues.setModifier, composer, materialized2);
          LocaleHelper.render(ResultKt.resolve(composer), c_2.e(modifierCompanion, 32), null, 0.0f, composer, 25016);
          composer.end(true);
        }
        return unit;
      case 19:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          IconComposables.icon(ComposeUtils.settingsIcon(), LocaleHelper.localized("Settings", composer), null, 0L, composer, 0, 12);
        }
        return unit;
      case 20:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          IconComposables.icon(IconsFilled.add(), LocaleHelper.localized("Add Playlist", composer), null, 0L, composer, 0, 12);
        }
        return unit;
      case 21:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          ImageVector addPlaylistVector = IconsFilled.add();
          String addPlaylistLabel = LocaleHelper.localized("Add Playlist", composer);
          long addPlaylistTint = ((ThemeColors) composer.consume(LocalColorScheme.current)).accent;
          // Same icon and label as case 20 but tinted with the theme's accent color.
          IconComposables.icon(addPlaylistVector, addPlaylistLabel, null, addPlaylistTint, composer, 0, 4);
        }
        return unit;
      case 22:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          IconComposables.icon(ModalBottomSheet.close(), LocaleHelper.localized("Close", composer), null, 0L, composer, 0, 12);
        }
        return unit;
      case 23:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // A static field shared by every composition; it is null only until the first pass
          // through this case builds it.
          ImageVector arrowUpVector = LocaleHelper.cachedArrowUpIcon;
          // Build the icon once and cache it.
          if (arrowUpVector == null) {
            // A 24 by 24 viewport named Filled.KeyboardDoubleArrowUp; the two paths below stack
            // two chevrons inside it.
            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.KeyboardDoubleArrowUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long fillColor = ColorOps.fillColor;
            SolidColorBrush brush = new SolidColorBrush(fillColor);
            ArrayList list = new ArrayList<>(32);
            // Traced from (6, 17.59), the relative lines reach (7.41, 19), (12, 14.42), (16.59,
            // 19), (18, 17.59) and (12, 11.59), and Close joins back to the start, giving an
            // upward chevron.
            list.add(new MoveTo(6.0f, 17.59f));
            list.add(new RelativeLineTo(1.41f, 1.41f));
            list.add(new RelativeLineTo(4.59f, -4.58f));
            list.add(new RelativeLineTo(4.59f, 4.58f));
            list.add(new RelativeLineTo(1.41f, -1.41f));
            list.add(new RelativeLineTo(-6.0f, -6.0f));
            // One Close instance ends both paths.
            Close close = Close.INSTANCE;
            list.add(close);
            ImageVectorBuilder.addPath(imageVectorBuilder, list, 0, brush);
            SolidColorBrush secondBrush = new SolidColorBrush(fillColor);
            ArrayList secondList = new ArrayList<>(32);
            // Same shape moved up: starting at (6, 11) it peaks at (12, 5), so the two chevrons
            // sit 6.59 units apart.
            secondList.add(new MoveTo(6.0f, 11.0f));
            secondList.add(new RelativeLineTo(1.41f, 1.41f));
            secondList.add(new RelativeLineTo(4.59f, -4.58f));
            secondList.add(new RelativeLineTo(4.59f, 4.58f));
            secondList.add(new RelativeLineTo(1.41f, -1.41f));
            secondList.add(new RelativeLineTo(-6.0f, -6.0f));
            secondList.add(close);
            ImageVectorBuilder.addPath(imageVectorBuilder, secondList, 0, secondBrush);
            // Built and stored only once; later passes go straight to drawing the cached vector.
            arrowUpVector = imageVectorBuilder.build();
            LocaleHelper.cachedArrowUpIcon = arrowUpVector;
          }
          float iconSize = 20;
          Modifier modifier6 = ModifierCompanion.INSTANCE;
          // No content description is passed, so the icon has no localized label; 20 matches cases
          // 24 and 25.
          IconComposables.icon(arrowUpVector, null, c_2.k(modifier6, iconSize), 0L, composer, 432, 8);
        }
        return unit;
      case 24:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          float iconSize = 20;
          Modifier modifier7 = ModifierCompanion.INSTANCE;
          IconComposables.icon(ModalBottomSheet.secondaryIcon(), null, c_2.k(modifier7, iconSize), 0L, composer, 432, 8);
        }
        return unit;
      case 25:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          float iconSize = 20;
          Modifier modifier8 = ModifierCompanion.INSTANCE;
          ImageVector arrowVector = ArrowIcons.secondaryIcon();
          IconComposables.icon(arrowVector, null, c_2.k(modifier8, iconSize), 0L, composer, 432, 8);
        }
        return unit;
      case 26:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // A separate cache from case 23, held on IconCache rather than LocaleHelper.
          ImageVector arrowDownVector = IconCache.cachedIcon;
          if (arrowDownVector == null) {
            ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.KeyboardDoubleArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = VectorDefaults.defaultFillType;
            long fillColor = ColorOps.fillColor;
            SolidColorBrush brush = new SolidColorBrush(fillColor);
            ArrayList list = new ArrayList<>(32);
            // Mirror of case 23: from (18, 6.41) the lines reach (16.59, 5), (12, 9.58), (7.41,
            // 5), (6, 6.41) and (12, 12.41) before closing, giving a downward chevron.
            list.add(new MoveTo(18.0f, 6.41f));
            list.add(new RelativeLineTo(-1.41f, -1.41f));
            list.add(new RelativeLineTo(-4.59f, 4.58f));
            list.add(new RelativeLineTo(-4.59f, -4.58f));
            list.add(new RelativeLineTo(-1.41f, 1.41f));
            list.add(new RelativeLineTo(6.0f, 6.0f));
            Close close = Close.INSTANCE;
            list.add(close);
            ImageVectorBuilder.addPath(imageVectorBuilder, list, 0, brush);
            SolidColorBrush secondBrush = new SolidColorBrush(fillColor);
            ArrayList secondList = new ArrayList<>(32);
            // The second chevron starts at (18, 13) and bottoms out at (12, 19), 6.59 units below
            // the first.
            secondList.add(new MoveTo(18.0f, 13.0f));
            secondList.add(new RelativeLineTo(-1.41f, -1.41f));
            secondList.add(new RelativeLineTo(-4.59f, 4.58f));
            secondList.add(new RelativeLineTo(-4.59f, -4.58f));
            secondList.add(new RelativeLineTo(-1.41f, 1.41f));
            secondList.add(new RelativeLineTo(6.0f, 6.0f));
            secondList.add(close);
            ImageVectorBuilder.addPath(imageVectorBuilder, secondList, 0, secondBrush);
            arrowDownVector = imageVectorBuilder.build();
            IconCache.cachedIcon = arrowDownVector;
          }
          // Uses modifierCompanion directly instead of a fresh local, with 20 like cases 23 to 25.
          IconComposables.icon(arrowDownVector, null, c_2.k(modifierCompanion, 20), 0L, composer, 432, 8);
        }
        return unit;
      case 27:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          MaterialText.text(LocaleHelper.localized("Repeat", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return unit;
      case 28:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          MaterialText.text(LocaleHelper.localized("Add Music", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return unit;
      default:
        if ((changed & 11) == 2 && composer.getSkipping()) {
          composer.skipToGroupEnd();
        } else {
          // Reached by index 29 and by any index the cases above do not list.
          MaterialText.text(LocaleHelper.localized("By Tags", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
        }
        return unit;
    }
  }
}
