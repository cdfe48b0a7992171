/*
 * Composables for the update and release-history UI, built on a shared dp spacing scale.
 * showHistory opens a dismissible release-history sheet and asks the host for a soft update
 * check. UpdateStatusRow maps an UpdateStatus to an icon, a title, an optional subtitle and a
 * trailing indicator. It uses StatusBadge for the accent-coloured pill shown when an update
 * exists.
 */
package app.changelog

import app.quarotia.i18n.localized
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ArrowCircleDown
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.quarotia.services.ReleaseLogEntry
import app.quarotia.services.UpdateStatus
import app.quarotia.services.showsUpdateDot
import app.quarotia.services.versionBadge
import app.quarotia.theme.SuccessColor
import theme2.LocalQuarotiaColors
import widgets.DismissibleSheet

/** Spacing scale used by the update UI. */
val SpacingTiny = 2.dp
val SpacingXSmall = 4.dp
val SpacingSmall = 8.dp
val SpacingMedium = 12.dp
/**
 * This is an alias, not its own value, so changing SpacingMedium also moves every use of
 * SpacingDefault.
 */
val SpacingDefault = SpacingMedium
val SpacingLarge = 16.dp
val SpacingXLarge = 24.dp
val SpacingCard = 20.dp
val SpacingBadge = SpacingSmall * 1.25f   // 10
val SpacingHairline = SpacingXSmall * .5f // 2
val SpacingCapsuleVertical = SpacingXSmall // 4

@Composable
fun showHistory(history: List<ReleaseLogEntry>, onDismiss: () -> Unit) {
    // The host is read once from the composition local and passed down to the sheet body, so the
    // effect and the body share one instance.
    val host = LocalAppUpdateHost.current
    // Keyed on Unit, the effect runs once each time the sheet enters composition and not on every
    // recomposition, so closing and reopening the sheet checks again.
    LaunchedEffect(Unit) { host.onSoftCheck() }
    DismissibleSheet(onDismiss = onDismiss) {
        HistorySheetBody(
            history = history,
            onDismiss = onDismiss,
            host = host,
        )
    }
}

@Composable
fun StatusBadge(text: String, style: BadgeStyle) {
    // The exhaustive when over the style picks the shape and paddings. CAPSULE is a fully rounded
    // pill with 10dp by 4dp padding, and BANNER is a 4dp-cornered box with 8dp by 2dp padding.
    val (shape, horizontalPadding, verticalPadding) = when (style) {
        BadgeStyle.CAPSULE -> Triple(CircleShape, SpacingBadge, SpacingCapsuleVertical)
        BadgeStyle.BANNER -> Triple(RoundedCornerShape(SpacingXSmall), SpacingSmall, SpacingHairline)
    }
    // The background is applied before the padding, so the accent fill also covers the padded
    // area, and maxLines keeps the badge to one row.
    Text(
        text = text,
        modifier = Modifier
            .background(LocalQuarotiaColors.current.accent, shape)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        color = LocalQuarotiaColors.current.onAccent,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium,
    )
}

@Composable
fun UpdateStatusRow(status: UpdateStatus, onAction: () -> Unit) {
    // Checking only disables taps and changes the title and the trailing spinner; the icon still
    // comes from the branches below.
    val checking = status == UpdateStatus.Checking
    val hasUpdate = showsUpdateDot(status)
    // Order matters here. A status that shows the update dot wins over UpToDate, and anything else
    // gets the grey refresh icon, including Checking unless it shows the dot.
    val (icon, tint) = when {
        hasUpdate -> Icons.Filled.ArrowCircleDown to LocalQuarotiaColors.current.accent
        status == UpdateStatus.UpToDate -> Icons.Filled.CheckCircle to SuccessColor
        else -> Icons.Filled.Autorenew to MaterialTheme.colorScheme.onSurfaceVariant
    }
    // Checking is tested first, so it gets the checking title even if showsUpdateDot is true for
    // it.
    val title = when {
        checking -> localized("Checking for updates\u2026")
        hasUpdate -> localized("New Version Available")
        status == UpdateStatus.UpToDate -> localized("You're on the latest version")
        else -> localized("Check for updates")
    }
    // ReadyToInstall always shows the downloaded note instead of any version text.
    val subtitle = if (status == UpdateStatus.ReadyToInstall) {
        localized("Update downloaded")
    } else {
        // The version text gets an empty fallback, and a null or empty result becomes null, so the
        // second Text line is left out.
        versionBadge(status, "").takeIf { !it.isNullOrEmpty() }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(SpacingMedium))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            // The whole row is the tap target; disabled while checking.
            .clickable(enabled = !checking, role = Role.Button, onClick = onAction)
            .padding(horizontal = SpacingLarge, vertical = SpacingDefault),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(SpacingXLarge), tint = tint)
        Spacer(Modifier.width(SpacingMedium))
        // weight(1f) lets the text column take the remaining width, which pushes the trailing
        // indicator to the row's end.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            subtitle?.let {
                Text(it, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
        Spacer(Modifier.width(SpacingSmall))
        // This follows the same precedence as the title: a 20dp spinner with a 2dp stroke while
        // checking, the Update capsule when an update exists, and otherwise the disclosure arrow.
        when {
            checking -> CircularProgressIndicator(
                modifier = Modifier.size(SpacingCard),
                strokeWidth = SpacingTiny,
            )
            hasUpdate -> StatusBadge(localized("Update"), BadgeStyle.CAPSULE)
            else -> Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
