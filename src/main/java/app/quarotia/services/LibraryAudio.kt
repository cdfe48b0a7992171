/*
 * Queries MediaStore for music, copies each cursor row into a LibraryAudioRow, and hands the rows
 * to classifyLibraryQuery, which validates and sorts them and wraps them in a LibraryQueryResult.
 * The other functions are pure state helpers for the library layer. libraryLoadAfterQuery and
 * libraryAccessAfterQuery fold a query result into LibraryLoad and LibraryAccess.
 * libraryLayerStage, startsLibraryQuery and the shows* checks then read those two values together
 * with the importing flag. A PermissionLost result sets access to DENIED and load back to Pending,
 * so no new query starts until access is GRANTED again.
 */
package app.quarotia.services

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import app.audio.AudioFormatUtils
import java.text.Collator
import java.util.concurrent.CancellationException

private const val FIRST_SDK_WITH_READ_MEDIA_AUDIO = 33
private const val LOG_TAG = "LibraryAudio"
private const val PERMISSION_READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE"
private const val PERMISSION_READ_MEDIA_AUDIO = "android.permission.READ_MEDIA_AUDIO"
/**
 * This artist value counts as missing, so libraryAudioItem turns it into a null artist.
 */
internal const val UNKNOWN_ARTIST = "<unknown>"

/** 匯入進行中不可關閉音樂庫圖層。 */
internal fun canDismissLibraryLayer(importing: Boolean): Boolean = !importing

/** 至少選了一首且目前沒有在匯入時才可開始匯入。 */
internal fun canStartLibraryImport(selectedCount: Int, importing: Boolean): Boolean =
    selectedCount > 0 && !importing

/**
 * 查詢 MediaStore 音樂庫，產出排序後的清單。內部一律使用 [LibraryQueryResult]，
 * 顯式區分 Rows（含空）／PermissionLost／Failed，不論失敗或真正空庫都不寫成空清單。
 */
internal fun queryLibraryAudio(
    resolver: ContentResolver,
    collator: Collator,
): LibraryQueryResult = classifyLibraryQuery(
    collator = collator,
    onError = { message, throwable -> Logger.error(message, LOG_TAG, throwable) },
) {
    val projection = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.TITLE,
        MediaStore.Audio.Media.ARTIST,
        MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.MIME_TYPE,
    )
    // 只讀音樂（過濾鈴聲、通知音）。權限不足時 query 會丟 SecurityException。
    val selection = MediaStore.Audio.Media.IS_MUSIC + " != 0"
    // No sort order is requested because sortedForPicker orders the items afterwards; a null
    // cursor skips the use block, returns null and becomes Failed.
    val cursor: Cursor? = resolver.query(
        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
        projection,
        selection,
        null,
        null,
    )
    // use closes the cursor even when a column lookup or read throws; the IllegalArgumentException
    // from getColumnIndexOrThrow is reported as Failed by classifyLibraryQuery.
    cursor?.use { c ->
        val idColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
        val titleColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
        val artistColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
        val durationColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
        val displayNameColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
        val mimeTypeColumn = c.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
        // Every row is copied as is, nulls included; the filtering happens later in
        // libraryAudioItem.
        buildList {
            while (c.moveToNext()) {
                add(LibraryAudioRow(
                    id = c.getLong(idColumn),
                    title = c.getString(titleColumn),
                    artist = c.getString(artistColumn),
                    durationMs = if (c.isNull(durationColumn)) null else c.getLong(durationColumn),
                    displayName = c.getString(displayNameColumn),
                    mimeType = c.getString(mimeTypeColumn),
                ))
            }
        }
    }
}

/**
 * 執行 [read] 並分類結果：SecurityException 視為 PermissionLost，其他錯誤或 null 視為 Failed，
 * 否則轉成 item、略過無效資料列並排序。
 */
internal fun classifyLibraryQuery(
    collator: Collator,
    onError: (String, Throwable?) -> Unit = { _, _ -> },
    read: () -> List<LibraryAudioRow>?,
): LibraryQueryResult {
    val rows = try {
        read()
    } catch (e: CancellationException) {
        throw e
    } catch (e: SecurityException) {
        onError("讀取音樂庫時權限已失去", e)
        return LibraryQueryResult.PermissionLost
    } catch (e: Exception) {
        onError("讀取音樂庫失敗", e)
        return LibraryQueryResult.Failed
    }
    if (rows == null) {
        onError("讀取音樂庫失敗：游標為 null", null)
        return LibraryQueryResult.Failed
    }
    // Rows rejected by libraryAudioItem are dropped, so Rows can hold an empty list even when the
    // cursor had rows.
    return LibraryQueryResult.Rows(sortedForPicker(rows.mapNotNull { libraryAudioItem(it) }, collator))
}

/** 查詢時權限已失去則改為 DENIED，否則維持原狀態。 */
internal fun libraryAccessAfterQuery(access: LibraryAccess, result: LibraryQueryResult): LibraryAccess =
    if (result == LibraryQueryResult.PermissionLost) LibraryAccess.DENIED else access

/**
 * Used when a permission answer arrives; unlike libraryAccessOnResume it always leaves UNKNOWN.
 */
internal fun libraryAccessAfterResult(granted: Boolean): LibraryAccess =
    if (granted) LibraryAccess.GRANTED else LibraryAccess.DENIED

/** The access the app holds right now, from the read permission of the running SDK level. */
internal fun currentLibraryAccess(context: Context): LibraryAccess = libraryAccessAfterResult(
    context.checkSelfPermission(libraryReadPermission(Build.VERSION.SDK_INT)) == PackageManager.PERMISSION_GRANTED
)

/** 尚未得知權限狀態時維持 UNKNOWN，否則依目前授權結果更新。 */
internal fun libraryAccessOnResume(current: LibraryAccess, granted: Boolean): LibraryAccess {
    // Resuming before any permission answer must not show DENIED; for example UNKNOWN with granted
    // false stays UNKNOWN.
    if (current == LibraryAccess.UNKNOWN) {
        return LibraryAccess.UNKNOWN
    }
    return if (granted) LibraryAccess.GRANTED else LibraryAccess.DENIED
}

/**
 * 將一筆資料列轉成 item；缺必要欄位或不支援格式回 null（交由呼叫端略過）。
 */
internal fun libraryAudioItem(row: LibraryAudioRow): LibraryAudioItem? {
    val id = row.id
    // A null, zero or negative duration drops the row; for example 0 returns null while 1 keeps
    // it.
    val durationMs = row.durationMs?.takeIf { it > 0 } ?: return null
    // Only whether AudioFormatUtils.audioKind returns null matters here; its value is discarded.
    AudioFormatUtils.audioKind(row.displayName, row.mimeType) ?: return null
    // The title falls back to the display name without its extension, and the row is dropped when
    // both are null or blank.
    val title = row.title?.takeIf { !it.isBlank() }
        ?: row.displayName?.let { it.substringBeforeLast('.').takeIf { name -> !name.isBlank() } }
        ?: return null
    // A blank artist or the UNKNOWN_ARTIST marker becomes null, which sortedForPicker compares as
    // an empty string.
    val artist = row.artist?.takeIf { !it.isBlank() && it != UNKNOWN_ARTIST }
    return LibraryAudioItem(id = id, title = title, artist = artist, durationMs = durationMs)
}

internal fun libraryItemUri(id: Long): Uri =
    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)

internal fun libraryLayerStage(access: LibraryAccess, load: LibraryLoad, importing: Boolean): LibraryLayerStage {
    // Importing wins over every other state, including DENIED access or a failed load.
    if (importing) {
        return LibraryLayerStage.IMPORTING
    }
    if (access == LibraryAccess.GRANTED && load == LibraryLoad.Pending) {
        return LibraryLayerStage.LOADING
    }
    if (access == LibraryAccess.GRANTED && load is LibraryLoad.Loaded) {
        return LibraryLayerStage.LIST
    }
    // INTRO covers UNKNOWN and DENIED access and also a Failed load under GRANTED;
    // showsAccessDenied and showsLoadFailed tell these cases apart.
    return LibraryLayerStage.INTRO
}

/** PermissionLost 回到 Pending，不寫成空清單。 */
internal fun libraryLoadAfterQuery(result: LibraryQueryResult): LibraryLoad = when (result) {
    is LibraryQueryResult.Rows -> LibraryLoad.Loaded(result.items)
    // Combined with the DENIED access from libraryAccessAfterQuery, Pending keeps
    // startsLibraryQuery false until access is GRANTED again.
    LibraryQueryResult.PermissionLost -> LibraryLoad.Pending
    LibraryQueryResult.Failed -> LibraryLoad.Failed
}

/**
 * For example, sdkInt 33 asks for READ_MEDIA_AUDIO and 32 asks for READ_EXTERNAL_STORAGE.
 */
internal fun libraryReadPermission(sdkInt: Int): String =
    if (sdkInt >= FIRST_SDK_WITH_READ_MEDIA_AUDIO) PERMISSION_READ_MEDIA_AUDIO else PERMISSION_READ_EXTERNAL_STORAGE

/**
 * Keeps the sorted order of items, not the order of selection; selected ids missing from items are
 * ignored.
 */
internal fun librarySelection(items: List<LibraryAudioItem>, selected: Set<Long>): List<LibraryAudioItem> =
    items.filter { selected.contains(it.id) }

internal fun showsAccessDenied(access: LibraryAccess): Boolean = access == LibraryAccess.DENIED

internal fun showsLoadFailed(access: LibraryAccess, load: LibraryLoad): Boolean =
    access == LibraryAccess.GRANTED && load == LibraryLoad.Failed

/** 純排序：歌名 → 藝人 → id，確保結果穩定。 */
internal fun sortedForPicker(items: List<LibraryAudioItem>, collator: Collator): List<LibraryAudioItem> =
    items.sortedWith(Comparator { a, b ->
        val titleCompare = collator.compare(a.title, b.title)
        if (titleCompare != 0) {
            titleCompare
        } else {
            val artistCompare = collator.compare(a.artist.orEmpty(), b.artist.orEmpty())
            // The id is the last tie-breaker, so equal title and artist still give the same order
            // on every query; for example two "Intro" tracks with no artist and ids 5 and 9 put 5
            // first.
            if (artistCompare != 0) artistCompare else a.id.compareTo(b.id)
        }
    })

/**
 * Requiring Pending stops a Loaded or Failed result from being queried again through this check.
 */
internal fun startsLibraryQuery(access: LibraryAccess, load: LibraryLoad): Boolean =
    access == LibraryAccess.GRANTED && load == LibraryLoad.Pending
