package app.geometry

import android.graphics.RectF

/**
 * A rectangular detection zone: x, y, w and h in the device's design units; left, top, right and
 * bottom (RectF) hold its on-screen edges once the zone view places it; until then they hold x, y,
 * w and h, as the view model reads a zone the view reports (notifyRects) into the device's rect.
 */
class ZoneRect(var x: Float, var y: Float, var w: Float, var h: Float) : RectF(x, y, w, h) {
    // The design-unit origin and size under the names the zone view rescales them by.
    val originX get() = x
    val originY get() = y
    val rectWidth get() = w
    val rectHeight get() = h
}
