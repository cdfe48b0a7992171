/*
 * Calls reload once per emitted value, ignoring the value, until the flow ends or the returned Job
 * is cancelled.
 */
@file:JvmName("DownloadMetadataKt")

package app.quarotia.services

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

fun CoroutineScope.reloadOnDownloadFinished(
    finished: Flow<String>,
    reload: () -> Unit
): Job = launch { finished.collect { reload() } }
