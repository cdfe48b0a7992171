/*
 * One-argument callbacks for storing music, chosen by kind: 4 tells whether an md5 is already in
 * the captured set of known md5s, 5 replaces a stored music with the captured one.
 */
package app.quarotia.ui5

import app.quarotia.models.Music
import kotlin.jvm.internal.Lambda

class ImportMapping(val captured: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            4 -> {
                val md5 = input as String
                return (captured as Set<*>).contains(md5)
            }
            else -> {
                // The stored music is dropped whole; the captured one is written in its place.
                return captured as Music
            }
        }
    }
}
