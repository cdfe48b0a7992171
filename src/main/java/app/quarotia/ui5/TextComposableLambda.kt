/*
 * Re-runs one of eight text composables with the same text when Compose restarts it. Branch picks
 * the composable, and p2 is ignored.
 */
package app.quarotia.ui5

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.quarotia.ui1.ComparisonHelper
import kotlin.jvm.internal.Lambda

class TextComposableLambda(
    val text: String,
    val flags: Int,
    val branch: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Every branch sets bit 1 in flags and passes the result through updateChangedFlags. Compose
     * reads that bit as a forced recomposition, so the target draws again even when the text is
     * unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val caseIndex = branch
        val composer = p1 as Composer
        when (caseIndex) {
            0 -> {
                val i = updateChangedFlags(flags.or(1))
                TitleText(text, composer, i)
                return Unit
            }

            1 -> {
                val i = updateChangedFlags(flags.or(1))
                ComparisonHelper.ComparisonLabel(text, composer, i)
                return Unit
            }

            2 -> {
                val i = updateChangedFlags(flags.or(1))
                SettingLabel(text, composer, i)
                return Unit
            }

            3 -> {
                val i = updateChangedFlags(flags.or(1))
                CaptionText(text, composer, i)
                return Unit
            }

            4 -> {
                val i = updateChangedFlags(flags.or(1))
                SectionHeader(text, composer, i)
                return Unit
            }

            5 -> {
                val i = updateChangedFlags(flags.or(1))
                statusChip(text, composer, i)
                return Unit
            }

            6 -> {
                val i = updateChangedFlags(flags.or(1))
                PrimaryLabel(text, composer, i)
                return Unit
            }

            else -> {
                val i = updateChangedFlags(flags.or(1))
                SecondaryLabel(text, composer, i)
                return Unit
            }
        }
    }
}
