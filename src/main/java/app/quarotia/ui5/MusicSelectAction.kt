/*
 * Click handler that reads the edited title, subtitle, tags and flag from Compose states, launches
 * a save in the view model's scope, and then calls onDone.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.quarotia.models.Music
import app.quarotia.viewmodels.MusicViewModel
import kotlinx.coroutines.launch

internal class MusicSelectAction(
    private val viewModel: MusicViewModel,
    private val music: Music,
    private val isEnabled: Boolean,
    private val onDone: () -> Unit,
    private val titleState: MutableState<*>,
    private val subtitleState: MutableState<*>,
    private val tagsState: MutableState<*>,
    private val flagState: MutableState<*>
) : () -> Unit {
    override fun invoke() {
        val musicId = music.id
        val title = titleState.value as String
        // An empty subtitle is passed on as a null artist.
        val artist = (subtitleState.value as String).ifEmpty { null }
        val tags = (tagsState.value as String).toTagList()
        // The flag is forced to false for local files or when isEnabled is false, whatever
        // flagState holds.
        val booleanFlag = isEnabled && !music.isLocalFile && flagState.value as Boolean
        viewModel.viewModelScope.launch {
            musicSaveJob(
                viewModel = viewModel,
                musicId = musicId,
                title = title,
                artist = artist,
                tags = tags,
                booleanFlag = booleanFlag
            )
        }
        // onDone runs straight after the launch, before the save has finished.
        onDone()
    }
}
