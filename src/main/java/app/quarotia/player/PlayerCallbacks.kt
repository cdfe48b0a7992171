/*
 * The library access handed to the player: all music in library order, one music by id, a reload
 * of the library and a way to show an error.
 */
package app.quarotia.player

import app.quarotia.models.Music

class PlayerCallbacks(
    val allMusic: () -> List<Music>,
    val findMusic: (String) -> Music?,
    val reload: () -> Unit,
    val showError: (String) -> Unit,
)
