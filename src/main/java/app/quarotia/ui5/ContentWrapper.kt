/*
 * Wraps a MusicList call in a composable function object that passes on the stored items, offsets
 * and content. The stored flags are forwarded with their lowest bit set through
 * updateChangedFlags.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ContentWrapper(
    private val items: List<*>,
    private val offsets: LongArray,
    private val content: (Composer, Int) -> Unit,
    private val flags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        MusicList(items, offsets, content, p1, updateChangedFlags(flags or 1))
    }
}
