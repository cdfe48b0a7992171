package app.quarotia.ui5

/**
 * Service event carrying the current id, whether something moved, and an optional followed
 * position.
 */
internal data class ServiceChanged(
    val currentId: String?,
    val moved: Boolean,
    val followedPosition: Int?,
) : ServiceEvent
