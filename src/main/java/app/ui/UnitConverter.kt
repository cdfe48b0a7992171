/*
 * Converts between a packed d0.c_2 value and the two-field m.p_2 pair, chosen by kind: kind 0
 * unpacks, kind 1 packs, and any other kind, offsetConverter included, returns Unit.
 */
package app.ui

class UnitConverter(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val packed = (value as d0.c_2).a_3
            // Unpacks only when a.a_2.C accepts the packed value; otherwise returns the shared
            // unspecified vector.
            if (a.a_2.C(packed)) {
                m.p_2(d0.c_2.d(packed), d0.c_2.e(packed))
            } else OffsetAnimationDefaults.unspecifiedVector
        }
        1 -> {
            val pair = value as m.p_2
            d0.c_2(a.a_2.d(pair.a, pair.b))
        }
        else -> Unit
    }

    companion object {
        @JvmField
        val durationConverter: UnitConverter = UnitConverter(0)

        @JvmField
        val pairConverter: UnitConverter = UnitConverter(1)

        @JvmField
        val offsetConverter: UnitConverter = UnitConverter(2)
    }
}
