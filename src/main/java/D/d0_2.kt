/*
 * Wraps the no-argument g in a one-argument callable that dispatches on f. Every case calls g, so
 * g must be non-null or !! throws NullPointerException. Case 0 rewraps g's d0.c_2 result. Cases 3
 * and 4 pass value and g's number, as a float bounded by 0 to 1, to D0.u_2.e, and the rest return
 * Unit.
 */
package D

class d0_2(
    callback: (() -> Any?)?,
    caseIndex: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    @JvmField
    val f: Int = caseIndex

    @JvmField
    val g: (() -> Any?)? = callback

    override fun invoke(value: Any?): Any? {
        return when (f) {
            0 -> run {
                val offset = (g!!.invoke() as d0.c_2).a_3
                d0.c_2(offset)
            }

            1 -> run {
                g!!.invoke()
                Unit
            }

            2 -> run {
                g!!.invoke()
                Unit
            }

            3 -> run {
                // g may return any Number; toFloat converts it, so Int 1 becomes 1.0f.
                D0.u_2.e(value as D0.k_2, D0.g_2((g!!.invoke() as Number).toFloat(), 0.0f..1.0f))
                Unit
            }

            4 -> run {
                D0.u_2.e(value as D0.k_2, D0.g_2((g!!.invoke() as Number).toFloat(), 0.0f..1.0f))
                Unit
            }

            5 -> run {
                g!!.invoke()
                Unit
            }

            else -> run {
                g!!.invoke()
                Unit
            }
        }
    }
}
