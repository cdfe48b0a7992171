/*
 * Three-way result of a check: Ok with UpdateInfo, NotYet or Failed.
 */
package app.quarotia.services

sealed interface DirectCheck {
    data class Ok(val info: UpdateInfo) : DirectCheck
    data object NotYet : DirectCheck
    data object Failed : DirectCheck
}
