/*
 * Turns a track and schedule name into display fields and media metadata. The schedule name is
 * carried in the metadata as the album title.
 */
package app.quarotia.services

import androidx.media3.common.MediaMetadata

import app.quarotia.models.Music

/**
 * Blank artist or schedule strings become null, so the fallbacks and the metadata see only
 * non-empty text.
 */
fun nowPlayingFields(music: Music, scheduleName: String?): NowPlayingFields =
    NowPlayingFields(
        title = music.title,
        artist = music.artist?.takeIf(String::isNotBlank),
        scheduleName = scheduleName?.takeIf(String::isNotBlank)
    )

/** 套用 Started 事件後的排程名稱；事件後無排程時為 null。 */
fun scheduleNameIfStarted(
    current: ScheduleRun?,
    context: PlaybackContext,
    isNewFill: Boolean,
    startedScheduleName: String?
): String? =
    scheduleRunAfter(
        current,
        ScheduleRunEvent.Started(context, isNewFill, null, startedScheduleName)
    )?.scheduleName

fun mediaMetadataOf(fields: NowPlayingFields): MediaMetadata =
    MediaMetadata.Builder()
        .setTitle(fields.title)
        .setArtist(fields.artist)
        .setAlbumTitle(fields.scheduleName)
        .build()
