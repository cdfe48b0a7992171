/*
 * State of a search result's download button: not in the library, in it but not downloaded,
 * downloading, downloaded (DefaultSettings) or failed (SearchFailed).
 */
package app.quarotia.viewmodels

/** 按鈕狀態。 */
abstract class ButtonState

/** 尚未加入曲庫。 */
object ButtonStateNone : ButtonState()

/** 已在曲庫，尚未下載。 */
object ButtonStateIdle : ButtonState()

/** 下載中；progress 為 null 表示進度未知。 */
data class ButtonStateProgress(val progress: Float?) : ButtonState()
