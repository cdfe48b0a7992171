/*
 * A no-argument action that navigates the given NavController to the route built from the music
 * item's id.
 */
package app.quarotia.ui5

import androidx.navigation.NavController
import app.quarotia.models.Music
import app.quarotia.navigation.MusicKeyFormatter
import kotlin.jvm.internal.Lambda

class NavigateToMusicAction(
    @JvmField val navigator: NavController,
    @JvmField val music: Music,
    @JvmField val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Both branches build the same route, so kind does not change where navigation goes.
        when (kind) {
            0 -> {
                val route = MusicKeyFormatter.format(music.id)
                navigator.navigate(route)
            }
            else -> {
                val route = MusicKeyFormatter.format(music.id)
                navigator.navigate(route)
            }
        }
    }
}
