/*
 * Provides three shared functions that only cast or read their argument and return Unit, so a
 * wrong argument type still throws ClassCastException. Each companion instance fixes one mode, and
 * mode 2 also reads the argument's a field.
 */
package app.quarotia.ui

import kotlin.jvm.internal.Lambda

/**
 * One-argument function that casts its argument and ignores it; [mode] selects the argument type.
 */
class NoOpLambda(
    arity: Int,
    val mode: Int,
) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            (p1 as Number).toLong()
            Unit
        }

        1 -> {
            p1 as List<*>
            Unit
        }

        else -> {
            (p1 as L0.l_2).a
            Unit
        }
    }

    companion object {
        @JvmField
        val ignoreFrameTime = NoOpLambda(1, 0)

        @JvmField
        val ignoreList = NoOpLambda(1, 1)

        @JvmField
        val ignoreAction = NoOpLambda(1, 2)
    }
}
