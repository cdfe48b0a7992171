/*
 * Wraps one Music as a ListRow, with equality following that music.
 */
package app.quarotia.ui5

import app.quarotia.models.Music

data class MusicRow(val music: Music) : ListRow
