/*
 * Fills a scaffold body for a playlist detail screen: a padded column with a top bar titled from
 * titleState and a list driven by listState. The list content is a PlaylistEditorContentScreen
 * built on every recomposition from the library, the scroll behaviour, many state holders, the
 * track list and the playlist. All of these reach the row content through that one object.
 */
package app.quarotia.ui5

import app.quarotia.models.Playlist
import app.quarotia.ui5.LibraryViewModel
import app.quarotia.viewmodels.MusicViewModel
import java.util.ArrayList

class PlaylistDetailContent(
    private val listState: t.w_2,
    private val titleState: L.a0_2<String>,
    private val viewModel: LibraryViewModel,
    private val library: w4.L_2,
    private val scrollBehavior: I.f5,
    private val playlistState: L.a0_2<Any>,
    private val selectedTrack: L.a0_2<Any>,
    private val searchState: L.a0_2<Any>,
    private val playlistName: String,
    private val editMode: L.a0_2<Any>,
    private val menuState: L.a0_2<Any>,
    private val dialogState: L.a0_2<Any>,
    private val sheetState: L.a0_2<Any>,
    private val tracks: ArrayList<Any>,
    private val playlist: Playlist,
    private val favorites: L.a0_2<Any>,
    private val shuffleState: L.a0_2<Any>,
    private val importViewModel: MusicViewModel,
    private val downloadState: L.a0_2<Any>,
    private val sortLabel: String,
    private val errorState: L.a0_2<Any>,
) : (s.i0_2, L.p_2, Int) -> Unit {

    /**
     * Uses the same skip mask as the library import body: only a merged mask of 18, meaning the
     * padding is unchanged, lets composer.B() decide to skip.
     */
    override fun invoke(paddingValues: s.i0_2, composer: L.p_2, changed: Int) {
        // Skip when the padding is unchanged and the composer allows skipping
        if (((if ((changed and 0xe) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed) and 0x5b) == 18 && composer.B()) {
            composer.P()
        } else {
            val modifier = X.n_2.a
            val paddedModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, paddingValues)
            val columnPolicy = s.u_2.a(s.l_2.c, X.b_2.r, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = X.a_2.c(composer, paddedModifier)
            val nodeFactory = w0.j_2.b
            // The column node is created when inserting and reused otherwise; its policy, locals,
            // hash and modifier are then written in that order before any children are emitted.
            composer.Z()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            L.d_2.V(composer, w0.j_2.f, columnPolicy)
            L.d_2.V(composer, w0.j_2.e, columnLocals)
            val setHash = w0.j_2.g
            if (composer.O || composer.K() != columnHash) {
                d.i_2.q(columnHash, composer, columnHash, setHash)
            }
            L.d_2.V(composer, w0.j_2.d, columnModifier)
            val title = titleState.value
            // The top bar's action is a PlaylistDetailAction bound to the view model with mode 0.
            c3.b_2.a(title, PlaylistDetailAction(viewModel, 0), null, 0L, composer, 0, 12)
            val listModifier = s.x_2.a(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f))
            val padding = 16f
            // The list content is inset by 16 on all four sides.
            val contentPadding = s.k0_2(padding, padding, padding, padding)
            val content = PlaylistEditorContentScreen(
                library, scrollBehavior, playlistState, selectedTrack, searchState, playlistName,
                editMode, menuState, dialogState, sheetState, tracks, playlist, favorites,
                shuffleState, importViewModel, downloadState, sortLabel, errorState,
            )
            // listState is held outside this lambda, so the list position is kept across
            // recompositions of this body.
            G2.a_2.e(listModifier, listState, contentPadding, null, null, null, false, content, composer, 384, 248)
            // Closes the column opened above; no group needs closing here because this body opens
            // none.
            composer.p(true)
        }
    }
}
