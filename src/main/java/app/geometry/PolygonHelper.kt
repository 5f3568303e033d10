package app.geometry

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson

/**
 * Single shared instance; every field is process-wide state seen by all callers.
 */
object PolygonHelper {
    var selectedIndex = -1
    var selectedRect: ZoneRect? = null
    var isDragging = false
    var dragX = 0f
    var dragY = 0f
    val enableHardware = true

    var polygons: ArrayList<Polygon> = ArrayList()

    var isEditMode = false
    var isDrawing = false
    var isMoving = false
    var isScaling = false
    var viewWidth = 0
    var viewHeight = 0
    var imageWidth = 0
    var imageHeight = 0
    var offsetX = 0f
    var offsetY = 0f
    var areaWidth = 0
    var areaHeight = 0
    var scaleX = 1f
    var scaleY = 1f
    var isEditable = true
    var currentName = ""
    val historyList = ArrayList<ZoneRect>()
    val redoList = ArrayList<ZoneRect>()
    var isAdding = false
    var isDeleting = false
    var touchMode = 0
    var lastX = 0f
    var lastY = 0f
    var hasChanged = false
    var showPoints = true
    val rectList = ArrayList<Any>()
    val selectedRectList = ArrayList<Any>()
    var rectCount = 0
    var selectedRectIndex = -1
    var selectedPointIndex = -1
    var downX = 0f
    var downY = 0f

    val handleRadius = SizeUtils.dp2px(4f)
    val lineWidth = SizeUtils.dp2px(3f)
    val strokeWidth = SizeUtils.dp2px(2f).toFloat()

    val pointPaint: Paint
    val linePaint: Paint
    val arcPaint: Paint
    val hairPaint: Paint
    val fillPaint: Paint
    val redStrokePaint: Paint
    val redFillPaint: Paint

    init {
        pointPaint = Paint()
        pointPaint.isAntiAlias = true
        pointPaint.strokeCap = Paint.Cap.ROUND
        pointPaint.strokeWidth = strokeWidth

        linePaint = Paint()
        linePaint.isAntiAlias = true
        linePaint.strokeWidth = strokeWidth
        linePaint.style = Paint.Style.STROKE

        arcPaint = Paint()
        arcPaint.isAntiAlias = true;
        arcPaint.strokeCap = Paint.Cap.ROUND;
        arcPaint.style = Paint.Style.STROKE;


        hairPaint = Paint();
        hairPaint.isAntiAlias = true
        hairPaint.strokeCap = Paint.Cap.ROUND
        hairPaint.strokeWidth = strokeWidth;

        var firstPaint = Paint().apply {
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
            color = Color.YELLOW
            strokeWidth = this@PolygonHelper.strokeWidth
        }

        fillPaint = Paint();
        fillPaint.isAntiAlias = true
        fillPaint.color = Color.BLACK
        fillPaint.style = Paint.Style.FILL
        fillPaint.strokeWidth = strokeWidth

        redStrokePaint = Paint();
        redStrokePaint.isAntiAlias = true;
        redStrokePaint.color = Color.RED
        redStrokePaint.style = Paint.Style.STROKE;
        redStrokePaint.strokeWidth = strokeWidth

        redFillPaint = Paint()
        redFillPaint.isAntiAlias = true;
        redFillPaint.color = Color.RED
        redFillPaint.style = Paint.Style.FILL
        redFillPaint.strokeWidth = strokeWidth
    }

    /**
     * Density of the system resources, not of any particular activity's configuration.
     */
    val density = Resources.getSystem().displayMetrics.density

    /**
     * Result stays within 0..max; e.g. 5f.clamp(-8f, 100) = 0f, 95f.clamp(10f, 100) = 100f,
     * 40f.clamp(10f, 100) = 50f.
     */
    fun Float.clamp(dif: Float, max: Int): Float {
        if (this + dif < 0) {
            return 0f
        }
        if (this + dif > max) {
            return max.toFloat()
        }
        return this + dif
    }

    // Two points form a line that is hit within 20 units; more points use an even-odd ray cast.
    fun List<PointF>.containsPoint(testx: Float, testy: Float): Boolean {
        var result = false
        val s: Int = this.size

        if (s == 0) return false

        if (this.size == 2) {
            val lx = this[0].x
            val rx = this[1].x
            val ly = this[0].y
            val ry = this[1].y

            if (testx <= Math.max(lx, rx) && Math.min(lx, rx) <= testx) {

                var s: Float = 0f;
                var b: Float = 0f;

                var k = (ry - ly) / (rx - lx)
                b = ly - (lx * k)
                s = k * testx + b;
                return Math.abs(testy - s) < 20f
            } else {
                return Math.abs(testx - lx) < 20f
            }

        }

        var i = 0
        while (i < s) {
            // Skipping horizontal edges keeps the divisor in the crossing test nonzero.
            if ((this[i].y == this[(i + 1) % s].y)) {
                i++
                continue
            }
            // Half-open y range, so a vertex shared by two edges is counted once.
            if ((testy < Math.min(this[i].y, this[(i + 1) % s].y))
                || (testy >= Math.max(this[i].y, this[(i + 1) % s].y))
            ) {
                i++
                continue
            }
            if (((this[(i + 1) % s].x - this[i].x) * (testy - this[i].y) / (this[(i + 1) % s].y - this[i].y) + this[i].x) > testx) {
                result = !result
            }
            i++
        }
        return result
    }

    /**
     * Returns the first index whose point lies strictly within 26 units of the event on both axes,
     * a square hit area; -1 if none match.
     */
    fun List<PointF>.isPointInSelectedRange(eventX: Float, eventY: Float): Int {
        for (i in this.indices) {
            var item = this[i]
            val x = item.x
            val y = item.y
            android.util.Log.e(
                "liang",
                "isPointRange: x: " + x + " y: " + y + " eventX: " + eventX + " eventY: " + eventY
            )
            if ((eventX > (x - 26f)) && eventX < (x + 26f)
                && eventY > (y - 26f) && eventY < (y + 26f)
            ) {
                return i
            }
        }
        return -1;
    }

    fun ZoneRect.fixRectBounds(maxWidth: Int, maxHeight: Int) {
        // Left and top are clamped to 0; a right or bottom at or past the limit becomes the limit
        // plus 0.5.
        if (left <= 0) left = 0f
        if (top <= 0) top = 0f
        if (right >= maxWidth) right = maxWidth + 0.5f
        if (bottom >= maxHeight) bottom = maxHeight + 0.5f
    }

    // Deep copy through a serialize/deserialize round trip.
    fun ArrayList<Polygon>.deserializePoly(): ArrayList<Polygon> {
        var array = ArrayList<Polygon>()
        forEach {
            var polygon: Polygon?
            try {
                // Each polygon is copied on its own; the result keeps the source order and size.
                polygon = Gson().fromJson(Gson().toJson(it), Polygon::class.java);
            } catch (e: Exception) {
                polygon = null
                e.printStackTrace()
            }
            // A failed copy leaves null, so this throws and the whole copy fails instead of
            // skipping that polygon.
            array.add(polygon!!)
        }
        return array;
    }


    // Zone editing state shared by QuavoLixView and its PolygonRenderer: the undo snapshot of the
    // zones, and whether the zones are rectangles rather than polygons.
    val history = ArrayList<Polygon>()
    var visible = false
    var cachedPoints: ArrayList<Polygon> = ArrayList()
    var pointerId = 0
    var activePolygonIndex = -1
    var scale = 1f
    var text: String? = null
    var enabled = false
    var isEditing = false
    var isScrolling = false
    var isZoomed = false

    // Colors of the selected zone (cornerIndex fill, lineIndex outline, mode points,
    // vertexIndex direction) and of the others (edgeIndex, areaIndex, pointIndex, handleIndex).
    var cornerIndex = 0
    var lineIndex = 0
    var mode = 0
    var vertexIndex = 0
    var edgeIndex = 0
    var areaIndex = 0
    var pointIndex = 0
    var handleIndex = 0

    // Whether the colour of the selected zone's points / direction and of the other zones' points
    // / direction was already set from attributes (the first setting wins).
    var isPressed = false
    var isLocked = false

    // The same colours under the names the zone editor screens set them by.
    var borderColor: Int get() = cornerIndex; set(value) { cornerIndex = value }
    var lineColor: Int get() = lineIndex; set(value) { lineIndex = value }
    var pointColor: Int get() = mode; set(value) { mode = value }
    var pointColorSet: Boolean get() = isDrawing; set(value) { isDrawing = value }
    var selectedColor: Int get() = vertexIndex; set(value) { vertexIndex = value }
    var selectedColorSet: Boolean get() = isDragging; set(value) { isDragging = value }
    var fillColor: Int get() = edgeIndex; set(value) { edgeIndex = value }
    var labelBackgroundColor: Int get() = areaIndex; set(value) { areaIndex = value }
    var pointFillColor: Int get() = pointIndex; set(value) { pointIndex = value }
    var pointFillColorSet: Boolean get() = isPressed; set(value) { isPressed = value }
    var selectedFillColor: Int get() = handleIndex; set(value) { handleIndex = value }
    var selectedFillColorSet: Boolean get() = isLocked; set(value) { isLocked = value }

    /** Line crossing zones: the screen draws lines rather than closed areas. */
    var lcdEnabled = false

    /** Index of the vertex within 40 px of (x, y), or -1. */
    fun findPointIndex(points: List<PointF>, x: Float, y: Float): Int =
        points.indexOfFirst { Math.hypot((it.x - x).toDouble(), (it.y - y).toDouble()) < 40 }

    /** A deep copy of the zones, so edits to the copy leave the cached ones alone. */
    fun deserializePolygons(list: List<Polygon>): ArrayList<Polygon> = list.mapTo(ArrayList()) { p ->
        Polygon(p.name, p.label, p.closed, p.points.mapTo(ArrayList()) { PointF(it.x, it.y) },
            p.linePoints.mapTo(ArrayList()) { PointF(it.x, it.y) })
    }

    // The rectangle editor's state under the names RecordUtil uses: drawn rectangles in drawing
    // order, the ones under the last touch, the last touch point, and the edge (0 left, 1 top,
    // 2 right, 3 bottom) and corner being dragged.
    val undoStack: ArrayList<ZoneRect> get() = historyList
    val redoStack: ArrayList<ZoneRect> get() = redoList
    var lastTouchX: Float get() = lastX; set(value) { lastX = value }
    var lastTouchY: Float get() = lastY; set(value) { lastY = value }
    var hoverIndex = -1
    var dragIndex = -1

    /** Moves [rect] back inside width x height, keeping its size where it fits. */
    fun clampRectToBounds(rect: ZoneRect, width: Int, height: Int) {
        if (rect.left < 0) rect.offset(-rect.left, 0f)
        if (rect.top < 0) rect.offset(0f, -rect.top)
        if (rect.right > width) rect.offset(width - rect.right, 0f)
        if (rect.bottom > height) rect.offset(0f, height - rect.bottom)
    }
}
