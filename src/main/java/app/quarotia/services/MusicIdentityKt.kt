/*
 * Identifies duplicate tracks by their MD5 string, compared only after trimming and lowercasing.
 */
@file:JvmName("MusicIdentityKt")

package app.quarotia.services

import app.quarotia.models.Music
import java.util.Locale

/**
 * Keeps the first track for each normalized MD5 in input order and maps each later match to that
 * survivor's id; tracks without an MD5 are always kept. Example: a("AB"), b(" ab "), c(null) gives
 * [a, c] and b→a.
 */
fun deduplicateMusicsByMd5(musics: List<Music>): MusicMd5Deduplication {
    val survivorsByMd5: MutableMap<String, Music> = mutableMapOf()
    val duplicateIdToSurvivorId: MutableMap<String, String> = mutableMapOf()
    val kept: MutableList<Music> = mutableListOf()
    val iterator: Iterator<Music> = musics.iterator()
    while (iterator.hasNext()) {
        val music: Music = iterator.next()
        val md5: String? = normalizedMusicMd5(music.md5)
        if (md5 != null) {
            val survivor: Music? = survivorsByMd5[md5]
            if (survivor != null) {
                duplicateIdToSurvivorId[music.id] = survivor.id
                continue
            }
            survivorsByMd5[md5] = music
        }
        kept.add(music)
    }
    return MusicMd5Deduplication(
        musics = kept,
        duplicateIdToSurvivorId = duplicateIdToSurvivorId,
    )
}

fun hasDuplicateMusicMd5(existing: Iterable<Music>, incoming: Music): Boolean {
    // An incoming track without a usable MD5 never counts as a duplicate.
    val md5: String = normalizedMusicMd5(incoming.md5) ?: return false
    return existing.any { normalizedMusicMd5(it.md5) == md5 }
}

fun normalizedMusicMd5(md5: String?): String? {
    val normalizedMd5: String? = md5?.trim()?.lowercase(Locale.ROOT)
    // Blank or null input yields null, so empty hashes never match each other.
    return normalizedMd5?.takeIf { it.isNotEmpty() }
}
