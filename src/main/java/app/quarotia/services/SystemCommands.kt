/*
 * Holds which OS transport controls the current playback surface offers; NONE is the shared value
 * with transport off and no skip offered.
 */
package app.quarotia.services

/**
 * The OS transport commands the current playback surface offers.
 *
 * [transport] gates play/pause/seek; [skip] is the skip affordance that is offered.
 */
data class SystemCommands(
    val transport: Boolean,
    val skip: SkipAvailability,
) {
    companion object {
        val NONE = SystemCommands(transport = false, skip = SkipAvailability.NONE)
    }
}
