/*
 * The filled stretch of a progress bar, in pixels from the left edge of its canvas.
 */
package app.changelog

data class ProgressRange(val start: Float, val end: Float)
