/*
 * A two-argument callback whose behavior depends on kind, which is fixed by the constructor used.
 * With kind 1 it draws the music info form: a padded column with a header row (icon and heading),
 * a divider, labeled title, category and tags fields, and a row of two texts beside a share
 * control. With kind 0 it calls MusicInfoUi.InfoSection again with the arguments stored at
 * construction; InfoSection registers it that way for a later pass. In both modes p1 is a composer
 * and p2 an int, and the return is the unit value.
 */
package app.quarotia.actions;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;

public final class MusicInfoContent extends G2.l_2 implements F2.e_2 {
    /**
     * 1 selects the form and 0 the InfoSection call; because the switch uses default, invoke
     * treats every value other than 1 like 0.
     */
    public final int kind;
    /**
     * The Object fields serve both modes: for kind 0, titleState holds content, categoryState
     * holds action, tagsState holds modifier, shareState holds colors and context holds padding.
     */
    public final Object titleState;
    public final Object categoryState;
    public final Object tagsState;
    public final boolean shareEnabled;
    public final Object shareState;
    public final Object context;

    /**
     * Form constructor: the title, category and tags states have to hold String values and the
     * share state a Boolean, because invoke casts them when it reads them.
     */
    public MusicInfoContent(K.b0_2 titleState, K.b0_2 categoryState, K.b0_2 tagsState, boolean shareEnabled, K.b0_2 shareState, Context context) {
        this.kind = 1;
        this.titleState = titleState;
        this.categoryState = categoryState;
        this.tagsState = tagsState;
        this.shareEnabled = shareEnabled;
        this.shareState = shareState;
        this.context = context;
        super(2);
    }

    /**
     * Constructor used by InfoSection for recomposition; invoke passes K.d_2.Y(7) as the flags
     * rather than a stored value.
     */
    public MusicInfoContent(S.a_2 content, DispatchAction action, W.m_2 modifier, boolean shareEnabled, ItemColors colors, s.Z_2 padding, int changed) {
        this.kind = 0;
        this.titleState = content;
        this.categoryState = action;
        this.tagsState = modifier;
        this.shareEnabled = shareEnabled;
        this.shareState = colors;
        this.context = padding;
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every path returns this unit value.
        s2.o_2 unit = s2.o_2.a;
        Object contextRef = this.context;
        Object shareRef = this.shareState;
        Object tagsRef = this.tagsState;
        Object categoryRef = this.categoryState;
        Object titleRef = this.titleState;
        switch (this.kind) {
            default: {
                K.p_2 composer = (K.p_2) p1;
                ((Number) p2).intValue();
                // The flags come from K.d_2.Y(7) instead of p2, and enabled comes from
                // shareEnabled, so the stored arguments replay unchanged.
                int flags = K.d_2.Y(7);
                S.a_2 content = (S.a_2) titleRef;
                DispatchAction action = (DispatchAction) categoryRef;
                boolean enabled = this.shareEnabled;
                ItemColors colors = (ItemColors) shareRef;
                MusicInfoUi.InfoSection(content, action, (W.m_2) tagsRef, enabled, colors, (s.Z_2) contextRef, composer, flags);
                return unit;
            }
            case 1: {
                // Music info form: header, title, category and tags fields, and the share switch row.
                K.p_2 composer = (K.p_2) p1;
                // Skip case: when p2 masked with 0xb equals 2 (p2 = 2 or 6 qualifies, p2 = 3 does
                // not) and composer.B() returns true, only composer.P() runs and nothing is
                // emitted.
                if ((((Number) p2).intValue() & 0xb) == 2 && composer.B()) {
                    composer.P();
                } else {
                    W.m_2 base = W.m_2.a;
                    // 16 is used twice: as the padding around the whole form and as the gap in the
                    // arrangement between its sections.
                    float outerPadding = 16;
                    W.p_2 paddedModifier = androidx.compose.foundation.layout.b_2.h(base, outerPadding);
                    s.L_2 topArrangement = s.j_2.a;
                    s.g_2 sectionSpacing = new s.g_2(outerPadding);
                    W.f_2 startAlignment = W.b_2.p;
                    s.s_2 columnPolicy = s.q.a(sectionSpacing, startAlignment, composer, 6);
                    // Every node in this branch follows one sequence: capture composer.P and the
                    // current locals, resolve the modifier, open with Z(), call l(nodeFactory)
                    // when composer.O is true and i0() otherwise, then apply the policy, locals,
                    // hash and modifier setters.
                    int columnHash = composer.P;
                    K.m0_2 columnLocals = composer.m();
                    W.p_2 columnModifier = W.a_2.c(composer, paddedModifier);
                    v0.k_2.c.getClass();
                    v0.i_2 nodeFactory = v0.j_2.b;
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    v0.h_2 setPolicy = v0.j_2.f;
                    K.d_2.U(setPolicy, composer, columnPolicy);
                    v0.h_2 setLocals = v0.j_2.e;
                    K.d_2.U(setLocals, composer, columnLocals);
                    v0.h_2 setHash = v0.j_2.g;
                    // The hash setter runs only while composer.O is true or when the slot value
                    // differs from columnHash, so an unchanged node skips it.
                    if (composer.O || !G2.k_2.a(composer.K(), columnHash)) {
                        l.c_2.j(columnHash, composer, columnHash, setHash);
                    }
                    v0.h_2 setModifier = v0.j_2.d;
                    K.d_2.U(setModifier, composer, columnModifier);
                    W.g_2 centerVertically = W.b_2.n;
                    // Header row items sit 8 apart and are centered vertically.
                    s.e0_2 headerPolicy = s.d0_2.b(new s.g_2(8), centerVertically, composer, 54);
                    int headerHash = composer.P;
                    K.m0_2 headerLocals = composer.m();
                    W.p_2 headerModifier = W.a_2.c(composer, base);
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.U(setPolicy, composer, headerPolicy);
                    K.d_2.U(setLocals, composer, headerLocals);
                    if (composer.O || !G2.k_2.a(composer.K(), headerHash)) {
                        l.c_2.j(headerHash, composer, headerHash, setHash);
                    }
                    K.d_2.U(setModifier, composer, headerModifier);
                    j0.f_2 headerIcon = i2.c_2.A();
                    long iconTint = ThemeAccess.colors(composer).accent;
                    // The header icon is sized 20 and tinted with the theme's accent color.
                    IconViews.icon(headerIcon, null, androidx.compose.foundation.layout.c_2.k(base, 20), iconTint, composer, 432, 0);
                    String heading = a.a_2.n("Music Info", composer);
                    E0.K_2 headingStyle = ThemeAccess.typography(composer).headline;
                    TextLabels.text(heading, null, 0L, 0L, J0.k_2.i, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 196608, 0, 65502);
                    // Closes the header row. Each p(true) here closes the innermost open node, so
                    // the closes must mirror the opens: header row, then the title, category and
                    // tags columns, then the text column, the share row and last the outer column.
                    composer.p(true);
                    // The divider sits between the header row and the first field, inside the
                    // outer column.
                    ThemeAccess.divider(null, 0.0F, 0L, composer, 0, 7);
                    // Label and field inside each field column are 4 apart, against 16 between
                    // sections.
                    float fieldSpacing = 4;
                    s.s_2 titlePolicy = s.q.a(new s.g_2(fieldSpacing), startAlignment, composer, 6);
                    int titleHash = composer.P;
                    K.m0_2 titleLocals = composer.m();
                    W.p_2 titleModifier = W.a_2.c(composer, base);
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.U(setPolicy, composer, titlePolicy);
                    K.d_2.U(setLocals, composer, titleLocals);
                    if (composer.O || !G2.k_2.a(composer.K(), titleHash)) {
                        l.c_2.j(titleHash, composer, titleHash, setHash);
                    }
                    K.d_2.U(setModifier, composer, titleModifier);
                    String titleLabel = a.a_2.n("Title", composer);
                    E0.K_2 titleLabelStyle = ThemeAccess.typography(composer).label;
                    TextLabels.text(titleLabel, null, ThemeAccess.colors(composer).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleLabelStyle, composer, 0, 0, 65530);
                    // Cast to K.b0_2 and read as a String; a state holding another type fails here
                    // with ClassCastException.
                    K.b0_2 title = (K.b0_2) titleRef;
                    String titleText = (String) title.getValue();
                    W.p_2 titleWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0F);
                    FieldColorDefaults fieldDefaults = FieldColorDefaults.INSTANCE;
                    long focusedTint = ThemeAccess.colors(composer).fieldTint;
                    long unfocusedTint = ThemeAccess.colors(composer).fieldTint;
                    // The title field's colors take fieldTint twice and fillColor twice; category
                    // and tags repeat the same pattern.
                    long fillColor = d0.v_2.g;
                    FieldColors titleColors = FieldColorDefaults.colors(focusedTint, unfocusedTint, fillColor, fillColor, composer);
                    // Remembered callback group: a new StateSetter is built only when
                    // composer.f(title) returns true or the slot holds the empty marker; otherwise
                    // the stored one is reused, and p(false) closes the group.
                    composer.W(567467762);
                    boolean titleChanged = composer.f(title);
                    Object titleCallback = composer.K();
                    K.V_2 empty = K.l_2.a;
                    if (titleChanged || titleCallback == empty) {
                        // Mode 2 binds this setter to the title state; category uses mode 3 and
                        // tags uses mode 4.
                        titleCallback = new StateSetter(title, 2);
                        composer.f0(titleCallback);
                    }
                    F2.c_2 onTitleChange = (F2.c_2) titleCallback;
                    composer.p(false);
                    // Shows titleText at full width (fraction 1.0), with onTitleChange as its
                    // callback.
                    TextInputs.field(titleText, onTitleChange, titleWidth, false, null, b2.f_2.j, null, null, null, true, 0, 0, null, titleColors, composer, 12583296,
                            12582912, 4063096);
                    composer.p(true);
                    s.s_2 categoryPolicy = s.q.a(new s.g_2(fieldSpacing), startAlignment, composer, 6);
                    int categoryHash = composer.P;
                    K.m0_2 categoryLocals = composer.m();
                    W.p_2 categoryModifier = W.a_2.c(composer, base);
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.U(setPolicy, composer, categoryPolicy);
                    K.d_2.U(setLocals, composer, categoryLocals);
                    if (composer.O || !G2.k_2.a(composer.K(), categoryHash)) {
                        l.c_2.j(categoryHash, composer, categoryHash, setHash);
                    }
                    K.d_2.U(setModifier, composer, categoryModifier);
                    String categoryLabel = a.a_2.n("Category", composer);
                    E0.K_2 categoryLabelStyle = ThemeAccess.typography(composer).label;
                    TextLabels.text(categoryLabel, null, ThemeAccess.colors(composer).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, categoryLabelStyle, composer, 0, 0, 65530);
                    K.b0_2 category = (K.b0_2) categoryRef;
                    String categoryText = (String) category.getValue();
                    W.p_2 categoryWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0F);
                    FieldColors categoryColors = FieldColorDefaults.colors(ThemeAccess.colors(composer).fieldTint, ThemeAccess.colors(composer).fieldTint, fillColor, fillColor, composer);
                    composer.W(567469072);
                    boolean categoryChanged = composer.f(category);
                    Object categoryCallback = composer.K();
                    if (categoryChanged || categoryCallback == empty) {
                        categoryCallback = new StateSetter(category, 3);
                        composer.f0(categoryCallback);
                    }
                    F2.c_2 onCategoryChange = (F2.c_2) categoryCallback;
                    composer.p(false);
                    TextInputs.field(categoryText, onCategoryChange, categoryWidth, false, null, b2.f_2.k, null, null, null, true, 0, 0, null, categoryColors, composer,
                            12583296, 12582912, 4063096);
                    composer.p(true);
                    s.s_2 tagsPolicy = s.q.a(new s.g_2(fieldSpacing), startAlignment, composer, 6);
                    int tagsHash = composer.P;
                    K.m0_2 tagsLocals = composer.m();
                    W.p_2 tagsModifier = W.a_2.c(composer, base);
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.U(setPolicy, composer, tagsPolicy);
                    K.d_2.U(setLocals, composer, tagsLocals);
                    if (composer.O || !G2.k_2.a(composer.K(), tagsHash)) {
                        l.c_2.j(tagsHash, composer, tagsHash, setHash);
                    }
                    K.d_2.U(setModifier, composer, tagsModifier);
                    String tagsLabel = a.a_2.n("Tags", composer);
                    E0.K_2 tagsLabelStyle = ThemeAccess.typography(composer).label;
                    TextLabels.text(tagsLabel, null, ThemeAccess.colors(composer).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, tagsLabelStyle, composer, 0, 0, 65530);
                    K.b0_2 tags = (K.b0_2) tagsRef;
                    // Tags are held and edited as a single String, the same as title and category.
                    String tagsText = (String) tags.getValue();
                    W.p_2 tagsWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0F);
                    FieldColors tagsColors = FieldColorDefaults.colors(ThemeAccess.colors(composer).fieldTint, ThemeAccess.colors(composer).fieldTint, fillColor, fillColor, composer);
                    composer.W(567470376);
                    boolean tagsChanged = composer.f(tags);
                    Object tagsCallback = composer.K();
                    if (tagsChanged || tagsCallback == empty) {
                        tagsCallback = new StateSetter(tags, 4);
                        composer.f0(tagsCallback);
                    }
                    F2.c_2 onTagsChange = (F2.c_2) tagsCallback;
                    composer.p(false);
                    // Unlike title and category, the tags field passes false and 2 in the two
                    // slots where those pass true and 0, and it uses different flag words.
                    TextInputs.field(tagsText, onTagsChange, tagsWidth, false, null, b2.f_2.l, null, null, null, false, 2, 0, null, tagsColors, composer,
                            12583296, 100663296, 3932024);
                    composer.p(true);
                    W.p_2 rowWidth = androidx.compose.foundation.layout.c_2.c(base, 1.0F);
                    // The share row spans the full width and centers its children vertically; its
                    // arrangement is s.j_2.g rather than a fixed spacing.
                    s.e0_2 sharePolicy = s.d0_2.b(s.j_2.g, centerVertically, composer, 54);
                    int shareHash = composer.P;
                    K.m0_2 shareLocals = composer.m();
                    W.p_2 shareModifier = W.a_2.c(composer, rowWidth);
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.U(setPolicy, composer, sharePolicy);
                    K.d_2.U(setLocals, composer, shareLocals);
                    if (composer.O || !G2.k_2.a(composer.K(), shareHash)) {
                        l.c_2.j(shareHash, composer, shareHash, setHash);
                    }
                    K.d_2.U(setModifier, composer, shareModifier);
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                    }
                    // Weight 1 with fill true makes the text column take the row width that the
                    // share control leaves unused.
                    LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
                    // The text column stacks the share title and its hint using arrangement
                    // s.j_2.c and start alignment.
                    s.s_2 textPolicy = s.q.a(s.j_2.c, startAlignment, composer, 0);
                    int textHash = composer.P;
                    K.m0_2 textLocals = composer.m();
                    W.p_2 textModifier = W.a_2.c(composer, element);
                    composer.Z();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.i0();
                    }
                    K.d_2.U(setPolicy, composer, textPolicy);
                    K.d_2.U(setLocals, composer, textLocals);
                    if (composer.O || !G2.k_2.a(composer.K(), textHash)) {
                        l.c_2.j(textHash, composer, textHash, setHash);
                    }
                    K.d_2.U(setModifier, composer, textModifier);
                    String shareTitle = a.a_2.n("Share with community", composer);
                    E0.K_2 shareTitleStyle = ThemeAccess.typography(composer).emphasis;
                    TextLabels.text(shareTitle, null, 0L, 0L, J0.k_2.g, 0L, null, 0L, 0, false, 0, 0, shareTitleStyle, composer, 196608, 0, 65502);
                    String shareHint = a.a_2.n("Help improve music info for others", composer);
                    E0.K_2 shareHintStyle = ThemeAccess.typography(composer).label;
                    TextLabels.text(shareHint, null, ThemeAccess.colors(composer).mutedText, 0L, null, 0L, null, 0L, 0, false, 0, 0, shareHintStyle, composer, 0, 0, 65530);
                    // Closes the text column, so the share control that follows becomes its
                    // sibling in the row.
                    composer.p(true);
                    // The share state's value is passed as a Boolean, together with a B.w_2 built
                    // from context, the share state and 26; shareEnabled is forwarded as the
                    // fourth argument.
                    K.X0_2 share = (K.b0_2) shareRef;
                    androidx.compose.material3.a_2.a((Boolean) share.getValue(), new B.w_2((Context) contextRef, share, 26),
                            null, this.shareEnabled, null, composer, 0, 108);
                    // Closes the share row, then the outer column.
                    composer.p(true);
                    composer.p(true);
                }
                return unit;
            }
        }
    }
}
