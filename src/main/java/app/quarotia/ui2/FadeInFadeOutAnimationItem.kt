/*
 * Pairs an optional button key with the composable transition that renders it.
 */
package app.quarotia.ui2

import androidx.compose.runtime.internal.ComposableLambda

data class FadeInFadeOutAnimationItem(
    val key: ButtonModel?,
    val transition: ComposableLambda,
)
