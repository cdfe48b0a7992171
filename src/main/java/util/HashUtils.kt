/*
 * One step of a data-class hash: adds the hash of the next value to the running hash, then
 * multiplies by the factor.
 */
package util

object HashUtils {
    @JvmStatic
    fun combine(value: Int, hash: Int, factor: Int): Int = (hash + Integer.hashCode(value)) * factor
}
