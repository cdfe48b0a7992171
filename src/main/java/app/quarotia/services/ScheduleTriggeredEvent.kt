/*
 * Carries a triggered schedule's id with the music list to play.
 */
package app.quarotia.services

import app.quarotia.models.Music

data class ScheduleTriggeredEvent(
    val scheduleId: String,
    val musics: List<Music>,
)
