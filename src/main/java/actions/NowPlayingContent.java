/*
 * Draws the body of a now-playing panel for one track. An outer column holds a full-width progress
 * bar and a row of elapsed and total times, which is shown only when the track has a duration.
 * Below it, a controls row holds a clickable, weighted info block (title, optional artist,
 * optional playback source) followed by replay, play/pause and close buttons. All inputs are fixed
 * at construction and read when invoke runs with a K.p_2 composer and a changed-flags int. Every
 * layout node repeats one sequence: build a policy, read composer.P, composer.m() and the
 * materialized modifier, call composer.Z(), then feed policy, locals, key hash and modifier
 * through the v0.j_2 setters.
 */
package actions;

import app.quarotia.i18n.StringResources;
import D.c0_2;

import E0.K_2;

import H.d1_2;
import H.m4;
import H.u2_2;

import K.m0_2;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.quarotia.models.Music;
import app.quarotia.services.PlaybackContext;

import app.graphics.v_2;

import l.ComposerUtils;

import s.d0_2;
import s.e0_2;
import s.s_2;

public final class NowPlayingContent extends G2.l_2 implements F2.e_2 {
    /**
     * Forwarded unchanged as the first argument of u2_2.c; no clamping happens in this class.
     */
    public final float progress;
    public final Music music;
    /**
     * Divided by 1000.0 before formatting, so 90500 becomes 90.5 seconds and formatTime shows
     * 1:30.
     */
    public final long position;
    /**
     * Attached through androidx.compose.foundation.a_2.e to the weighted info block only, not to
     * any of the three buttons.
     */
    public final c0_2 onClick;
    public final F2.a_2 onReplay;
    public final F2.a_2 onPlayPause;
    public final F2.a_2 onClose;
    /**
     * When null, the source line is skipped entirely; otherwise its subtype picks the text further
     * down.
     */
    public final PlaybackContext playbackContext;
    /**
     * Read only for a PLAYLIST context; TAG, SINGLE and SCHEDULE ignore it.
     */
    public final String playlistName;
    public final boolean isPlaying;

    public NowPlayingContent(float progress, Music music, long position, c0_2 onClick, F2.a_2 onReplay,
            F2.a_2 onPlayPause, F2.a_2 onClose, PlaybackContext playbackContext, String playlistName,
            boolean isPlaying) {
        super(2);
        this.progress = progress;
        this.music = music;
        this.position = position;
        this.onClick = onClick;
        this.onReplay = onReplay;
        this.onPlayPause = onPlayPause;
        this.onClose = onClose;
        this.playbackContext = playbackContext;
        this.playlistName = playlistName;
        this.isPlaying = isPlaying;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        K.p_2 composer = (K.p_2) composerArg;
        // When the changed bits masked with 0xb equal 2 and composer.B() returns true, only
        // composer.P() runs and no children are emitted on this pass.
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.B()) {
            composer.P();
        } else {
            W.m_2 modifier = W.m_2.a;
            s.c_2 top = s.j_2.c;
            W.f_2 start = W.b_2.p;
            // Outer column
            s_2 outerPolicy = s.q.a(top, start, composer, 0);
            // The key hash is read before locals and the modifier, the same order every nested
            // node below follows.
            int outerKeyHash = composer.P;
            m0_2 outerLocals = composer.m();
            W.p_2 outerModifier = W.a_2.c(composer, modifier);
            v0.k_2.c.getClass();
            v0.i_2 nodeConstructor = v0.j_2.b;
            composer.Z();
            // composer.O chooses between passing nodeConstructor to composer.l and calling
            // composer.i0(); the same branch recurs for each nested node.
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            v0.h_2 setMeasurePolicy = v0.j_2.f;
            K.d_2.U(setMeasurePolicy, composer, outerPolicy);
            v0.h_2 setLocals = v0.j_2.e;
            K.d_2.U(setLocals, composer, outerLocals);
            v0.h_2 setKeyHash = v0.j_2.g;
            // The key hash setter runs only when composer.O is true or G2.k_2.a does not match
            // composer.K() against outerKeyHash.
            if (composer.O || !G2.k_2.a(composer.K(), outerKeyHash)) {
                ComposerUtils.setCompositeKeyHash(outerKeyHash, composer, outerKeyHash, setKeyHash);
            }
            v0.h_2 setModifier = v0.j_2.d;
            K.d_2.U(setModifier, composer, outerModifier);
            // Progress bar and times
            W.p_2 progressColumnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
            s_2 progressPolicy = s.q.a(top, start, composer, 0);
            int progressKeyHash = composer.P;
            m0_2 progressLocals = composer.m();
            W.p_2 progressMaterialized = W.a_2.c(composer, progressColumnModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.U(setMeasurePolicy, composer, progressPolicy);
            K.d_2.U(setLocals, composer, progressLocals);
            if (composer.O || !G2.k_2.a(composer.K(), progressKeyHash)) {
                ComposerUtils.setCompositeKeyHash(progressKeyHash, composer, progressKeyHash, setKeyHash);
            }
            K.d_2.U(setModifier, composer, progressMaterialized);
            W.p_2 fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
            // spacingSmall (2) is shared by barModifier, the times row modifier and the gap
            // between the title lines, so changing it affects all three.
            float spacingSmall = 2;
            W.p_2 barModifier = androidx.compose.foundation.layout.c_2.e(fullWidth, spacingSmall);
            long barColor = d1_2.o(composer).a;
            u2_2.c(progress, 0, 48, 24, barColor, 0L, composer, barModifier);
            // This group wraps the optional times row and is closed by composer.p(false) after the
            // if, so the group exists whether or not a duration is present.
            composer.W(980240225);
            Music music = this.music;
            Double duration = music.getDuration();
            W.g_2 centerVertically = W.b_2.m;
            // A null duration hides both times, not just the total; the elapsed time never appears
            // alone.
            if (duration != null) {
                W.p_2 timesModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0F), 16, spacingSmall);
                e0_2 timesPolicy = d0_2.b(s.j_2.g, centerVertically, composer, 6);
                int timesKeyHash = composer.P;
                m0_2 timesLocals = composer.m();
                W.p_2 timesMaterialized = W.a_2.c(composer, timesModifier);
                composer.Z();
                if (composer.O) {
                    composer.l(nodeConstructor);
                } else {
                    composer.i0();
                }
                K.d_2.U(setMeasurePolicy, composer, timesPolicy);
                K.d_2.U(setLocals, composer, timesLocals);
                if (composer.O || !G2.k_2.a(composer.K(), timesKeyHash)) {
                    ComposerUtils.setCompositeKeyHash(timesKeyHash, composer, timesKeyHash, setKeyHash);
                }
                K.d_2.U(setModifier, composer, timesMaterialized);
                // Position is in milliseconds, formatTime expects seconds
                String positionText = NowPlayingKt.formatTime(position / 1000.0);
                K_2 positionStyle = d1_2.q(composer).o;
                m4.b(positionText, null, d1_2.o(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, positionStyle,
                        composer, 0, 0, 65530);
                // Duration is read a second time; 245.7 seconds truncates to 245 and shows as
                // 4:05, and a null reading falls back to 0.0, shown as 0:00.
                Double totalDuration = music.getDuration();
                String durationText = NowPlayingKt.formatTime(totalDuration != null ? totalDuration.doubleValue() : 0.0);
                K_2 durationStyle = d1_2.q(composer).o;
                m4.b(durationText, null, d1_2.o(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, durationStyle,
                        composer, 0, 0, 65530);
                // This close sits inside the if because the times node is opened only when a
                // duration exists.
                composer.p(true);
            }
            // composer.p(false) ends the group begun with key 980240225, then composer.p(true)
            // ends the progress column.
            composer.p(false);
            composer.p(true);
            // Controls row
            W.p_2 controlsWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0F);
            // spacingLarge (16) is both the first padding value of controlsModifier and the s.g_2
            // gap between the info block and the buttons.
            float spacingLarge = 16;
            W.p_2 controlsModifier = androidx.compose.foundation.layout.b_2.i(controlsWidth, spacingLarge, 12);
            e0_2 controlsPolicy = d0_2.b(new s.g_2(spacingLarge), W.b_2.n, composer, 54);
            int controlsKeyHash = composer.P;
            m0_2 controlsLocals = composer.m();
            W.p_2 controlsMaterialized = W.a_2.c(composer, controlsModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.U(setMeasurePolicy, composer, controlsPolicy);
            K.d_2.U(setLocals, composer, controlsLocals);
            if (composer.O || !G2.k_2.a(composer.K(), controlsKeyHash)) {
                ComposerUtils.setCompositeKeyHash(controlsKeyHash, composer, controlsKeyHash, setKeyHash);
            }
            K.d_2.U(setModifier, composer, controlsMaterialized);
            // The weight must be positive; with the constant 1.0F this check always passes, and a
            // non-positive value would throw while composing.
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // LayoutWeightElement(1.0F, true) gives the info block the row width left after the
            // fixed-size buttons, and onClick covers that whole area.
            W.p_2 infoModifier = androidx.compose.foundation.a_2.e(new LayoutWeightElement(1.0F, true), false, null,
                    onClick, 7);
            e0_2 infoPolicy = d0_2.b(s.j_2.g, centerVertically, composer, 6);
            int infoKeyHash = composer.P;
            m0_2 infoLocals = composer.m();
            W.p_2 infoMaterialized = W.a_2.c(composer, infoModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.U(setMeasurePolicy, composer, infoPolicy);
            K.d_2.U(setLocals, composer, infoLocals);
            if (composer.O || !G2.k_2.a(composer.K(), infoKeyHash)) {
                ComposerUtils.setCompositeKeyHash(infoKeyHash, composer, infoKeyHash, setKeyHash);
            }
            K.d_2.U(setModifier, composer, infoMaterialized);
            // Stacks title, artist and source vertically with spacingSmall between them.
            s_2 textPolicy = s.q.a(new s.g_2(spacingSmall), start, composer, 6);
            int textKeyHash = composer.P;
            m0_2 textLocals = composer.m();
            W.p_2 textMaterialized = W.a_2.c(composer, modifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.U(setMeasurePolicy, composer, textPolicy);
            K.d_2.U(setLocals, composer, textLocals);
            if (composer.O || !G2.k_2.a(composer.K(), textKeyHash)) {
                ComposerUtils.setCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash);
            }
            K.d_2.U(setModifier, composer, textMaterialized);
            // The title is always emitted, whatever happens to the artist and source lines.
            m4.b(music.getTitle(), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    K_2.a(d1_2.q(composer).k, 0L, 0L, J0.k_2.g, null, 0L, 0L, null, 16777211), composer, 0, 3120, 55294);
            String artist = music.getArtist();
            // This group surrounds the optional artist line and is closed by composer.p(false)
            // whether or not the artist is drawn.
            composer.W(-254692313);
            // A null artist is skipped, and so is any string for which O2.n_2.e0 returns true; the
            // same test gates the source line further down.
            if (artist != null && !O2.n_2.e0(artist)) {
                K_2 artistStyle = d1_2.q(composer).l;
                m4.b(artist, null, d1_2.o(composer).s, 0L, null, 0L, null, 0L, 2, false, 1, 0, artistStyle, composer,
                        0, 3120, 55290);
            }
            composer.p(false);
            // Group 1390149388 surrounds the source line and reaches its matching
            // composer.p(false) even when the context is null.
            composer.W(1390149388);
            PlaybackContext playbackContext = this.playbackContext;
            if (playbackContext != null) {
                String sourceText;
                // SINGLE sets sourceText to an empty string, leaving the display decision to the
                // O2.n_2.e0 check below.
                if (playbackContext instanceof PlaybackContext.SINGLE) {
                    sourceText = "";
                } else if (playbackContext instanceof PlaybackContext.TAG) {
                    // The label is localized through StringResources only when the static context
                    // android.support.v4.media.session.b_2.h is non-null; otherwise the English
                    // literal is used, so with no context a tag named Jazz gives "From Tag: Jazz".
                    Context context = android.support.v4.media.session.b_2.h;
                    sourceText = (context != null ? StringResources.INSTANCE.localize(context, "From Tag") : "From Tag") + ": "
                            + ((PlaybackContext.TAG) playbackContext).getName();
                } else if (playbackContext instanceof PlaybackContext.PLAYLIST) {
                    String playlistName = this.playlistName;
                    // This default is kept when no context exists; a playlistName of Road gives
                    // "From Playlist: Road", and without a name only the label appears.
                    sourceText = "From Playlist";
                    if (playlistName != null) {
                        Context context = android.support.v4.media.session.b_2.h;
                        sourceText = (context != null ? StringResources.INSTANCE.localize(context, "From Playlist") : sourceText)
                                + ": " + playlistName;
                    } else {
                        Context context = android.support.v4.media.session.b_2.h;
                        if (context != null) {
                            sourceText = StringResources.INSTANCE.localize(context, "From Playlist");
                        }
                    }
                } else {
                    // Any context type not matched by SINGLE, TAG, PLAYLIST or SCHEDULE throws
                    // A0.e_2, so a new PlaybackContext subtype needs its own branch here.
                    if (!(playbackContext instanceof PlaybackContext.SCHEDULE)) {
                        throw new A0.e_2();
                    }
                    Context context = android.support.v4.media.session.b_2.h;
                    sourceText = "From Schedule";
                    if (context != null) {
                        sourceText = StringResources.INSTANCE.localize(context, "From Schedule");
                    }
                }
                if (!O2.n_2.e0(sourceText)) {
                    K_2 sourceStyle = d1_2.q(composer).o;
                    // The source color comes from v_2.b with 0.8F and the same theme color used
                    // for the progress bar.
                    m4.b(sourceText, null, v_2.b(0.8F, d1_2.o(composer).a), 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            sourceStyle, composer, 0, 3120, 55290);
                }
            }
            composer.p(false);
            composer.p(true);
            // This call comes after the text column closes but before the info row closes, so it
            // is placed inside the info block.
            s.b_2.a(composer, androidx.compose.foundation.layout.c_2.o(1));
            composer.p(true);
            // Replay and close share buttonSize 48, while play/pause gets 56; the buttons follow
            // the info block in replay, play/pause, close order.
            float buttonSize = 48;
            W.p_2 replayModifier = androidx.compose.foundation.layout.c_2.k(modifier, buttonSize);
            S.a_2 replayIcon = ReplayCancelActionComposables.replayIcon;
            d1_2.g(onReplay, replayModifier, false, null, replayIcon, composer, 196656, 28);
            W.p_2 playPauseModifier = androidx.compose.foundation.layout.c_2.k(modifier, 56);
            // The icon takes isPlaying from this instance and variant 0.
            S.a_2 playPauseIcon = S.b_2.b(-1754393406, new PlayPauseIcon(isPlaying, 0), composer);
            d1_2.g(onPlayPause, playPauseModifier, false, null, playPauseIcon, composer, 196656, 28);
            W.p_2 closeModifier = androidx.compose.foundation.layout.c_2.k(modifier, buttonSize);
            S.a_2 closeIcon = ReplayCancelActionComposables.closeIcon;
            d1_2.g(onClose, closeModifier, false, null, closeIcon, composer, 196656, 28);
            // These two calls close the controls row and then the outer column, ending the nesting
            // opened at the top.
            composer.p(true);
            composer.p(true);
        }
        // Returned from both the skipped and the full branch.
        return s2.o_2.a;
    }
}
