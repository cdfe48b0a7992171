/*
 * Composes a surface-styled box from captured parameters. Each run builds a modifier chain: the
 * caller's modifier, then MinimumInteractiveModifier, then a surface with an elevation-adjusted
 * colour and a pixel shadow, then one call that takes interactionSource, a ripple indication,
 * enabled and onClick. It then emits a single layout node that measures as a top-start box and
 * holds content.
 */
package app.quarotia.ui2

import androidx.compose.foundation.a_2
import androidx.compose.material3.MinimumInteractiveModifier
import blocks.ComposableBlock
import foundation.BorderSpec
import graphics.ShapeSpec
import interaction.InteractionSource
import kotlin.jvm.internal.Lambda
import layout.BoxPolicies
import node.NodeSetters
import platform.PlatformLocals
import runtime.ComposeContext
import runtime.ComposeUtils
import support.KeyHashes
import ui.Alignments
import ui.ModifierMaterializer
import ui.UiModifier
import units.DensityScope

class ClickableBoxContent(
    val modifier: UiModifier,
    val shape: ShapeSpec,
    val containerColor: Long,
    val tonalElevation: Float,
    val border: BorderSpec?,
    val interactionSource: InteractionSource?,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val shadowElevation: Float,
    val content: ComposableBlock,
) : Lambda<Unit>(2), (ComposeContext, Int) -> Unit {

    override fun invoke(composer: ComposeContext, changed: Int) {
        // When the low two bits of changed equal 2 and the composer allows skipping, nothing is
        // rebuilt and the node from the previous composition stays unchanged.
        if ((changed and 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val enforcement = InteractiveSizeLocals.enforcement
            val sized = modifier.then(MinimumInteractiveModifier)
            val color = Surfaces.colorAtElevation(containerColor, tonalElevation, composer)
            val density = composer.consume(PlatformLocals.density)
            // shadowElevation is converted with the density read on this run, so a density change
            // produces a new pixel shadow.
            val shadowPx = (density as DensityScope).toPx(shadowElevation)
            val surfaced = Surfaces.surface(sized, shape, color, border, shadowPx)
            val indication = Ripples.ripple(false, 0.0f, composer, 0, 7)
            // The node carries the result of this call, not surfaced, so anything passed here ends
            // up in the materialized modifier.
            val clickable = a_2.d(surfaced, interactionSource, indication, enabled, null, onClick, 24)
            val measurePolicy = BoxPolicies.measurePolicy(Alignments.topStart, true)

            // Emits the box layout node and then its content.
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentLocals()
            val materialized = ModifierMaterializer.materialize(composer, clickable)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            // A node is created only while inserting. Later compositions reuse the existing node
            // and only refresh its values.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtils.setNodeValue(composer, NodeSetters.setMeasurePolicy, measurePolicy)
            ComposeUtils.setNodeValue(composer, NodeSetters.setLocals, locals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash setter runs only when inserting or when the remembered hash differs, so
            // an unchanged node skips it.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeUtils.setNodeValue(composer, NodeSetters.setModifier, materialized)
            // Content runs after the node's values are set and before end closes the node, so
            // everything it emits is nested inside this box.
            content.invoke(composer, 0)
            composer.end(true)
        }
    }
}
