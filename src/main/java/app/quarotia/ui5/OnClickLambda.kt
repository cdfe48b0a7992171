/*
 * Bundles many small no-argument callbacks into one class, with kind choosing what the call does
 * with the captured state. Most kinds write a constant and return Unit, while kinds 18 to 23 and
 * the fallback read the state and return something built from it. Every branch except 23
 * dereferences state with !!, so a lambda built with null state throws NullPointerException for
 * those kinds.
 */
package app.quarotia.ui5

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

class OnClickLambda(
     val state: MutableState<Any?>?,
     val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        val unit = Unit
        val s = state
        when (kind) {
            // Kinds 0 to 2, 8 to 11, 15 and 17 write false, and kinds 3 to 7, 13, 14 and 16 write
            // true.
            0 -> {
                s!!.value = false
                return unit
            }
            1 -> {
                s!!.value = false
                return unit
            }
            2 -> {
                s!!.value = false
                return unit
            }
            3 -> {
                s!!.value = true
                return unit
            }
            4 -> {
                s!!.value = true
                return unit
            }
            5 -> {
                s!!.value = true
                return unit
            }
            6 -> {
                s!!.value = true
                return unit
            }
            7 -> {
                s!!.value = true
                return unit
            }
            8 -> {
                s!!.value = false
                return unit
            }
            9 -> {
                s!!.value = false
                return unit
            }
            10 -> {
                s!!.value = false
                return unit
            }
            11 -> {
                s!!.value = false
                return unit
            }
            // Kind 12 is the only kind that clears the state to null.
            12 -> {
                s!!.value = null
                return unit
            }
            13 -> {
                s!!.value = true
                return unit
            }
            14 -> {
                s!!.value = true
                return unit
            }
            15 -> {
                s!!.value = false
                return unit
            }
            16 -> {
                s!!.value = true
                return unit
            }
            17 -> {
                s!!.value = false
                return unit
            }
            18 -> {
                // The stored value is cast to a one-argument function and handed to a new t.g_2
                // without being called here.
                return t.g_2(s!!.value as Function1<Any?, Unit>)
            }
            19 -> {
                return u.h_2(s!!.value as Function1<Any?, Unit>)
            }
            20 -> {
                // Unlike kinds 18 and 19, this kind calls the stored function right away and
                // returns its result cast to v.I_2.
                return (s!!.value as Function0<*>).invoke() as v.I_2
            }
            21 -> {
                val a = (s!!.value as d0.c_2).a_3
                // Builds a new d0.c_2 from the stored one's a_3 rather than returning the stored
                // instance.
                return d0.c_2(a)
            }

            22 -> {
                val list = (s!!.value as List<*>)
                val destination = ArrayList<Any?>()
                var length = list.iterator()
                // Keep only the entries handled by the composable navigator
                for (destinations in length) {
                    // For example, a stack of three entries where only the middle one has
                    // navigatorName "composable" yields a one-element list, and an empty stack
                    // yields an empty list.
                    if ((destinations as NavBackStackEntry).destination.navigatorName == "composable") {
                        destination.add(destinations)
                    }

                }
                return destination
            }
            23 -> {
                // The safe call means kind 23 returns null both when state is null and when state
                // holds null.
                val list = (s?.value as List<*>?)
                return list
            }
            else -> {
                val value = s!!.value as Boolean
                return value
            }

        }

    }

}
