/*
 * Abstract base for a color space identified by a name, an id and a b_2 model. Subclasses supply
 * the per-component accessors a and b, the predicate c and the conversions d, e and f, where f
 * also takes a second c_2. The constructor rejects an empty name or an out-of-range id before any
 * subclass code runs. Equality and hashing rest on the same three values.
 */
package f0

abstract class c_2(
    /**
     * Returns the name of this color space.
     */
    val a: String,
    /**
     * Returns the ID of this color space, between -1 and 63.
     */
    val c: Int,
    /**
     * Returns the color model of this color space.
     */
    val b: b_2
) {

    init {
        require(a.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }
        // An id of 64 or -2 throws IllegalArgumentException here.
        require(c in -1..63) { "The id must be between -1 and 63" }
    }

    abstract fun a(component: Int): Float

    abstract fun b(component: Int): Float

    open fun c(): Boolean {
        return false
    }


    abstract fun d(v0: Float, v1: Float, v2: Float): Long

    abstract fun e(v0: Float, v1: Float, v2: Float): Float

    abstract fun f(v0: Float, v1: Float, v2: Float, v3: Float, colorSpace: c_2): Long

    /**
     * Returns whether this color space is equal to the specified object.
     * A color space is equal to another if they have the same class, id,
     * name and color model.
     *
     * @param other The object (color space) to compare this color space with
     * @return True if the specified object is equal to this color space,
     *         false otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as c_2

        if (c != other.c) return false
        if (a != other.a) return false

        return b == other.b
    }

    /**
     * Hashes the same three fields that equals compares, so equal color spaces always share a hash
     * code.
     */
    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        result = 31 * result + c
        return result
    }

    final override fun toString(): String {
        return "$a (id=$c, model=$b)"
    }
}
