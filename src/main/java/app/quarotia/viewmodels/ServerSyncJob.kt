/*
 * Sends the changed fields of an edit to MusicViewModel.submitSuggestEdit and passes the server id
 * as the musicId argument.
 */
package app.quarotia.viewmodels

/**
 * Helper dispatched by the suggest-edit path when the caller asked to share
 * the edit with the server. Submits the edit suggestion for the server id.
 */
internal class ServerSyncJob(
    private val musicVm: MusicViewModel,
    private val serverId: String,
    private val syncTarget: EditSuggestionFields,
) {
    suspend fun run() {
        musicVm.submitSuggestEdit(
            musicId = serverId,
            fields = syncTarget,
        )
    }
}
