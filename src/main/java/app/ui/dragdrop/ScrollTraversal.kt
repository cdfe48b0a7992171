/*
 * Holds node-traversal callbacks, picked by kind, that record their outcome in a shared BooleanRef
 * the caller reads afterward. Kind 0 steers a descendant walk over drag targets and skips inactive
 * subtrees. Kind 1 is an ancestor-walk predicate that looks for an enabled scrollable container.
 * Other kinds cancel a descendant walk at the first blocking node and clear the result.
 */
package app.ui.dragdrop

import androidx.compose.foundation.gestures.ScrollableContainerNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import input.DragEvent
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import nodes.BlockingNode

public class ScrollTraversal(
    @JvmField public val result: Ref.BooleanRef,
    @JvmField public val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Always builds a kind 0 callback that shares the caller's result.
     */
    public constructor(event: DragEvent, target: DragTarget, result: Ref.BooleanRef) : this(result, 0)

    public override fun invoke(node: Any?): Any {
        // kind selects which traversal callback this instance implements
        when (kind) {
            0 -> {
                // An inactive target skips only its own subtree, and its siblings are still
                // visited.
                return if (!(node as DragTarget).isActive)
                    TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                else {
                    this.result.element = this.result.element
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
            1 -> {
                val traversable: TraversableNode = node as TraversableNode
                // The OR keeps an earlier find, so result never goes back to false. Nodes that are
                // not ScrollableContainerNode fail the cast.
                val found: Boolean = this.result.element || (traversable as ScrollableContainerNode).enabled
                this.result.element = found
                // keep walking up until an enabled scrollable container is found
                return !found
            }
            else -> {
                // One blocking node forces result to false whatever it held before and ends the
                // walk.
                return if ((node as BlockingNode).isBlocking) {
                    this.result.element = false
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }
        }
    }
}
