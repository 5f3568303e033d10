package app.geometry

import android.graphics.Canvas

/**
 * What QuavoLixView asks of its zone renderer: make a zone, draw the zones, and follow a touch
 * (down on a vertex or body, move of the held vertex, drag of the whole zone).
 */
interface PolygonDrawer {
    fun createPolygon(sides: Int, name: String): Polygon?

    fun draw(canvas: Canvas)

    fun onDown(x: Float, y: Float)

    fun onMove(x: Float, y: Float, width: Int, height: Int)

    fun dragPolygon(polygon: Polygon, x: Float, y: Float, width: Int, height: Int)
}
