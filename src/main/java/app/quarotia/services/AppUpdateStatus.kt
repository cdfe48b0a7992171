/*
 * Pure decision logic for app updates over two channels: direct downloads, judged by version code,
 * digest and URL, and Play probes, mapped from UpdateAvailability codes. recordDirectCheck and
 * recordPlayProbe fold each new result into the last one. directStatus and playStatus turn that
 * state into an UpdateStatus, from which updateAction, showsUpdateDot and versionBadge derive the
 * UI response. Nothing here keeps state; callers hold the previous DirectCheck or PlayProbe and
 * pass it back in.
 */
package app.quarotia.services

import com.google.android.play.core.install.model.UpdateAvailability
import java.net.URI

/** Download URLs must use this scheme and name a host. */
private const val SECURE_DOWNLOAD_SCHEME = "https"

/** A SHA-256 digest written as 64 hex characters. */
private val SHA256_HEX = Regex("^[0-9a-fA-F]{64}$")

/** The version badge carries this prefix exactly once. */
private const val VERSION_BADGE_PREFIX = "v"

/** A release may be offered only if it is newer, has a valid SHA-256 digest, and comes from an
 * HTTPS URL with a host. */
fun directInstallable(info: UpdateInfo?, installedCode: Int): Boolean =
    info != null &&
        info.versionCode > installedCode &&
        isValidSha256(info.sha256) &&
        isSecureDownloadUrl(info.url)

/** Maps the latest direct check to a status; a newer build is offered only when
 *  [directInstallable] accepts it. */
fun directStatus(checking: Boolean, last: DirectCheck, installedCode: Int): UpdateStatus = when {
    checking -> UpdateStatus.Checking
    // A non-positive versionCode counts as no usable result. Example: with 10 installed, a found
    // 12 with a bad digest gives Unknown, and a found 10 gives UpToDate.
    last is DirectCheck.Ok && last.info.versionCode > 0 -> when {
        last.info.versionCode <= installedCode -> UpdateStatus.UpToDate
        directInstallable(last.info, installedCode) ->
            UpdateStatus.Available(last.info.version, flexible = false)
        else -> UpdateStatus.Unknown
    }
    else -> UpdateStatus.Unknown
}

/**
 * Only UPDATE_AVAILABLE passes flexibleAllowed through; other known codes clear it, and any
 * unlisted code becomes Failed.
 */
fun playProbeOf(code: Int, flexibleAllowed: Boolean): PlayProbe = when (code) {
    UpdateAvailability.UPDATE_AVAILABLE ->
        PlayProbe.Ok(updateAvailable = true, flexibleAllowed = flexibleAllowed)
    UpdateAvailability.UPDATE_NOT_AVAILABLE ->
        PlayProbe.Ok(updateAvailable = false, flexibleAllowed = false)
    // A download in flight means an update exists.
    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> PlayProbe.InProgress
    else -> PlayProbe.Failed
}

fun playStatus(checking: Boolean, last: PlayProbe, readyToInstall: Boolean): UpdateStatus = when {
    // A downloaded update outranks a running check, so the install prompt stays while checking.
    readyToInstall -> UpdateStatus.ReadyToInstall
    checking -> UpdateStatus.Checking
    last is PlayProbe.InProgress -> UpdateStatus.Available(versionName = null, flexible = false)
    last is PlayProbe.Ok && last.updateAvailable ->
        UpdateStatus.Available(versionName = null, flexible = last.flexibleAllowed)
    last is PlayProbe.Ok -> UpdateStatus.UpToDate
    else -> UpdateStatus.Unknown
}

/** A missing result keeps a previous check only while it is still installable. */
fun recordDirectCheck(previous: DirectCheck, info: UpdateInfo?, installedCode: Int): DirectCheck =
    when {
        // A fresh result always replaces the previous one, even if it is older or not installable.
        info != null -> DirectCheck.Ok(info)
        previous is DirectCheck.Ok && directInstallable(previous.info, installedCode) -> previous
        else -> DirectCheck.Failed
    }

fun recordPlayProbe(previous: PlayProbe, result: PlayProbe): PlayProbe =
    when {
        // Any probe that did not fail replaces the previous state, including one that reports no
        // update.
        result != PlayProbe.Failed -> result
        // A failed probe keeps a known update or an in-flight download.
        (previous is PlayProbe.Ok && previous.updateAvailable) ||
            previous is PlayProbe.InProgress -> previous
        else -> PlayProbe.Failed
    }

fun updateChannel(play: Boolean) = if (play) UpdateChannel.PLAY else UpdateChannel.DIRECT

/** Forces a check unless the last direct check succeeded. */
fun softCheckForces(last: DirectCheck): Boolean = last !is DirectCheck.Ok

/** Every channel/status pair maps to an action. */
fun updateAction(channel: UpdateChannel, status: UpdateStatus): UpdateAction = when (channel) {
    // On the direct channel every status other than Available, including UpToDate, leads to
    // another check.
    UpdateChannel.DIRECT -> if (status is UpdateStatus.Available) {
        UpdateAction.SHOW_DIRECT_INSTALL
    } else {
        UpdateAction.FORCE_CHECK
    }
    UpdateChannel.PLAY -> when {
        status == UpdateStatus.ReadyToInstall -> UpdateAction.COMPLETE_PLAY_UPDATE
        status is UpdateStatus.Available && status.flexible -> UpdateAction.START_PLAY_FLOW
        status is UpdateStatus.Available -> UpdateAction.OPEN_PLAY_STORE
        else -> UpdateAction.FORCE_CHECK
    }
}

/** The update dot appears only for actionable states. */
fun showsUpdateDot(status: UpdateStatus): Boolean =
    status is UpdateStatus.Available || status == UpdateStatus.ReadyToInstall

/** Badge text for an actionable status: the update's version with a single prefix, else [updateLabel]. */
fun versionBadge(status: UpdateStatus, updateLabel: String): String? {
    if (!showsUpdateDot(status)) return null
    val rawVersion = (status as? UpdateStatus.Available)?.versionName?.trim()
    // Example: versionName " v1.2 " trims to v1.2, loses its prefix and comes back as v1.2; "1.2"
    // also becomes v1.2; a blank name falls back to updateLabel.
    return if (rawVersion.isNullOrEmpty()) updateLabel
    else "$VERSION_BADGE_PREFIX${rawVersion.removePrefix(VERSION_BADGE_PREFIX)}"
}

/** Only an HTTPS URL with a host is downloadable. */
fun isSecureDownloadUrl(url: String?): Boolean = runCatching {
    // A null url becomes an empty URI with no scheme, so the check returns false; a malformed url
    // throws, and runCatching turns that into false.
    val uri = URI(url.orEmpty())
    val host = uri.host
    uri.scheme.equals(SECURE_DOWNLOAD_SCHEME, ignoreCase = true) &&
        !host.isNullOrBlank()
}.getOrDefault(false)

/**
 * Null, or any string that is not exactly 64 hex digits in either case, is rejected.
 */
fun isValidSha256(sha256: String?): Boolean = sha256?.matches(SHA256_HEX) == true
