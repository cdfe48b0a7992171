/*
 * Replays ChipRowHelpers.ChipRow with its stored arguments and changed flags, setting the lowest
 * flag bit on each call and ignoring the Int it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.changelog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ChipRowWrapper(
    private val items: Boolean,
    private val viewModel: Float,
    private val currentTimePattern: Modifier,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, value: Int) {
        ChipRowHelpers.ChipRow(items, viewModel, currentTimePattern, composer, updateChangedFlags(changed or 1))
    }
}
