/*
 * Supplies DensityHolder's start and end fractions from a replaceable source, and can attach a
 * callback-carrying AccessibilityDelegate.
 */
package app.ui.fraction

import delegate.AccessibilityDelegate
import density.DensityHolder

class FractionHolder : DensityHolder {

    var source: FractionSource = defaultSource
    var listener: AccessibilityDelegate? = null

    /**
     * Each call builds a new delegate and replaces listener, keeping only the latest.
     */
    fun attach(callback: (FractionHolder) -> Unit): AccessibilityDelegate {
        val delegate = AccessibilityDelegate()
        delegate.callback = callback
        listener = delegate
        return delegate
    }

    override fun getEndFraction(): Float = source.fraction().end()

    override fun getStartFraction(): Float = source.fraction().start()
}
