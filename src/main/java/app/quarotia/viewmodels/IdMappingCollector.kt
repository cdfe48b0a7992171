package app.quarotia.viewmodels

import app.quarotia.models.Playlist
import app.quarotia.models.Schedule
import kotlinx.coroutines.flow.FlowCollector

// kind 0 maps a list of playlists to their ids, any other kind maps a list of schedules to their ids
internal class IdMappingCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any kind other than 0, including negative values, takes the schedule branch.
        when (kind) {
            0 -> {
                // Only the List type is checked here. A wrong element type throws
                // ClassCastException when map reads its id.
                @Suppress("UNCHECKED_CAST")
                val playlists = value as List<Playlist>
                downstream.emit(playlists.map { it.id })
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val schedules = value as List<Schedule>
                downstream.emit(schedules.map { it.id })
            }
        }
    }
}
