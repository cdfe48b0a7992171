/*
 * Three behaviours share density g and state h. Case 0 converts each axis of a packed size through
 * density.Q and stores the packed result in h. Case 1 builds a MagnifierElement from a d0_2 case 0
 * center, a new e0_2 case 0 size callback over the same g and h, and a platform variant. Any other
 * f stores density.q0 of a value's lower 32 bits.
 */
package D

import android.os.Build
import androidx.compose.foundation.MagnifierElement
import n.m0_2

class e0_2(
    density: R0.b_2?,
    sizeState: L.a0_2<Any?>?,
    caseIndex: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    @JvmField
    val f: Int = caseIndex

    @JvmField
    val g: R0.b_2? = density

    @JvmField
    val h: L.a0_2<Any?>? = sizeState

    override fun invoke(value: Any?): Any? {
        val unit = Unit
        val state = this.h
        val density = this.g
        return when (f) {
            0 -> run {
                val size = (value as R0.g_2).a
                val packed = a.a_2.b(density!!.Q(R0.g_2.b(size)), density.Q(R0.g_2.a(size)))
                state!!.value = R0.j_2(packed)
                unit
            }

            1 -> run {
                val center = value as () -> Any?
                val sourceCenter = d0_2(center, 0)
                // The size callback reuses this object's density and state, so case 0 writes into
                // the same h.
                val onSizeChanged = e0_2(density, state, 0)
                // API 28 needs its own platform magnifier variant
                val platformMagnifier =
                    if (Build.VERSION.SDK_INT == 28) {
                        m0_2.i
                    } else {
                        m0_2.j
                    }
                MagnifierElement(sourceCenter, onSizeChanged, platformMagnifier)
            }

            else -> run {
                val height = density!!.q0(((value as R0.j_2).a and 0xffffffffL).toInt())
                state!!.value = R0.e_2(height)
                unit
            }
        }
    }
}
