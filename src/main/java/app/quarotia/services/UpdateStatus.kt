/*
 * What the update UI shows for either channel: a running check, no update, no usable result, a
 * Play update downloaded and waiting to install, or an update that can be offered.
 */
package app.quarotia.services

sealed interface UpdateStatus {
    data object Checking : UpdateStatus
    data object UpToDate : UpdateStatus
    data object Unknown : UpdateStatus
    data object ReadyToInstall : UpdateStatus
    data class Available(val versionName: String?, val flexible: Boolean) : UpdateStatus
}
