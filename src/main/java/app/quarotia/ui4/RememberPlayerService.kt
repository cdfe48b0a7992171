/*
 * The player service as composition state: null until the service is promoted and published, then
 * the published instance; callers recompose when it appears or goes away.
 */
package app.quarotia.ui4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import app.quarotia.services.PlayerService

@Composable
fun rememberPlayerService(): PlayerService? = PlayerService.ready.flow.collectAsState().value
