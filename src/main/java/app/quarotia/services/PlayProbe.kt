/*
 * Outcomes of a Play update check; only Ok carries availability and flexible-install permission.
 */
package app.quarotia.services

/**
 * Play In-App Update 探測結果。
 */
sealed interface PlayProbe {
    data object Failed : PlayProbe
    data object InProgress : PlayProbe
    data object NotYet : PlayProbe
    data class Ok(
        val updateAvailable: Boolean,
        val flexibleAllowed: Boolean
    ) : PlayProbe
}
