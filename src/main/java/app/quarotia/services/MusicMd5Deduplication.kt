/*
 * Surviving tracks, plus each dropped track id mapped to its survivor id.
 */
package app.quarotia.services

import app.quarotia.models.Music

data class MusicMd5Deduplication(
    val musics: List<Music>,
    val duplicateIdToSurvivorId: Map<String, String>,
)
