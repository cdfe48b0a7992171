/*
 * Supplies small composable text and icon pieces, with labels about file deletion, logs, music
 * import, search and editing, each as a shared instance of one lambda class. Each public constant
 * binds a fixed index, and invoke, called with a Composer and a flags number, switches on that
 * index. It then emits either a translated line through MaterialText.text or a translated icon
 * through IconComposables.icon. Two icons are vector paths built on first use and then kept in
 * static fields of other classes, so later compositions reuse the same object. Every branch
 * returns Unit and has no effect beyond what it emits.
 */
package app.quarotia.ui2;

import lambdas.ArityLambda;
import functions.Function2;
import runtime.Composer;
import runtime.PathBuilder;
import sheet.ModalBottomSheet;
import symbols.SymbolIcons;
import app.graphics.ColorOps;
import app.graphics.SolidColorBrush;
import app.quarotia.actions.IconComposables;
import app.quarotia.actions.LocalColorScheme;
import app.quarotia.actions.MaterialText;
import app.quarotia.actions.MaterialTypography;
import app.quarotia.actions.ThemeColors;
import app.quarotia.actions.TypographyLocal;
import app.quarotia.runner.ModifierCompanion;
import app.quarotia.ui3.ComposeUtils;
import app.quarotia.ui3.DeleteIcons;
import text.TextStyle;
import vector.ImageVectorBuilder;
import vector.VectorDefaults;
import vector.VectorIcon;
import glyphs.GlyphIcons;
import filled.IconsFilled;
import base.Unit;

import java.util.Arrays;

/**
 * An instance holds no state but its index, so the constants below can be reused from any number
 * of call sites.
 */
public final class ActionDialogContent extends ArityLambda implements Function2 {
    /**
     * Every constant passes 2 as the arity, matching invoke's two arguments; the second number is
     * the index invoke switches on, running from 0 to 29 with no gaps.
     */
    public static final ActionDialogContent FILE_MANAGER_TITLE = new ActionDialogContent(2, 0);
    public static final ActionDialogContent DELETE_FILE_TITLE = new ActionDialogContent(2, 1);
    public static final ActionDialogContent DELETE_FILE_WARNING = new ActionDialogContent(2, 2);
    public static final ActionDialogContent CLOSE_ICON = new ActionDialogContent(2, 3);
    public static final ActionDialogContent VIEW_JSON_ICON = new ActionDialogContent(2, 4);
    public static final ActionDialogContent REFRESH_ICON = new ActionDialogContent(2, 5);
    public static final ActionDialogContent DELETE_ALL_ICON = new ActionDialogContent(2, 6);
    public static final ActionDialogContent DELETE_ALL_FILES_TITLE = new ActionDialogContent(2, 7);
    public static final ActionDialogContent VIEW_LOGS_TITLE = new ActionDialogContent(2, 8);
    public static final ActionDialogContent CLOSE_LOGS_ICON = new ActionDialogContent(2, 9);
    public static final ActionDialogContent COPIED_LOGS_ICON = new ActionDialogContent(2, 10);
    public static final ActionDialogContent CLEAR_LOGS_ICON = new ActionDialogContent(2, 11);
    public static final ActionDialogContent LOG_COUNT_TEXT = new ActionDialogContent(2, 12);
    public static final ActionDialogContent SEND_LOGS_TITLE = new ActionDialogContent(2, 13);
    public static final ActionDialogContent ADD_MUSIC_TITLE = new ActionDialogContent(2, 14);
    public static final ActionDialogContent MUSIC_TITLE_LABEL = new ActionDialogContent(2, 15);
    public static final ActionDialogContent MUSIC_CATEGORY_LABEL = new ActionDialogContent(2, 16);
    public static final ActionDialogContent TAGS_LABEL = new ActionDialogContent(2, 17);
    public static final ActionDialogContent BACK_ICON = new ActionDialogContent(2, 18);
    public static final ActionDialogContent IMPORT_FILE_ICON = new ActionDialogContent(2, 19);
    public static final ActionDialogContent SEARCH_PLACEHOLDER = new ActionDialogContent(2, 20);
    public static final ActionDialogContent CLEAR_SEARCH_ICON = new ActionDialogContent(2, 21);
    public static final ActionDialogContent CLOSE_SEARCH_ICON = new ActionDialogContent(2, 22);
    public static final ActionDialogContent CONFIRM_ICON = new ActionDialogContent(2, 23);
    public static final ActionDialogContent CLOSE_TINTED_ICON = new ActionDialogContent(2, 24);
    public static final ActionDialogContent DELETE_MUSIC_TITLE = new ActionDialogContent(2, 25);
    public static final ActionDialogContent DELETE_MUSIC_MESSAGE = new ActionDialogContent(2, 26);
    public static final ActionDialogContent EDIT_ICON = new ActionDialogContent(2, 27);
    public static final ActionDialogContent CLOSE_DIALOG_ICON = new ActionDialogContent(2, 28);
    /**
     * Index 29 has no case of its own and is rendered by the default branch, as is any index
     * outside 0 to 28.
     */
    public static final ActionDialogContent TITLE_LABEL = new ActionDialogContent(2, 29);
    /**
     * Key for the switch in invoke; it is fixed at construction and never changes.
     */
    public final int index;

    /**
     * i goes to the superclass as the arity and i2 becomes the switch key; neither is checked, so
     * an out-of-range i2 renders the Title text.
     */
    public ActionDialogContent(int i, int i2) {
        super(i);
        this.index = i2;
    }

    /**
     * The first argument must be a Composer and the second a Number; other types fail at the casts
     * below before anything is emitted.
     */
    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // The same Unit instance is returned from every branch, so a caller gets no value beyond
        // what was emitted into the composer.
        Unit unit = Unit.INSTANCE;
        // Each case skips its content when nothing changed and the composer allows skipping
        switch (this.index) {
            case 0:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // The label goes through LocaleHelper.translate with the composer on every
                    // composition that is not skipped; the other arguments are the same
                    // placeholders used by every plain text case below.
                    MaterialText.text(LocaleHelper.translate("File Manager", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    // Skipping leaves this group as the previous composition emitted it instead of
                    // emitting the text again.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("Delete File?", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("This action cannot be undone.", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Cases 3, 9, 22 and 28 emit the same close icon with the same Close label, so
                    // changing one of them does not change the others.
                    IconComposables.icon(ModalBottomSheet.closeIcon(), LocaleHelper.translate("Close", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 4:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Reads the shared cache in ComposeUtils; when another composition has already
                    // filled it, none of the path code below runs.
                    VectorIcon descriptionIcon = ComposeUtils.descriptionIcon;
                    // Build the icon once and cache it
                    if (descriptionIcon == null) {
                        // All four size arguments are 24, so every coordinate in the paths below
                        // lies on a 0 to 24 grid.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Description", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.defaultFillType;
                        SolidColorBrush fill = new SolidColorBrush(ColorOps.black);
                        // The first subpath outlines a page: from (14,2) left to (6,2), a curve
                        // down to the left edge, down to (4,20), along the bottom to (18,22), up
                        // to (20,8), then lineToRelative(-6,-6) returns to (14,2), which cuts the
                        // top-right corner on a diagonal.
                        PathBuilder path = new PathBuilder(3);
                        path.moveTo(14.0f, 2.0f);
                        path.lineTo(6.0f, 2.0f);
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.lineTo(4.0f, 20.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        path.lineTo(18.0f, 22.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(20.0f, 8.0f);
                        path.lineToRelative(-6.0f, -6.0f);
                        path.close();
                        // The next two subpaths are 8 by 2 bars: from (16,18) left to (8,18), up
                        // 2, right 8 and down 2, then the same shape between y 12 and 14.
                        path.moveTo(16.0f, 18.0f);
                        path.lineTo(8.0f, 18.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        path.moveTo(16.0f, 14.0f);
                        path.lineTo(8.0f, 14.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.horizontalLineToRelative(8.0f);
                        path.verticalLineToRelative(2.0f);
                        path.close();
                        // The last subpath is the corner triangle through (13,9), (13,3.5) and
                        // (18.5,9).
                        path.moveTo(13.0f, 9.0f);
                        path.lineTo(13.0f, 3.5f);
                        path.lineTo(18.5f, 9.0f);
                        path.lineTo(13.0f, 9.0f);
                        path.close();
                        // All four subpaths are added together as one path with one black
                        // SolidColorBrush as the fill.
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                        descriptionIcon = builder.build();
                        // Publishing the vector here makes the null check above fail on every
                        // later composition, which goes straight to the icon call.
                        ComposeUtils.descriptionIcon = descriptionIcon;
                    }
                    IconComposables.icon(descriptionIcon, LocaleHelper.translate("View JSON", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 5:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Refresh and delete icons come from shared getters, so no path building
                    // happens in these cases.
                    IconComposables.icon(ComposeUtils.refreshIcon(), LocaleHelper.translate("Refresh", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 6:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    IconComposables.icon(DeleteIcons.deleteIcon(), LocaleHelper.translate("Delete All", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 7:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("Delete All Files?", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 8:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("View Logs", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 9:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    IconComposables.icon(ModalBottomSheet.closeIcon(), LocaleHelper.translate("Close", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 10:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // The label here is the phrase Copied all logs, not a short action name like
                    // the other icons.
                    IconComposables.icon(LocaleHelper.copyIcon(), LocaleHelper.translate("Copied all logs", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 11:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Case 11 reuses the delete icon from case 6 but labels it Clear.
                    IconComposables.icon(DeleteIcons.deleteIcon(), LocaleHelper.translate("Clear", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 12:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // The pattern is translated before formatting, so a translation must keep the
                    // %d placeholder for the count to appear; a conversion that does not accept an
                    // Integer, or a second placeholder with no argument, makes String.format
                    // throw. The count 200 is the same number RecentLogsLoader passes to
                    // getRecentLogs.
                    String strFormat = String.format(LocaleHelper.translate("Showing last %d logs", composer), Arrays.copyOf(new Object[]{Integer.valueOf(200)}, 1));
                    // Style and colour are read from composition locals through consume, so the
                    // text takes the caption style and muted color of whatever theme surrounds the
                    // call.
                    TextStyle textStyle = ((MaterialTypography) composer.consume(TypographyLocal.local)).captionStyle;
                    long mutedColor = ((ThemeColors) composer.consume(LocalColorScheme.local)).mutedColor;
                    // Unlike the plain text cases, this call passes a modifier, a colour and a
                    // style, and its remaining integer arguments differ from theirs to match.
                    MaterialText.text(strFormat, androidx.compose.foundation.layout.b_2.i(ModifierCompanion.instance, 16, 8), mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 0, 65528);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 13:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("Send recent logs?", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 14:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("Add Music", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 15:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("Music title", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 16:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("Music category", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 17:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("Comma separated tags", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 18:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    IconComposables.icon(GlyphIcons.backIcon(), LocaleHelper.translate("Back", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 19:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Same lazy build as case 4, but the cache is a static field of
                    // ModalBottomSheet, not ComposeUtils.
                    VectorIcon uploadFileIcon = ModalBottomSheet.uploadFileIcon;
                    // Build the icon once and cache it
                    if (uploadFileIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.UploadFile", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int defaultFillType = VectorDefaults.defaultFillType;
                        SolidColorBrush fill = new SolidColorBrush(ColorOps.black);
                        PathBuilder path = new PathBuilder(3);
                        path.moveTo(14.0f, 2.0f);
                        path.lineTo(6.0f, 2.0f);
                        path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        path.lineTo(4.0f, 20.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        path.lineTo(18.0f, 22.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(20.0f, 8.0f);
                        path.lineToRelative(-6.0f, -6.0f);
                        path.close();
                        // After the same page outline as the description icon, an inner outline
                        // runs from (18,20) to (6,20), up to (6,4), right 7 to (13,4), down 5 to
                        // (13,9), right 5 to (18,9) and down 11 back to (18,20).
                        path.moveTo(18.0f, 20.0f);
                        path.lineTo(6.0f, 20.0f);
                        path.lineTo(6.0f, 4.0f);
                        path.horizontalLineToRelative(7.0f);
                        path.verticalLineToRelative(5.0f);
                        path.horizontalLineToRelative(5.0f);
                        path.verticalLineToRelative(11.0f);
                        path.close();
                        // The arrow starts at (8,15.01), steps diagonally to (9.41,16.42), runs to
                        // (11,14.84) and down to (11,19), goes right 2 to (13,19), up 4.16 to
                        // (13,14.84), diagonally to (14.59,16.43), then to (16,15.01) and the tip
                        // at (12.01,11).
                        path.moveTo(8.0f, 15.01f);
                        path.lineToRelative(1.41f, 1.41f);
                        path.lineTo(11.0f, 14.84f);
                        path.lineTo(11.0f, 19.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-4.16f);
                        path.lineToRelative(1.59f, 1.59f);
                        path.lineTo(16.0f, 15.01f);
                        path.lineTo(12.01f, 11.0f);
                        path.close();
                        ImageVectorBuilder.addPath(builder, path.nodes, 0, fill);
                        uploadFileIcon = builder.build();
                        // Later compositions read this field, so the arrow paths are built only
                        // once for the life of the static.
                        ModalBottomSheet.uploadFileIcon = uploadFileIcon;
                    }
                    IconComposables.icon(uploadFileIcon, LocaleHelper.translate("Import local file", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 20:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("Search or paste URL...", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 21:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // Case 21 reuses the close glyph under the label Clear and tints it with the
                    // theme's muted color read at composition time.
                    IconComposables.icon(ModalBottomSheet.closeIcon(), LocaleHelper.translate("Clear", composer), null, ((ThemeColors) composer.consume(LocalColorScheme.local)).mutedColor, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 22:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    IconComposables.icon(ModalBottomSheet.closeIcon(), LocaleHelper.translate("Close", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 23:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    IconComposables.icon(IconsFilled.confirmIcon(), LocaleHelper.translate("Confirm", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 24:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // This close glyph comes from SymbolIcons rather than ModalBottomSheet, and it
                    // is tinted with the theme's tintColor.
                    IconComposables.icon(SymbolIcons.closeIcon(), LocaleHelper.translate("Close", composer), null, ((ThemeColors) composer.consume(LocalColorScheme.local)).tintColor, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 25:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("Delete this music?", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 26:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // The whole message is one translated string, so a translation has to cover
                    // the full sentence at once.
                    MaterialText.text(LocaleHelper.translate("This will remove the music from your library and delete the downloaded file if no other music references it.", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 27:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    // The edit icon takes the same tintColor as case 24, read from the color
                    // scheme on each composition.
                    IconComposables.icon(GlyphIcons.editIcon(), LocaleHelper.translate("Edit", composer), null, ((ThemeColors) composer.consume(LocalColorScheme.local)).tintColor, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 28:
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    IconComposables.icon(ModalBottomSheet.closeIcon(), LocaleHelper.translate("Close", composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Reached by index 29 (TITLE_LABEL) and by any index with no case of its own.
                if ((changedFlags & 11) != 2 || !composer.getSkipping()) {
                    MaterialText.text(LocaleHelper.translate("Title", composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
