package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

/**
 * `clickable` 的 composed 本體：自行 remember 一個 [MutableInteractionSource]，
 * 先接上 indication，再接上 [ClickableElement]。
 */
fun clickableComposed(
    indication: Indication?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit,
): @Composable Modifier.() -> Modifier = {
    val interactionSource = remember { MutableInteractionSource() }
    Modifier.indication(interactionSource, indication)
        .then(ClickableElement(interactionSource, null, enabled, onClickLabel, role, onClick))
}
