/*
 * Emits one list row per call to e, using four untyped fields whose types depend on variant.
 * Variant 0 passes the stored Music and a MusicRowAction built from the other fields to
 * MusicItemComposables.MusicItem. Other variants resolve an id through MusicViewModel and lay the
 * row out directly as nested nodes, which must open and close in matching order. Both paths first
 * run the same bit test on the change flags and skip emission when it matches.
 */
package app.quarotia.ui2;

import H.m4;
import H.v4;
import H.w4;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.quarotia.actions.MusicActions;
import app.quarotia.actions.MusicRowAction;
import app.quarotia.format.IconsFilled;
import app.quarotia.models.Music;
import app.quarotia.ui3.MusicItemComposables;
import app.quarotia.viewmodels.MusicViewModel;

import java.util.List;

// Lazy-list item content: variant 0 shows a Music entry, any other variant looks the Music up by its id.
public final class MusicRowContent extends G2.l_2 implements F2.g_2 {
    public final int variant;
    /**
     * Cast to Context in variant 0 and to MusicViewModel otherwise.
     */
    public final Object query;
    /**
     * MusicActions in variant 0; the selected-item state handed to MusicSelectAction otherwise.
     */
    public final Object store;
    /**
     * Music elements in variant 0, String ids otherwise; indexed by p2, so an index outside the
     * list throws IndexOutOfBoundsException.
     */
    public final List value;
    /**
     * The F2.a_2 callback in variant 0; the sheet state otherwise.
     */
    public final Object context;

    /**
     * Parameters land in fields out of name order: metadata goes to query, context to store, extra
     * to context, so callers must pass them in this order for the casts in e to succeed.
     */
    public MusicRowContent(List it, Object metadata, Object context, Object extra, int arity) {
        super(4);
        this.variant = arity;
        this.value = it;
        this.query = metadata;
        this.store = context;
        this.context = extra;
    }

    /**
     * Arguments are item scope, index, composer and change bits; every path returns s2.o_2.a,
     * including skipped rows and ids with no Music.
     */
    @Override
    public final Object e(Object p1, Object p2, Object p3, Object p4) {
        switch (this.variant) {
            case 0:
                {
                    t.c_2 items = (t.c_2) p1;
                    int index = ((Number) p2).intValue();
                    K.p_2 composer = (K.p_2) p3;
                    int changed = ((Number) p4).intValue();
                    int dirty;
                    // When bits 1-2 of changed are clear, dirty gets 4 or 2 from
                    // composer.f(items); otherwise changed is kept as is.
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(items) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Bits 4-5 get 32 or 16 from composer.d(index) the same way, then the value is
                    // masked with 0x93 and compared with 146. Example: changed 0x80 with both
                    // lookups false gives 0x80|2|16 = 146, so if composer.B() holds, P() runs and
                    // nothing is emitted; changed 0 gives 18 and the row is drawn.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146
                            && composer.B()) {
                        composer.P();
                    } else {
                        Music music = (Music) this.value.get(index);
                        MusicActions store = (MusicActions) this.store;
                        Context context = (Context) this.query;
                        F2.a_2 rememberedLambda = (F2.a_2) this.context;
                        MusicItemComposables.MusicItem(music, new MusicRowAction(music, context, store, rememberedLambda, 3),
                                composer, 8);
                    }
                    return s2.o_2.a;
                }
            default:
                {
                    t.c_2 items = (t.c_2) p1;
                    int index = ((Number) p2).intValue();
                    K.p_2 composer = (K.p_2) p3;
                    int changed = ((Number) p4).intValue();
                    int dirty;
                    if ((changed & 6) == 0) {
                        dirty = (composer.f(items) ? 4 : 2) | changed;
                    } else {
                        dirty = changed;
                    }
                    // Same bit test as variant 0, worked there.
                    if ((((changed & 0x30) == 0 ? dirty | (composer.d(index) ? 32 : 16) : dirty) & 0x93) == 146
                            && composer.B()) {
                        composer.P();
                    } else {
                        String musicId = (String) this.value.get(index);
                        Music music = ((MusicViewModel) this.query).getMusic(musicId);
                        // An id getMusic cannot resolve emits no row at all, yet the call still
                        // returns normally.
                        if (music != null) {
                            W.m_2 companion = W.m_2.a;
                            W.p_2 fullWidth = androidx.compose.foundation.layout.c_2.c(companion, 1.0F);
                            K.b0_2 selectedState = (K.b0_2) this.store;
                            K.b0_2 sheetState = (K.b0_2) this.context;
                            // padded wraps clickable, which wraps fullWidth; reordering these
                            // calls changes which modifier encloses which.
                            W.p_2 clickable = androidx.compose.foundation.a_2.e(fullWidth, false, null,
                                    new MusicSelectAction(music, selectedState, sheetState, 1), 7);
                            // Reused for the vertical padding and for the gap in the details row,
                            // so changing it moves both.
                            float spacing = 8;
                            W.p_2 padded = androidx.compose.foundation.layout.b_2.j(clickable, 0.0F, spacing, 1);
                            W.g_2 centerVertically = W.b_2.n;
                            // Row: icon, spacer, then a weighted column with the title and the details
                            s.e0_2 rowPolicy = s.d0_2.b(s.j_2.a, centerVertically, composer, 48);
                            // Each nested node here follows the same order: read the key and
                            // locals, resolve the modifier, call Z(), then l(nodeFactory) when
                            // composer.O holds or i0() otherwise, then set policy, locals, key
                            // hash and modifier.
                            int rowKey = composer.P;
                            K.m0_2 rowLocals = composer.m();
                            W.p_2 rowModifier = W.a_2.c(composer, padded);
                            v0.k_2.c.getClass();
                            v0.i_2 nodeFactory = v0.j_2.b;
                            composer.Z();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            v0.h_2 setMeasurePolicy = v0.j_2.f;
                            K.d_2.U(setMeasurePolicy, composer, rowPolicy);
                            v0.h_2 setLocals = v0.j_2.e;
                            K.d_2.U(setLocals, composer, rowLocals);
                            v0.h_2 setKeyHash = v0.j_2.g;
                            // The key hash is written only when composer.O holds or composer.K()
                            // differs from rowKey.
                            if (composer.O || !G2.k_2.a(composer.K(), rowKey)) {
                                l.c_2.j(rowKey, composer, rowKey, setKeyHash);
                            }
                            v0.h_2 setModifier = v0.j_2.d;
                            K.d_2.U(setModifier, composer, rowModifier);
                            j0.f_2 icon = i2.c_2.x();
                            K.Y0_2 localColors = H.h0_2.a;
                            H.F0_2.a(icon, null, null, ((H.f0_2) composer.k(localColors)).a, composer, 48, 4);
                            s.b_2.a(composer, androidx.compose.foundation.layout.c_2.o(12));
                            if (!(1.0F > 0.0)) {
                                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                            }
                            // Weight 1 with fill true, used as the column's modifier so the column
                            // takes the row width left beside the icon and spacer.
                            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                            s.s_2 columnPolicy = s.q.a(s.j_2.c, W.b_2.p, composer, 0);
                            int columnKey = composer.P;
                            K.m0_2 columnLocals = composer.m();
                            W.p_2 columnModifier = W.a_2.c(composer, weight);
                            composer.Z();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            K.d_2.U(setMeasurePolicy, composer, columnPolicy);
                            K.d_2.U(setLocals, composer, columnLocals);
                            if (composer.O || !G2.k_2.a(composer.K(), columnKey)) {
                                l.c_2.j(columnKey, composer, columnKey, setKeyHash);
                            }
                            K.d_2.U(setModifier, composer, columnModifier);
                            String title = music.getTitle();
                            K.Y0_2 localTypography = w4.a;
                            m4.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((v4) composer.k(localTypography)).k, composer, 0, 0, 65534);
                            // Details row: artist (if not blank) and formatted duration
                            s.e0_2 detailsPolicy = s.d0_2.b(new s.g_2(spacing), centerVertically, composer, 54);
                            int detailsKey = composer.P;
                            K.m0_2 detailsLocals = composer.m();
                            W.p_2 detailsModifier = W.a_2.c(composer, companion);
                            composer.Z();
                            if (composer.O) {
                                composer.l(nodeFactory);
                            } else {
                                composer.i0();
                            }
                            K.d_2.U(setMeasurePolicy, composer, detailsPolicy);
                            K.d_2.U(setLocals, composer, detailsLocals);
                            if (composer.O || !G2.k_2.a(composer.K(), detailsKey)) {
                                l.c_2.j(detailsKey, composer, detailsKey, setKeyHash);
                            }
                            K.d_2.U(setModifier, composer, detailsModifier);
                            String artist = music.getArtist();
                            // Both null and e0-true artists become null so one null check below
                            // covers both cases.
                            if (artist == null || O2.n_2.e0(artist)) {
                                artist = null;
                            }
                            // Opened before the null check and closed after it, so this W/p pair
                            // stays balanced whether or not the artist text is emitted; the
                            // duration block does the same with its own key.
                            composer.W(1754429255);
                            if (artist != null) {
                                E0.K_2 style = ((v4) composer.k(localTypography)).o;
                                m4.b(artist, null, ((H.f0_2) composer.k(localColors)).s, 0L, null, 0L, null, 0L, 0, false,
                                        0, 0, style, composer, 0, 0, 65530);
                            }
                            composer.p(false);
                            Number duration = music.getDuration();
                            composer.W(1950612544);
                            if (duration != null) {
                                // doubleValue accepts any Number subtype, so integer and
                                // fractional durations reach one formatter.
                                String text = IconsFilled.formatDuration(duration.doubleValue());
                                E0.K_2 style = ((v4) composer.k(localTypography)).o;
                                m4.b(text, null, ((H.f0_2) composer.k(localColors)).s, 0L, null, 0L, null, 0L, 0, false,
                                        0, 0, style, composer, 0, 0, 65530);
                            }
                            composer.p(false);
                            // One p(true) per Z() call above, closing the details row, the column,
                            // then the outer row.
                            composer.p(true);
                            composer.p(true);
                            composer.p(true);
                        }
                    }
                    return s2.o_2.a;
                }
        }
    }
}
