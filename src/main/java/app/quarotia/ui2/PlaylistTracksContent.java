/*
 * Draws the playlist editing card in one of two ways, chosen by variant. With variant 0 it lays
 * out a header showing a track count and an add button. Below that comes either an empty-state
 * column (icon, message, button) or one row per track id that musicRepository can resolve,
 * followed by a hint line. Any other variant places a full-width container whose content is a new
 * variant-0 instance built from the same nameState, trackIdsState and musicRepository, so both
 * paths share one set of state. trackIdsState is read again on every run, and each row's remove
 * action captures the list state together with that row's index.
 */
package app.quarotia.ui2;

import H.m4;
import H.v4;
import H.w4;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.quarotia.models.Music;
import app.quarotia.viewmodels.MusicViewModel;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * A three-argument function object: b receives a scope, the composer and an int flags value, and
 * variant decides which layout it builds from them.
 */
public final class PlaylistTracksContent extends G2.l_2 implements F2.f_2 {
    /**
     * Value 0 selects the card body. Every other value selects the wrapper in the default branch,
     * and that wrapper itself builds a variant-0 instance.
     */
    public final int variant;

    /**
     * Only handed to the ToggleStateAction handlers of the header add button and the empty-state
     * button. This class never calls getValue on it.
     */
    public final K.b0_2 nameState;
    /**
     * Holds a List whose elements are cast to String ids. Its size feeds the title count, its
     * emptiness picks between the two content branches, and its order gives the row numbers.
     */
    public final K.b0_2 trackIdsState;
    /**
     * Resolves each id to a Music through getMusic. An id that gives null produces no row.
     */
    public final MusicViewModel musicRepository;

    public PlaylistTracksContent(K.b0_2 mutableState, K.b0_2 mutableState2, MusicViewModel musicViewModel, int variant) {
        super(3);
        this.variant = variant;
        this.nameState = mutableState;
        this.trackIdsState = mutableState2;
        this.musicRepository = musicViewModel;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        s2.o_2 unit = s2.o_2.a;
        K.b0_2 nameState = this.nameState;
        K.b0_2 trackIdsState = this.trackIdsState;
        MusicViewModel musicRepository = this.musicRepository;
        W.m_2 modifierCompanion = W.m_2.a;
        switch (this.variant) {
            case 0:
                s.t_2 cardScope = (s.t_2) obj;
                K.p_2 composer = (K.p_2) obj2;
                int intValue = ((Number) obj3).intValue();
                G2.k_2.f("$this$Card", cardScope);
                if ((intValue & 81) != 16 || !composer.B()) {
                    W.p_2 columnModifier = androidx.compose.foundation.layout.b_2.h(modifierCompanion, 16);
                    s.c_2 topArrangement = s.j_2.c;
                    W.f_2 startAlignment = W.b_2.p;
                    s.s_2 columnPolicy = s.q.a(topArrangement, startAlignment, composer, 0);
                    // Every layout node below repeats one sequence. It reads keyHash and localMap
                    // and builds the materialized modifier. It then calls composer.l with
                    // nodeFactory when composer.O is set, or composer.i0 otherwise. Finally it
                    // applies, through the four nodeSetBlock values, the policy, the local map,
                    // the keyHash (only when composer.O is set or the stored value differs from
                    // keyHash) and the modifier. Each node opened this way is paired with a later
                    // composer.p(true) call, and the nesting of those calls follows the nesting of
                    // the nodes.
                    int keyHash = composer.P;
                    K.m0_2 localMap = composer.m();
                    W.p_2 materialized = W.a_2.c(composer, columnModifier);
                    v0.k_2.c.getClass();
                    v0.i_2 nodeFactory = v0.j_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    v0.h_2 nodeSetBlock = v0.j_2.f;
                    K.d_2.U(nodeSetBlock, composer, columnPolicy);
                    v0.h_2 nodeSetBlock2 = v0.j_2.e;
                    K.d_2.U(nodeSetBlock2, composer, localMap);
                    v0.h_2 nodeSetBlock3 = v0.j_2.g;
                    if (composer.O || !G2.k_2.a(composer.K(), Integer.valueOf(keyHash))) {
                        l.c_2.j(keyHash, composer, keyHash, nodeSetBlock3);
                    }
                    v0.h_2 nodeSetBlock4 = v0.j_2.d;
                    K.d_2.U(nodeSetBlock4, composer, materialized);
                    W.p_2 headerModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f);
                    s.d_2 spaceBetween = s.j_2.g;
                    W.g_2 centerVertically = W.b_2.n;
                    s.e0_2 headerPolicy = s.d0_2.b(spaceBetween, centerVertically, composer, 54);
                    int keyHash2 = composer.P;
                    K.m0_2 localMap2 = composer.m();
                    W.p_2 materialized2 = W.a_2.c(composer, headerModifier);
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.U(nodeSetBlock, composer, headerPolicy);
                    K.d_2.U(nodeSetBlock2, composer, localMap2);
                    if (composer.O || !G2.k_2.a(composer.K(), Integer.valueOf(keyHash2))) {
                        l.c_2.j(keyHash2, composer, keyHash2, nodeSetBlock3);
                    }
                    K.d_2.U(nodeSetBlock4, composer, materialized2);
                    // The count is the size of the id list, so repeated ids and ids that getMusic
                    // cannot resolve are counted too. With ids [x, y, x], the %d in the looked-up
                    // format receives 3.
                    String title = a.a_2.n("Playlist", composer) + " (" + String.format(a.a_2.n("%d tracks", composer),
                            Arrays.copyOf(new Object[]{Integer.valueOf(((List) trackIdsState.getValue()).size())}, 1)) + ")";
                    K.Y0_2 typographyLocal = w4.a;
                    E0.K_2 titleStyle = ((v4) composer.k(typographyLocal)).i;
                    K.X0_2 trackIds = trackIdsState;
                    m4.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65534);
                    // remembered is reused unless changed is true or it equals emptyMarker. In
                    // that case a new ToggleStateAction over nameState replaces it and is passed
                    // to composer.f0, so the button receives the same handler object across runs
                    // while nameState stays the same.
                    composer.W(936311097);
                    boolean changed = composer.f(nameState);
                    Object remembered = composer.K();
                    K.V_2 emptyMarker = K.l_2.a;
                    if (changed || remembered == emptyMarker) {
                        remembered = new ToggleStateAction(nameState, 18);
                        composer.f0(remembered);
                    }
                    F2.a_2 onAdd = (F2.a_2) remembered;
                    composer.p(false);
                    H.d1_2.g(onAdd, null, false, null, ComposableCache2.iconB, composer, 196608, 30);
                    composer.p(true);
                    // This 8 is used in four places: the spacer after the header, the gap between
                    // track rows, the spacer after each row number, and the gap inside each
                    // details row.
                    float spacing = 8;
                    s.b_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, spacing));
                    // Only an empty id list shows the placeholder. A non-empty list takes the
                    // other branch even if no id resolves, and then only the hint text appears
                    // below the header.
                    if (((List) trackIds.getValue()).isEmpty()) {
                        composer.W(1022575676);
                        W.p_2 emptyModifier = androidx.compose.foundation.layout.b_2.j(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 0.0f, 20, 1);
                        W.f_2 centerHorizontally = W.b_2.q;
                        s.s_2 emptyPolicy = s.q.a(new s.g_2(12), centerHorizontally, composer, 54);
                        int keyHash3 = composer.P;
                        K.m0_2 localMap3 = composer.m();
                        W.p_2 materialized3 = W.a_2.c(composer, emptyModifier);
                        composer.Z();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.U(nodeSetBlock, composer, emptyPolicy);
                        K.d_2.U(nodeSetBlock2, composer, localMap3);
                        if (composer.O || !G2.k_2.a(composer.K(), Integer.valueOf(keyHash3))) {
                            l.c_2.j(keyHash3, composer, keyHash3, nodeSetBlock3);
                        }
                        K.d_2.U(nodeSetBlock4, composer, materialized3);
                        j0.f_2 musicIcon = I1.b_2.s();
                        W.p_2 iconModifier = androidx.compose.foundation.layout.c_2.k(modifierCompanion, 40);
                        K.Y0_2 colorSchemeLocal = H.h0_2.a;
                        H.F0_2.a(musicIcon, null, iconModifier, ((H.f0_2) composer.k(colorSchemeLocal)).s, composer, 432, 0);
                        String emptyText = a.a_2.n("No music added yet", composer);
                        E0.K_2 emptyStyle = ((v4) composer.k(typographyLocal)).k;
                        m4.b(emptyText, null, ((H.f0_2) composer.k(colorSchemeLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 0, 0, 65530);
                        // Uses the same reuse rule as the header button, with its own
                        // ToggleStateAction over nameState for the empty-state button.
                        composer.W(936313053);
                        boolean changed2 = composer.f(nameState);
                        Object remembered2 = composer.K();
                        if (changed2 || remembered2 == emptyMarker) {
                            remembered2 = new ToggleStateAction(nameState, 19);
                            composer.f0(remembered2);
                        }
                        F2.a_2 onAddFirst = (F2.a_2) remembered2;
                        composer.p(false);
                        s.Z_2 buttonPadding = H.B_2.a;
                        H.d1_2.b(onAddFirst, null, false, null, H.B_2.a(((H.f0_2) composer.k(colorSchemeLocal)).a, composer), null, null, null,
                                ComposableCache2.iconC, composer, 805306368, 494);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.W(1022577936);
                        // Rows are stacked 8 apart and aligned with startAlignment, the same
                        // alignment the outer column uses.
                        s.s_2 listPolicy = s.q.a(new s.g_2(spacing), startAlignment, composer, 6);
                        int keyHash4 = composer.P;
                        K.m0_2 localMap4 = composer.m();
                        W.p_2 materialized4 = W.a_2.c(composer, modifierCompanion);
                        composer.Z();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.U(nodeSetBlock, composer, listPolicy);
                        K.d_2.U(nodeSetBlock2, composer, localMap4);
                        if (composer.O || !G2.k_2.a(composer.K(), Integer.valueOf(keyHash4))) {
                            l.c_2.j(keyHash4, composer, keyHash4, nodeSetBlock3);
                        }
                        K.d_2.U(nodeSetBlock4, composer, materialized4);
                        composer.W(1950594190);
                        // index counts every id, including ones that do not resolve, and position
                        // = index + 1 is the number shown. With ids [a, missing, c], the visible
                        // rows read 1 and 3.
                        Iterator it = ((List) trackIds.getValue()).iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            Object next = it.next();
                            int position = index + 1;
                            // index can only become negative if counting wraps past
                            // Integer.MAX_VALUE. That case calls t2.n_2.j0() and then throw null,
                            // which raises a NullPointerException instead of drawing a row.
                            if (index < 0) {
                                t2.n_2.j0();
                                throw null;
                            }
                            // Each id is cast to String and looked up on its own, so a repeated id
                            // produces a repeated row with its own number.
                            Music music = musicRepository.getMusic((String) next);
                            // A null lookup skips the whole row, including its remove button, yet
                            // index still advances at the bottom of the loop.
                            if (music != null) {
                                W.p_2 trackModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f);
                                s.e0_2 trackPolicy = s.d0_2.b(s.j_2.a, centerVertically, composer, 48);
                                int keyHash5 = composer.P;
                                K.m0_2 localMap5 = composer.m();
                                W.p_2 materialized5 = W.a_2.c(composer, trackModifier);
                                // The row uses local copies of the factory and set blocks. They
                                // read the same v0.j_2 fields as the outer nodes, and each track
                                // repeats the node sequence for the row, its title column and its
                                // details row.
                                v0.k_2.c.getClass();
                                v0.i_2 trackNodeFactory = v0.j_2.b;
                                composer.Z();
                                if (composer.O) {
                                    composer.l(trackNodeFactory);
                                } else {
                                    composer.i0();
                                }
                                v0.h_2 trackSetBlock = v0.j_2.f;
                                K.d_2.U(trackSetBlock, composer, trackPolicy);
                                v0.h_2 trackSetBlock2 = v0.j_2.e;
                                K.d_2.U(trackSetBlock2, composer, localMap5);
                                v0.h_2 trackSetBlock3 = v0.j_2.g;
                                if (composer.O || !G2.k_2.a(composer.K(), Integer.valueOf(keyHash5))) {
                                    l.c_2.j(keyHash5, composer, keyHash5, trackSetBlock3);
                                }
                                v0.h_2 trackSetBlock4 = v0.j_2.d;
                                K.d_2.U(trackSetBlock4, composer, materialized5);
                                String number = String.valueOf(position);
                                K.Y0_2 trackTypographyLocal = w4.a;
                                E0.K_2 numberStyle = ((v4) composer.k(trackTypographyLocal)).o;
                                K.Y0_2 trackColorLocal = H.h0_2.a;
                                long mutedColor = ((H.f0_2) composer.k(trackColorLocal)).s;
                                // The number is drawn with the colour scheme's s field, the same
                                // colour used for the empty-state icon, the artist, the duration
                                // and the hint.
                                m4.b(number, androidx.compose.foundation.layout.c_2.o(24), mutedColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, numberStyle, composer, 48, 0, 65528);
                                s.b_2.a(composer, androidx.compose.foundation.layout.c_2.o(spacing));
                                if (!(1.0f > 0.0)) {
                                    throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                                }
                                // The title column gets weight 1.0 with fill true, so it takes the
                                // width left over between the number and the remove button.
                                LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0f, true);
                                s.s_2 textPolicy = s.q.a(s.j_2.c, startAlignment, composer, 0);
                                int keyHash6 = composer.P;
                                K.m0_2 localMap6 = composer.m();
                                W.p_2 materialized6 = W.a_2.c(composer, layoutWeightElement);
                                composer.Z();
                                if (composer.O) {
                                    composer.l(trackNodeFactory);
                                } else {
                                    composer.i0();
                                }
                                K.d_2.U(trackSetBlock, composer, textPolicy);
                                K.d_2.U(trackSetBlock2, composer, localMap6);
                                if (composer.O || !G2.k_2.a(composer.K(), Integer.valueOf(keyHash6))) {
                                    l.c_2.j(keyHash6, composer, keyHash6, trackSetBlock3);
                                }
                                K.d_2.U(trackSetBlock4, composer, materialized6);
                                m4.b(music.getTitle(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((v4) composer.k(trackTypographyLocal)).k, composer, 0, 0, 65534);
                                s.e0_2 detailsPolicy = s.d0_2.b(new s.g_2(spacing), centerVertically, composer, 54);
                                int keyHash7 = composer.P;
                                K.m0_2 localMap7 = composer.m();
                                W.p_2 materialized7 = W.a_2.c(composer, modifierCompanion);
                                composer.Z();
                                if (composer.O) {
                                    composer.l(trackNodeFactory);
                                } else {
                                    composer.i0();
                                }
                                K.d_2.U(trackSetBlock, composer, detailsPolicy);
                                K.d_2.U(trackSetBlock2, composer, localMap7);
                                if (composer.O || !G2.k_2.a(composer.K(), Integer.valueOf(keyHash7))) {
                                    l.c_2.j(keyHash7, composer, keyHash7, trackSetBlock3);
                                }
                                K.d_2.U(trackSetBlock4, composer, materialized7);
                                // artist is set to null when it is already null or when
                                // O2.n_2.e0(artist) returns true. A null artist draws no text in
                                // the details row.
                                String artist = music.getArtist();
                                if (artist == null || O2.n_2.e0(artist)) {
                                    artist = null;
                                }
                                composer.W(-58323220);
                                if (artist != null) {
                                    E0.K_2 artistStyle = ((v4) composer.k(trackTypographyLocal)).o;
                                    m4.b(artist, null, ((H.f0_2) composer.k(trackColorLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, artistStyle, composer, 0, 0, 65530);
                                }
                                composer.p(false);
                                // A null duration draws nothing. Otherwise its double value is
                                // turned into text by n0.c_2.n and drawn in the muted colour.
                                Number duration = music.getDuration();
                                composer.W(-79119771);
                                if (duration != null) {
                                    String durationText = n0.c_2.n(duration.doubleValue());
                                    E0.K_2 durationStyle = ((v4) composer.k(trackTypographyLocal)).o;
                                    m4.b(durationText, null, ((H.f0_2) composer.k(trackColorLocal)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, durationStyle, composer, 0, 0, 65530);
                                }
                                composer.p(false);
                                // These two calls pair with the details row and the title column
                                // opened above. The call after the remove button pairs with the
                                // track row itself.
                                composer.p(true);
                                composer.p(true);
                                composer.W(936317678);
                                // The bitwise | makes both checks run every time. remembered3 is
                                // replaced by a new D.u_2 holding trackIds and this index whenever
                                // changed3 is true or it equals emptyMarker. The action holds a
                                // position, not an id, so with ids [x, y, x] each x row carries
                                // its own index, 0 or 2.
                                boolean changed3 = composer.f(trackIds) | composer.d(index);
                                Object remembered3 = composer.K();
                                if (changed3 || remembered3 == emptyMarker) {
                                    remembered3 = new D.u_2(trackIds, index, 1);
                                    composer.f0(remembered3);
                                }
                                F2.a_2 onRemove = (F2.a_2) remembered3;
                                composer.p(false);
                                H.d1_2.g(onRemove, null, false, null, ComposableCache2.iconD, composer, 196608, 30);
                                composer.p(true);
                            }
                            // index advances outside the null check, which keeps each row number
                            // tied to its position in the full id list.
                            index = position;
                        }
                        composer.p(false);
                        // The hint follows the rows only in the non-empty branch. The empty branch
                        // shows its own message instead.
                        String hint = a.a_2.n("Tap + to add more music. You can add the same song multiple times. Drag to reorder.", composer);
                        E0.K_2 hintStyle = ((v4) composer.k(w4.a)).o;
                        m4.b(hint, null, ((H.f0_2) composer.k(H.h0_2.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 65530);
                        composer.p(true);
                        composer.p(false);
                    }
                    composer.p(true);
                } else {
                    composer.P();
                }
                return unit;
            default:
                t.c_2 itemScope = (t.c_2) obj;
                K.p_2 composer2 = (K.p_2) obj2;
                int intValue2 = ((Number) obj3).intValue();
                G2.k_2.f("$this$item", itemScope);
                if ((intValue2 & 81) != 16 || !composer2.B()) {
                    // Builds a full-width container whose content, keyed 21387924 through S.b_2.b,
                    // is a new variant-0 instance over the same two states and view model.
                    H.d1_2.c(androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), null, null, null, S.b_2.b(21387924, new PlaylistTracksContent(nameState, trackIdsState, musicRepository, 0), composer2), composer2, 196614, 30);
                } else {
                    composer2.P();
                }
                return unit;
        }
    }
}
