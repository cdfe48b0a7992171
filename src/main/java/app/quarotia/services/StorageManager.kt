/*
 * Moves legacy audio files and their .pos companions into a target directory, counting moves,
 * deletions of already-present copies and per-file problem messages in a
 * LegacyMusicMigrationResult. Directory failures return early with a single issue, while per-file
 * failures are recorded and the loop continues.
 */
package app.quarotia.services

import media.AudioFileNames
import java.io.File

/** 內容比對用的緩衝區大小。 */
private const val CONTENT_COMPARE_BUFFER_SIZE = 64 * 1024

/** 檢查 md5 與副檔名能否組成受管音樂檔名。 */
fun isValidManagedMusicName(md5: String, ext: String): Boolean =
    AudioFileNames.managedName(md5, ext) != null

/**
 * 把舊目錄下的音樂檔（以及有同名音檔的 .pos）搬到新目錄。
 * - 目標已存在且是檔案 → 刪除舊檔；目標不是檔案 → 保留舊檔並回報
 * - 目標不存在 → 先直接重新命名；失敗則複製到暫存檔再改名到目標，最後刪除舊檔
 * - 單檔的問題記入結果，不中斷其餘檔案
 */
fun migrateLegacyMusicFiles(legacyDir: File, targetDir: File): LegacyMusicMigrationResult {
    // A missing legacy directory is treated as nothing to migrate, not as an error.
    if (!legacyDir.exists()) return LegacyMusicMigrationResult(0, 0, emptyList())
    if ((!targetDir.exists() && !targetDir.mkdirs()) || !targetDir.isDirectory) {
        return LegacyMusicMigrationResult(0, 0, listOf("無法建立目標目錄: ${targetDir.absolutePath}"))
    }
    val issues = mutableListOf<String>()
    val files = legacyDir.listFiles()
        ?: return LegacyMusicMigrationResult(0, 0, listOf("無法讀取舊目錄: ${legacyDir.absolutePath}"))
    // Audio names from both directories are collected before any move, so a .pos whose audio
    // already sits in the target still qualifies.
    val targetSnapshot = targetDir.listFiles()?.asSequence() ?: emptySequence()
    val audioBaseNames = (files.asSequence() + targetSnapshot)
        .filter { it.isFile && it.extension.lowercase() in AudioFileNames.extensions }
        .map { it.nameWithoutExtension }
        .toSet()
    val candidates = files.filter {
        it.isFile && (it.extension.lowercase() in AudioFileNames.extensions || it.extension.lowercase() == "pos")
    }
    var migrated = 0
    var removed = 0
    for (file in candidates) {
        val ext = file.extension.lowercase()
        // .pos 只在舊目錄或目標目錄有同名音檔時才搬移。
        if (ext == "pos" && file.nameWithoutExtension !in audioBaseNames) continue
        val target = File(targetDir, file.name)
        // An existing target file means the legacy copy is redundant; it is deleted and counted as
        // removed, not migrated.
        if (target.exists()) {
            if (!target.isFile) {
                issues += "目標不是檔案，保留舊檔案: ${file.name}"
                continue
            }
            if (file.delete()) removed++ else issues += "無法清理已遷移檔案: ${file.name}"
            continue
        }
        // The copy goes to a .migration name in the target directory, so a partial copy never
        // appears under the final name.
        val temporary = File(targetDir, "${file.name}.migration")
        try {
            if (file.renameTo(target)) {
                migrated++
                continue
            }
            // A leftover temp file from an earlier run must go first, since copyTo with overwrite
            // false would throw on it.
            if (temporary.exists() && !temporary.delete()) {
                throw IllegalStateException("無法清理遷移暫存檔")
            }
            file.copyTo(temporary, overwrite = false)
            if (!temporary.renameTo(target)) {
                temporary.delete()
                throw IllegalStateException("無法將遷移暫存檔移到目標位置")
            }
            if (!file.delete()) {
                issues += "已複製但無法清理舊檔案: ${file.name}"
            }
            migrated++
        } catch (e: Exception) {
            // On any failure the temp file is removed when possible and the legacy file stays
            // where it was.
            if (temporary.exists() && !temporary.delete()) {
                issues += "無法清理遷移暫存檔: ${temporary.name}"
            }
            issues += "${file.name}: ${e.message ?: e::class.java.simpleName}"
        }
    }
    return LegacyMusicMigrationResult(migrated, removed, issues)
}
