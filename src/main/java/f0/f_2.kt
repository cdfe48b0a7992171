/*
 * Converts packed Long colors from source space e into target space f through a 3x3 matrix g that
 * is computed once in init. Each call of a unpacks the channels with u_2, applies the source's e.p
 * curve, multiplies by g, applies the target's f.m curve, and packs the result with L_2.b tagged
 * with f. Alpha passes through untouched.
 */
package f0

import graphics.L_2
import graphics.u_2

class f_2(source: q, target: q) : g_2(target, source, target, null) {
    val e: q
    val f: q
    val g: FloatArray

    init {
        this.e = source
        this.f = target

        val targetWhite = target.d
        val mSrc = source.i
        val mDst = target.j

        val srcWhite = source.d
        // When j_2.d reports matching white points, mDst and mSrc are combined directly with no
        // adaptation step.
        this.g = if (j_2.d(srcWhite, targetWhite)) {
            j_2.h(mDst, mSrc)
        } else {
            val srcXYZ = srcWhite.a()
            val dstXYZ = target.d.a()
            val srcMatrix: FloatArray
            var dstMatrix = mDst

            val method = a_2.b.a

            // Each side whose white point differs from the reference white point j_2.b
            // is adapted to it before the two transforms are combined
            srcMatrix =
                if (!j_2.d(srcWhite, j_2.b)) {
                    j_2.h(j_2.c(method, srcXYZ, j_2.e.copyOf(3)), mSrc)
                } else {
                    mSrc
                }

            if (!j_2.d(target.d, j_2.b)) {
                // The destination transform is adapted first and then inverted
                dstMatrix = j_2.g(j_2.h(j_2.c(method, dstXYZ, j_2.e.copyOf(3)), target.i))
            }

            j_2.h(dstMatrix, srcMatrix)
        }
    }

    override fun a(color: Long): Long {
        var r: Double = u_2.h(color).toDouble()
        var g: Double = u_2.g(color).toDouble()
        var b: Double = u_2.e(color).toDouble()
        val alpha: Double = u_2.d(color).toDouble()
        val matrix = this.g

        val eotf = e.p

        r = eotf.c(r)
        g = eotf.c(g)
        b = eotf.c(b)

        // g is read in column-major order: indices 0, 3 and 6 weight r, g and b for x, so each
        // column of three holds one input channel's contribution.
        var x = r.toFloat() * matrix[0] + g.toFloat() * matrix[3] + b.toFloat() * matrix[6]
        var y = r.toFloat() * matrix[1] + g.toFloat() * matrix[4] + b.toFloat() * matrix[7]
        var z = r.toFloat() * matrix[2] + g.toFloat() * matrix[5] + b.toFloat() * matrix[8]

        val inverseOetf = f.m

        x = inverseOetf.c(x.toDouble()).toFloat()
        y = inverseOetf.c(y.toDouble()).toFloat()
        z = inverseOetf.c(z.toDouble()).toFloat()

        return L_2.b(x, y, z, alpha.toFloat(), f)
    }
}
