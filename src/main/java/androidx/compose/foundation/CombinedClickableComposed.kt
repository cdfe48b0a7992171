package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * 同 [clickableComposed]，但接上 [CombinedClickableElement]（帶第二個 callback）。
 */
fun combinedClickableComposed(
    indication: Indication?,
    onClick: () -> Unit,
    label: String?,
    onLongClick: () -> Unit,
): @Composable Modifier.() -> Modifier = {
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.indication(interactionSource, indication)
        .then(CombinedClickableElement(interactionSource, null, onClick, label, onLongClick))
}
