/*
 * Texts for a track's length and a file's size, as the library, the search results and the detail
 * screens show them.
 */
package app.quarotia.format

import app.quarotia.ui5.LibraryViewModel

/** 125 gives "2:05", 3725 gives "1:02:05". */
fun formatDuration(totalSeconds: Long): String {
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) {
        String.format("%d:%02d:%02d", hours, minutes, seconds)
    } else {
        String.format("%d:%02d", minutes, seconds)
    }
}

/** Whole units, as the file manager shows them: 512 gives "512 B", 3 * 1024 * 1024 gives "3 MB". */
fun formatFileSize(size: Long): String = LibraryViewModel.formatSize(size)
