/*
 * Gathers helpers for a music app's Compose UI and its Android plumbing. It holds an abstract base
 * whose neighbour lookups step through indexes, vector icons cached on first use, and composables
 * for the downloads screen, music rows and reorderable items. It also reads a length-prefixed
 * Parcel layout, builds Bundles and checks indexes and arguments. The Parcel readers follow one
 * order: validateObjectHeader returns the object's end, each field header goes through readSize,
 * each reader jumps to its field's recorded end, and ensureAtEnd checks the final position. The
 * composables share one pattern: read a slot, reuse or create a holder, then store a restart
 * lambda at the end.
 */
package app.quarotia.ui3

import I.L4
import I.N2_2
import I.O0_2
import I.T2_2
import I.i5
import I.j5
import I.o0_2
import I.o1_2
import L.U_2
import L.a0_2
import L.x_2
import X.p_2
import X.q
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.view.View
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.quarotia.models.Music
import app.quarotia.ui.AppCompositionLocals
import app.quarotia.ui.DisplaySettings
import app.quarotia.ui.PlaybackColors
import app.quarotia.ui2.PlayPauseClick
import app.quarotia.ui4.ChangedOnlyRestarter
import app.quarotia.ui4.MoveSemanticsActions
import app.quarotia.ui4.MusicItemComposables
import app.quarotia.ui4.MusicListItemRestarter
import app.quarotia.ui4.OnCloseRestarter
import app.quarotia.ui4.PlayIndicatorContent
import app.quarotia.ui4.PlaybackStatus
import app.quarotia.ui5.DownloadedFile
import app.quarotia.ui5.DownloadsComposables
import app.quarotia.ui5.DraggingKeyMatch
import app.quarotia.ui5.ImportResultHandler
import app.quarotia.ui5.ImportStatusText
import app.quarotia.ui5.LibraryViewModel
import app.quarotia.ui5.LoadFilesEffect
import app.quarotia.ui5.ScrollerConfig
import app.quarotia.ui5.StatusChangedEffect
import graphics.T_2
import graphics.u_2
import java.io.Serializable
import k0.z_2
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine
import p.b0_2
import s.k0_2
import s.p0_2
import t.w_2
import u0.F
import w0.D_2
import w0.n_2
import w4.A_2
import w4.I_2
import w4.J_2
import w4.L_2
import w4.W_2
import x1.B_2

/**
 * Base class whose subclasses supply intent creation, result parsing, name resolution and the two
 * neighbour lookups following and preceding. The inherited c, d, g and h are built only from those
 * two lookups, with -1 meaning there is no neighbour.
 */
abstract class MusicUiHelpers : H0.e_2 {

    /**
     * Builds the Intent for the given input; the base class adds no behaviour, so the subclass
     * alone decides its contents.
     */
    abstract fun createIntent(context: Context, input: Any?): Intent

    /**
     * Returns null unless a subclass overrides it, so by default no synchronous result is ever
     * offered.
     */
    open fun getSynchronousResult(context: Context, input: Any?): y3.d_2? {
        return null
    }

    /**
     * Must return the index after the given one, or -1 when there is none; g depends on that -1
     * convention for both of its steps.
     */
    abstract fun following(index: Int): Int

    /**
     * Turns an Intent and a result code back into a value; the intent parameter is nullable, so
     * implementations must handle a missing intent.
     */
    abstract fun parseResult(intent: Intent?, resultCode: Int): Any?

    abstract fun preceding(index: Int): Int

    /**
     * Abstract lookup of entries by name with no base behaviour; the list types are unchecked, so
     * implementations decide the element type.
     */
    abstract fun resolve(name: String, entries: List<*>): List<*>

    /**
     * Passes straight through to preceding, so c returns -1 exactly when preceding does.
     */
    override fun c(index: Int): Int {
        return preceding(index)
    }

    /**
     * Passes straight through to following, so d returns -1 exactly when following does.
     */
    override fun d(index: Int): Int {
        return following(index)
    }

    // Only succeeds when two steps forward are possible
    override fun g(index: Int): Int {
        // Example: if following(5) is 6 and following(6) is -1, g(5) returns -1 even though index
        // 6 exists; if following(6) were 7, g(5) would return 6, the single step, not 7.
        val next = following(index)
        if (next == -1) {
            return -1
        }
        if (following(next) == -1) {
            return -1
        }
        return next
    }

    // Only succeeds when two steps backward are possible
    override fun h(index: Int): Int {
        // Mirrors g: the result is the one-step index previous, never the two-step one, and a
        // predecessor with nothing before it yields -1.
        val previous = preceding(index)
        if (previous == -1) {
            return -1
        }
        if (preceding(previous) == -1) {
            return -1
        }
        return previous
    }

    /**
     * Static members shared by every caller; the cached fields start as null and the icon getters
     * fill the ones they own on first read.
     */
    companion object {
        @JvmField
        var cachedShape: A2.m_2? = null

        @JvmField
        var cachedPlayIcon: k0.f_2? = null

        @JvmField
        var cachedPauseIcon: k0.f_2? = null

        /**
         * Filled by downloadsFolderIcon on its first read; setting it back to null makes the next
         * read build the icon again.
         */
        @JvmField
        var cachedFolderIcon: k0.f_2? = null

        @JvmField
        var cachedOtherIcon: k0.f_2? = null

        /**
         * Filled by scheduleIcon on its first read and returned on every later read.
         */
        @JvmField
        var cachedScheduleIcon: k0.f_2? = null

        /**
         * Filled by warningIcon on its first read and returned on every later read.
         */
        @JvmField
        var cachedWarningIcon: k0.f_2? = null

        @JvmStatic
        fun toLongArrayOrNull(serializable: Serializable?): LongArray? {
            // Int arrays are widened element by element into a new LongArray, so [1, -2] becomes
            // [1L, -2L]. A LongArray is returned as the same instance, and any other type, or
            // null, gives null.
            if (serializable is IntArray) {
                val longs = LongArray(serializable.size)
                for (index in serializable.indices) {
                    longs[index] = serializable[index].toLong()
                }
                return longs
            }
            if (serializable is LongArray) {
                return serializable
            }
            return null
        }

        @JvmStatic
        fun createBundle(parcel: Parcel, header: Int): Bundle? {
            // The size is read first, which may consume an extra int, and only then is the
            // position recorded, so dataPosition marks the start of the payload. A zero size means
            // the field is absent: null is returned and nothing more is read.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            // Jumping to dataPosition + size, instead of staying where readBundle stopped, keeps
            // the next field aligned even when the payload holds more bytes than were consumed.
            parcel.setDataPosition(dataPosition + size)
            return bundle
        }

        @JvmStatic
        fun <V> createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<V>): Parcelable? {
            // Same pattern as createBundle: a zero size returns null without calling creator;
            // otherwise creator reads from the payload start, and afterwards the position is
            // forced to the field's end.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val parcelable = creator.createFromParcel(parcel) as Parcelable?
            parcel.setDataPosition(dataPosition + size)
            return parcelable
        }

        @JvmStatic
        fun createString(parcel: Parcel, header: Int): String? {
            // A zero size gives null without reading; otherwise the string is read and the
            // position is moved to the field's recorded end.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val value = parcel.readString()
            parcel.setDataPosition(dataPosition + size)
            return value
        }

        @JvmStatic
        fun <V> createTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<V>): Array<V>? {
            // A zero size gives null; otherwise createTypedArray reads the payload with creator
            // and the position is moved to dataPosition + size.
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createTypedArray(creator)
            parcel.setDataPosition(dataPosition + size)
            return values
        }

        @JvmStatic
        fun ensureAtEnd(parcel: Parcel, end: Int) {
            // end is the value returned by validateObjectHeader. After all fields are read the
            // position must equal it exactly, so stopping short of it or moving past it both throw
            // B0.e_2 with the parcel.
            if (parcel.dataPosition() != end) {
                throw B0.e_2("Overread allowed size end=$end", parcel)
            }
        }

        @JvmStatic
        fun View.findViewTreeOwner(): E1.g_2? {
            // Three V3.l_2 calls run in a chain, starting from this view with E1.h_2.g and
            // E1.h_2.h, and the outcome is cast to E1.g_2, which may be null.
            return V3.l_2.K(V3.l_2.N(V3.l_2.L(E1.h_2.g, this), E1.h_2.h)) as E1.g_2?
        }

        @JvmStatic
        val downloadsFolderIcon: k0.f_2
            get() {
                // The cached icon short-circuits the build, so the path is constructed only on the
                // first read or after the field has been cleared.
                val cached = cachedFolderIcon
                if (cached != null) {
                    return cached
                }
                // Declares an icon named Filled.Folder of size 24 by 24 with a 24 by 24 viewport;
                // the commands below form one closed path filled with u_2.b.
                val builder = k0.e_2("Filled.Folder", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = T_2(u_2.b)
                val path = L.m0_2(3)
                path.k(10.0f, 4.0f)
                path.g(4.0f)
                path.f(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                path.i(2.0f, 18.0f)
                path.f(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.h(16.0f)
                path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.p(8.0f)
                path.f(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.h(-8.0f)
                path.j(-2.0f, -2.0f)
                path.d()
                k0.e_2.a(builder, path.f, 0, fill)
                // also stores the built icon before returning it, so the cache and the returned
                // value are the same object.
                return builder.b().also { cachedFolderIcon = it }
            }

        @JvmStatic
        fun U3.c_2.toJavaClass(): Class<*> {
            // Casts the receiver to kotlin.jvm.internal.c_2 and returns its a(); a receiver of any
            // other class throws ClassCastException.
            return (this as kotlin.jvm.internal.c_2).a()
        }

        @JvmStatic
        fun U3.c_2.toJavaObjectType(): Class<*> {
            val javaClass = (this as kotlin.jvm.internal.c_2).a()
            // Primitive classes map to their wrapper classes by name: the class named int becomes
            // java.lang.Integer and void becomes java.lang.Void. Reference classes, and any
            // primitive name not listed, fall through and are returned unchanged.
            if (javaClass.isPrimitive) {
                when (javaClass.name) {
                    "double" -> return java.lang.Double::class.java
                    "int" -> return java.lang.Integer::class.java
                    "byte" -> return java.lang.Byte::class.java
                    "char" -> return java.lang.Character::class.java
                    "long" -> return java.lang.Long::class.java
                    "void" -> return java.lang.Void::class.java
                    "boolean" -> return java.lang.Boolean::class.java
                    "float" -> return java.lang.Float::class.java
                    "short" -> return java.lang.Short::class.java
                    else -> {
                    }
                }
            }
            return javaClass
        }

        // Walks the node chain for the first semantics node (kind bit 8) that merges its descendants
        @JvmStatic
        fun findMergingSemanticsNode(layoutNode: D_2): w0.m0_2? {
            // The outer loop starts only when head.i has bit 8 set. It advances current along k
            // and stops at the first node whose i lacks bit 8, so the walk ends once no later node
            // can match.
            val head = layoutNode.A.f as p_2
            var current: p_2? = head
            var found: p_2? = null
            if ((head.i and 8) != 0) {
                search@ while (current != null) {
                    // A node whose own h lacks bit 8 is not descended into; the outer loop moves
                    // straight on.
                    if ((current.h and 8) != 0) {
                        var candidate: p_2? = current
                        var stack: N.d_2? = null
                        while (candidate != null) {
                            // A w0.m0_2 counts only when k0() returns true. One whose k0() is
                            // false is passed over, and the search continues with the candidate
                            // taken from the stack.
                            if (candidate is w0.m0_2) {
                                if (candidate.k0()) {
                                    found = candidate
                                    break@search
                                }
                            } else if ((candidate.h and 8) != 0 && candidate is n_2) {
                                // For an n_2 with bit 8 in h, its children are scanned from t
                                // along k, and only children with bit 8 in h are counted.
                                var child = candidate.t
                                var count = 0
                                while (child != null) {
                                    if ((child.h and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            // With exactly one matching child, the search descends
                                            // into it without touching the stack. From the second
                                            // match on, the first child and every later match are
                                            // pushed, so three matching children leave three
                                            // entries on the stack.
                                            candidate = child
                                        } else {
                                            if (stack == null) {
                                                stack = N.d_2(arrayOfNulls<p_2>(16))
                                            }
                                            if (candidate != null) {
                                                stack.b(candidate)
                                                candidate = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.k
                                }
                                // count == 1 keeps the descended child as the next candidate. With
                                // zero or several matches, the next candidate comes from
                                // w0.f_2.f(stack).
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = w0.f_2.f(stack)
                        }
                    }
                    if ((current.i and 8) == 0) {
                        break
                    }
                    current = current.k
                }
            }
            // found stays null when head.i lacks bit 8 or when no accepted node exists, and
            // callers then get null.
            return found as w0.m0_2?
        }

        @JvmStatic
        val scheduleIcon: k0.f_2
            get() {
                val cached = cachedScheduleIcon
                if (cached != null) {
                    return cached
                }
                // Two filled parts share one builder: the path below is added first, then a second
                // list of seven nodes is added with its own fill; both fills use u_2.b.
                val builder = k0.e_2("Filled.Schedule", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val black = u_2.b
                val fill = T_2(black)
                val path = C.j_2.c(11.99f, 2.0f)
                path.e(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                path.m(4.47f, 10.0f, 9.99f, 10.0f)
                path.e(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                path.l(17.52f, 2.0f, 11.99f, 2.0f)
                path.d()
                path.k(12.0f, 20.0f)
                path.f(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                path.m(3.58f, -8.0f, 8.0f, -8.0f)
                path.m(8.0f, 3.58f, 8.0f, 8.0f)
                path.m(-3.58f, 8.0f, -8.0f, 8.0f)
                path.d()
                k0.e_2.a(builder, path.f, 0, fill)
                val handsFill = T_2(black)
                // The second part is assembled directly as a node list and passed to k0.e_2.a in
                // the same way path.f is passed for the first part.
                val nodes = ArrayList<Any>(32)
                nodes.add(k0.n_2(12.5f, 7.0f))
                nodes.add(k0.l_2(11.0f))
                nodes.add(z_2(6.0f))
                nodes.add(k0.u_2(5.25f, 3.15f))
                nodes.add(k0.u_2(0.75f, -1.23f))
                nodes.add(k0.u_2(-4.5f, -2.67f))
                nodes.add(k0.j_2.c)
                k0.e_2.a(builder, nodes, 0, handsFill)
                return builder.b().also { cachedScheduleIcon = it }
            }

        @JvmStatic
        val warningIcon: k0.f_2
            get() {
                val cached = cachedWarningIcon
                if (cached != null) {
                    return cached
                }
                // One path holding three closed subpaths, each ended by d(), filled with u_2.b and
                // cached the same way as the other icons.
                val builder = k0.e_2("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = T_2(u_2.b)
                val path = L.m0_2(3)
                path.k(1.0f, 21.0f)
                path.h(22.0f)
                path.i(12.0f, 2.0f)
                path.i(1.0f, 21.0f)
                path.d()
                path.k(13.0f, 18.0f)
                path.h(-2.0f)
                path.q(-2.0f)
                path.h(2.0f)
                path.q(2.0f)
                path.d()
                path.k(13.0f, 14.0f)
                path.h(-2.0f)
                path.q(-4.0f)
                path.h(2.0f)
                path.q(4.0f)
                path.d()
                k0.e_2.a(builder, path.f, 0, fill)
                return builder.b().also { cachedWarningIcon = it }
            }

        @JvmStatic
        fun singletonListOf(value: Any?): List<Any?> {
            // Returns the one-element list from java.util.Collections; null is accepted as the
            // element, and add or set on the result throws UnsupportedOperationException.
            return java.util.Collections.singletonList(value)
        }

        // Alternates the characters of both strings; the first may be at most one longer
        @JvmStatic
        fun interleave(first: String, second: String): String {
            // Example: "abc" and "12" give difference 1 and the result "a1b2c", while "ab" and
            // "12" give "a1b2". Swapped, "12" and "abc" give difference -1 and throw.
            val difference = first.length - second.length
            if (difference < 0 || difference > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val length = first.length
            val capacity = second.length + length
            val builder = StringBuilder(capacity)
            // The loop runs over first, so when first is one character longer its last character
            // is appended alone, because the length check skips second.
            for (index in 0 until first.length) {
                builder.append(first[index])
                if (second.length > index) {
                    builder.append(second[index])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun readBoolean(parcel: Parcel, header: Int): Boolean {
            // Requires a declared size of exactly 4 bytes; after that any nonzero int counts as
            // true, so a stored 2 also reads as true.
            ensureSize(parcel, header, 4)
            return parcel.readInt() != 0
        }

        @JvmStatic
        fun readInt(parcel: Parcel, header: Int): Int {
            // The 4-byte size check runs before the read, so a header declaring any other size
            // throws instead of returning a misread value.
            ensureSize(parcel, header, 4)
            return parcel.readInt()
        }

        // The size sits in the header's upper half unless that half is 0xffff, then it follows as an int
        @JvmStatic
        fun readSize(parcel: Parcel, header: Int): Int {
            // Example: header 0x00080003 has upper half 0x0008, so the size is 8 and nothing more
            // is read. Header 0xFFFF0003 masks to 0xFFFF0000, which is -65536 as an Int, so the
            // size is the next int. toChar().code keeps the upper half unsigned, so 0x8000 gives
            // 32768.
            if ((header and 0xffff.inv()) != -65536) {
                return (header shr 16).toChar().code
            }
            return parcel.readInt()
        }

        /**
         * Builds or reuses an L_2 reorder state for a lazy list. Content padding is fixed at zero
         * on all four sides, so every padding value converted below comes out as 0 px, and the
         * scroll duration is fixed at 100.
         */
        @JvmStatic
        fun rememberReorderableListState(lazyListState: w_2, onMove: O3.g_2, composer: L.p_2): L_2 {
            composer.W(-645045624)
            val zero = 0f
            val contentPadding = k0_2(zero, zero, zero, zero)
            val scrollThreshold = w4.v_2.a
            val empty = L.l_2.a
            composer.W(1151844014)
            val listChanged = composer.f(lazyListState)
            var pixelAmountHolder = composer.K()
            // The I_2 provider in mode 0 is rebuilt only when composer.f reports lazyListState, or
            // when the slot still holds the empty marker; otherwise the stored provider is reused.
            if (listChanged || pixelAmountHolder === empty) {
                pixelAmountHolder = I_2(lazyListState, 0)
                composer.f0(pixelAmountHolder)
            }
            val pixelAmountProvider = pixelAmountHolder as O3.a_2
            composer.p(false)
            composer.W(996643712)
            composer.W(773894976)
            composer.W(-492369756)
            val scrollScopeHolder = composer.K()
            // This scope holder is created only when its slot is empty and has no key, so the same
            // scope object is kept on later passes.
            val rememberedScrollScope = if (scrollScopeHolder === empty) d.i_2.e(L.d_2.A(composer), composer) else scrollScopeHolder
            composer.p(false)
            val scrollScope = (rememberedScrollScope as x_2).f
            composer.p(false)
            val pixelAmountState = L.d_2.R(pixelAmountProvider, composer)
            val durationState = L.d_2.R(100L, composer)
            composer.W(336855371)
            // The scroller is keyed on the list state, the scroll scope and the duration 100
            // together. A change in any of them replaces the scroller along with its
            // ScrollerConfig.
            val scrollerChanged = composer.f(lazyListState) or composer.f(scrollScope) or composer.e(100L)
            var scrollerHolder = composer.K()
            if (scrollerChanged || scrollerHolder === empty) {
                val config = ScrollerConfig(pixelAmountState, durationState, 1)
                scrollerHolder = W_2(lazyListState, scrollScope, config)
                composer.f0(scrollerHolder)
            }
            val scroller = scrollerHolder as W_2
            composer.p(false)
            composer.p(false)
            val density = composer.k(x0.k0_2.f) as R0.b_2
            // scrollThreshold, the w4.v_2 value, is converted to pixels through density.y before
            // being handed to the state.
            val thresholdPx = density.y(scrollThreshold)
            composer.W(773894976)
            composer.W(-492369756)
            val moveScopeHolder = composer.K()
            // A second scope holder is kept for moves, separate from the one the scroller uses,
            // and it is created under the same empty-slot rule.
            val rememberedMoveScope = if (moveScopeHolder === empty) d.i_2.e(L.d_2.A(composer), composer) else moveScopeHolder
            composer.p(false)
            val moveScope = (rememberedMoveScope as x_2).f
            composer.p(false)
            // onMove is not one of the keys of the final state; it reaches L_2 only through
            // onMoveState.
            val onMoveState = L.d_2.R(onMove, composer)
            val layoutDirection = composer.k(x0.k0_2.l) as R0.k_2
            // Start and end padding are resolved against layoutDirection before conversion; with
            // zero padding both are 0 px in either direction.
            val startPx = density.y(androidx.compose.foundation.layout.a_2.f(contentPadding, layoutDirection))
            val endPx = density.y(androidx.compose.foundation.layout.a_2.e(contentPadding, layoutDirection))
            val topPx = density.y(zero)
            val bottomPx = density.y(zero)
            val paddingPx = w4.a_2(startPx, endPx, topPx, bottomPx)
            composer.W(1151845001)
            val listChangedAgain = composer.f(lazyListState)
            var orientationHolder = composer.K()
            if (listChangedAgain || orientationHolder === empty) {
                // Mode 1 of I_2 supplies the orientation; like mode 0, it is rebuilt only when the
                // list state changes.
                orientationHolder = I_2(lazyListState, 1)
                composer.f0(orientationHolder)
            }
            val orientationProvider = orientationHolder as O3.a_2
            composer.p(false)
            val orientationState = L.d_2.F(orientationProvider)
            val orientation = orientationState.value as b0_2
            composer.W(1151845058)
            val scopeOrListChanged = composer.f(moveScope) or composer.f(lazyListState)
            val thresholdChanged = composer.c(scrollThreshold) or scopeOrListChanged
            // The state is rebuilt when the move scope, list state, threshold, padding, scroller
            // or current orientation differs from what it was.
            val anyChanged = composer.f(contentPadding) or thresholdChanged or composer.f(scroller) or composer.f(orientation)
            var stateHolder = composer.K()
            if (anyChanged || stateHolder === empty) {
                // Ordinal 0 selects J_2.g and ordinal 1 selects J_2.h. Any other ordinal throws
                // B0.e_2, so a new orientation value needs its own branch here.
                val ordinal = (orientationState.value as b0_2).ordinal
                val direction: J_2
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw B0.e_2()
                    }
                    direction = J_2.h
                } else {
                    direction = J_2.g
                }
                val listAdapter = t.d_2(lazyListState)
                stateHolder = L_2(listAdapter, moveScope, onMoveState, thresholdPx, paddingPx, scroller, layoutDirection, direction)
                composer.f0(stateHolder)
            }
            val state = stateHolder as L_2
            composer.p(false)
            composer.p(false)
            return state
        }

        /**
         * Obtains a U.h_2 from Q3.a_2.A with no keys, then on every call reassigns its c from
         * U.l_2.a. The holder keeps its identity while c follows the current value.
         */
        @JvmStatic
        fun rememberSelectionState(composer: L.p_2): U.h_2 {
            composer.V(-796080049)
            val holder = Q3.a_2.A(arrayOf<Any>(), U.h_2.d, U.i_2.g, composer, 3072, 4) as U.h_2
            holder.c = composer.k(U.l_2.a) as U.j_2
            composer.p(false)
            return holder
        }

        /**
         * Rounds the results of d0.c_2.d and d0.c_2.e on this receiver. The first goes into the
         * high 32 bits and the second, masked to stop sign extension, into the low 32; rounded
         * values 3 and -1 pack to 0x00000003FFFFFFFF.
         */
        @JvmStatic
        fun Long.roundToPackedSize(): Long {
            val x = Math.round(d0.c_2.d(this))
            return (Math.round(d0.c_2.e(this)).toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
        }

        /**
         * Keeps the raw IEEE bits rather than rounded numbers, so 1.0f and 2.0f give
         * 0x3F80000040000000. The mask stops a negative h's sign bits from spilling into w's half.
         */
        @JvmStatic
        fun packFloatPair(w: Float, h: Float): Long = (w.toRawBits().toLong() shl 32) or
                (h.toRawBits().toLong() and 0xFFFFFFFFL)

        /**
         * Subtracts the receiver from both values read out of size by d0.a_2.b and d0.a_2.c, with
         * each result floored at 0. For example, 10f insetSize a 30-by-5 size gives 20 by 0.
         */
        @JvmStatic
        infix fun Float.insetSize(size: Long) = packFloatPair(
            (d0.a_2.b(size) - this).coerceAtLeast(0.0f),
            (d0.a_2.c(size) - this).coerceAtLeast(0.0f),
        )

        /**
         * Hosts content in a 44-size clickable box built from enabled and onClick. The restart
         * lambda captures the same four arguments, so the box can be run again by itself.
         */
        @JvmStatic
        fun ClickableBox(enabled: Boolean, onClick: O3.a_2, content: T.a_2, composer: L.p_2, changed: Int) {
            composer.X(-1499765558)
            // Example: with g(enabled) and h(onClick) both false and changed equal to 128, the
            // flags are 2 | 16 | 128 = 146, and 146 and 0x2db is still 146. The skip branch is
            // then taken when B() is also true.
            if ((((if (composer.g(enabled)) 4 else 2) or changed or (if (composer.h(onClick)) 32 else 16)) and 0x2db) == 146 && composer.B()) {
                composer.P()
            } else {
                val boxModifier = androidx.compose.foundation.a_2.d(
                    androidx.compose.foundation.layout.c_2.k(X.n_2.a, 44.0f), null,
                    N2_2.b(), enabled, D0.h_2(0), onClick, 8
                )
                val measurePolicy: F = s.q.e(X.b_2.j, false)
                val keyHash = composer.P
                val locals = composer.m()
                val materialized = X.a_2.c(composer, boxModifier)
                val constructor = w0.j_2.b
                composer.Z()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                L.d_2.V(composer, w0.j_2.f, measurePolicy)
                L.d_2.V(composer, w0.j_2.e, locals)
                val setKeyHash = w0.j_2.g
                // The key hash is written when composer.O is true or when the stored value differs
                // from keyHash; every node built in this file repeats this same check.
                if (composer.O || composer.K() != keyHash) {
                    d.i_2.q(keyHash, composer, keyHash, setKeyHash)
                }
                L.d_2.V(composer, w0.j_2.d, materialized)
                d.i_2.r(6, content, composer, true)
            }
            val scope = composer.t()
            if (scope != null) {
                // I.k1_2 receives the original changed value, so a later run starts from the same
                // flags.
                scope.d = I.k1_2(enabled, onClick, content, changed, 1)
            }
        }

        @JvmStatic
        fun skipUnknownField(parcel: Parcel, header: Int) {
            val size = readSize(parcel, header)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        // Returns the end position of the object whose header is read here
        @JvmStatic
        fun validateObjectHeader(parcel: Parcel): Int {
            val header = parcel.readInt()
            val size = readSize(parcel, header)
            val dataPosition = parcel.dataPosition()
            if (header.toChar() != '\u4f45') {
                throw B0.e_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
            }
            val end = size + dataPosition
            if (end < dataPosition || end > parcel.dataSize()) {
                throw B0.e_2("Size read is invalid start=$dataPosition end=$end", parcel)
            }
            return end
        }

        @JvmStatic
        fun ensureSize(parcel: Parcel, header: Int, expected: Int) {
            val size = readSize(parcel, header)
            if (size != expected) {
                val hex = Integer.toHexString(size)
                val message = "Expected size $expected got $size (0x$hex)"
                throw B0.e_2(message, parcel)
            }
        }

        /**
         * Shows the downloads screen backed by LibraryViewModel. Two local flags toggle a
         * confirmation dialog and an import dialog that offers the file and folder launchers.
         */
        @JvmStatic
        fun DownloadedFilesScreen(onClose: O3.a_2, composer: L.p_2, changed: Int) {
            composer.X(-2081059017)
            // Example: with changed 0 and h(onClose) false, (0 or 2) and 0xb gives 2, so the body
            // is skipped when B() is also true. If h returns true, the value becomes 4 and the
            // body always runs.
            if (((changed or (if (composer.h(onClose)) 4 else 2)) and 0xb) == 2 && composer.B()) {
                composer.P()
            } else {
                val application = (composer.k(AndroidCompositionLocals_androidKt.b) as Context).applicationContext as Application
                // The factory lives in a static field. It is created from the Application on first
                // use and then shared by every later call.
                if (androidx.lifecycle.a0_2.c == null) {
                    androidx.lifecycle.a0_2.c = androidx.lifecycle.a0_2(application)
                }
                val factory = androidx.lifecycle.a0_2.c!!
                composer.W(1729797275)
                // Without a view-model store owner, composition fails here with
                // IllegalStateException.
                val owner = t1.b_2.a(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners of type androidx.lifecycle.j_2 supply their own extras through d(); any
                // other owner uses s1.a_2.b.
                val extras = if (owner is androidx.lifecycle.j_2) owner.d() else s1.a_2.b
                val created = Q3.a_2.G(kotlin.jvm.internal.w_2.a(LibraryViewModel::class.java), owner, factory, extras, composer)
                composer.p(false)
                val viewModel = created as LibraryViewModel
                // files, loading, importProgress and importStatus are turned into state objects,
                // which the content lambdas and dialogs below read.
                val files = L.d_2.x(viewModel.files, composer, 8)
                val loading = L.d_2.x(viewModel.loading, composer, 8)
                val importProgress = L.d_2.x(viewModel.importProgress, composer, 8)
                val importStatus = L.d_2.x(viewModel.importStatus, composer, 8)
                var confirmHolder = composer.K()
                val empty = L.l_2.a
                val neverEqual = U_2.k
                // Both dialog flags start as false and are created only when their slot is empty,
                // so their values persist across later passes.
                if (confirmHolder === empty) {
                    confirmHolder = L.d_2.N(false, neverEqual)
                    composer.f0(confirmHolder)
                }
                val showConfirmDialog = confirmHolder as a0_2
                var importHolder = composer.K()
                if (importHolder === empty) {
                    importHolder = L.d_2.N(false, neverEqual)
                    composer.f0(importHolder)
                }
                val showImportDialog = importHolder as a0_2
                // The g.a_2 contracts 0 and 1, paired with ImportResultHandler modes 0 and 1, give
                // the file and folder launchers. Both launchers are handed to the import dialog's
                // content.
                val fileLauncher = M1.v_2.B(g.a_2(0), ImportResultHandler(viewModel, 0), composer, 8)
                val folderLauncher = M1.v_2.B(g.a_2(1), ImportResultHandler(viewModel, 1), composer, 8)
                // LoadFilesEffect is keyed on B3.p_2.a, the same object on every pass.
                L.d_2.f(composer, LoadFilesEffect(viewModel, null), B3.p_2.a)
                val status = importStatus.value as String?
                composer.W(-1557147139)
                // StatusChangedEffect is rebuilt when the importStatus state object changes, and
                // the effect is keyed on the status string, so each new status value runs it
                // again, including a change to null.
                val statusChanged = composer.f(importStatus)
                var statusEffectHolder = composer.K()
                if (statusChanged || statusEffectHolder === empty) {
                    statusEffectHolder = StatusChangedEffect(importStatus, null)
                    composer.f0(statusEffectHolder)
                }
                val statusEffect = statusEffectHolder as O3.e_2
                composer.p(false)
                L.d_2.f(composer, statusEffect, status)
                // The screen call gets two content lambdas. The first captures onClose, both
                // dialog flags, the view model and files; the second captures files, loading and
                // the view model.
                T2_2.a(
                    null, T.b_2.b(192019955, composer, I.T0(onClose, showImportDialog, showConfirmDialog, viewModel, files, 1)),
                    null, null, null, 0, 0L, 0L, null,
                    T.b_2.b(-1155870008, composer, I.W4(files, loading, viewModel, 3)), composer, 805306416, 509
                )
                composer.W(-212597107)
                // The confirmation dialog exists only while its flag is true; its dismiss
                // callback, H.v_2 variant 6, is reused as long as the flag object stays the same.
                if (showConfirmDialog.value as Boolean) {
                    composer.W(-1557144137)
                    val confirmChanged = composer.f(showConfirmDialog)
                    var dismissHolder = composer.K()
                    if (confirmChanged || dismissHolder === empty) {
                        dismissHolder = H.v_2(showConfirmDialog, 6)
                        composer.f0(dismissHolder)
                    }
                    val onDismiss = dismissHolder as O3.a_2
                    composer.p(false)
                    o1_2.a(
                        onDismiss, T.b_2.b(-1143178428, composer, I.i_2(viewModel, showConfirmDialog, 18)), null,
                        T.b_2.b(1429786182, composer, I.n_2(showConfirmDialog, 7)), DownloadsComposables.dialogIcon,
                        T.b_2.b(994265801, composer, I.n_2(files, 8)), null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 16276
                    )
                }
                composer.p(false)
                // The import dialog follows the confirmation dialog: it uses H.v_2 variant 8 for
                // dismissal and shows progress and status through ImportStatusText.
                if (showImportDialog.value as Boolean) {
                    composer.W(-1557142969)
                    val importChanged = composer.f(showImportDialog)
                    var dismissHolder = composer.K()
                    if (importChanged || dismissHolder === empty) {
                        dismissHolder = H.v_2(showImportDialog, 8)
                        composer.f0(dismissHolder)
                    }
                    val onDismiss = dismissHolder as O3.a_2
                    composer.p(false)
                    o1_2.a(
                        onDismiss, T.b_2.b(1596762221, composer, I.n_2(showImportDialog, 6)), null, null,
                        T.b_2.b(-967582351, composer, I.i_2(folderLauncher, fileLauncher, 17)),
                        T.b_2.b(-1608668494, composer, ImportStatusText(importProgress, importStatus, 0)), null, 0L, 0L, 0L, 0L,
                        0.0f, null, composer, 1769520, 16284
                    )
                }
            }
            val scope = composer.t()
            if (scope != null) {
                // OnCloseRestarter receives changed, variant 5 and onClose, so a re-run repeats
                // this call with the same flags.
                scope.d = OnCloseRestarter(changed, 5, onClose)
            }
        }

        /**
         * first goes into the high 32 bits and second, masked, into the low 32. packInts(1, 1) is
         * 0x0000000100000001 and packInts(0, -1) is 0x00000000FFFFFFFF.
         */
        @JvmStatic
        fun packInts(first: Int, second: Int): Long {
            return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
        }

        @JvmStatic
        fun MusicListItem(
            music: Music, isPlaying: Boolean, isPaused: Boolean, isLastPlayed: Boolean, reorderMode: Boolean,
            onPlay: O3.a_2, onPause: O3.a_2, onClick: O3.a_2, onActionClick: O3.a_2, onMoveUp: O3.a_2,
            onMoveDown: O3.a_2, dragHandleModifier: q, alwaysShowDuration: Boolean, composer: L.p_2,
            changed: Int, changed1: Int, defaults: Int,
        ) {
            composer.X(-584750328)
            // Bits 4, 8 and 0x1000 of defaults force paused, lastPlayed and showDuration to false,
            // overriding whatever was passed for them.
            val paused = if ((defaults and 4) != 0) false else isPaused
            val lastPlayed = if ((defaults and 8) != 0) false else isLastPlayed
            val showDuration = if ((defaults and 0x1000) != 0) false else alwaysShowDuration
            val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
            val noBackupFilesDir = context.noBackupFilesDir
            // Downloaded status is checked against the no-backup files directory. It decides
            // whether the play box is enabled and picks among the title colours.
            val downloaded = music.isDownloaded(noBackupFilesDir)
            composer.W(1518190126)
            val settings = composer.k(AppCompositionLocals.LocalDisplaySettings) as DisplaySettings
            composer.p(false)
            // Highlighting needs the display setting to allow it and the item to be playing or
            // paused.
            val highlighted = !settings.highlightDisabled && (isPlaying || paused)
            // This reduces to isPlaying: when isPlaying is true both parts hold, and when it is
            // false the second part fails.
            val playingNow = (isPlaying || paused) && isPlaying
            // Priority runs playing, then paused, then last played, so an item flagged as both
            // playing and paused reports PLAYING.
            val status = if (isPlaying) {
                PlaybackStatus.PLAYING
            } else if (paused) {
                PlaybackStatus.PAUSED
            } else if (lastPlayed) {
                PlaybackStatus.LAST_PLAYED
            } else {
                PlaybackStatus.NONE
            }
            val showsLastPlayed = status == PlaybackStatus.LAST_PLAYED
            val moveUpLabel = K1.a_2.o("Move up", composer)
            val moveDownLabel = K1.a_2.o("Move down", composer)
            val empty = L.l_2.a
            val modifierBase = X.n_2.a
            val rowAction: q
            // In reorder mode the row gets move-up and move-down semantics actions instead of a
            // click handler, so onClick is not attached while reordering. MoveSemanticsActions is
            // rebuilt when either callback or either label changes.
            if (reorderMode) {
                composer.W(-44113487)
                val actionsChanged = composer.h(onMoveUp) or composer.f(moveUpLabel) or composer.h(onMoveDown) or composer.f(moveDownLabel)
                var semanticsHolder = composer.K()
                if (actionsChanged || semanticsHolder === empty) {
                    semanticsHolder = MoveSemanticsActions(onMoveUp, onMoveDown, moveUpLabel, moveDownLabel, 0)
                    composer.f0(semanticsHolder)
                }
                val semantics = semanticsHolder as O3.c_2
                composer.p(false)
                rowAction = D0.m_2.a(modifierBase, true, semantics)
            } else {
                rowAction = androidx.compose.foundation.a_2.e(modifierBase, false, null, null, onClick, 7)
            }
            // The outer column fills the width, and G2.a_2.Z receives highlighted together with
            // that modifier.
            val columnModifier = G2.a_2.Z(androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f), highlighted, composer)
            val top = s.l_2.c
            val start = X.b_2.r
            val columnPolicy = s.u_2.a(top, start, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = X.a_2.c(composer, columnModifier)
            val constructor = w0.j_2.b
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = w0.j_2.f
            L.d_2.V(composer, setMeasurePolicy, columnPolicy)
            val setLocals = w0.j_2.e
            L.d_2.V(composer, setLocals, columnLocals)
            val setKeyHash = w0.j_2.g
            if (composer.O || composer.K() != columnKeyHash) {
                d.i_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = w0.j_2.d
            L.d_2.V(composer, setModifier, columnMaterialized)
            // The row fills the width, applies rowAction, and gets 16.0f passed to a_2.l; its
            // children are centred vertically.
            val rowModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f).i(rowAction), 16.0f, 0.0f, 2
            )
            val centerVertically = X.b_2.o
            val rowPolicy = p0_2.b(s.l_2.a, centerVertically, composer, 48)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = X.a_2.c(composer, rowModifier)
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            L.d_2.V(composer, setMeasurePolicy, rowPolicy)
            L.d_2.V(composer, setLocals, rowLocals)
            if (composer.O || composer.K() != rowKeyHash) {
                d.i_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            L.d_2.V(composer, setModifier, rowMaterialized)
            // In reorder mode the leading slot holds a 44-size action button for onActionClick;
            // otherwise it holds the play/pause box.
            if (reorderMode) {
                composer.W(2028402737)
                o1_2.g(
                    onActionClick, androidx.compose.foundation.layout.c_2.k(modifierBase, 44.0f), false, null,
                    MusicItemComposables.trailingButtonContent, composer, 196656, 28
                )
                composer.p(false)
            } else {
                composer.W(2028403286)
                composer.W(-44112065)
                // The click holder is rebuilt when isPlaying, onPause or onPlay changes, so a
                // stored PlayPauseClick never carries an old playing flag.
                val clickChanged = composer.g(isPlaying) or composer.h(onPause) or composer.h(onPlay)
                var clickHolder = composer.K()
                if (clickChanged || clickHolder === empty) {
                    clickHolder = PlayPauseClick(isPlaying, onPause, onPlay)
                    composer.f0(clickHolder)
                }
                val playPause = clickHolder as O3.a_2
                composer.p(false)
                val indicator = PlayIndicatorContent(highlighted, playingNow, showsLastPlayed, isPlaying, paused, downloaded)
                // The box is enabled only for downloaded items, so a row that is not downloaded
                // cannot toggle playback from it.
                ClickableBox(downloaded, playPause, T.b_2.b(-65660627, composer, indicator), composer, 384)
                composer.p(false)
            }
            s.d_2.b(composer, androidx.compose.foundation.layout.c_2.o(8.0f))
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight 1.0; must be greater than zero")
            }
            // The text column takes weight 1 with fill true, so it absorbs the width left over
            // after the leading box, the duration and the handle.
            val textModifier = androidx.compose.foundation.layout.a_2.l(LayoutWeightElement(1.0f, true), 0.0f, 8.0f, 1)
            val textPolicy = s.u_2.a(top, start, composer, 0)
            val textKeyHash = composer.P
            val textLocals = composer.m()
            val textMaterialized = X.a_2.c(composer, textModifier)
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            L.d_2.V(composer, setMeasurePolicy, textPolicy)
            L.d_2.V(composer, setLocals, textLocals)
            if (composer.O || composer.K() != textKeyHash) {
                d.i_2.q(textKeyHash, composer, textKeyHash, setKeyHash)
            }
            L.d_2.V(composer, setModifier, textMaterialized)
            val title = music.title
            val titleStyle = o1_2.r(composer).k
            val titleWeight = if (highlighted) K0.k_2.k else K0.k_2.i
            // Title colour priority is: the theme colour a when highlighted, then the playing,
            // paused and last-played colours, then theme colour q for downloaded items, and a 0.6f
            // variant of q otherwise. Because highlighted already covers playing and paused when
            // highlighting is enabled, the playing and paused colours appear only when it is
            // disabled.
            val titleColor: Long
            if (highlighted) {
                composer.W(-1501895417)
                titleColor = o1_2.o(composer).a
                composer.p(false)
            } else if (isPlaying) {
                composer.W(-1501895340)
                composer.p(false)
                titleColor = PlaybackColors.playing
            } else if (paused) {
                composer.W(-1501895284)
                composer.p(false)
                titleColor = PlaybackColors.paused
            } else if (showsLastPlayed) {
                composer.W(-1501895226)
                composer.p(false)
                titleColor = PlaybackColors.lastPlayed
            } else if (downloaded) {
                composer.W(-1501895152)
                titleColor = o1_2.o(composer).q
                composer.p(false)
            } else {
                composer.W(-1501895074)
                titleColor = u_2.b(0.6f, o1_2.o(composer).q)
                composer.p(false)
            }
            L4.b(title, null, titleColor, 0L, titleWeight, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0, 3120, 55258)
            composer.W(2028405641)
            val artist = music.artist
            // The artist line and its 2-high spacer are both skipped when artist is null or when
            // W3.o_2.X(artist) is true.
            if (artist != null && !W3.o_2.X(artist)) {
                s.d_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifierBase, 2.0f))
                val artistText = music.artist!!
                val artistStyle = o1_2.r(composer).l
                L4.b(artistText, null, o1_2.o(composer).s, 0L, null, 0L, null, 0L, 2, false, 1, 0, artistStyle, composer, 0, 3120, 55290)
            }
            composer.p(false)
            composer.p(true)
            composer.W(2028406181)
            // Duration is shown outside reorder mode, and in reorder mode only when showDuration
            // is set.
            if (!reorderMode || showDuration) {
                val duration = music.duration
                if (duration != null) {
                    // Fractional seconds are dropped by toLong. For example, 3725.6 becomes 3725,
                    // giving 1 hour, 125 seconds within the hour, 2 minutes and 5 seconds,
                    // formatted as 1:02:05. A duration of 185 has no hours and is formatted as
                    // 3:05.
                    val totalSeconds = duration.toDouble().toLong()
                    val secondsPerHour = 3600L
                    val hours = totalSeconds / secondsPerHour
                    val withinHour = totalSeconds % secondsPerHour
                    val secondsPerMinute = 60L
                    val minutes = withinHour / secondsPerMinute
                    val seconds = totalSeconds % secondsPerMinute
                    val formatted = if (hours > 0L) {
                        String.format("%d:%02d:%02d", hours, minutes, seconds)
                    } else {
                        String.format("%d:%02d", minutes, seconds)
                    }
                    val durationStyle = o1_2.r(composer).l
                    val durationColor = o1_2.o(composer).s
                    L4.b(
                        formatted, androidx.compose.foundation.layout.a_2.n(modifierBase, 8.0f, 8.0f, 0.0f, 8.0f, 4), durationColor,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, durationStyle, composer, 48, 0, 65528
                    )
                }
            }
            composer.p(false)
            composer.W(669530933)
            // The drag handle appears only in reorder mode and is built on dragHandleModifier, so
            // the caller's drag handling applies to the 44-size handle rather than to the whole
            // row.
            if (reorderMode) {
                val handleModifier = androidx.compose.foundation.layout.c_2.k(dragHandleModifier, 44.0f)
                val handlePolicy: F = s.q.e(X.b_2.j, false)
                val handleKeyHash = composer.P
                val handleLocals = composer.m()
                val handleMaterialized = X.a_2.c(composer, handleModifier)
                composer.Z()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                L.d_2.V(composer, setMeasurePolicy, handlePolicy)
                L.d_2.V(composer, setLocals, handleLocals)
                if (composer.O || composer.K() != handleKeyHash) {
                    d.i_2.q(handleKeyHash, composer, handleKeyHash, setKeyHash)
                }
                L.d_2.V(composer, setModifier, handleMaterialized)
                val handleIcon = a.a_2.x()
                val handleTint = o1_2.o(composer).s
                O0_2.a(handleIcon, null, androidx.compose.foundation.layout.c_2.k(modifierBase, 24.0f), handleTint, composer, 432, 0)
                composer.p(true)
            }
            composer.p(false)
            composer.p(true)
            val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f)
            // The progress area is a full-width box 0.5 high. The track is always drawn, and the
            // fill on top of it only under the conditions below.
            val barHeight = 0.5.toFloat()
            val barModifier = androidx.compose.foundation.layout.c_2.e(fullWidth, barHeight)
            val barPolicy: F = s.q.e(X.b_2.f, false)
            val barKeyHash = composer.P
            val barLocals = composer.m()
            val barMaterialized = X.a_2.c(composer, barModifier)
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            L.d_2.V(composer, setMeasurePolicy, barPolicy)
            L.d_2.V(composer, setLocals, barLocals)
            if (composer.O || composer.K() != barKeyHash) {
                d.i_2.q(barKeyHash, composer, barKeyHash, setKeyHash)
            }
            L.d_2.V(composer, setModifier, barMaterialized)
            val trackModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f), barHeight)
            val trackColor = u_2.b(0.3f, o1_2.o(composer).A)
            val rectangle = graphics.L_2.a_3
            s.q.a(androidx.compose.foundation.a_2.b(trackModifier, trackColor, rectangle), composer, 0)
            val positionDir = context.noBackupFilesDir
            val lastPosition = music.getLastPosition(positionDir)
            val totalDuration = music.duration
            composer.W(669532006)
            // Progress is drawn only when lastPosition exceeds 1000 and the duration is positive,
            // which also rules out dividing by zero. The fraction lastPosition / (duration * 1000)
            // is passed to K1.a_2.h with bounds 0.0 and 1.0; for example, lastPosition 90000 with
            // duration 180 gives 0.5.
            if (lastPosition > 1000L && totalDuration != null && totalDuration > 0.0) {
                val progressModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.c(
                        modifierBase,
                        K1.a_2.h(lastPosition / (totalDuration * 1000.0), 0.0, 1.0).toFloat()
                    ), barHeight
                )
                val progressColor: Long
                // Unlike the title, the progress colour has no last-played or downloaded case.
                // Those items fall to the 0.6f variant of theme colour a.
                if (highlighted) {
                    composer.W(2028408276)
                    progressColor = u_2.b(0.6f, o1_2.o(composer).a)
                    composer.p(false)
                } else if (isPlaying) {
                    composer.W(2028408360)
                    composer.p(false)
                    progressColor = u_2.b(0.6f, PlaybackColors.playing)
                } else if (paused) {
                    composer.W(2028408443)
                    composer.p(false)
                    progressColor = u_2.b(0.6f, PlaybackColors.paused)
                } else {
                    composer.W(2028408536)
                    progressColor = u_2.b(0.6f, o1_2.o(composer).a)
                    composer.p(false)
                }
                s.q.a(androidx.compose.foundation.a_2.b(progressModifier, progressColor, rectangle), composer, 0)
            }
            composer.p(false)
            composer.p(true)
            composer.p(true)
            val scope = composer.t()
            if (scope != null) {
                // The restarter captures the resolved paused, lastPlayed and showDuration values
                // together with defaults, so a re-run applies the same defaults bits again.
                scope.d = MusicListItemRestarter(
                    music, isPlaying, paused, lastPlayed, reorderMode, onPlay, onPause, onClick, onActionClick,
                    onMoveUp, onMoveDown, dragHandleModifier, showDuration, changed, changed1, defaults
                )
            }
        }

        /**
         * Wraps a lazy item for reordering. A dragged item, or the item whose key equals
         * state.r.value, is raised with ZIndexElement(1.0f) and given a graphics-layer block from
         * A_2. Every other item gets a placement animation instead.
         */
        @JvmStatic
        fun t.b_2.ReorderableItem(state: L_2, key: Any, content: T.a_2, composer: L.p_2, changed: Int) {
            composer.X(-1458776504)
            val modifierBase = X.n_2.a
            val orientation = state.f()
            // isDragging is derived from DraggingKeyMatch on key and state. Its value is read
            // twice: once to choose the modifier and once for the Q3.a_2.e call.
            val isDragging = L.d_2.F(DraggingKeyMatch(key, state, 14))
            val dragging = isDragging.value as Boolean
            val empty = L.l_2.a
            val itemModifier: q
            if (dragging) {
                composer.W(1747471498)
                val zIndex: q = ZIndexElement(1.0f)
                // Ordinal 0 uses A_2 variant 2 and ordinal 1 uses variant 3; any other ordinal
                // throws B0.e_2.
                val ordinal = orientation.ordinal
                val layer: q
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        composer.W(1747456312)
                        composer.p(false)
                        throw B0.e_2()
                    }
                    composer.W(1747471721)
                    composer.W(1747471735)
                    // Example: when changed and 0x70 is 0x30, the xor gives 0 and (changed and
                    // 0x30) is not 32, so stateChanged is false without calling composer.f. When
                    // it is 0x20, the last test fails and stateChanged is true. When it is 0, 0x30
                    // exceeds 32 and composer.f(state) decides.
                    val stateChanged = !((((changed and 0x70) xor 0x30) <= 32 || !composer.f(state)) && (changed and 0x30) != 32)
                    var layerHolder = composer.K()
                    if (stateChanged || layerHolder === empty) {
                        layerHolder = A_2(state, 3)
                        composer.f0(layerHolder)
                    }
                    val block = layerHolder as O3.c_2
                    composer.p(false)
                    layer = androidx.compose.ui.graphics.a_2.a(modifierBase, block)
                    composer.p(false)
                } else {
                    composer.W(1747471573)
                    composer.W(1747471587)
                    val stateChanged = !((((changed and 0x70) xor 0x30) <= 32 || !composer.f(state)) && (changed and 0x30) != 32)
                    var layerHolder = composer.K()
                    if (stateChanged || layerHolder === empty) {
                        layerHolder = A_2(state, 2)
                        composer.f0(layerHolder)
                    }
                    val block = layerHolder as O3.c_2
                    composer.p(false)
                    layer = androidx.compose.ui.graphics.a_2.a(modifierBase, block)
                    composer.p(false)
                }
                itemModifier = zIndex.i(layer)
                composer.p(false)
            } else if (key == state.r.value) {
                composer.W(1747471941)
                val zIndex: q = ZIndexElement(1.0f)
                val ordinal = orientation.ordinal
                val layer: q
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        composer.W(1747456312)
                        composer.p(false)
                        throw B0.e_2()
                    }
                    composer.W(1747472178)
                    composer.W(1747472192)
                    val stateChanged = !((((changed and 0x70) xor 0x30) <= 32 || !composer.f(state)) && (changed and 0x30) != 32)
                    var layerHolder = composer.K()
                    if (stateChanged || layerHolder === empty) {
                        layerHolder = A_2(state, 5)
                        composer.f0(layerHolder)
                    }
                    val block = layerHolder as O3.c_2
                    composer.p(false)
                    layer = androidx.compose.ui.graphics.a_2.a(modifierBase, block)
                    composer.p(false)
                } else {
                    composer.W(1747472016)
                    composer.W(1747472030)
                    val stateChanged = !((((changed and 0x70) xor 0x30) <= 32 || !composer.f(state)) && (changed and 0x30) != 32)
                    var layerHolder = composer.K()
                    if (stateChanged || layerHolder === empty) {
                        layerHolder = A_2(state, 4)
                        composer.f0(layerHolder)
                    }
                    val block = layerHolder as O3.c_2
                    composer.p(false)
                    layer = androidx.compose.ui.graphics.a_2.a(modifierBase, block)
                    composer.p(false)
                }
                itemModifier = zIndex.i(layer)
                composer.p(false)
            } else {
                composer.W(1747472333)
                composer.p(false)
                // The placement spec is built from 400.0f and 1, with packInts(1, 1) as its
                // visibility threshold.
                val visibilityThreshold = packInts(1, 1)
                val placementSpec = m.e_2.o(400.0f, 1, R0.h_2(visibilityThreshold))
                itemModifier = LazyLayoutAnimateItemElement(placementSpec)
            }
            val draggingNow = isDragging.value as Boolean
            // Example: changed 0x30 gives shifted 6, so the flags become (6 and 0xe) or 0x40 =
            // 0x46, with nothing taken from the 0x1c00 or 0x70000 masks.
            val shifted = changed shr 3
            Q3.a_2.e(
                state, key, itemModifier, draggingNow, content, composer,
                (shifted and 0x1c00) or ((0xe and shifted) or 0x40) or (changed and 0x70000)
            )
            val scope = composer.t()
            if (scope != null) {
                // I.j_2 captures this receiver, state, key, the base modifier and content along
                // with changed.
                scope.d = I.j_2(this, state, key, modifierBase, content, changed)
            }
        }

        // Builds the semantics node for the first semantics modifier (kind bit 8) in the chain
        @JvmStatic
        fun createSemanticsNode(layoutNode: D_2, mergingEnabled: Boolean): D0.p_2 {
            // Same walk as findMergingSemanticsNode, except that any w0.m0_2 ends the search
            // without the k0() test, so the first one reached is used.
            val head = layoutNode.A.f as p_2
            var current: p_2? = head
            var found: p_2? = null
            if ((head.i and 8) != 0) {
                search@ while (current != null) {
                    if ((current.h and 8) != 0) {
                        var candidate: p_2? = current
                        var stack: N.d_2? = null
                        while (candidate != null) {
                            if (candidate is w0.m0_2) {
                                found = candidate
                                break@search
                            }
                            if ((candidate.h and 8) != 0 && candidate is n_2) {
                                var child = candidate.t
                                var count = 0
                                while (child != null) {
                                    if ((child.h and 8) != 0) {
                                        count++
                                        if (count == 1) {
                                            candidate = child
                                        } else {
                                            if (stack == null) {
                                                stack = N.d_2(arrayOfNulls<p_2>(16))
                                            }
                                            if (candidate != null) {
                                                stack.b(candidate)
                                                candidate = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.k
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            candidate = w0.f_2.f(stack)
                        }
                    }
                    if ((current.i and 8) == 0) {
                        break
                    }
                    current = current.k
                }
            }
            // Both found and layoutNode.o() are unwrapped with !!, so calling this on a node
            // without such a modifier, or with a null o(), throws NullPointerException.
            val outerNode = found!!.f
            val config = layoutNode.o()!!
            return D0.p_2(outerNode, mergingEnabled, layoutNode, config)
        }

        /**
         * Shows a 64-size folder icon above a No Downloaded Files label, centred in a box that
         * fills the available space, with 16 of spacing between them.
         */
        @JvmStatic
        fun EmptyDownloadsPlaceholder(changed: Int, composer: L.p_2) {
            composer.X(-1145455773)
            // There are no inputs besides changed, so changed equal to 0 with B() true skips the
            // whole body.
            if (changed == 0 && composer.B()) {
                composer.P()
            } else {
                val modifierBase = X.n_2.a
                val fillMax: FillElement = androidx.compose.foundation.layout.c_2.c
                val boxPolicy: F = s.q.e(X.b_2.j, false)
                val boxKeyHash = composer.P
                val boxLocals = composer.m()
                val boxMaterialized = X.a_2.c(composer, fillMax)
                val constructor = w0.j_2.b
                composer.Z()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                val setMeasurePolicy = w0.j_2.f
                L.d_2.V(composer, setMeasurePolicy, boxPolicy)
                val setLocals = w0.j_2.e
                L.d_2.V(composer, setLocals, boxLocals)
                val setKeyHash = w0.j_2.g
                if (composer.O || composer.K() != boxKeyHash) {
                    d.i_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
                }
                val setModifier = w0.j_2.d
                L.d_2.V(composer, setModifier, boxMaterialized)
                val centerHorizontally = X.b_2.s
                val columnPolicy = s.u_2.a(s.l_2.e, centerHorizontally, composer, 54)
                val columnKeyHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = X.a_2.c(composer, modifierBase)
                composer.Z()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.i0()
                }
                L.d_2.V(composer, setMeasurePolicy, columnPolicy)
                L.d_2.V(composer, setLocals, columnLocals)
                if (composer.O || composer.K() != columnKeyHash) {
                    d.i_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                L.d_2.V(composer, setModifier, columnMaterialized)
                // The getter builds the folder icon once and returns the cached copy afterwards.
                val icon = downloadsFolderIcon
                val iconModifier = androidx.compose.foundation.layout.c_2.k(modifierBase, 64.0f)
                val localColors = o0_2.a
                O0_2.a(icon, null, iconModifier, (composer.k(localColors) as I.m0_2).s, composer, 432, 0)
                s.d_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifierBase, 16.0f))
                val text = K1.a_2.o("No Downloaded Files", composer)
                val style = (composer.k(j5.a) as i5).h
                L4.b(text, null, (composer.k(localColors) as I.m0_2).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
                composer.p(true)
                composer.p(true)
            }
            val scope = composer.t()
            if (scope != null) {
                scope.d = ChangedOnlyRestarter(changed, 1)
            }
        }

        /**
         * Shows one downloaded file: its name, the details of its linked music, its size and
         * modified values, and an action button that opens a confirmation dialog wired to
         * onDelete.
         */
        @JvmStatic
        fun DownloadedFileItem(file: DownloadedFile, onDelete: D.c0_2, composer: L.p_2, changed: Int) {
            composer.X(-1625221121)
            var dialogHolder = composer.K()
            val empty = L.l_2.a
            // The dialog flag is created once for each item and starts as false.
            if (dialogHolder === empty) {
                dialogHolder = L.d_2.N(false, U_2.k)
                composer.f0(dialogHolder)
            }
            val showDialog = dialogHolder as a0_2
            val modifierBase = X.n_2.a
            val columnModifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f), 16.0f, 12.0f
            )
            val spacing = s.i_2(8.0f)
            val start = X.b_2.r
            val columnPolicy = s.u_2.a(spacing, start, composer, 6)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = X.a_2.c(composer, columnModifier)
            val constructor = w0.j_2.b
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            val setMeasurePolicy = w0.j_2.f
            L.d_2.V(composer, setMeasurePolicy, columnPolicy)
            val setLocals = w0.j_2.e
            L.d_2.V(composer, setLocals, columnLocals)
            val setKeyHash = w0.j_2.g
            if (composer.O || composer.K() != columnKeyHash) {
                d.i_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = w0.j_2.d
            L.d_2.V(composer, setModifier, columnMaterialized)
            L4.b(file.name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, o1_2.r(composer).k, composer, 0, 3120, 55294)
            val music = file.music
            // With linked music, a title line and an optional artist line appear; without it, a
            // single No Associated Music line is drawn in theme colour w.
            if (music != null) {
                composer.W(1016254110)
                val titleLine = "${K1.a_2.o("Title", composer)}: ${music.title}"
                val titleStyle = o1_2.r(composer).l
                L4.b(titleLine, null, o1_2.o(composer).a, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65530)
                val artist = music.artist
                if (artist != null && !W3.o_2.X(artist)) {
                    val artistLine = "${K1.a_2.o("Artist", composer)}: ${music.artist}"
                    val artistStyle = o1_2.r(composer).l
                    L4.b(artistLine, null, o1_2.o(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, artistStyle, composer, 0, 0, 65530)
                }
                composer.p(false)
            } else {
                composer.W(1016254678)
                val noMusic = K1.a_2.o("No Associated Music", composer)
                val noMusicStyle = o1_2.r(composer).l
                L4.b(noMusic, null, o1_2.o(composer).w, 0L, null, 0L, null, 0L, 0, false, 0, 0, noMusicStyle, composer, 0, 0, 65530)
                composer.p(false)
            }
            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierBase, 1.0f)
            // The row uses arrangement s.l_2.g with X.b_2.p alignment and holds the details column
            // and the action button.
            val rowPolicy = p0_2.b(s.l_2.g, X.b_2.p, composer, 54)
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = X.a_2.c(composer, rowModifier)
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            L.d_2.V(composer, setMeasurePolicy, rowPolicy)
            L.d_2.V(composer, setLocals, rowLocals)
            if (composer.O || composer.K() != rowKeyHash) {
                d.i_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            L.d_2.V(composer, setModifier, rowMaterialized)
            val detailsPolicy = s.u_2.a(s.l_2.c, start, composer, 0)
            val detailsKeyHash = composer.P
            val detailsLocals = composer.m()
            val detailsMaterialized = X.a_2.c(composer, modifierBase)
            composer.Z()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.i0()
            }
            L.d_2.V(composer, setMeasurePolicy, detailsPolicy)
            L.d_2.V(composer, setLocals, detailsLocals)
            if (composer.O || composer.K() != detailsKeyHash) {
                d.i_2.q(detailsKeyHash, composer, detailsKeyHash, setKeyHash)
            }
            L.d_2.V(composer, setModifier, detailsMaterialized)
            // Size and modified are appended as they are, with no unit or date formatting applied
            // here.
            val sizeLine = K1.a_2.o("Size", composer) + ": " + file.size
            val sizeStyle = o1_2.r(composer).o
            L4.b(sizeLine, null, o1_2.o(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, sizeStyle, composer, 0, 0, 65530)
            val modifiedLine = K1.a_2.o("Modified", composer) + ": " + file.modified
            val modifiedStyle = o1_2.r(composer).o
            L4.b(modifiedLine, null, o1_2.o(composer).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, modifiedStyle, composer, 0, 0, 65530)
            composer.p(true)
            composer.W(-1557137194)
            val dialogChanged = composer.f(showDialog)
            var openHolder = composer.K()
            // The opener, H.v_2 variant 9, is reused while the flag object stays the same.
            if (dialogChanged || openHolder === empty) {
                openHolder = H.v_2(showDialog, 9)
                composer.f0(openHolder)
            }
            val openDialog = openHolder as O3.a_2
            composer.p(false)
            o1_2.l(
                openDialog, null, false, null, I.I_2.f(0L, o1_2.o(composer).w, composer, 13), null,
                DownloadsComposables.actionButtonLabel, composer, 805306368, 494
            )
            composer.p(true)
            composer.p(true)
            // The dialog hands onDelete and the flag to its confirm content, and H.v_2 variant 10
            // dismisses it.
            if (showDialog.value as Boolean) {
                composer.W(-1557136559)
                val dialogChangedAgain = composer.f(showDialog)
                var dismissHolder = composer.K()
                if (dialogChangedAgain || dismissHolder === empty) {
                    dismissHolder = H.v_2(showDialog, 10)
                    composer.f0(dismissHolder)
                }
                val onDismiss = dismissHolder as O3.a_2
                composer.p(false)
                o1_2.a(
                    onDismiss, T.b_2.b(-1270353070, composer, I.i_2(onDelete, showDialog, 19)), null,
                    T.b_2.b(-323315184, composer, I.n_2(showDialog, 9)), DownloadsComposables.fileDialogIcon,
                    DownloadsComposables.fileDialogTitle, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1772592, 16276
                )
            }
            val scope = composer.t()
            if (scope != null) {
                // I.b3_2 captures changed, variant 9, file and onDelete for a re-run of this item.
                scope.d = I.b3_2(changed, 9, file, onDelete)
            }
        }

        /**
         * Adds three y1 components to the builder's v in order and returns the builder itself, not
         * a built loader.
         */
        @JvmStatic
        fun createImageLoader(context: Context): B_2 {
            val builder = B_2(context)
            val components = builder.v
            components.a(y1.g_2(components))
            builder.v.a(y1.i_2())
            builder.v.a(y1.n_2())
            return builder
        }

        // Suspends until the producer is closed, then always runs onClose
        @JvmStatic
        suspend fun awaitClose(scope: Z3.q, onClose: D.c0_2) {
            // The Job in the current coroutine context must be the scope itself. When called from
            // any other coroutine this throws before anything is registered.
            if (coroutineContext[Job] !== scope) {
                throw IllegalStateException("awaitClose() can only be invoked from the producer context")
            }
            try {
                // The continuation is wrapped in B.I_2 and handed to scope.d0. The coroutine stays
                // suspended until that handler resumes it or the coroutine is cancelled, and the
                // finally block runs onClose in both cases.
                suspendCancellableCoroutine<Any?> { continuation ->
                    (scope as Z3.p_2).d0(B.I_2(continuation, 16))
                }
            } finally {
                onClose.invoke()
            }
        }

        @JvmStatic
        fun badPositionIndex(index: Int, size: Int, description: String): String {
            // Example: index -1 yields the must-not-be-negative message whatever the size, and
            // index 7 with size 5 yields the greater-than-size message. A negative size with a
            // non-negative index throws IllegalArgumentException instead of returning.
            if (index < 0) {
                return U1.f_2.C("%s (%s) must not be negative", description, index)
            }
            if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            }
            return U1.f_2.C("%s (%s) must not be greater than size (%s)", description, index, size)
        }

        @JvmStatic
        fun finishListBuilder(builder: D3.b_2): D3.b_2 {
            // Throws IllegalStateException when builder.j is set. Otherwise g() runs and i is set
            // to true before the size test, so the builder is marked even when D3.b_2.l is
            // returned because h is 0 or less.
            if (builder.j != null) {
                throw IllegalStateException()
            }
            builder.g()
            builder.i = true
            if (builder.h > 0) {
                return builder
            }
            return D3.b_2.l
        }

        @JvmStatic
        fun bundleOf(vararg pairs: B3.h_2): Bundle {
            // The Bundle is presized to the pair count. A repeated key replaces the earlier value,
            // since a Bundle keeps one value per key.
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.f as String?
                val value = pair.g
                // A null value is stored through putString, so the key is still present, holding
                // null.
                if (value == null) {
                    bundle.putString(key, null)
                } else if (value is Boolean) {
                    bundle.putBoolean(key, value)
                } else if (value is Byte) {
                    bundle.putByte(key, value)
                } else if (value is Char) {
                    bundle.putChar(key, value)
                } else if (value is Double) {
                    bundle.putDouble(key, value)
                } else if (value is Float) {
                    bundle.putFloat(key, value)
                } else if (value is Int) {
                    bundle.putInt(key, value)
                } else if (value is Long) {
                    bundle.putLong(key, value)
                } else if (value is Short) {
                    bundle.putShort(key, value)
                } else if (value is Bundle) {
                    // Reached before the CharSequence and Parcelable tests, so a Bundle goes
                    // through putBundle even though it is also Parcelable.
                    bundle.putBundle(key, value)
                } else if (value is CharSequence) {
                    bundle.putCharSequence(key, value)
                } else if (value is Parcelable) {
                    bundle.putParcelable(key, value)
                } else if (value is BooleanArray) {
                    // The primitive array branches here and below come before the Serializable
                    // test, because Java arrays are Serializable and would otherwise end up in
                    // putSerializable.
                    bundle.putBooleanArray(key, value)
                } else if (value is ByteArray) {
                    bundle.putByteArray(key, value)
                } else if (value is CharArray) {
                    bundle.putCharArray(key, value)
                } else if (value is DoubleArray) {
                    bundle.putDoubleArray(key, value)
                } else if (value is FloatArray) {
                    bundle.putFloatArray(key, value)
                } else if (value is IntArray) {
                    bundle.putIntArray(key, value)
                } else if (value is LongArray) {
                    bundle.putLongArray(key, value)
                } else if (value is ShortArray) {
                    bundle.putShortArray(key, value)
                } else if (value is Array<*>) {
                    // Object arrays are sorted by component type: Parcelable first, then String
                    // before CharSequence, then any Serializable type, and anything else throws.
                    // An Array<String> goes to putStringArray and an Array<Int> to
                    // putSerializable.
                    val componentType = value.javaClass.componentType!!
                    @Suppress("UNCHECKED_CAST")
                    if (Parcelable::class.java.isAssignableFrom(componentType)) {
                        bundle.putParcelableArray(key, value as Array<Parcelable>)
                    } else if (String::class.java.isAssignableFrom(componentType)) {
                        bundle.putStringArray(key, value as Array<String>)
                    } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                        bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(componentType)) {
                            val canonicalName = componentType.canonicalName
                            throw IllegalArgumentException("Illegal value array type $canonicalName for key \"$key\"")
                        }
                        bundle.putSerializable(key, value as Serializable)
                    }
                } else if (value is Serializable) {
                    bundle.putSerializable(key, value)
                } else if (value is IBinder) {
                    bundle.putBinder(key, value)
                } else if (value is Size) {
                    // Size and SizeF are stored through the b1.a_2 helpers; any other type throws
                    // IllegalArgumentException naming its canonical class and key.
                    b1.a_2.a(bundle, key, value)
                } else {
                    if (value !is SizeF) {
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                    b1.a_2.b(bundle, key, value)
                }
            }
            return bundle
        }

        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (index in bytes.indices) {
                // Each byte becomes exactly two lowercase digits, and a negative byte is formatted
                // as its unsigned value, so -1 gives ff and 10 gives 0a.
                builder.append(String.format("%02x", bytes[index]))
            }
            return builder.toString()
        }

        @JvmStatic
        fun checkArgument(expression: Boolean, template: String, value: Long) {
            // The message comes from U1.f_2.C with template and value, and it is built only when
            // the check fails.
            if (!expression) {
                throw IllegalArgumentException(U1.f_2.C(template, value))
            }
        }

        @JvmStatic
        fun checkElementIndex(index: Int, size: Int) {
            // Valid indexes run from 0 to size - 1. Index 5 with size 5 throws
            // IndexOutOfBoundsException with the must-be-less message, and index -1 gives the
            // must-not-be-negative one. Index 0 with a negative size throws
            // IllegalArgumentException instead.
            if (index >= 0 && index < size) {
                return
            }
            val message: String
            if (index >= 0) {
                if (size < 0) {
                    val negative = "negative size: $size"
                    throw IllegalArgumentException(negative)
                }
                message = U1.f_2.C("%s (%s) must be less than size (%s)", "index", index, size)
            } else {
                message = U1.f_2.C("%s (%s) must not be negative", "index", index)
            }
            throw IndexOutOfBoundsException(message)
        }

        @JvmStatic
        fun ensureNotNull(message: String, value: Any?) {
            // Throws NullPointerException carrying message when value is null, and returns without
            // effect otherwise.
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int) {
            // Unlike checkElementIndex, index may equal size: index 5 with size 5 passes, while 6
            // throws with the message from badPositionIndex.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
            }
        }

        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Example: start 3, end 2, size 5 reports end less than start; start 6 with size 5
            // reports the start index; start 1, end 9, size 5 reports the end index. Start is
            // judged first, so when both are out of range only start is reported.
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(
                    if (start >= 0 && start <= size) {
                        if (end >= 0 && end <= size) {
                            U1.f_2.C("end index (%s) must not be less than start index (%s)", end, start)
                        } else {
                            badPositionIndex(end, size, "end index")
                        }
                    } else {
                        badPositionIndex(start, size, "start index")
                    }
                )
            }
        }

        @JvmStatic
        fun checkState(message: String, expression: Boolean) {
            // Throws IllegalStateException carrying message when expression is false, and does
            // nothing otherwise.
            if (!expression) {
                throw IllegalStateException(message)
            }
        }
    }
}
