/*
 * A three-argument composable body that renders one section of a ticket detail screen, chosen by
 * variant: 0 calls markViewed, 1 the header, 2 a replies count line, 3 a description block, and
 * any other value a summary block with title, status chip, category and timestamp. Every branch
 * runs the same flag check and calls P() instead of drawing when it matches. Variants 3 and up
 * emit layout nodes by hand: each node is opened with Z(), then created with l or reused with i0
 * depending on O, then given its policy, locals, key hash and modifier through L.d_2.V. Each node
 * is closed with p(true), in the reverse order of opening.
 */
package app.quarotia.ui5

import androidx.compose.foundation.layout.LayoutWeightElement
import app.quarotia.models.TixDetail
import java.util.Locale
import kotlin.jvm.internal.Lambda

class TixDetailLambda(
    @JvmField val detail: TixDetail,
    @JvmField val variant: Int
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, flags: Any?): Any? {
        val modifierCompanion = X.n_2.a
        val currentComposer = composer as L.p_2
        val intValue = (flags as Number).toInt()
        when (variant) {
            0 -> {
                // Drawing happens when flags masked with 0x51 differ from 16, or when B() is
                // false; for example, flags 16 with B() true goes straight to P(). Every branch
                // below uses this same test.
                if ((intValue and 0x51) != 16 || !currentComposer.B()) {
                    TixDetailViews.markViewed(detail, currentComposer, 8)
                } else {
                    currentComposer.P()
                }
            }
            1 -> {
                if ((intValue and 0x51) != 16 || !currentComposer.B()) {
                    TixDetailViews.detailHeader(detail, currentComposer, 8)
                } else {
                    currentComposer.P()
                }
            }
            2 -> {
                if ((intValue and 0x51) != 16 || !currentComposer.B()) {
                    // String.format uses the default locale, and the count appears only if the
                    // translated pattern keeps a %d placeholder; for example, three comments with
                    // the English pattern give "Replies (3)".
                    val repliesText = String.format(
                        Localization.localized("Replies (%d)", currentComposer),
                        detail.comments.size
                    )
                    val repliesStyle = (currentComposer.k(I.j5.a) as I.i5).h
                    I.L4.b(
                        repliesText,
                        androidx.compose.foundation.layout.a_2.n(X.n_2.a, 0.0f, 8f, 0.0f, 0.0f, 13),
                        0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        repliesStyle, currentComposer, 48, 0, 65532
                    )
                } else {
                    currentComposer.P()
                }
            }
            3 -> {
                if ((intValue and 0x51) != 16 || !currentComposer.B()) {
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 16f
                    )
                    // The key hash P is captured before the node is opened so that it can be
                    // compared against K() once the node exists.
                    val columnPolicy = s.u_2.a(s.l_2.c, X.b_2.r, currentComposer, 0)
                    val columnKeyHash = currentComposer.P
                    val columnLocals = currentComposer.m()
                    val columnModifier = X.a_2.c(currentComposer, paddedModifier)
                    val nodeFactory = w0.j_2.b
                    // Emits the column node
                    currentComposer.Z()
                    // When O is true, a new node is created from nodeFactory; otherwise i0 is
                    // called and the existing node is reused.
                    if (currentComposer.O) {
                        currentComposer.l(nodeFactory)
                    } else {
                        currentComposer.i0()
                    }
                    L.d_2.V(currentComposer, w0.j_2.f, columnPolicy)
                    L.d_2.V(currentComposer, w0.j_2.e, columnLocals)
                    val setKeyHash = w0.j_2.g
                    // The key hash is written only for a newly created node or when K() no longer
                    // matches the captured hash.
                    if (currentComposer.O || currentComposer.K() != columnKeyHash) {
                        d.i_2.q(columnKeyHash, currentComposer, columnKeyHash, setKeyHash)
                    }
                    L.d_2.V(currentComposer, w0.j_2.d, columnModifier)
                    val descriptionText = Localization.localized("Description", currentComposer)
                    val typographyLocal = I.j5.a
                    val descriptionStyle = (currentComposer.k(typographyLocal) as I.i5).n
                    I.L4.b(
                        descriptionText, null, (currentComposer.k(I.o0_2.a) as I.m0_2).s,
                        0L, null, 0L, null, 0L, 0, false, 0, 0,
                        descriptionStyle, currentComposer, 0, 0, 65530
                    )
                    // s.d_2.b with an 8 size modifier sits between the translated heading and
                    // detail.content.
                    s.d_2.b(currentComposer, androidx.compose.foundation.layout.c_2.e(modifierCompanion, 8f))
                    I.L4.b(
                        detail.content, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        (currentComposer.k(typographyLocal) as I.i5).k, currentComposer, 0, 0, 65534
                    )
                    // Closes the column opened by Z() above; the opens and closes must pair up or
                    // the nodes that follow attach to the wrong parent.
                    currentComposer.p(true)
                } else {
                    currentComposer.P()
                }
            }
            else -> {
                if ((intValue and 0x51) != 16 || !currentComposer.B()) {
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // The value 16 serves both as the padding of the full-width modifier and as
                    // the size of both icons.
                    val iconSize = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.j(fullWidth, iconSize)
                    // The outer column uses s.i_2(12f) as its arrangement, and the same
                    // nodeFactory is reused for it and for all three rows.
                    val columnPolicy = s.u_2.a(s.i_2(12f), X.b_2.r, currentComposer, 6)
                    val columnKeyHash = currentComposer.P
                    val columnLocals = currentComposer.m()
                    val columnModifier = X.a_2.c(currentComposer, paddedModifier)
                    val nodeFactory = w0.j_2.b
                    // Emits the outer column node
                    currentComposer.Z()
                    if (currentComposer.O) {
                        currentComposer.l(nodeFactory)
                    } else {
                        currentComposer.i0()
                    }
                    // The four setter handles are kept in locals because each of the three rows
                    // below applies the same ones.
                    val setPolicy = w0.j_2.f
                    L.d_2.V(currentComposer, setPolicy, columnPolicy)
                    val setLocals = w0.j_2.e
                    L.d_2.V(currentComposer, setLocals, columnLocals)
                    val setKeyHash = w0.j_2.g
                    if (currentComposer.O || currentComposer.K() != columnKeyHash) {
                        d.i_2.q(columnKeyHash, currentComposer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = w0.j_2.d
                    L.d_2.V(currentComposer, setModifier, columnModifier)

                    // Title row
                    val titleRowWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                    // The title row is opened inside the outer column, which stays open until the
                    // final p(true).
                    val titleRowPolicy = s.p0_2.b(s.l_2.g, X.b_2.o, currentComposer, 54)
                    val titleKeyHash = currentComposer.P
                    val titleLocals = currentComposer.m()
                    val titleRowModifier = X.a_2.c(currentComposer, titleRowWidth)
                    currentComposer.Z()
                    if (currentComposer.O) {
                        currentComposer.l(nodeFactory)
                    } else {
                        currentComposer.i0()
                    }
                    L.d_2.V(currentComposer, setPolicy, titleRowPolicy)
                    L.d_2.V(currentComposer, setLocals, titleLocals)
                    if (currentComposer.O || currentComposer.K() != titleKeyHash) {
                        d.i_2.q(titleKeyHash, currentComposer, titleKeyHash, setKeyHash)
                    }
                    L.d_2.V(currentComposer, setModifier, titleRowModifier)
                    val title = detail.title
                    val typographyLocal = I.j5.a
                    val titleStyle = (currentComposer.k(typographyLocal) as I.i5).g
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // The title gets a LayoutWeightElement of 1.0 with fill set to true, so it
                    // takes the row's remaining width and the status chip follows it.
                    I.L4.b(
                        title, LayoutWeightElement(1.0f, true), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, currentComposer, 0, 0, 65532
                    )
                    TixDetailViews.statusChip(detail.status, currentComposer, 0)
                    // Closes only the title row; the outer column is still open.
                    currentComposer.p(true)

                    // Category row
                    val rowSpacing = 8f
                    val categoryArrangement = s.i_2(rowSpacing)
                    val rowAlignment = X.b_2.p
                    val categoryRowPolicy = s.p0_2.b(categoryArrangement, rowAlignment, currentComposer, 54)
                    val categoryKeyHash = currentComposer.P
                    val categoryLocals = currentComposer.m()
                    val categoryRowModifier = X.a_2.c(currentComposer, modifierCompanion)
                    currentComposer.Z()
                    if (currentComposer.O) {
                        currentComposer.l(nodeFactory)
                    } else {
                        currentComposer.i0()
                    }
                    L.d_2.V(currentComposer, setPolicy, categoryRowPolicy)
                    L.d_2.V(currentComposer, setLocals, categoryLocals)
                    if (currentComposer.O || currentComposer.K() != categoryKeyHash) {
                        d.i_2.q(categoryKeyHash, currentComposer, categoryKeyHash, setKeyHash)
                    }
                    L.d_2.V(currentComposer, setModifier, categoryRowModifier)
                    // The label icon is built once and cached
                    var labelIcon = G2.a_2.c
                    if (labelIcon == null) {
                        val iconBuilder = k0.e_2(
                            "AutoMirrored.Filled.Label", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                        )
                        val iconFill = graphics.T_2(e0.u_2.b)
                        val pathBuilder = C.j_2.c(17.63f, 5.84f)
                        pathBuilder.e(17.27f, 5.33f, 16.67f, 5.0f, 16.0f, 5.0f)
                        pathBuilder.i(5.0f, 5.01f)
                        pathBuilder.e(3.9f, 5.01f, 3.0f, 5.9f, 3.0f, 7.0f)
                        pathBuilder.q(10.0f)
                        pathBuilder.f(0.0f, 1.1f, 0.9f, 1.99f, 2.0f, 1.99f)
                        pathBuilder.i(16.0f, 19.0f)
                        pathBuilder.f(0.67f, 0.0f, 1.27f, -0.33f, 1.63f, -0.84f)
                        pathBuilder.i(22.0f, 12.0f)
                        pathBuilder.j(-4.37f, -6.16f)
                        pathBuilder.d()
                        k0.e_2.a(iconBuilder, pathBuilder.f, 0, iconFill)
                        labelIcon = iconBuilder.b()
                        G2.a_2.c = labelIcon
                    }
                    val iconModifier = androidx.compose.foundation.layout.c_2.k(modifierCompanion, iconSize)
                    val colorSchemeLocal = I.o0_2.a
                    I.O0_2.a(
                        labelIcon, null, iconModifier,
                        (currentComposer.k(colorSchemeLocal) as I.m0_2).A, currentComposer, 432, 0
                    )
                    val category = detail.category
                    // Each known category yields a translated label looked up between W with its
                    // own constant and p(false), so every branch keeps a separate group.
                    val categoryText = when (category) {
                        "bug" -> {
                            currentComposer.W(-1443434327)
                            val text = Localization.localized("Bug", currentComposer)
                            currentComposer.p(false)
                            text
                        }
                        "feature" -> {
                            currentComposer.W(-1443434281)
                            val text = Localization.localized("Feature", currentComposer)
                            currentComposer.p(false)
                            text
                        }
                        "question" -> {
                            currentComposer.W(-1443434230)
                            val text = Localization.localized("Question", currentComposer)
                            currentComposer.p(false)
                            text
                        }
                        "other" -> {
                            currentComposer.W(-1443434181)
                            val text = Localization.localized("Other", currentComposer)
                            currentComposer.p(false)
                            text
                        }
                        else -> {
                            // An unknown category opens and closes its group right away, then
                            // shows the raw value with its first character upper-cased in
                            // Locale.ROOT and no translation; for example, "billing" becomes
                            // "Billing", and an empty category stays empty.
                            currentComposer.W(-1443434122)
                            currentComposer.p(false)
                            var displayName = detail.category
                            if (displayName.length > 0) {
                                displayName = displayName[0].toString().uppercase(Locale.ROOT) +
                                    displayName.substring(1)
                            }
                            displayName
                        }
                    }
                    val categoryStyle = (currentComposer.k(typographyLocal) as I.i5).k
                    I.L4.b(
                        categoryText, null, (currentComposer.k(colorSchemeLocal) as I.m0_2).s,
                        0L, null, 0L, null, 0L, 0, false, 0, 0,
                        categoryStyle, currentComposer, 0, 0, 65530
                    )
                    currentComposer.p(true)

                    // Timestamp row
                    val timeRowPolicy = s.p0_2.b(s.i_2(rowSpacing), rowAlignment, currentComposer, 54)
                    val timeKeyHash = currentComposer.P
                    val timeLocals = currentComposer.m()
                    val timeRowModifier = X.a_2.c(currentComposer, modifierCompanion)
                    currentComposer.Z()
                    if (currentComposer.O) {
                        currentComposer.l(nodeFactory)
                    } else {
                        currentComposer.i0()
                    }
                    L.d_2.V(currentComposer, setPolicy, timeRowPolicy)
                    L.d_2.V(currentComposer, setLocals, timeLocals)
                    if (currentComposer.O || currentComposer.K() != timeKeyHash) {
                        d.i_2.q(timeKeyHash, currentComposer, timeKeyHash, setKeyHash)
                    }
                    L.d_2.V(currentComposer, setModifier, timeRowModifier)
                    I.O0_2.a(
                        R2.c_2.M(), null,
                        androidx.compose.foundation.layout.c_2.k(modifierCompanion, iconSize),
                        (currentComposer.k(colorSchemeLocal) as I.m0_2).A, currentComposer, 432, 0
                    )
                    // formatTimestamp takes detail.tsA directly and, unlike the localized labels,
                    // is not given the composer.
                    val timestampText = Localization.formatTimestamp(detail.tsA)
                    val timestampStyle = (currentComposer.k(typographyLocal) as I.i5).l
                    I.L4.b(
                        timestampText, null, (currentComposer.k(colorSchemeLocal) as I.m0_2).A,
                        0L, null, 0L, null, 0L, 0, false, 0, 0,
                        timestampStyle, currentComposer, 0, 0, 65530
                    )
                    // The first p(true) closes the timestamp row and the second closes the outer
                    // column opened at the start of this branch.
                    currentComposer.p(true)
                    currentComposer.p(true)
                } else {
                    currentComposer.P()
                }
            }
        }
        return Unit
    }
}
