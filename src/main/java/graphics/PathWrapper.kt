/*
 * Adapts an android.graphics.Path to PathOps, with bounds written into a cached rectangle and
 * boolean operations that combine two other wrappers into this path. op can reach the platform
 * Path only through PathWrapper operands, so any other PathOps makes it throw.
 */
package graphics

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.RectF

class PathWrapper(val path: Path) : PathOps {
    var matrixValues: FloatArray? = null
    var bounds: RectF? = null
    var matrix: Matrix? = null

    fun computeBounds(): d0.d_2 {
        // The RectF is allocated on the first call and refilled on every later call.
        val rect = bounds ?: RectF().also { bounds = it }
        path.computeBounds(rect, true)
        return d0.d_2(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun op(first: PathOps, second: PathOps, mode: Int): Boolean {
        // Modes 0, 1, 2 and 4 pick difference, intersect, union and reverse difference; 3 or any
        // unknown value becomes XOR.
        val mode2 = when (mode) {
            0 -> Path.Op.DIFFERENCE
            1 -> Path.Op.INTERSECT
            4 -> Path.Op.REVERSE_DIFFERENCE
            2 -> Path.Op.UNION
            else -> Path.Op.XOR
        }
        val path1 = if (first is PathWrapper) {
            first.path
        } else {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        val path2 = if (second is PathWrapper) {
            second.path
        } else {
            throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        return path.op(path1, path2, mode2)
    }

    override fun reset() {
        path.reset()
    }
}
