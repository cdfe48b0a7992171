/*
 * Shows an error in one of two layouts chosen by errorType: 0 gives an inline row with an error
 * icon, the message and a close button, and any other value gives a top app bar with the message
 * as title and a back arrow. Both buttons call onRetry, and a null errorMessage shows as empty
 * text.
 */
package app.changelog

import app.quarotia.i18n.localized
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ErrorContent(errorType: Int, errorMessage: String?, onRetry: () -> Unit) {
    // Only the exact value 0 picks the inline row; negative or other codes all fall to the app
    // bar.
    when (errorType) {
        0 -> {
             val colors = MaterialTheme.colorScheme
             Row(
                 modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
                 verticalAlignment = Alignment.CenterVertically
             ) {
                 Icon(
                     imageVector = Icons.Filled.Error,
                     contentDescription = localized("Error"),
                     tint = colors.onErrorContainer
                 )
                 Spacer(modifier = Modifier.width(12.dp))
                 
                 val messageText = errorMessage ?: ""
                 // weight(1f) gives the text all width left after the icon and spacers, keeping
                 // the close button at the right end; a long message wraps instead of pushing it
                 // out.
                 Text(
                     text = messageText,
                     modifier = Modifier.weight(1f),
                     color = colors.onErrorContainer,
                     style = MaterialTheme.typography.bodyMedium
                 )
                 Spacer(modifier = Modifier.width(8.dp))
                 
                 // Although its icon is a close mark, the click runs onRetry, the same callback as
                 // the app bar's back arrow.
                 IconButton(onClick = onRetry, modifier = Modifier.size(24.dp)) {
                     Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                 }
             }
        }
        else -> {
            // TopAppBar is experimental in Material 3, which is why the function carries the
            // OptIn.
            TopAppBar(
                title = { Text(text = errorMessage ?: "") },
                navigationIcon = {
                    IconButton(onClick = onRetry) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    }
}
