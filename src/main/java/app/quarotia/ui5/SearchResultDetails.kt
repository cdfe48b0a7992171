/*
 * A two-argument composable function object over one SearchResult, in which kind chooses between a
 * details panel and the item row. Kind 0 emits a padded column with a header, a divider, duration,
 * size, a shortened MD5 and an optional status label; any other kind delegates to
 * SearchResultItem. The first argument must be the Composer and the second the changed flags.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.quarotia.details.InfoRow
import app.quarotia.details.SectionHeader
import app.quarotia.format.formatDuration
import app.quarotia.format.formatFileSize
import app.quarotia.models.SearchResult
import app.quarotia.status.StatusLabel
import app.quarotia.strings.localizedString
import kotlin.jvm.internal.Lambda

/**
 * Both constructors store the result, and only the choice of constructor sets kind: 0 for the
 * details panel and 1 for the item row.
 */
class SearchResultDetails : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val result: SearchResult

    constructor(result: SearchResult) : super(2) {
        kind = 0
        this.result = result
    }

    constructor(result: SearchResult, unused: Int) : super(2) {
        kind = 1
        this.result = result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        val searchResult = result
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // With the masked flags equal to 2 and a skipping composer, the column from the
                // previous composition is kept as it is.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(16.dp)
                    val startArrangement = Arrangement.Start
                    // Children are stacked with 12 dp between them inside 16 dp of padding.
                    val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(12.dp), Alignment.Start, composer, 6)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only on insert or when it has changed.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    SectionHeader(emptyList(), localizedString("Details", composer), false, composer, 384)
                    HorizontalDivider(0.0f, 0, 7, 0L, composer, null)
                    val durationLabel = localizedString("Duration", composer)
                    val duration = searchResult.duration
                    // A null duration shows as zero; any other value is truncated by toLong, so
                    // 185.9 becomes 185 before formatting.
                    InfoRow(durationLabel, formatDuration((duration ?: 0.0).toLong()), composer, 0)
                    val sizeLabel = localizedString("Size", composer)
                    val fileSize = searchResult.fileSize
                    // A null file size is formatted as 0.
                    InfoRow(sizeLabel, formatFileSize(fileSize ?: 0L), composer, 0)
                    val md5Label = localizedString("MD5", composer)
                    val md5 = searchResult.md5
                    // Only the first 8 characters of the MD5 are shown, and the three dots are
                    // always appended, even when the string is shorter than 8.
                    InfoRow(md5Label, md5.take(8) + "...", composer, 0)
                    val status = searchResult.status
                    // The replaceable group wraps the optional status, so the group layout is the
                    // same whether status is null or not.
                    composer.startReplaceableGroup(1014704389)
                    if (status != null) {
                        StatusLabel(status, composer, 0)
                    }
                    composer.endReplaceableGroup()
                    composer.endNode()
                }
                return unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // The incoming flags are ignored and recomputed from a fixed value before
                // SearchResultItem renders the same result.
                SearchResultItem(searchResult, composer, updateChangedFlags(9))
                return unit
            }
        }
    }
}
