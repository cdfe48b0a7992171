/*
 * Converts a fractional position into a start offset in milliseconds. Video mode always starts at
 * zero, and resolveStartPosition uses the saved position only when no request is given.
 */
package app.quarotia.services

private const val MS_PER_SECOND = 1_000.0

fun requestStartMs(videoMode: Boolean, position: Double?, duration: Double?): Long? =
    if (videoMode) {
        0L
    } else {
        startPositionMs(position, duration)
    }

fun startPositionMs(position: Double?, duration: Double?): Long? {
    if (position == null || position.isNaN()) return null
    val durationSeconds = duration?.takeUnless { it.isNaN() || it.isInfinite() || it <= 0.0 } ?: return null
    val fraction = position.coerceIn(0.0, 1.0)
    // For example, position 0.25 of a 200-second duration gives 50000 ms, and a position of 1.5 is
    // clamped to 1.0.
    return (fraction * durationSeconds * MS_PER_SECOND).toLong()
}

fun resolveStartPosition(videoMode: Boolean, requestedMs: Long?, savedPosition: () -> Long): Long =
    when {
        videoMode -> 0L
        requestedMs != null -> requestedMs.coerceAtLeast(0L)
        else -> savedPosition()
    }
