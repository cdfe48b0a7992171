/*
 * Supplies fixed pieces of Compose UI content (titles, labelled icon buttons, an empty-history
 * panel, a log-count label and warnings) as reusable `@Composable () -> Unit` values for screens
 * that take slot lambdas. One class implements the function type, and a `when` on its `index`
 * decides what invoke emits, so each companion property is simply an instance bound to one index.
 * Two branches build an ImageVector with PathBuilder on first use and keep it in a shared static
 * field, so later calls reuse the same vector. Every visible string is fetched through
 * StringResources.getString, with its English text as the argument.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.quarotia.ui2.ColorScheme2
import app.quarotia.ui2.Divider
import app.quarotia.ui2.LocalTypography
import app.quarotia.ui2.Text

// Lambda singletons for ScreenContent functions
class ScreenContentLambda2(val index: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Indices 0 to 28 have their own branches. Any other value, including the 29 used by
        // removeMusicWarning and any negative number, falls to the else branch with the
        // library-removal warning.
        when (index) {
            0 -> Text(StringResources.getString("File Manager"))
            1 -> Text(StringResources.getString("Delete File?"))
            2 -> Text(StringResources.getString("This action cannot be undone."))
            // Indices 3, 11, 14, 25, 27 and 28 emit identical content, but each still has its own
            // instance so every call site gets a distinct named property.
            3 -> Divider.LabeledIcon(Icons.Close, StringResources.getString("Close"))
            4 -> {
                // The vector is built once, then cached
                var icon = IconCache.description
                // On the first call the cache is null, so the vector is assembled here. After that
                // the stored instance is reused and this block is skipped.
                if (icon == null) {
                    // The default size and the viewport are both 24, so one path unit maps to one
                    // dp at default size. With autoMirror false, the vector is not flipped in
                    // right-to-left layouts.
                    val builder = ImageVector.Builder(
                        name = "Filled.Description",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false
                    )
                    // A single black SolidColor fills every subpath added below.
                    val fill = SolidColor(Color.Black)
                    // The path is made of several subpaths, each begun with moveTo and ended with
                    // close(). Relative commands are offsets from the current point, so
                    // lineToRelative(-6, -6) from (20, 8) lands back on (14, 2).
                    val path = PathBuilder()
                    path.moveTo(14.0f, 2.0f)
                    path.lineTo(6.0f, 2.0f)
                    path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.lineTo(4.0f, 20.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
                    path.lineTo(18.0f, 22.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(20.0f, 8.0f)
                    path.lineToRelative(-6.0f, -6.0f)
                    path.close()
                    // verticalLineToRelative(-2) from (8, 18) reaches (8, 16),
                    // horizontalLineToRelative(8) reaches (16, 16), and the next step returns to
                    // (16, 18), giving an 8 by 2 bar.
                    path.moveTo(16.0f, 18.0f)
                    path.lineTo(8.0f, 18.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.horizontalLineToRelative(8.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    path.moveTo(16.0f, 14.0f)
                    path.lineTo(8.0f, 14.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.horizontalLineToRelative(8.0f)
                    path.verticalLineToRelative(2.0f)
                    path.close()
                    path.moveTo(13.0f, 9.0f)
                    path.lineTo(13.0f, 3.5f)
                    path.lineTo(18.5f, 9.0f)
                    path.lineTo(13.0f, 9.0f)
                    path.close()
                    // All subpaths go into one addPath call, so they share one fill, and
                    // DefaultFillType decides how overlapping regions are filled.
                    builder.addPath(pathData = path.nodes, pathFillType = DefaultFillType, fill = fill)
                    // build() turns the accumulated path into the ImageVector that is stored in
                    // the cache on the next line.
                    icon = builder.build()
                    // Writing IconCache.description is what lets later calls skip the build. The
                    // field is static, so one vector is shared by every instance.
                    IconCache.description = icon
                }
                Divider.LabeledIcon(icon, StringResources.getString("View JSON"))
            }
            5 -> Divider.LabeledIcon(Icons.Refresh, StringResources.getString("Refresh"))
            6 -> Divider.LabeledIcon(Icons.DeleteIcons.get(), StringResources.getString("Delete All"))
            7 -> Text(StringResources.getString("Delete All Files?"))
            // Unlike indices 3 and 11, this close button passes onErrorContainer from the current
            // ColorScheme2, so its colour follows whichever scheme the call site provides.
            8 -> Divider.LabeledIcon(Icons.Close, StringResources.getString("Close"), color = ColorScheme2.local.current.onErrorContainer)
            // The Column spaces its three children 16 dp apart and centres them horizontally. It
            // has no modifier of its own, so its size and position come from the parent slot.
            9 -> Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This is the only LabeledIcon call in the file that passes null as its second
                // argument, and it applies a 64 dp size modifier.
                Divider.LabeledIcon(
                    Icons.History,
                    null,
                    modifier = Modifier.size(64.dp),
                    color = ColorScheme2.local.current.onSurfaceVariant
                )
                Text(
                    StringResources.getString("No playback history"),
                    fontWeight = FontWeight.Medium,
                    style = LocalTypography.current.titleMedium
                )
                // The 32 dp horizontal padding and centred alignment keep the longer sentence off
                // the edges. Both texts read their typography and colours from composition locals,
                // so they follow the current theme.
                Text(
                    StringResources.getString("Your recently played music and playlists will appear here"),
                    modifier = Modifier.padding(horizontal = 32.dp),
                    color = ColorScheme2.local.current.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = LocalTypography.current.bodyMedium
                )
            }
            10 -> Text(StringResources.getString("Import from Library"))
            11 -> Divider.LabeledIcon(Icons.Close, StringResources.getString("Close"))
            12 -> Divider.LabeledIcon(Icons.Done, StringResources.getString("Done"))
            13 -> Text(StringResources.getString("View Logs"))
            14 -> Divider.LabeledIcon(Icons.Close, StringResources.getString("Close"))
            15 -> Divider.LabeledIcon(Icons.CopyAll, StringResources.getString("Copied all logs"))
            16 -> Divider.LabeledIcon(Icons.DeleteIcons.get(), StringResources.getString("Clear"))
            // String.format uses the default locale and substitutes 200 for %d, giving "Showing
            // last 200 logs". A translation with more specifiers than arguments would make format
            // throw, while a translation without %d simply drops the number.
            17 -> Text(
                String.format(StringResources.getString("Showing last %d logs"), 200),
                style = LocalTypography.current.labelSmall,
                color = ColorScheme2.local.current.onSurfaceVariant,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
            )
            18 -> Divider.LabeledIcon(Icons.Close, StringResources.getString("Close"), color = ColorScheme2.local.current.onSurfaceVariant)
            19 -> Divider.LabeledIcon(Icons.Search, StringResources.getString("Search"))
            20 -> Divider.LabeledIcon(Icons.Refresh, StringResources.getString("Load more"), color = ColorScheme2.local.current.primary)
            21 -> Text(StringResources.getString("Add Music"))
            22 -> Divider.LabeledIcon(AppIcons.back(), StringResources.getString("Back"))
            23 -> Divider.LabeledIcon(Icons.library(), StringResources.getString("Import from Library"))
            24 -> {
                // The vector is built once, then cached
                var icon = StringResources.uploadFileIcon
                // This uses the same build-once pattern as index 4, but the cached vector lives in
                // StringResources.uploadFileIcon rather than IconCache.
                if (icon == null) {
                    val builder = ImageVector.Builder(
                        name = "Filled.UploadFile",
                        defaultWidth = 24.dp,
                        defaultHeight = 24.dp,
                        viewportWidth = 24.0f,
                        viewportHeight = 24.0f,
                        autoMirror = false
                    )
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder()
                    path.moveTo(14.0f, 2.0f)
                    path.lineTo(6.0f, 2.0f)
                    path.curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.lineTo(4.0f, 20.0f)
                    path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
                    path.lineTo(18.0f, 22.0f)
                    path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(20.0f, 8.0f)
                    path.lineToRelative(-6.0f, -6.0f)
                    path.close()
                    // The second subpath runs from (18, 20) to (6, 20) and (6, 4). The relative
                    // steps then reach (13, 4), (13, 9) and (18, 9), and the path closes back at
                    // (18, 20).
                    path.moveTo(18.0f, 20.0f)
                    path.lineTo(6.0f, 20.0f)
                    path.lineTo(6.0f, 4.0f)
                    path.horizontalLineToRelative(7.0f)
                    path.verticalLineToRelative(5.0f)
                    path.horizontalLineToRelative(5.0f)
                    path.verticalLineToRelative(11.0f)
                    path.close()
                    // From (8, 15.01), lineToRelative(1.41, 1.41) lands at (9.41, 16.42). Later,
                    // from (13, 19), the path drops 4.16 to (13, 14.84), and lineToRelative(1.59,
                    // 1.59) lands at (14.59, 16.43).
                    path.moveTo(8.0f, 15.01f)
                    path.lineToRelative(1.41f, 1.41f)
                    path.lineTo(11.0f, 14.84f)
                    path.lineTo(11.0f, 19.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(-4.16f)
                    path.lineToRelative(1.59f, 1.59f)
                    path.lineTo(16.0f, 15.01f)
                    path.lineTo(12.01f, 11.0f)
                    path.close()
                    builder.addPath(pathData = path.nodes, pathFillType = DefaultFillType, fill = fill)
                    icon = builder.build()
                    StringResources.uploadFileIcon = icon
                }
                // The vector is non-null here on both routes, either freshly built or read from
                // the cache.
                Divider.LabeledIcon(icon, StringResources.getString("Import from Files"))
            }
            25 -> Divider.LabeledIcon(Icons.Close, StringResources.getString("Close"))
            26 -> Divider.LabeledIcon(Icons.Done, StringResources.getString("Add and download"))
            27 -> Divider.LabeledIcon(Icons.Close, StringResources.getString("Close"))
            28 -> Divider.LabeledIcon(Icons.Close, StringResources.getString("Close"))
            else -> Text(StringResources.getString("This will remove the music from your library and delete the downloaded file if no other music references it."))
        }
    }

    /**
     * Each property holds one long-lived instance, so passing it as a slot gives the same object
     * on every recomposition rather than a new lambda. The indices 0 to 29 must stay in step with
     * the when branches above.
     */
    companion object {
        val fileManagerTitle: @Composable () -> Unit = ScreenContentLambda2(0)
        val deleteFileTitle: @Composable () -> Unit = ScreenContentLambda2(1)
        val undoWarning: @Composable () -> Unit = ScreenContentLambda2(2)
        val closeFileManagerButton: @Composable () -> Unit = ScreenContentLambda2(3)
        val viewJsonButton: @Composable () -> Unit = ScreenContentLambda2(4)
        val refreshButton: @Composable () -> Unit = ScreenContentLambda2(5)
        val deleteAllButton: @Composable () -> Unit = ScreenContentLambda2(6)
        val deleteAllFilesTitle: @Composable () -> Unit = ScreenContentLambda2(7)
        val closeDialogButton: @Composable () -> Unit = ScreenContentLambda2(8)
        /**
         * Index 9 is the only entry that emits a layout with several children, so callers get the
         * whole empty-history panel from this one value.
         */
        val emptyHistoryContent: @Composable () -> Unit = ScreenContentLambda2(9)
        val importFromLibraryTitle: @Composable () -> Unit = ScreenContentLambda2(10)
        val closeImportButton: @Composable () -> Unit = ScreenContentLambda2(11)
        val doneButton: @Composable () -> Unit = ScreenContentLambda2(12)
        val viewLogsTitle: @Composable () -> Unit = ScreenContentLambda2(13)
        val closeLogsButton: @Composable () -> Unit = ScreenContentLambda2(14)
        val copyAllLogsButton: @Composable () -> Unit = ScreenContentLambda2(15)
        val clearLogsButton: @Composable () -> Unit = ScreenContentLambda2(16)
        val logCountLabel: @Composable () -> Unit = ScreenContentLambda2(17)
        val closeLogsDialogButton: @Composable () -> Unit = ScreenContentLambda2(18)
        val searchButton: @Composable () -> Unit = ScreenContentLambda2(19)
        val loadMoreButton: @Composable () -> Unit = ScreenContentLambda2(20)
        val addMusicTitle: @Composable () -> Unit = ScreenContentLambda2(21)
        val backButton: @Composable () -> Unit = ScreenContentLambda2(22)
        val importFromLibraryButton: @Composable () -> Unit = ScreenContentLambda2(23)
        val importFromFilesButton: @Composable () -> Unit = ScreenContentLambda2(24)
        val closeImportFilesButton: @Composable () -> Unit = ScreenContentLambda2(25)
        val addAndDownloadButton: @Composable () -> Unit = ScreenContentLambda2(26)
        val closeAddDialogButton: @Composable () -> Unit = ScreenContentLambda2(27)
        val closeRemoveDialogButton: @Composable () -> Unit = ScreenContentLambda2(28)
        /**
         * Index 29 has no explicit branch and is served by else, so adding a case for 29 would
         * change what this property shows.
         */
        val removeMusicWarning: @Composable () -> Unit = ScreenContentLambda2(29)
    }
}
