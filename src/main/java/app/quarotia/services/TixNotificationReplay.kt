/*
 * Reduces active Tix notifications to the newest post time per UUID and returns the UUIDs not yet
 * replayed up to that time, while markReplayed stamps a UUID with the clock.
 */
package app.quarotia.services

/**
 * Turns the active Tix reply notifications, tagged `quarotia-ticket-<uuid>`, back into canonical
 * UUIDs, returning each one only when its notification is newer than the last replay.
 */
class TixNotificationReplay(private val clock: () -> Long = { System.currentTimeMillis() }) {
    private val replayed = mutableMapOf<String, Long>()

    @Synchronized
    fun candidates(active: List<ActiveTixNotification>): List<String> {
        // Drops missing, wrongly prefixed or non-canonical tags; notifications posted at 5 and 9
        // for one UUID fold to 9.
        val latestByUuid = active.mapNotNull { item ->
            val tag = item.tag ?: return@mapNotNull null
            if (!tag.startsWith("quarotia-ticket-")) return@mapNotNull null
            val uuid = tag.removePrefix("quarotia-ticket-").canonicalTixUuid() ?: return@mapNotNull null
            uuid to item.postTime
        }.groupingBy { it.first }.fold(Long.MIN_VALUE) { acc, item ->
            maxOf(acc, item.second)
        }

        // A UUID recorded at 9 returns only once a notification posted after 9 appears.
        val fresh = latestByUuid
            .filter { (uuid, postTime) -> postTime > (replayed[uuid] ?: Long.MIN_VALUE) }
            .keys
            .toList()
        fresh.forEach { replayed[it] = latestByUuid.getValue(it) }
        return fresh
    }

    @Synchronized
    fun markReplayed(uuid: String) {
        // A clock time later than the post times hides notifications posted before this call.
        replayed[uuid] = clock()
    }
}
