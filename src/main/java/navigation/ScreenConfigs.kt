/*
 * Which parts of the root scaffold a route shows. The music detail screen is the full player, so
 * it hides the bottom bar and the mini player; every other route shows both.
 */
package navigation

data class ScreenConfig(val showBottomBar: Boolean, val showMiniPlayer: Boolean)

object ScreenConfigs {
    val normal = ScreenConfig(showBottomBar = true, showMiniPlayer = true)

    val fullScreen = ScreenConfig(showBottomBar = false, showMiniPlayer = false)

    val fullScreenRoutes = setOf("music_detail/{musicId}?src={src}&pos={pos}&tagChips={tagChips}")
}
