/*
 * A composable function object over one SearchResult, in which kind chooses between a details
 * panel and the item row. Kind 0 emits a padded column with a header, a divider, duration, size, a
 * shortened MD5 and an optional status label; any other kind delegates to SearchResultItem.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.quarotia.details.InfoRow
import app.quarotia.format.formatDuration
import app.quarotia.format.formatFileSize
import app.quarotia.i18n.localized
import app.quarotia.models.SearchResult
import app.quarotia.status.StatusLabel

/**
 * Both constructors store the result, and only the choice of constructor sets kind: 0 for the
 * details panel and 1 for the item row.
 */
class SearchResultDetails {
    @JvmField val kind: Int
    @JvmField val result: SearchResult

    constructor(result: SearchResult) {
        kind = 0
        this.result = result
    }

    constructor(result: SearchResult, unused: Int) {
        kind = 1
        this.result = result
    }

    @Composable
    operator fun invoke() {
        val searchResult = result
        when (kind) {
            0 -> {
                val modifier = Modifier.padding(16.dp)
                // Children are stacked with 12 dp between them inside 16 dp of padding.
                Column(modifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    SectionHeader(localized("Details"))
                    HorizontalDivider()
                    val durationLabel = localized("Duration")
                    val duration = searchResult.duration
                    // A null duration shows as zero; any other value is truncated by toLong, so
                    // 185.9 becomes 185 before formatting.
                    InfoRow(durationLabel, formatDuration((duration ?: 0.0).toLong()))
                    val sizeLabel = localized("Size")
                    val fileSize = searchResult.fileSize
                    // A null file size is formatted as 0.
                    InfoRow(sizeLabel, formatFileSize(fileSize ?: 0L))
                    val md5Label = localized("MD5")
                    val md5 = searchResult.md5
                    // Only the first 8 characters of the MD5 are shown, and the three dots are
                    // always appended, even when the string is shorter than 8.
                    InfoRow(md5Label, md5.take(8) + "...")
                    val status = searchResult.status
                    if (status != null) {
                        StatusLabel(status)
                    }
                }
            }
            else -> {
                // SearchResultItem renders the same result.
                SearchResultItem(searchResult)
            }
        }
    }
}
