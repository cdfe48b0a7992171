/*
 * One three-argument function object whose kind picks among unrelated bodies, with capture1 and
 * capture2 holding whatever that body closes over. Kinds 0, 11 and 14 build a value between c.V
 * and c.p(false) and return it. Kind 10 sizes a placeable, kind 13 handles a change, kind 1 sets a
 * typeface span, and the rest draw UI and return Unit. Throughout, a value read with c.K is
 * rebuilt and passed to c.f0 only when it is the sentinel L.l_2.a or a tracked input reports a
 * change.
 */
package app.ui

import I.F4
import I.L4
import I.i5
import I.j5
import I.k3_2
import I.l3_2
import I.l4_2
import I.m0_2
import I.o0_2
import I.o1_2
import I.v2_2
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.LayoutWeightElement
import app.quarotia.models.SearchResult
import app.quarotia.services.versionBadge
import components.TextContent
import components.UpdateInfo
import controllers.ScreenController
import i18n.Strings
import s.p0_2
import screens.CardAction
import screens.CardIcons
import screens.ControllerAction
import screens.ListState
import screens.ListSummary
import screens.ListSummaryActions
import screens.SearchFieldIcons
import screens.SearchScreenDefaults
import screens.SettingsRows
import screens.StateAction
import screens.TopBarAction
import screens.TopBarIcons
import z.j0_2

/**
 * Every capture and argument arrives as Any? and is cast per kind, so a capture of the wrong type
 * fails with ClassCastException only when that kind runs; unmatched kinds, 14 included, take the
 * else branch.
 */
@Suppress("UNCHECKED_CAST")
class ComposeContentLambda(
    private val capture1: Any?,
    private val capture2: Any?,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Kind 10: the size predicate becomes capture1 and the transition capture2, matching the casts
     * in the measuring branch.
     */
    constructor(sizePredicate: (Any?) -> Any?, transition: m.w0_2) : this(sizePredicate, transition, 10)

    /**
     * Kind 14 swaps the order: interactionSource is stored as capture1 and callback as capture2,
     * which is how the else branch reads them.
     */
    constructor(callback: (Any?) -> Any?, interactionSource: r.k_2) : this(interactionSource, callback, 14)

    override operator fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Sentinel compared by identity with each c.K result; a match triggers building the value
        // for that slot.
        val empty = L.l_2.a
        return when (kind) {
            // Animated offset: capture1 supplies the target value, and capture2 turns a getter
            // into the returned X.q.
            0 -> {
                val c = second as L.p_2
                c.V(759876635)
                var targetValue = c.K()
                if (targetValue === empty) {
                    // capture1 goes to L.d_2.F only when the first c.K returns the sentinel; later
                    // passes use the stored target.
                    targetValue = L.d_2.F(capture1 as () -> Any?)
                    c.f0(targetValue)
                }
                val target = targetValue as L.W0_2
                var animatableValue = c.K()
                if (animatableValue === empty) {
                    // Starts from a copy of the target's current packed value, with the visibility
                    // threshold and offset converter, and is built only once.
                    val initial = d0.c_2((target.value as d0.c_2).a_3)
                    val threshold = d0.c_2(OffsetAnimationDefaults.visibilityThreshold)
                    val converter = OffsetAnimationDefaults.offsetVectorConverter
                    animatableValue = m.d_2(initial, converter, threshold, 8)
                    c.f0(animatableValue)
                }
                val animatable = animatableValue as m.d_2
                val animatableChanged = c.h(animatable)
                var effect = c.K()
                // A new OffsetAnimationEffect is made whenever c.h reports the animatable changed,
                // so the effect never holds an older animatable.
                if (animatableChanged || effect === empty) {
                    effect = OffsetAnimationEffect(target, animatable, null)
                    c.f0(effect)
                }
                // The effect is passed with the constant key Unit, so the key itself never changes
                // between passes.
                L.d_2.f(c, effect as Function2<Any?, Any?, Any?>, Unit)
                val animationState = animatable.c
                val stateChanged = c.f(animationState)
                var center = c.K()
                if (stateChanged || center === empty) {
                    // Getter kind 0 copies animationState.g into a new d0.c_2 on every call, so
                    // capture2 reads the value at call time rather than one captured now.
                    center = StateAccessor(0, animationState)
                    c.f0(center)
                }
                // capture2 gets the getter itself, not a value, and its result must be an X.q.
                val modifier = (capture2 as (Any?) -> Any?).invoke(center as () -> Any?) as X.q
                c.p(false)
                modifier
            }
            1 -> {
                // Span callback: first is the span style, second and third the start and end
                // offsets, and capture1 the Spannable receiving the span; flag 33 is
                // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
                val spanStyle = first as F0.F
                val start = (second as Number).toInt()
                val end = (third as Number).toInt()
                val family = spanStyle.f
                // Null style fields fall back: weight to K0.k_2.h, style to 0, synthesis to 1;
                // family is passed as given, null included.
                val weight = spanStyle.c ?: K0.k_2.h
                val style = spanStyle.d_3?.a ?: 0
                val synthesis = spanStyle.e?.a ?: 1
                val paragraph = (capture2 as G1.b_2).g as N0.c_2
                val result = (paragraph.j as K0.e_2).b(family, weight, style, synthesis)
                val typeface: Typeface
                // A K0.r_2 result carries the typeface directly in f; any other result is wrapped
                // in U1.m_2 with the previous paragraph.o and stored back, so paragraph.o always
                // holds the newest holder.
                if (result !is K0.r_2) {
                    val previous = paragraph.o
                    val holder = U1.m_2(result, previous)
                    paragraph.o = holder
                    typeface = holder.i as Typeface
                } else {
                    typeface = result.f as Typeface
                }
                (capture1 as Spannable).setSpan(I0.b_2(typeface, 1), start, end, 33)
                Unit
            }
            2 -> {
                // Card row: capture1 is the title String and capture2 the CardAction passed to
                // o1_2.g with CardIcons.actionIcon.
                val c = second as L.p_2
                val changed = (third as Number).toInt()
                // Skip when nothing changed and the composer allows skipping.
                if ((changed and 0x51) == 16 && c.B()) {
                    c.P()
                } else {
                    val padded = androidx.compose.foundation.layout.a_2.j(X.n_2.a, 16f)
                    val rowPolicy = p0_2.b(s.l_2.a, X.b_2.p, c, 48)
                    val keyHash = c.P
                    val locals = c.m()
                    val materialized = X.a_2.c(c, padded)
                    val constructor = w0.j_2.b
                    // When c.O is true a node is made from w0.j_2.b through c.l, otherwise c.i0
                    // runs; the property setters that follow apply on both paths.
                    c.Z()
                    if (c.O) {
                        c.l(constructor)
                    } else {
                        c.i0()
                    }
                    L.d_2.V(c, w0.j_2.f, rowPolicy)
                    L.d_2.V(c, w0.j_2.e, locals)
                    val setKeyHash = w0.j_2.g
                    // The key hash setter runs only when c.O is true or the stored value differs,
                    // so an unchanged hash is not reapplied.
                    if (c.O || c.K() != keyHash) {
                        d.i_2.q(keyHash, c, keyHash, setKeyHash)
                    }
                    L.d_2.V(c, w0.j_2.d, materialized)
                    val style = (c.k(j5.a) as i5).k
                    val color = (c.k(o0_2.a) as m0_2).z
                    // With the constant weight 1.0f this check always passes and the throw is
                    // never reached.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
                    }
                    // Weight 1 with fill set to true is applied to the title text only.
                    val element = LayoutWeightElement(1.0f, true)
                    L4.b(capture1 as String, element, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, c, 0, 0, 65528)
                    val icon = CardIcons.actionIcon
                    o1_2.g(capture2 as CardAction, null, false, null, icon, c, 196608, 30)
                    c.p(true)
                }
                Unit
            }
            3 -> {
                // Search field decoration: first is the inner field content, capture1 the current
                // text and capture2 the color source for the placeholder.
                val field = first as (Any?, Any?) -> Any?
                val c = second as L.p_2
                var changed = (third as Number).toInt()
                // If the caller left field's bits (0xe) empty, they are filled from c.h(field): 4
                // on a change, 2 otherwise. Example: third 16 with field unchanged gives 18, and
                // 18 and 0x5b is 18, so the body is skipped if c.B() agrees; a changed field gives
                // 20, which masks to 16, so the body runs.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if (c.h(field)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && c.B()) {
                    c.P()
                } else {
                    val boxPolicy = s.q.e(X.b_2.i, false)
                    val keyHash = c.P
                    val locals = c.m()
                    val materialized = X.a_2.c(c, X.n_2.a)
                    val constructor = w0.j_2.b
                    c.Z()
                    if (c.O) {
                        c.l(constructor)
                    } else {
                        c.i0()
                    }
                    L.d_2.V(c, w0.j_2.f, boxPolicy)
                    L.d_2.V(c, w0.j_2.e, locals)
                    val setKeyHash = w0.j_2.g
                    if (c.O || c.K() != keyHash) {
                        d.i_2.q(keyHash, c, keyHash, setKeyHash)
                    }
                    L.d_2.V(c, w0.j_2.d, materialized)
                    // The c.W call with -481391106 and the c.p(false) after the placeholder
                    // bracket only the optional text, so the field call stays outside them.
                    c.W(-481391106)
                    // Placeholder only while the field is empty.
                    if ((capture1 as String).length == 0) {
                        // Text comes from Strings.localized and is drawn in style j with color
                        // capture2.s.
                        val placeholder = Strings.localized("Search or paste URL...", c)
                        val style = (c.k(j5.a) as i5).j
                        L4.b(placeholder, null, (capture2 as m0_2).s, 0L, null, 0L, null, 0L, 0, false, 1, 0, style, c, 0, 3072,
                            57338)
                    }
                    c.p(false)
                    // field runs after the placeholder and receives only the 0xe bits computed
                    // above.
                    field.invoke(c, changed and 0xe)
                    c.p(true)
                }
                Unit
            }
            4 -> {
                val c = second as L.p_2
                val changed = (third as Number).toInt()
                if ((changed and 0x51) == 16 && c.B()) {
                    c.P()
                } else {
                    // Result card: capture1 must be a SearchResult and capture2 a B.w_2; both go
                    // into the content lambda I.i_2 kind 23.
                    val cardModifier = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.c_2.c(X.n_2.a, 1.0f), 0.0f, 8f, 1)
                    val containerColor = e0.u_2.b(0.5f, (c.k(o0_2.a) as m0_2).r)
                    val shape = (c.k(l3_2.a) as k3_2).c
                    val result = capture1 as SearchResult
                    val action = capture2 as B.w_2
                    l4_2.a(cardModifier, shape, containerColor, 0L, 0.0f, 0.0f, null,
                        T.b_2.b(-1628971149, c, I.i_2(result, action, 23)), c, 12582918, 120)
                }
                Unit
            }
            5 -> {
                val c = second as L.p_2
                val changed = (third as Number).toInt()
                if ((changed and 0x51) == 16 && c.B()) {
                    c.P()
                } else {
                    // value!! throws NullPointerException when capture1 holds null, so this body
                    // needs a non-null string.
                    val value = (capture1 as L.a0_2).value as String?
                    val controller = capture2 as ScreenController
                    // ControllerAction kind 1 wraps capture2 as the action passed alongside the
                    // text.
                    c3.b_2.a(value!!, ControllerAction(controller, 1), null, 0L, c, 0, 12)
                }
                Unit
            }
            6 -> {
                val c = second as L.p_2
                val changed = (third as Number).toInt()
                if ((changed and 0x51) == 16 && c.B()) {
                    c.P()
                } else {
                    val items = (capture1 as ListState).items
                    val size = items.size
                    // Bottom padding is 0 for an empty list and ListSummary.bottomSpacing
                    // otherwise; the count is passed either way, so zero items still reaches
                    // ListSummary.Content as 0.
                    val summaryModifier = androidx.compose.foundation.layout.a_2.n(X.n_2.a, 0.0f, 0.0f, 0.0f,
                        if (items.isEmpty()) 0f else ListSummary.bottomSpacing, 7)
                    ListSummary.Content(size, capture2 as ListSummaryActions, summaryModifier, c, 0)
                }
                Unit
            }
            7 -> {
                val c = second as L.p_2
                val changed = (third as Number).toInt()
                if ((changed and 0x51) == 16 && c.B()) {
                    c.P()
                } else {
                    val queryState = capture1 as L.a0_2
                    // The cast needs a non-null String in queryState; null throws here.
                    val value = queryState.value as String
                    c.W(1105331127)
                    val stateChanged = c.f(queryState)
                    var onValueChange = c.K()
                    // F4 kind 22 is rebuilt only when c.f reports queryState changed, so it stays
                    // bound to the current state object.
                    if (stateChanged || onValueChange === empty) {
                        onValueChange = F4(queryState, 22)
                        c.f0(onValueChange)
                    }
                    val onChange = onValueChange as (Any?) -> Any?
                    c.p(false)
                    val fieldModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.c_2.c(X.n_2.a, 1.0f), 0.0f, 0.0f, 0.0f,
                        SearchScreenDefaults.fieldBottomPadding, 7)
                    val leadingIcon = SearchFieldIcons.leadingIcon
                    val label = capture2 as String
                    // capture2 becomes the label through TextContent kind 6.
                    v2_2.a(value, onChange, fieldModifier, false, null, leadingIcon,
                        T.b_2.b(-861655937, c, TextContent(label, 6)), false, null,
                        null, null, true, 0, 0, null, null, c, 14156160, 12582912, 8257336)
                }
                Unit
            }
            8 -> {
                val c = second as L.p_2
                val changed = (third as Number).toInt()
                if ((changed and 0x51) == 16 && c.B()) {
                    c.P()
                } else {
                    // The top bar action appears only when capture1's list is non-empty; otherwise
                    // this body draws nothing.
                    if (!((capture1 as L.a0_2).value as List<*>).isEmpty()) {
                        val navigator = capture2 as x1.B_2
                        o1_2.g(TopBarAction(navigator, 7), null, false, null, TopBarIcons.actionIcon, c, 196608, 30)
                    }
                }
                Unit
            }
            9 -> {
                val c = second as L.p_2
                val changed = (third as Number).toInt()
                if ((changed and 0x51) == 16 && c.B()) {
                    c.P()
                } else {
                    // versionBadge gets the update status and the localized word; a null result
                    // means the row gets no trailing badge content.
                    val badge = versionBadge((capture1 as UpdateInfo).status, Strings.localized("Update", c))
                    val icon = C3.G.B()
                    val title = Strings.localized("Version", c)
                    c.W(510117790)
                    val dialogState = capture2 as L.a0_2
                    val stateChanged = c.f(dialogState)
                    var onClickValue = c.K()
                    // StateAction kind 6 is rebuilt only when c.f reports dialogState changed.
                    if (stateChanged || onClickValue === empty) {
                        onClickValue = StateAction(dialogState, 6)
                        c.f0(onClickValue)
                    }
                    val onClick = onClickValue as () -> Any?
                    c.p(false)
                    SettingsRows.Item(icon, title, "3.1.2", onClick, false, 0,
                        if (badge != null) T.b_2.b(-893006760, c, TextContent(badge, 10)) else null, false, c, 384, 176)
                    o1_2.d(0.0f, 0, 7, 0L, c, null)
                }
                Unit
            }
            10 -> {
                // Measuring body: first is the scope, second the measurable and third the
                // constraints, whose packed a is passed to measure.
                val measureScope = first as u0.H_2
                val placeable = (second as u0.E).a((third as R0.a_2).a)
                val size: Long
                // When measureScope.t() is true and capture1 rejects the transition's d_3 value,
                // size is forced to 0; in every other case it comes from the placeable's f and g.
                if (measureScope.t()) {
                    val value = (capture2 as m.w0_2).d_3.value
                    if (!((capture1 as (Any?) -> Any?).invoke(value) as Boolean)) {
                        size = 0L
                    } else {
                        size = a.a_2.b(placeable.f, placeable.g)
                    }
                } else {
                    size = a.a_2.b(placeable.f, placeable.g)
                }
                // Width in the upper 32 bits, height in the lower 32 bits.
                val width = (size shr 32).toInt()
                // Example: size 0L gives width 0 and height 0, so a rejected predicate reports
                // zero size while the placeable is still passed to C.h_2.
                val height = (size and 0xffffffffL).toInt()
                measureScope.w0(width, height, emptyMap(), C.h_2(placeable, 6))
            }
            11 -> {
                val c = second as L.p_2
                c.V(-353972293)
                // capture1.a resolves an instance from capture2; a new n.b0_2 wraps it only when
                // c.f reports the instance changed, and that node is returned.
                val instance = (capture1 as n.Y_2).a(capture2 as r.j_2, c)
                val instanceChanged = c.f(instance)
                var nodeValue = c.K()
                if (instanceChanged || nodeValue === empty) {
                    nodeValue = n.b0_2(instance)
                    c.f0(nodeValue)
                }
                val node = nodeValue as n.b0_2
                c.p(false)
                node
            }
            12 -> {
                val c = second as L.p_2
                // This kind tests 0x11 rather than 0x51 against 16.
                if (((third as Number).toInt() and 0x11) == 16 && c.B()) {
                    c.P()
                } else {
                    // The o.g_2 scope is created once and reused; clearing scope.a before capture1
                    // refills it stops entries from earlier passes piling up.
                    var scopeValue = c.K()
                    if (scopeValue === empty) {
                        scopeValue = o.g_2()
                        c.f0(scopeValue)
                    }
                    val scope = scopeValue as o.g_2
                    scope.a.clear()
                    (capture1 as B.w_2).invoke(scope)
                    // scope.a is then called with capture2 as its o.a_2 argument.
                    scope.a(capture2 as o.a_2, c, 0)
                }
                Unit
            }
            13 -> {
                // Change handler: first is the current change, second the previous one and third a
                // packed offset; capture1 is the node holding the channel and flag.
                val change = first as q0.q
                val previous = second as q0.q
                val offset = (third as d0.c_2).a_3
                val node = capture1 as p.Q_2
                // Changes rejected by node.v are ignored completely: no channel, no call, no
                // delta.
                if ((node.v as (Any?) -> Any?).invoke(change) as Boolean) {
                    // node.A lets the X3.w_2.s call with p.P_2 happen only while it is false, and
                    // it is set true first; the channel is made only if node.y is null, so an
                    // existing one is reused.
                    if (!node.A) {
                        if (node.y == null) {
                            node.y = Q3.a_2.a(Int.MAX_VALUE, 0, 6)
                        }
                        node.A = true
                        X3.w_2.s(node.y0(), null, p.P_2(node, null), 3)
                    }
                    p4.l_2.e(capture2 as r0.c_2, change)
                    // The delta combines previous.c with the offset through d0.c_2.g and is sent
                    // only if node.y is non-null.
                    val delta = d0.c_2.g(previous.c, offset)
                    val channel = node.y
                    if (channel != null) {
                        channel.g(p.u_2(delta))
                    }
                }
                Unit
            }
            else -> {
                // Kind 14: capture1 is the interaction source and capture2 the callback; returns a
                // modifier built by q0.u_2.a.
                val c = second as L.p_2
                c.V(-102778667)
                val scopeHolder = c.K()
                // The scope holder comes from c.K unless that is the sentinel, in which case
                // d.i_2.e supplies it; its field f is the scope used below.
                val scope = ((if (scopeHolder === empty) d.i_2.e(L.d_2.A(c), c) else scopeHolder) as L.x_2).f
                var stateValue = c.K()
                // interactionState starts as null with policy L.U_2.k and is created only once.
                if (stateValue === empty) {
                    stateValue = L.d_2.N(null, L.U_2.k)
                    c.f0(stateValue)
                }
                val interactionState = stateValue as L.a0_2
                val currentCallback = L.d_2.R(capture2 as (Any?) -> Any?, c)
                val source = capture1 as r.k_2
                val sourceChanged = c.f(source)
                var disposeEffect = c.K()
                // The y1.q effect kind 6 is rebuilt when the source changes and is passed to
                // L.d_2.c keyed on that same source.
                if (sourceChanged || disposeEffect === empty) {
                    disposeEffect = y1.q(interactionState, source, 6)
                    c.f0(disposeEffect)
                }
                L.d_2.c(source, disposeEffect as (Any?) -> Any?, c)
                // Non-short-circuit or makes c.h and both c.f calls run on every pass, even when
                // an earlier one already reports a change.
                val changed = c.h(scope) or c.f(source) or c.f(currentCallback)
                var handler = c.K()
                if (changed || handler === empty) {
                    val interactionSource = capture1 as r.k_2
                    // j0_2 receives scope, state, source and current callback, so a change in any
                    // tracked one rebuilds the handler.
                    val handlerLambda = j0_2(scope, interactionState, interactionSource, currentCallback, null)
                    c.f0(handlerLambda)
                    handler = handlerLambda
                }
                val modifier = q0.u_2.a(X.n_2.a, source, handler as Function2<Any?, Any?, Any?>)
                c.p(false)
                modifier
            }
        }
    }
}
