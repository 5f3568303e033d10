/*
 * Holds a zone's vertices together with a separate list of line points, and tracks the leftmost,
 * rightmost, top and bottom points across both lists. Construction stores the name, label and
 * closed flag, then computes the bounds. movePoint edits a vertex in place and then checks the
 * shape with containsPoint. The move is kept only when no line point falls inside the new shape,
 * and the bounds are recomputed either way.
 */
package app.geometry

import android.graphics.PointF

class Polygon(
    name: String? = "",
    label: String? = null,
    closed: Boolean = true,
    mPoints: MutableList<PointF> = ArrayList(),
    mLinePoints: MutableList<PointF> = ArrayList()
) {
    /**
     * Has no initializer; the init block assigns it from the constructor argument.
     */
    var name: String?
    var label: String? = null
    /**
     * The init block overwrites this false with the constructor's closed argument, which defaults
     * to true.
     */
    var closed: Boolean = false
    /**
     * Holds the caller's list itself, so edits made through either reference affect both.
     */
    var points: MutableList<PointF> = mPoints
    val linePoints: MutableList<PointF> = mLinePoints
    /**
     * The four bounds refer to the list elements themselves, not copies; they stay null until
     * points has at least one entry.
     */
    var leftPoint: PointF? = null
    var rightPoint: PointF? = null
    var topPoint: PointF? = null
    var bottomPoint: PointF? = null

    /** A copy of a zone's name and points; label and closed take their defaults. */
    constructor(name: String?, points: MutableList<PointF>, linePoints: MutableList<PointF>) :
        this(name, null, true, points, linePoints)

    init {
        this.name = name
        this.label = label
        this.closed = closed
        mPoints.size
        updateBounds()
    }

    /**
     * Seeds all four bounds with points[0], then widens them over every vertex and every line
     * point. An empty points list leaves the previous bounds untouched, even when linePoints is
     * not empty.
     */
    fun updateBounds() {
        if (points.size > 0) {
            leftPoint = points[0]
            rightPoint = points[0]
            bottomPoint = points[0]
            topPoint = points[0]
            val p = points.size
            for (i in 0 until p) {
                extendBounds(points[i])
            }
            val l = linePoints.size
            for (i in 0 until l) {
                extendBounds(linePoints[i])
            }
        }
    }

    /**
     * Needs bounds already set by updateBounds; the !! calls throw while they are null.
     * Comparisons are strict, so on a tie the earlier point is kept.
     */
    @Synchronized
    fun extendBounds(point: PointF) {
        if (leftPoint!!.x > point.x)
            leftPoint = point
        if (rightPoint!!.x < point.x)
            rightPoint = point
        if (topPoint!!.y > point.y)
            topPoint = point
        if (bottomPoint!!.y < point.y)
            bottomPoint = point
    }

    fun movePoint(x: Float, y: Float, i: Int) {
        val oldX = points[i].x
        val oldY = points[i].y
        points[i].x = x
        points[i].y = y
        // The move is undone when the polygon would then cover one of the line points.
        for (f in linePoints) {
            // With exactly two vertices this becomes the 20-unit line-hit test rather than a ray
            // cast.
            if (containsPoint(points, f.x, f.y)) {
                points[i].x = oldX
                points[i].y = oldY
                break
            }
        }
        updateBounds()
    }

    companion object {
        // Two points form a line that is hit within 20 units; more points use an even-odd ray cast.
        @JvmStatic
        fun containsPoint(vs: List<PointF>, testx: Float, testy: Float): Boolean {
            var result = false
            val s: Int = vs.size

            if (s == 0) return false

            if (vs.size == 2) {
                val lx = vs[0].x
                val rx = vs[1].x
                val ly = vs[0].y
                val ry = vs[1].y

                // Example: the line (0,0)-(10,10) tested at (5,12) gives k=1, b=0, s=5, and
                // |12-5|=7 is under 20, so it is a hit.
                if (testx <= Math.max(lx, rx) && Math.min(lx, rx) <= testx) {

                    var s: Float = 0f
                    var b: Float = 0f

                    val k = (ry - ly) / (rx - lx)
                    b = ly - (lx * k)
                    s = k * testx + b
                    return Math.abs(testy - s) < 20f
                } else {
                    return Math.abs(testx - lx) < 20f
                }

            }

            var i = 0
            while (i < s) {
                // Skipping horizontal edges keeps the divisor on the crossing line from being
                // zero.
                if ((vs[i].y == vs[(i + 1) % s].y)) {
                    i++
                    continue
                }
                // The y range includes the lower end and excludes the upper one, so a vertex
                // shared by two edges is counted only once.
                if ((testy < Math.min(vs[i].y, vs[(i + 1) % s].y)) || (testy >= Math.max(
                        vs[i].y,
                        vs[(i + 1) % s].y
                    ))
                ) {
                    i++
                    continue
                }
                // Example with the square (0,0),(10,0),(10,10),(0,10) and test point (5,5): the
                // edge at x=10 crosses to the right and toggles result to true, and the edge at
                // x=0 does not, so the point is inside.
                if (((vs[(i + 1) % s].x - vs[i].x) * (testy - vs[i].y) / (vs[(i + 1) % s].y - vs[i].y) + vs[i].x) > testx) {
                    result = !result
                }
                i++
            }
            return result
        }
    }

}
