/*
 * Renders the music library import screen inside a scaffold body: a padded column holds a top bar
 * and a box whose content is chosen by the ordinal of LibraryLayerStage. Stage 0 shows an intro,
 * optional access and load-failure messages and the load button; stage 1 a centred indicator;
 * stage 2 the track selection list; stage 3 an importing progress column. All state arrives as
 * holders read during composition, so a change in access, load status or selected track IDs
 * recomposes the matching branch. Every layout node is opened and closed on the composer in strict
 * nesting order.
 */
package app.quarotia.ui5

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import app.quarotia.services.LibraryAccess
import app.quarotia.services.LibraryLayerStage
import app.quarotia.services.LibraryLoad
import app.quarotia.services.showsAccessDenied
import app.quarotia.services.showsLoadFailed
import app.quarotia.viewmodels.MusicViewModel

/**
 * Holds the stage, items and state holders so the slot content can be recomposed with a new
 * padding value; launcher and context are only handed on to the button actions.
 */
class LibraryImportContent(
    private val title: String,
    private val importViewModel: MusicViewModel,
    private val stage: LibraryLayerStage,
    private val items: List<Any>,
    private val trackIds: L.a0_2<LongArray>,
    private val accessState: L.a0_2<LibraryAccess>,
    private val context: Context,
    private val loadState: L.a0_2<LibraryLoad>,
    private val launcher: d.f_2,
) : (s.i0_2, L.p_2, Int) -> Unit {

    /**
     * Worked skip case: with changed = 16 and composer.f(paddingValues) false, the mask becomes 16
     * or 2 = 18, and 18 and 0x5b = 18, so the body is skipped if composer.B() allows; if f returns
     * true the mask is 20, which masks to 16 and forces recomposition.
     */
    override fun invoke(paddingValues: s.i0_2, composer: L.p_2, changed: Int) {
        // Skip when the padding is unchanged and the composer allows skipping
        if (((if ((changed and 0xe) == 0) changed or (if (composer.f(paddingValues)) 4 else 2) else changed) and 0x5b) == 18 && composer.B()) {
            composer.P()
        } else {
            val modifier = X.n_2.a
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            // The outer column fills the available size and is then inset by the scaffold padding,
            // so nothing is drawn in the area the scaffold reserved.
            val paddedModifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, paddingValues)
            val topArrangement = s.l_2.c
            val startAlignment = X.b_2.r
            // topArrangement is reused by the inner stage columns and startAlignment by the stage
            // 0 columns, so changing either here also changes those layouts.
            val columnPolicy = s.u_2.a(topArrangement, startAlignment, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnModifier = X.a_2.c(composer, paddedModifier)
            val nodeFactory = w0.j_2.b
            // Each node follows the same pattern: Z starts the node, and O chooses between
            // creating it through nodeFactory and reusing the current one with i0. After that, the
            // policy, locals, hash and modifier are written in that order.
            composer.Z()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = w0.j_2.f
            L.d_2.V(composer, setMeasurePolicy, columnPolicy)
            val setLocals = w0.j_2.e
            L.d_2.V(composer, setLocals, columnLocals)
            val setHash = w0.j_2.g
            // The composite hash is only written when inserting or when the slot value differs, so
            // an unchanged node is not rewritten on every recomposition.
            if (composer.O || composer.K() != columnHash) {
                d.i_2.q(columnHash, composer, columnHash, setHash)
            }
            val setModifier = w0.j_2.d
            L.d_2.V(composer, setModifier, columnModifier)
            // The bound reference ties the top bar's callback to consumeLibraryImportResult on the
            // captured view model instance.
            val onBack = importViewModel::consumeLibraryImportResult
            val padding = libraryPadding
            val topBarModifier = androidx.compose.foundation.layout.a_2.k(modifier, padding, libraryTitlePadding)
            c3.b_2.a(title, onBack, topBarModifier, 0L, composer, 384, 8)
            val boxModifier = androidx.compose.foundation.layout.c_2.c(s.x_2.a(modifier), 1.0f)
            val boxPolicy = s.q.e(X.b_2.f, false)
            val boxHash = composer.P
            val boxLocals = composer.m()
            val boxNodeModifier = X.a_2.c(composer, boxModifier)
            composer.Z()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.i0()
            }
            L.d_2.V(composer, setMeasurePolicy, boxPolicy)
            L.d_2.V(composer, setLocals, boxLocals)
            if (composer.O || composer.K() != boxHash) {
                d.i_2.q(boxHash, composer, boxHash, setHash)
            }
            L.d_2.V(composer, setModifier, boxNodeModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val stageIndex = stage.ordinal
            // Dispatch is on the enum ordinal, so reordering the LibraryLayerStage constants
            // changes which branch each stage shows; any ordinal above 3 renders an empty group.
            when (stageIndex) {
                0 -> {
                    // Each branch opens a group with its own key and closes it before leaving, so
                    // switching stage replaces the group content instead of reusing slots from
                    // another branch.
                    composer.W(-116876295)
                    val stagePolicy = s.u_2.a(topArrangement, startAlignment, composer, 0)
                    val stageHash = composer.P
                    val stageLocals = composer.m()
                    val stageModifier = X.a_2.c(composer, fillMaxSize)
                    composer.Z()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    L.d_2.V(composer, setMeasurePolicy, stagePolicy)
                    L.d_2.V(composer, setLocals, stageLocals)
                    if (composer.O || composer.K() != stageHash) {
                        d.i_2.q(stageHash, composer, stageHash, setHash)
                    }
                    L.d_2.V(composer, setModifier, stageModifier)
                    LibraryIntro(s.x_2.a(modifier), composer, 0)
                    val actionsModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        padding,
                    )
                    val spacing = libraryItemSpacing
                    val actionsPolicy = s.u_2.a(s.i_2(spacing), startAlignment, composer, 6)
                    val actionsHash = composer.P
                    val actionsLocals = composer.m()
                    val actionsNodeModifier = X.a_2.c(composer, actionsModifier)
                    composer.Z()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.i0()
                    }
                    L.d_2.V(composer, setMeasurePolicy, actionsPolicy)
                    L.d_2.V(composer, setLocals, actionsLocals)
                    if (composer.O || composer.K() != actionsHash) {
                        d.i_2.q(actionsHash, composer, actionsHash, setHash)
                    }
                    L.d_2.V(composer, setModifier, actionsNodeModifier)
                    // This inner group wraps the optional access-denied content, so whether it
                    // appears or not does not shift the slots of the children that follow.
                    composer.W(-163464529)
                    // When showsAccessDenied returns true, both the message and a ContextAction
                    // button appear above the load button; when it returns false, neither is
                    // emitted.
                    val accessDenied = showsAccessDenied(accessState.value)
                    if (accessDenied) {
                        LibraryMessage(
                            K1.a_2.o("Music library access denied. Please enable it in Settings.", composer),
                            composer,
                            0,
                        )
                        I.o1_2.j(
                            ContextAction(context, 0),
                            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                            false, null, null, null, null,
                            AccessDeniedButtonContent,
                            composer, 805306416, 508,
                        )
                    }
                    composer.p(false)
                    composer.W(-163463150)
                    val access = accessState.value
                    // The failure message depends on both the access and the load state, so it can
                    // appear together with the access-denied message when both checks return true.
                    if (showsLoadFailed(access, loadState.value)) {
                        LibraryMessage(K1.a_2.o("Failed to Load", composer), composer, 0)
                    }
                    composer.p(false)
                    // The load button is emitted in stage 0 regardless of the checks above; its
                    // LibraryLoadAction receives the launcher, both state holders and the context.
                    I.o1_2.b(
                        LibraryLoadAction(launcher, loadState, context, accessState),
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        false, null, null, null, null, null,
                        LoadButtonContent,
                        composer, 805306416, 508,
                    )
                    // Closing order mirrors the opening order: first the actions column, then the
                    // stage column, then the stage 0 group.
                    composer.p(true)
                    composer.p(true)
                    composer.p(false)
                }
                else -> {
                    val center = X.b_2.j
                    when (stageIndex) {
                        1 -> {
                            composer.W(-116873742)
                            // Stage 1 emits only a single I.J2_2.b indicator, centred in the box
                            // through the box scope modifier.
                            I.J2_2.b(0.0f, 0, 0, 30, 0L, 0L, composer, boxScope.a(modifier, center))
                            composer.p(false)
                        }
                        2 -> {
                            composer.W(-116873617)
                            val ids = trackIds
                            val selectedIds = ids.value
                            composer.W(2120560895)
                            val idsChanged = composer.f(ids)
                            // The selection callback lives in the slot table. It is rebuilt
                            // through I.n_2 and stored with f0 only when the trackIds holder
                            // changes or the slot still holds the sentinel L.l_2.a; otherwise
                            // recompositions reuse the same instance.
                            var remembered = composer.K()
                            // Recreate the selection callback only when the state holder changes
                            if (idsChanged || remembered == L.l_2.a) {
                                remembered = I.n_2(ids, 11)
                                composer.f0(remembered)
                            }
                            @Suppress("UNCHECKED_CAST")
                            val onSelectionChange = remembered as (Any?, Any?) -> Unit
                            composer.p(false)
                            // selectedIds was read from the holder during composition, so a new
                            // array in trackIds recomposes this branch with the updated selection.
                            LibraryTrackSelection(items, selectedIds, onSelectionChange, composer, 72)
                            composer.p(false)
                        }
                        3 -> {
                            composer.W(-116873277)
                            val progressModifier = boxScope.a(modifier, center)
                            // The stage 3 column uses alignment X.b_2.s rather than the start
                            // alignment, and stacks an I.J2_2.b indicator, a spacer of
                            // libraryProgressSpacing and the "Importing..." text.
                            val progressPolicy = s.u_2.a(topArrangement, X.b_2.s, composer, 48)
                            val progressHash = composer.P
                            val progressLocals = composer.m()
                            val progressNodeModifier = X.a_2.c(composer, progressModifier)
                            composer.Z()
                            if (composer.O) {
                                composer.l(nodeFactory)
                            } else {
                                composer.i0()
                            }
                            L.d_2.V(composer, setMeasurePolicy, progressPolicy)
                            L.d_2.V(composer, setLocals, progressLocals)
                            if (composer.O || composer.K() != progressHash) {
                                d.i_2.q(progressHash, composer, progressHash, setHash)
                            }
                            L.d_2.V(composer, setModifier, progressNodeModifier)
                            I.J2_2.b(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                            s.d_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, libraryProgressSpacing))
                            // The text colour is field s of the I.m0_2 value read from the
                            // composition local I.o0_2.
                            I.L4.b(
                                K1.a_2.o("Importing...", composer), null,
                                (composer.k(I.o0_2.a) as I.m0_2).s,
                                0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 0, 0, 131066,
                            )
                            composer.p(true)
                            composer.p(false)
                        }
                        else -> {
                            // Unknown ordinals still open and close a group, which keeps the group
                            // structure consistent while leaving the box empty.
                            composer.W(-116872772)
                            composer.p(false)
                        }
                    }
                }
            }
            // These two calls close the box and then the outer column, both opened at the start of
            // the else branch.
            composer.p(true)
            composer.p(true)
        }
    }
}
