/*
 * A one-argument callback whose mode picks one of several behaviours, all reading or writing one
 * shared Ref holder: keeping a node check result, the first attached modifier node, a layout
 * result, a list of prefetch handles, or testing a key against a saved Bundle.
 */
package app.prefetch

import android.os.Bundle

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import layout.LayoutResult

import lazylayout.PrefetchHandle
import lazylayout.PrefetchNode

import modifier.ModifierNode

import node.TraversalResult

class StateUpdater : Lambda<Any?>, (Any?) -> Any? {

    @JvmField
    val mode: Int

    @JvmField
    val state: Ref.ObjectRef<Any?>

    // This form always behaves as mode 0; the passed mode is ignored.
    @Suppress("UNUSED_PARAMETER")
    constructor(state: Ref.ObjectRef<Any?>, ignoredMode: Int) : super(1) {
        this.mode = 0
        this.state = state
    }

    /**
     * Keeps the given mode; the byte only tells this constructor apart from the two-argument one.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(state: Ref.ObjectRef<Any?>, mode: Int, marker: Byte) : super(1) {
        this.mode = mode
        this.state = state
    }

    // The mode selects which callback this instance acts as; all of them share the captured state.
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val result = NodeChecks.evaluate(value as LayoutNode)
                state.element = result
                // A null result is still stored, but the caller receives false instead of null.
                return result ?: false
            }
            1 -> {
                val gestureModifierNode = value as ModifierNode
                val current = state.element
                // Only the first attached node is kept, while true is returned on every call.
                if (current == null && gestureModifierNode.isAttached) {
                    state.element = gestureModifierNode
                }
                return true
            }
            2 -> {
                state.element = value as LayoutResult
                return Unit
            }
            3 -> {
                state.element = value as LayoutResult
                return Unit
            }
            4 -> {
                val element = (value as PrefetchNode).handle
                @Suppress("UNCHECKED_CAST")
                state.element = (state.element as MutableList<PrefetchHandle>?)?.apply { add(element) }
                    ?: mutableListOf(element)
                return TraversalResult.SkipSubtreeAndContinueTraversal
            }
            else -> {
                val key = value as String
                val saved = state.element
                // True when nothing is saved or the saved Bundle lacks this key; every mode
                // outside 0 to 4 lands here.
                return saved == null || !(saved as Bundle).containsKey(key)
            }
        }
    }
}
