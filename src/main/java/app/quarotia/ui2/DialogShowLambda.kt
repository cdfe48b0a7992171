/*
 * Adapts a z1_2 holder to a one-argument function whose result depends on mode; the argument
 * itself is not read.
 */
package app.quarotia.ui2

import I.Y1_2
import I.z1_2
import kotlin.jvm.functions.Function1

// Mode 0 runs the dialog's dismiss callback; any other mode shows the dialog and returns its disposal result.
class DialogShowLambda(private val dialogHolder: z1_2, private val mode: Int) : Function1<Any?, Any> {
    override fun invoke(scope: Any?): Any =
        when (mode) {
            0 -> {
                // Unit is returned explicitly so that this branch still produces the non-null Any
                // that the signature requires.
                dialogHolder.i.invoke()
                Unit
            }

            else -> {
                dialogHolder.show()
                Y1_2(dialogHolder, 0)
            }
        }
}
