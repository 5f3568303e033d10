/*
 * Draws, creates and edits polygons kept in PolygonHelper's shared list; PolygonHelper also holds
 * the paints, colors, scale factors and touch state. onDown records the polygon under a touch in
 * pointerId and a touched vertex in activePolygonIndex. onMove then moves that vertex, and
 * dragPolygon shifts every vertex of a given polygon. draw reads pointerId to highlight the
 * selected polygon.
 */
package polygon

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.text.TextUtils
import android.util.Log
import app.geometry.Polygon
import app.geometry.PolygonDrawer
import app.geometry.PolygonHelper
import kotlin.math.cos
import kotlin.math.sin

class PolygonRenderer : PolygonDrawer {

    /**
     * Nothing is drawn while isEditing is set. Polygons are drawn in list order, so a later one
     * covers an earlier one, and onDown likewise tests from the end.
     */
    override fun draw(canvas: Canvas) {
        if (PolygonHelper.isEditing) return
        val n: Int = PolygonHelper.polygons.size
        var polygonIn: Polygon
        for (i in 0 until n) {
            polygonIn = PolygonHelper.polygons[i]
            val c = polygonIn.points
            val len = c.size
            if (len != 0) {
                if (len == 2) {
                    PolygonHelper.isMoving = true
                }
                // m holds the vertices as interleaved x,y pairs for drawPoints, so a triangle
                // fills indices 0 to 5; the path adds lineTo from the second vertex on, and close
                // adds the last edge.
                val m = FloatArray(len shl 1)
                val p = Path()
                p.moveTo(c[0].x, c[0].y)
                for (j in 0 until len) {
                    m[j shl 1] = c[j].x
                    m[(j shl 1) + 1] = c[j].y
                    if (j > 0) {
                        p.lineTo(c[j].x, c[j].y)
                    }
                }
                p.close()
                // The paints are shared by all polygons, so their colors are reassigned on every
                // pass: one set for the polygon at pointerId, another for the rest.
                if (i == PolygonHelper.pointerId) {
                    PolygonHelper.pointPaint.color = PolygonHelper.cornerIndex
                    PolygonHelper.linePaint.color = PolygonHelper.lineIndex
                    PolygonHelper.arcPaint.color = PolygonHelper.mode
                    PolygonHelper.hairPaint.color = PolygonHelper.vertexIndex
                } else {
                    PolygonHelper.pointPaint.color = PolygonHelper.edgeIndex
                    PolygonHelper.linePaint.color = PolygonHelper.areaIndex
                    PolygonHelper.arcPaint.color = PolygonHelper.pointIndex
                    PolygonHelper.hairPaint.color = PolygonHelper.handleIndex
                }
                // Fill comes first and is skipped when transparent; outline and vertex dots go
                // over it, with dots four times the line width, so strokeWidth 3 gives dots of
                // width 12.
                if (PolygonHelper.pointPaint.color != Color.TRANSPARENT) {
                    PolygonHelper.pointPaint.style = Paint.Style.FILL
                    canvas.drawPath(p, PolygonHelper.pointPaint)
                }
                PolygonHelper.linePaint.strokeWidth = PolygonHelper.strokeWidth.toFloat()
                PolygonHelper.linePaint.style = Paint.Style.STROKE
                canvas.drawPath(p, PolygonHelper.linePaint)
                PolygonHelper.arcPaint.strokeWidth = PolygonHelper.strokeWidth * 4f
                canvas.drawPoints(m, PolygonHelper.arcPaint)
            }
        }
    }

    /**
     * Shapes are built around the base point (352, 288), then x is multiplied by scale and y by
     * scaleY. Two sides give a horizontal segment from x 252 to 452; four sides give a square from
     * (302, 238) to (402, 338).
     */
    override fun createPolygon(sides: Int, name: String): Polygon {
        val list = mutableListOf<PointF>()
        val border = 50
        if (sides == 2) {
            val halfLength = 100
            val baseX = 352
            val baseY = 288
            list.add(PointF((baseX - halfLength) * PolygonHelper.scale, baseY * PolygonHelper.scaleY))
            list.add(PointF((baseX + halfLength) * PolygonHelper.scale, baseY * PolygonHelper.scaleY))
        } else if (sides == 4) {
            val baseX = 352
            val baseY = 288
            list.add(PointF((baseX - border) * PolygonHelper.scale, (baseY - border) * PolygonHelper.scaleY))
            list.add(PointF((baseX + border) * PolygonHelper.scale, (baseY - border) * PolygonHelper.scaleY))
            list.add(PointF((baseX + border) * PolygonHelper.scale, (baseY + border) * PolygonHelper.scaleY))
            list.add(PointF((baseX - border) * PolygonHelper.scale, (baseY + border) * PolygonHelper.scaleY))
        } else {
            // regular polygon on a circle around the base point
            val radius = 60
            val baseX = 352
            val baseY = 288
            // i runs from sides down to 1 with angle i*2π/sides − π, so three sides give (292,
            // 288), about (382, 340) and about (382, 236) before scaling; a count of zero or less
            // leaves the list empty.
            var i = sides
            while (i > 0) {
                val d = i * 2.0 * Math.PI / sides - Math.PI
                val x1 = (radius * cos(d)) + baseX
                val y1 = (radius * sin(d)) + baseY
                val x = (x1 * PolygonHelper.scale).toFloat()
                val y = (y1 * PolygonHelper.scaleY).toFloat()
                list.add(PointF(x, y))
                i--
            }
        }
        val newPoly = Polygon(null, mPoints = list)
        // name is set only when PolygonHelper.enabled is true, and label only when
        // PolygonHelper.text is neither null nor empty.
        if (PolygonHelper.enabled) {
            newPoly.name = name
        }
        if (!TextUtils.isEmpty(PolygonHelper.text)) {
            newPoly.label = PolygonHelper.text
        }
        return newPoly
    }

    override fun onMove(transX: Float, transY: Float, width: Int, height: Int) {
        // pointerId must index polygons; handleDownEvent sets it on a hit.
        val activePoly = PolygonHelper.polygons[PolygonHelper.pointerId]
        activePoly.movePoint(transX, transY, PolygonHelper.activePolygonIndex)
    }

    override fun dragPolygon(p: Polygon, offsetX: Float, offsetY: Float, maxHorizontal: Int, maxVertical: Int) {
        // Offsets are taken relative to the stored PolygonHelper.offsetX and offsetY, so an
        // offsetX of 40 with a stored 25 gives hOffset 15; a polygon with no points is left as it
        // is.
        val hOffset = offsetX - PolygonHelper.offsetX
        val vOffset = offsetY - PolygonHelper.offsetY
        val pts = p.points
        val ct = pts.size
        if (ct > 0) {
            for (i in pts.indices) {
                val x1 = pts[i].x
                val y1 = pts[i].y
                // Each axis is clamped with its own limit, and the result is stored
                // before movePoint receives it.
                pts[i].x = with(PolygonHelper) { x1.clamp(hOffset, maxHorizontal) }
                pts[i].y = with(PolygonHelper) { y1.clamp(vOffset, maxVertical) }
                p.movePoint(pts[i].x, pts[i].y, i)
            }
        }
    }

    override fun onDown(x: Float, y: Float) {
        var polygonIn: Polygon
        var i = PolygonHelper.polygons.size - 1
        // topmost polygon first: a hit vertex wins over a hit polygon body
        while (i >= 0) {
            // Vertices are tested only when enableHardware is set. A findPointIndex result of 0 or
            // more counts as a hit and stays in activePolygonIndex for onMove.
            if (PolygonHelper.enableHardware) {
                polygonIn = PolygonHelper.polygons[i]
                PolygonHelper.activePolygonIndex = PolygonHelper.findPointIndex(polygonIn.points, x, y)
                if (PolygonHelper.activePolygonIndex >= 0) {
                    PolygonHelper.pointerId = i
                    PolygonHelper.isZoomed = true
                    // Both hit paths set pointerId, isZoomed and a new cachedPoints copy of the
                    // polygons (the shapes before the move), then stop. If nothing is hit,
                    // pointerId stays unchanged.
                    PolygonHelper.cachedPoints = PolygonHelper.deserializePolygons(PolygonHelper.polygons)
                    return
                }
            }
            // The body test runs only while activePolygonIndex is negative, which, with
            // enableHardware off, depends on its earlier value. isScrolling is overwritten for
            // each polygon tested, so a full miss leaves the result for index 0.
            if (PolygonHelper.activePolygonIndex < 0) {
                polygonIn = PolygonHelper.polygons[i]
                PolygonHelper.isScrolling = Polygon.containsPoint(polygonIn.points, x, y)
                Log.e("dev", "handleDownEvent: ${PolygonHelper.isScrolling}")
                if (PolygonHelper.isScrolling) {
                    PolygonHelper.pointerId = i
                    PolygonHelper.cachedPoints = PolygonHelper.deserializePolygons(PolygonHelper.polygons)
                    PolygonHelper.isZoomed = true
                    return
                }
            }
            i--
        }
    }

}
