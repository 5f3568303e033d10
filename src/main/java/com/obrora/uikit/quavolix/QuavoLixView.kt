/*
 * Hosts an editable set of zones, polygons with a direction line or rectangles, and keeps all
 * editing state in the shared PolygonHelper object rather than in the view. Points are held in
 * screen units. onSizeChanged rescales them from the designWidth by designHeight space, and the
 * notify methods divide them back before handing copies to the PolygonChangeListener. Touches go
 * to the current PolygonDrawer. On release, a dragged polygon is validated and rolled back from
 * cachedPoints if a check fails. Undo runs through cachedPoints, which updateHistory copies into
 * history and restorePolygons reads back.
 */
package com.obrora.uikit.quavolix

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.obrora.uikit.R
import json.JsonProvider
import polygon.PolygonRenderer
import app.geometry.Polygon
import app.geometry.PolygonDrawer
import app.geometry.PolygonHelper
import app.geometry.ZoneRect
import kotlin.math.abs
import kotlin.math.max

class QuavoLixView : View {
    /**
     * These functions take the view as a parameter and act on the PolygonHelper lists, so every
     * instance of the view edits the same zones.
     */
    companion object {
        /**
         * Serves as the "attribute not given" value in the constructor, because the
         * styled-attribute reads there default to 0.
         */
        const val NONE: Int = 0

        /**
         * Asks the current drawer for a polygon with the given corner count and stores history
         * before adding it. The listener calls below index polygons by pointerId, so pointerId
         * must already be a valid index, even when createPolygon returns null.
         */
        @JvmOverloads
        fun addPolygon(
            view: QuavoLixView,
            points: Int,
            defaultRuleDirection: String = "A<->B",
            totalSizeObserver: ((Int) -> Unit)? = null
        ) {
            var polygon: Polygon? = null
            if (view.hasView) {
                polygon = view.mCurrView.createPolygon(points, defaultRuleDirection)
                // Runs before the new polygon is added, so history receives the state from before
                // this addition.
                view.updateHistory(0f, 0f, false)
                if (polygon != null) {
                    if (view.mode == 4) {
                        // Mode 4 replaces only the points of the polygon at pointerId, keeping its
                        // linePoints, name, label and closed flag, so the list does not grow.
                        val selectedPolygon = PolygonHelper.polygons[PolygonHelper.pointerId]
                        selectedPolygon.points = polygon.points
                    } else {
                        PolygonHelper.polygons.add(polygon)
                    }
                }
                view.invalidate()
                val listener = view.callback
                if (listener != null) {
                    listener.onRuleDirectionChanged(
                        PolygonHelper.polygons[PolygonHelper.pointerId].name,
                        PolygonHelper.isMoving
                    )
                    listener.setEditMode(true)
                    listener.onItemSwitchChanged(
                        PolygonHelper.polygons[PolygonHelper.pointerId].closed,
                        PolygonHelper.pointerId
                    )
                }
                view.notifyPolygons(PolygonHelper.polygons)
                // In mode 4 the reported size is 0 or 1, as computed by getPolygonSize.
                totalSizeObserver?.invoke(view.getPolygonSize())
            }
        }

        /**
         * Deep copy of the polygons through JSON serialization
         */
        fun copyPolygons(list: ArrayList<Polygon>): ArrayList<Polygon> {
            // Each element is serialized and parsed back into new objects. A failed round trip
            // leaves polygon null and the !! below throws, so the call either returns one copy per
            // input or fails.
            val arrayList = ArrayList<Polygon>()
            for (source in list) {
                var polygon: Polygon?
                try {
                    val jsonString = JsonProvider.get().toJson(source)
                    polygon = JsonProvider.get().fromJson(
                        jsonString,
                        Polygon::class.java
                    ) as Polygon?
                } catch (e: Exception) {
                    e.printStackTrace()
                    polygon = null
                }
                arrayList.add(polygon!!)
            }
            return arrayList
        }

        /**
         * Rebuilds PolygonHelper.polygons from a snapshot. With isDrawing true the source is
         * cachedPoints, which is used to reject an invalid drag. Otherwise the source is history,
         * which works as undo, and an empty history clears every polygon. Only name, points and
         * linePoints are carried into the rebuilt polygons; label and closed are not copied from
         * the snapshot.
         */
        @JvmOverloads
        fun restorePolygons(
            view: QuavoLixView,
            isDrawing: Boolean = false,
            selectObserver: ((Int) -> Unit)? = null
        ) {
            if (isDrawing) {
                // An empty cache leaves the polygons untouched, but the view is still redrawn and
                // the listener notified below.
                if (PolygonHelper.cachedPoints.size > 0) {
                    PolygonHelper.polygons.clear()
                    for (polygon in PolygonHelper.cachedPoints) {
                        // Fresh PointF objects keep later edits to the live polygons from changing
                        // the snapshot they came from.
                        val pointFS: MutableList<PointF> = ArrayList()
                        for (point in polygon.points) {
                            pointFS.add(PointF(point.x, point.y))
                        }
                        val pointFS1: MutableList<PointF> = ArrayList()
                        for (point in polygon.linePoints) {
                            pointFS1.add(PointF(point.x, point.y))
                        }
                        PolygonHelper.polygons.add(
                            Polygon(
                                polygon.name,
                                pointFS,
                                pointFS1
                            )
                        )
                    }
                }
            } else {
                val arrayList: MutableList<Polygon> = PolygonHelper.history
                if (arrayList.size > 0) {
                    PolygonHelper.polygons.clear()
                    for (polygon in arrayList) {
                        val pointFS: MutableList<PointF> = ArrayList()
                        for (point in polygon.points) {
                            pointFS.add(PointF(point.x, point.y))
                        }
                        val pointFS1: MutableList<PointF> = ArrayList()
                        for (point in polygon.linePoints) {
                            pointFS1.add(PointF(point.x, point.y))
                        }
                        PolygonHelper.polygons.add(
                            Polygon(
                                polygon.name,
                                pointFS,
                                pointFS1
                            )
                        )
                    }

                    // Selection returns to selectedIndex, last saved by deleteSelected or a
                    // finished drag. That index must lie within the restored list for the lookups
                    // below.
                    PolygonHelper.pointerId = view.selectedIndex
                    val listener = view.callback
                    listener?.onRuleDirectionChanged(
                        PolygonHelper.polygons[PolygonHelper.pointerId].name,
                        PolygonHelper.isMoving
                    )
                    val listener2 = view.callback
                    listener2?.onItemSwitchChanged(
                        PolygonHelper.polygons[PolygonHelper.pointerId].closed,
                        PolygonHelper.pointerId
                    )
                    view.notifyItemRuleType()
                } else {
                    PolygonHelper.polygons.clear()
                }

                val listener = view.callback
                // Undo always leaves edit mode; the isDrawing path leaves edit mode as it was.
                listener?.setEditMode(false)
            }
            view.invalidate()
            view.notifyPolygons(PolygonHelper.polygons)
            selectObserver?.invoke(view.getPolygonSize())
        }
    }

    /**
     * The index restorePolygons selects after an undo, saved when a polygon is deleted and when a
     * drag ends.
     */
    private var selectedIndex = 0
    /**
     * Set to 2 here. Read as 3 for the direction-line check on release and as 4 for single-polygon
     * behaviour in add, delete and count.
     */
    private var mode = 0
    /**
     * Coordinates of the event being handled; after every event they are also copied into
     * PolygonHelper.offsetX and offsetY.
     */
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Reading this before setPolygons or the currentView setter assigns it throws. hasView, set
     * only by setPolygons, guards the draw, touch and add paths.
     */
    private lateinit var mCurrView: PolygonDrawer
    /** The renderer: polygons by default, the rectangle editor for rectangle zones. */
    var currentView: PolygonDrawer
        get() = mCurrView
        set(value) { mCurrView = value }
    var hasView = false
    val logTag: String = "QuavoLixFragment"
    var callback: PolygonChangeListener? = null
    /**
     * The coordinate space points arrive in and are reported in. With a 1408-pixel-wide view the
     * scale is (1408 + 0.5) / 704, about 2.0007, so a design x of 100 is drawn at about 200.07.
     */
    var designWidth = 704f
    var designHeight = 576f
    /**
     * Set by any move in polygon mode; it tells ACTION_UP to validate the polygon and store
     * history.
     */
    private var dragged = false

    /**
     * Reports only after a rule type has been given through setCurrentRuleType. The value sent is
     * the label of the polygon at pointerId, not PolygonHelper.text.
     */
    fun notifyItemRuleType() {
        if (!TextUtils.isEmpty(PolygonHelper.text)) {
            val listener = callback
            listener?.let {
                it.onItemRuleTypeChanged(
                    PolygonHelper.pointerId,
                    PolygonHelper.polygons[PolygonHelper.pointerId].label
                )
            }
        }
    }

    /**
     * In rectangle mode (PolygonHelper.visible) this removes the selected rectangle from undoStack
     * and redoStack and moves selection to the last one left. Otherwise it snapshots the polygons
     * into cachedPoints and history, then removes the polygon at pointerId so restorePolygons can
     * bring it back. The observer is called only on the polygon path.
     */
    fun deleteSelected(selectObserver: ((Int) -> Unit)?) {
        if (PolygonHelper.visible) {
            val selectedRect = PolygonHelper.selectedRect
            if (selectedRect != null) {
                PolygonHelper.undoStack.remove(selectedRect)
                PolygonHelper.redoStack.remove(PolygonHelper.selectedRect)

                if (PolygonHelper.undoStack.size > 0) {
                    PolygonHelper.selectedRect = PolygonHelper.undoStack.get(
                        PolygonHelper.undoStack.size - 1
                    )
                    // isZoomed stays true while a rectangle is selected; ACTION_UP re-appends and
                    // reports rectangles only while it is set.
                    PolygonHelper.isZoomed = true
                } else {
                    PolygonHelper.selectedRect = null
                    PolygonHelper.isZoomed = false
                }
                invalidate()
                notifyRects(PolygonHelper.undoStack)
            }
        } else {
            val arrayList = PolygonHelper.polygons
            // An out-of-range pointerId, such as -1, skips the deletion, but the observer below is
            // still called.
            if (PolygonHelper.pointerId in 0..<arrayList.size) {
                // The copy is taken before updateHistory, so history holds the list that still
                // contains the polygon being removed.
                PolygonHelper.cachedPoints = copyPolygons(arrayList)
                updateHistory(0f, 0f, false)
                if (this.mode == 4) {
                    val polygon: Polygon = arrayList.get(PolygonHelper.pointerId)
                    // Mode 4 keeps the entry and empties its points, so getPolygonSize then
                    // reports 0 while the list still has one element.
                    polygon.points.clear()
                } else {
                    arrayList.remove(arrayList[PolygonHelper.pointerId])
                }
                invalidate()

                notifyPolygons(arrayList)
                if (arrayList.size > 0) {
                    // Selection jumps to the last polygon: deleting index 1 of three leaves two
                    // and selects index 1, the former third polygon.
                    selectedIndex = arrayList.size - 1
                    PolygonHelper.pointerId = selectedIndex
                    val listener = this.callback
                    listener?.onRuleDirectionChanged(
                        arrayList[PolygonHelper.pointerId].name,
                        PolygonHelper.isMoving
                    )
                    val listener2 = this.callback
                    listener2?.onItemSwitchChanged(
                        arrayList[PolygonHelper.pointerId].closed,
                        PolygonHelper.pointerId
                    )
                    notifyItemRuleType()
                }
            }
            selectObserver?.invoke(getPolygonSize())
        }
    }

    /** Puts the zones back as they were before the last edit (the undo of the zone editor). */
    fun initZone(listener: ((Int) -> Unit)?) = restorePolygons(this, false, listener)

    /** Adds a zone of [points] corners and reports the new count. */
    fun addPoint(points: Int, totalSizeObserver: ((Int) -> Unit)?) =
        addPolygon(this, points, totalSizeObserver = totalSizeObserver)

    /** Removes every polygon, keeping the state before it for undo, like [deleteSelected]. */
    fun clearAll(selectObserver: ((Int) -> Unit)?) {
        val arrayList = PolygonHelper.polygons
        // The snapshot is taken before clearing, so history receives every polygon. If the list is
        // already empty, updateHistory clears history instead.
        PolygonHelper.cachedPoints = copyPolygons(arrayList)
        updateHistory(0f, 0f, false)
        arrayList.clear()
        invalidate()
        notifyPolygons(arrayList)
        selectObserver?.invoke(getPolygonSize())
    }

    /**
     * Set polygons
     */
    fun setPolygons(
        polygons: MutableList<Polygon>,
        callBack: PolygonChangeListener
    ) {
        // Switches to polygon mode with the first polygon selected and a fresh PolygonRenderer as
        // the drawer.
        PolygonHelper.visible = false
        this.mode = 2
        PolygonHelper.pointerId = 0

        mCurrView = PolygonRenderer()
        hasView = true

        val arrayList = PolygonHelper.polygons
        arrayList.clear()
        // The caller's Polygon objects are stored as they are, so the scaling below also changes
        // the points the caller holds.
        arrayList.addAll(polygons)

        // Incoming points are in design units and are multiplied into screen units, the inverse of
        // notifyPolygons. At scale and scaleY 2, the point (100, 50) becomes (200, 100).
        for (polygon in arrayList) {
            for (point in polygon.points) {
                point.x = point.x * PolygonHelper.scale
                point.y = point.y * PolygonHelper.scaleY
            }
            for (point in polygon.linePoints) {
                point.x = point.x * PolygonHelper.scale
                point.y = point.y * PolygonHelper.scaleY
            }
        }
        invalidate()
        this.callback = callBack
        this.callback!!.setEditMode(false)
    }

    /**
     * Convert screen coordinates to actual coordinates and notify
     */
    fun notifyPolygons(polygons: ArrayList<Polygon>) {
        // Builds new Polygon and PointF objects in design units, keeping label and closed, so the
        // listener cannot move the on-screen points. At scale 2, the screen point (200, 100) is
        // reported as (100, 50).
        val newList = ArrayList<Polygon>()
        for (polygon in polygons) {
            val points = ArrayList<PointF>()
            for (point in polygon.points) {
                points.add(
                    PointF(
                        point.x / PolygonHelper.scale,
                        point.y / PolygonHelper.scaleY
                    )
                )
            }
            val linePoints = ArrayList<PointF>()
            for (point in polygon.linePoints) {
                linePoints.add(
                    PointF(
                        point.x / PolygonHelper.scale,
                        point.y / PolygonHelper.scaleY
                    )
                )
            }
            newList.add(
                Polygon(
                    polygon.name,
                    polygon.label,
                    polygon.closed,
                    points,
                    linePoints
                )
            )
        }
        val listener = this.callback
        listener?.onPolygonsChanged(newList)
    }

    /**
     * Convert screen coordinates to actual coordinates and notify
     */
    fun notifyRects(rects: ArrayList<ZoneRect>) {
        // Turns each rectangle into left, top, width and height in design units. At scale 2, a
        // screen rect with left 20, top 10, right 220 and bottom 110 gives (10, 5, 100, 50). It
        // reaches the listener through the same onPolygonsChanged used for polygons.
        val newList = ArrayList<ZoneRect>()
        for (rect in rects) {
            val left = rect.left
            val top = rect.top
            newList.add(
                ZoneRect(
                    left / PolygonHelper.scale,
                    top / PolygonHelper.scaleY,
                    (rect.right - left) / PolygonHelper.scale,
                    (rect.bottom - top) / PolygonHelper.scaleY
                )
            )
        }
        val listener = this.callback
        listener?.onPolygonsChanged(newList)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Copies the PolygonView attributes into PolygonHelper, treating 0 as not given. The
     * isDrawing, isPressed, isDragging and isLocked flags mark a field as set. The frame colors
     * fill mode, pointIndex, vertexIndex and handleIndex only when the flag is not yet set, so an
     * earlier instance's values win. The point and direction attributes read later overwrite those
     * fields whenever they are non-zero.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        val configuration = ViewConfiguration.get(context)
        configuration.getScaledTouchSlop()
        this.mode = 2
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.PolygonView)

        obtainStyledAttributes.getColor(R.styleable.PolygonView_frameSelectedColor, 0)
            .apply {
                if (this != NONE) {
                    PolygonHelper.lineIndex = this
                    if (!PolygonHelper.isDrawing) {
                        if (this != NONE) {
                            PolygonHelper.mode = this
                            PolygonHelper.isDrawing = true
                        }
                    }
                    if (!PolygonHelper.isDragging) {
                        if (this != NONE) {
                            PolygonHelper.vertexIndex = this
                            PolygonHelper.isDragging = true
                        }
                    }
                }
            }
        obtainStyledAttributes
            .getColor(R.styleable.PolygonView_frameUnselectedColor, NONE)
            .apply {
                if (this != NONE) {
                    PolygonHelper.areaIndex = this
                    if (!PolygonHelper.isPressed) {
                        if (this != NONE) {
                            PolygonHelper.pointIndex = this
                            PolygonHelper.isPressed = true
                        }
                    }
                    if (!PolygonHelper.isLocked) {
                        if (this != NONE) {
                            PolygonHelper.handleIndex = this
                            PolygonHelper.isLocked = true
                        }
                    }
                }
            }
        obtainStyledAttributes
            .getColor(R.styleable.PolygonView_pointSelectedColor, NONE)
            .apply {
                if (this != NONE) {
                    PolygonHelper.mode = this
                    PolygonHelper.isDrawing = true
                }
            }
        obtainStyledAttributes
            .getColor(R.styleable.PolygonView_pointUnselectedColor, NONE)
            .apply {
                if (this != NONE) {
                    PolygonHelper.pointIndex = this
                    PolygonHelper.isPressed = true
                }
            }
        // The area colors are stored even when they are 0, unlike the other attributes.
        obtainStyledAttributes
            .getColor(R.styleable.PolygonView_areaSelectedColor, 0)
            .apply {
                PolygonHelper.cornerIndex = this
            }
        obtainStyledAttributes
            .getColor(R.styleable.PolygonView_areaUnselectedColor, 0)
            .apply {
                PolygonHelper.edgeIndex = this
            }
        obtainStyledAttributes.getInt(R.styleable.PolygonView_polygonTextSize, 44)
        // The direction attributes are read with getInt rather than getColor.
        obtainStyledAttributes
            .getInt(R.styleable.PolygonView_directionSelectColor, 0)
            .apply {
                if (this != NONE) {
                    PolygonHelper.vertexIndex = this
                    PolygonHelper.isDragging = true
                }
            }
        obtainStyledAttributes
            .getInt(R.styleable.PolygonView_directionUnselectColor, NONE)
            .apply {
                if (this != NONE) {
                    PolygonHelper.handleIndex = this
                    PolygonHelper.isLocked = true
                }
            }
        // Recycling comes after the last read, because the TypedArray must not be used once it is
        // returned.
        obtainStyledAttributes.recycle()
    }

    /**
     * Number of polygons
     */
    fun getPolygonSize(): Int {
        // In mode 4, one polygon counts only when the first entry has both points and line points.
        if (this.mode == 4) {
            if (PolygonHelper.polygons.size > 0
                && PolygonHelper.polygons[0].points.isNotEmpty()
                && PolygonHelper.polygons[0].linePoints.isNotEmpty()
            ) {
                return 1
            }
            return 0
        }
        return PolygonHelper.polygons.size
    }

    /**
     * Rectangles live in undoStack, so its size is the rectangle count.
     */
    fun getRectSize(): Int {
        return PolygonHelper.undoStack.size
    }

    /**
     * With rescale, it converts history points in place from the old scale to the current one: x
     * 200 at old scale 2 and new scale 3 becomes 300. Without rescale, it replaces history with
     * copies of cachedPoints, but only when cachedPoints and polygons are both non-empty, and it
     * turns on edit mode; otherwise it empties history. The 0f scales other callers pass are read
     * only on the rescale path.
     */
    fun updateHistory(oldScaleX: Float, oldScaleY: Float, rescale: Boolean) {
        if (rescale) {
            if (PolygonHelper.history.size > 0) {
                for (polygon in PolygonHelper.history) {
                    for (point in polygon.points) {
                        point.x = (point.x / oldScaleX) * PolygonHelper.scale
                        point.y = (point.y / oldScaleY) * PolygonHelper.scaleY
                    }
                    for (point in polygon.linePoints) {
                        point.x = point.x / oldScaleX * PolygonHelper.scale
                        point.y = point.y / oldScaleY * PolygonHelper.scaleY
                    }
                }
            }
        } else if (PolygonHelper.cachedPoints.size > 0 && PolygonHelper.polygons.size > 0) {
            PolygonHelper.history.clear()
            for (polygon in PolygonHelper.cachedPoints) {
                val pointFS: MutableList<PointF> = ArrayList()
                for (pointF in polygon.points) {
                    pointFS.add(PointF(pointF.x, pointF.y))
                }
                val pointFS1: MutableList<PointF> = ArrayList()
                for (pointF in polygon.linePoints) {
                    pointFS1.add(PointF(pointF.x, pointF.y))
                }
                PolygonHelper.history.add(Polygon(polygon.name, pointFS, pointFS1))
            }
            val listener = this.callback
            listener?.setEditMode(true)
        } else {
            PolygonHelper.history.clear()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Drawing is left to the current drawer, and only once setPolygons has run.
        if (hasView) {
            mCurrView.draw(canvas)
        }
    }

    /**
     * Rescales rectangles, polygons and history for the new view size. Rectangle edges end up
     * recomputed from originX, originY, rectWidth and rectHeight times the new scale. Polygon
     * points are divided by the old scale back to design units, then multiplied by the new one.
     * Going from 704 to 1408 pixels wide, a point drawn at about 100.07 moves to about 200.07.
     */
    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        val oldScaleX = PolygonHelper.scale
        val oldScaleY = PolygonHelper.scaleY
        for (rect in PolygonHelper.undoStack) {
            rect.left = rect.originX / PolygonHelper.scale
            rect.top = rect.originY / PolygonHelper.scaleY
            rect.right = (rect.originX + rect.rectWidth) / PolygonHelper.scale
            rect.bottom = (rect.originY + rect.rectHeight) / PolygonHelper.scaleY
        }
        for (polygon in PolygonHelper.polygons) {
            for (point in polygon.points) {
                point.x = point.x / PolygonHelper.scale
                point.y = point.y / PolygonHelper.scaleY
            }
            for (point in polygon.linePoints) {
                point.x = point.x / PolygonHelper.scale
                point.y = point.y / PolygonHelper.scaleY
            }
        }
        // Half a pixel is added to each size before dividing by the design size.
        PolygonHelper.scale = (newWidth + 0.5f) / designWidth
        PolygonHelper.scaleY = (newHeight + 0.5f) / designHeight
        updateHistory(oldScaleX, oldScaleY, true)

        for (rect in PolygonHelper.undoStack) {
            rect.left = PolygonHelper.scale * rect.originX
            rect.top = PolygonHelper.scaleY * rect.originY
            rect.right = (rect.originX + rect.rectWidth) * PolygonHelper.scale
            rect.bottom = (rect.originY + rect.rectHeight) * PolygonHelper.scaleY
        }
        for (polygon in PolygonHelper.polygons) {
            for (point in polygon.points) {
                point.x = point.x * PolygonHelper.scale
                point.y = point.y * PolygonHelper.scaleY
            }
            for (point in polygon.linePoints) {
                point.x = point.x * PolygonHelper.scale
                point.y = point.y * PolygonHelper.scaleY
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Events are consumed even when nothing is shown, so the view keeps receiving the rest of
        // the gesture.
        if (event == null || !hasView) {
            return true
        }
        touchX = event.x
        touchY = event.y
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (PolygonHelper.visible) {
                    this.mCurrView.onDown(
                        touchX,
                        touchY,
                    )
                } else {
                    // In polygon mode the down position is stored for the movement threshold, and
                    // isZoomed is cleared before onDown. A later move therefore acts only if
                    // isZoomed becomes true again before that move.
                    PolygonHelper.offsetX = touchX
                    PolygonHelper.offsetY = touchY
                    PolygonHelper.isZoomed = false
                    if (this.hasView) {
                        this.mCurrView.onDown(
                            touchX,
                            touchY,
                        )
                    }
                }
            }

            // Rectangles get the raw coordinates. For polygons, any move sets dragged, but the
            // drawer is called only while isZoomed is set and pointerId is non-negative.
            MotionEvent.ACTION_MOVE -> {
                PolygonHelper.downX = event.x
                PolygonHelper.downY = event.y
                if (PolygonHelper.visible) {
                    mCurrView.onMove(PolygonHelper.downX, PolygonHelper.downY, this.width, this.height)
                    invalidate()
                } else {
                    this.dragged = true
                    if (PolygonHelper.isZoomed && PolygonHelper.pointerId >= 0) {
                        // A non-negative activePolygonIndex sends a point clamped into the view to
                        // onMove. For example, a touch at (-5, 900) in a 720 by 480 view becomes
                        // (0, 480).
                        if (PolygonHelper.activePolygonIndex >= 0) {
                            var clampedX = max(0f, touchX)
                            var clampedY = max(0f, touchY)
                            clampedX =
                                if (clampedX > this.width) {
                                    (this.width.toFloat())
                                } else {
                                    clampedX
                                }
                            clampedY =
                                if (clampedY > this.height) {
                                    (this.height.toFloat())
                                } else {
                                    clampedY
                                }
                            mCurrView.onMove(
                                clampedX, clampedY, this.width, this.height
                            )
                            invalidate()
                        } else if (PolygonHelper.isScrolling && (abs(PolygonHelper.offsetX - touchX) > 1.0f
                            || abs(PolygonHelper.offsetY - touchY) > 1.0f)
                        ) {
                            Log.e(
                                "zone_dev", "handleMoveEvent: isDragEvent " +
                                        PolygonHelper.isScrolling
                            )
                            mCurrView.dragPolygon(
                                PolygonHelper.polygons[PolygonHelper.pointerId], touchX, touchY,
                                this.width, this.height
                            )
                            invalidate()
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                if (PolygonHelper.visible) {
                    val zoneRect = PolygonHelper.selectedRect
                    if (zoneRect != null) {
                        // The selected rectangle is clamped into the view. When isZoomed is set,
                        // it is moved to the end of undoStack, the position deleteSelected takes
                        // its next selection from.
                        PolygonHelper.clampRectToBounds(zoneRect, this.width, this.height)
                        val arrayList = PolygonHelper.undoStack
                        if (PolygonHelper.isZoomed) {
                            arrayList.remove(zoneRect)
                            arrayList.add(zoneRect)
                            invalidate()
                            notifyRects(arrayList)
                        }
                    }
                } else {
                    // Scrolling ends on every release, so a new drag needs isScrolling to be set
                    // again.
                    PolygonHelper.isScrolling = false
                    if (dragged) {
                        val arrayList = PolygonHelper.polygons
                        if (arrayList.size > 0) {
                            // Saves the index that a later restorePolygons will select.
                            selectedIndex = PolygonHelper.pointerId
                            val points = arrayList[this.selectedIndex].points
                            // Check whether any two edges of the polygon cross each other
                            var intersects = false
                            // Two edges cross when each one's endpoints lie strictly on opposite
                            // sides of the other's line, tested with cross products. Touching,
                            // adjacent or collinear edges give a zero product and do not count.
                            // For the bow tie (0,0), (10,10), (10,0), (0,10), edges 0-1 and 2-3
                            // give products of -10000 both ways and are reported as crossing at
                            // (5,5).
                            outer@ for (i in 0 until points.size) {
                                val start = points[i]
                                val end = points[if (i == points.size - 1) 0 else i + 1]
                                for (i2 in 1 until points.size) {
                                    val otherStart = points[i2]
                                    val otherEnd = points[if (i2 == points.size - 1) 0 else i2 + 1]
                                    val dx = end.x - start.x
                                    val dy = end.y - start.y
                                    val otherDx = otherEnd.x - otherStart.x
                                    val otherDy = otherEnd.y - otherStart.y
                                    if (((otherStart.y - start.y) * dx - (otherStart.x - start.x) * dy) *
                                        ((otherEnd.y - start.y) * dx - (otherEnd.x - start.x) * dy) < 0.0f
                                        && ((start.y - otherStart.y) * otherDx - (start.x - otherStart.x) * otherDy) *
                                        ((end.y - otherStart.y) * otherDx - (end.x - otherStart.x) * otherDy) < 0.0f
                                    ) {
                                        intersects = true
                                        break@outer
                                    }
                                }
                            }
                            // In mode 3, the direction line must leave exactly half of the points on one side
                            var lineUnbalanced = false
                            // Counts the vertices strictly on the positive side of the line
                            // through linePoints[0] and linePoints[1]. The line is balanced only
                            // when that count equals size / 2 with integer division, so a 5-point
                            // polygon needs exactly 2. The polygon must have at least two line
                            // points.
                            if (this.mode == 3) {
                                val points2 = arrayList[PolygonHelper.pointerId].points
                                val linePoints = arrayList[PolygonHelper.pointerId].linePoints
                                var sideCount = 0
                                if (points2.size > 0) {
                                    for (index in points2.indices) {
                                        val result = (points2[index].x - linePoints[0].x) *
                                                (linePoints[1].y - linePoints[0].y) -
                                                (points2[index].y - linePoints[0].y) *
                                                (linePoints[1].x - linePoints[0].x)
                                        if (result > 0.0f) {
                                            sideCount++
                                        }
                                    }
                                }

                                lineUnbalanced = sideCount != points2.size / 2
                            }
                            // A failed check restores the polygons from cachedPoints, the state at
                            // the previous release. A passing check copies that same state into
                            // history, so undo returns to the shape before this drag.
                            if (intersects || lineUnbalanced) {
                                restorePolygons(
                                    this,
                                    true, null
                                )
                            } else {
                                updateHistory(0f, 0f, false)
                            }
                        }
                    }

                    val polygons = PolygonHelper.polygons
                    // cachedPoints takes the current state, even when nothing was dragged, so the
                    // next drag is judged against it.
                    PolygonHelper.cachedPoints = copyPolygons(polygons)
                    dragged = false
                    invalidate()
                    notifyPolygons(polygons)
                    // Selection callbacks fire only while isZoomed is still set from the down and
                    // move events.
                    if (PolygonHelper.isZoomed) {
                        val listener = callback
                        listener?.onRuleDirectionChanged(
                            polygons.get(PolygonHelper.pointerId).name,
                            PolygonHelper.isMoving
                        )
                        val listener2 = callback
                        listener2?.onItemSwitchChanged(
                            polygons.get(PolygonHelper.pointerId).closed,
                            PolygonHelper.pointerId
                        )
                        notifyItemRuleType()
                    }
                }
            }
        }

        // Offsets are updated after every event, so the one-pixel threshold compares with the
        // previous event, not with the down position.
        PolygonHelper.offsetX = touchX
        PolygonHelper.offsetY = touchY
        return true
    }

    /**
     * Set the currently active drawn polygon area name
     */
    fun setCurrentRuleType(ruleType: String) {
        // A non-empty value here is what lets notifyItemRuleType report labels.
        PolygonHelper.text = ruleType
    }

    /**
     * Set the area name of the polygon at the selected position
     */
    fun setItemRuleType(type: String) {
        // pointerId must be a valid index into polygons, here and in the setters below.
        PolygonHelper.polygons[PolygonHelper.pointerId].label = type
    }

    /**
     * Set the rule direction of the polygon at the selected position
     */
    fun setRuleDirection(mode: String) {
        val list = PolygonHelper.polygons
        list[PolygonHelper.pointerId].name = mode
        val list2 = PolygonHelper.history
        if (list2.size > 0) {
            // Keeping history in step stops an undo from reverting the direction. This requires
            // history to hold an entry at pointerId whenever it is non-empty.
            list2[PolygonHelper.pointerId].name = mode
        }
        notifyPolygons(list)
        invalidate()
    }

    /**
     * Set the draw switch state
     */
    fun setRuleSwitch(isOn: Boolean) {
        PolygonHelper.polygons[PolygonHelper.pointerId].closed = isOn
    }

    fun setNewLpdType(enabled: Boolean) {
    }

    fun setAlarmInputMode(enabled: Boolean) {
    }

    /**
     * Trigger callback after polygon change
     */
    interface PolygonChangeListener {
        /**
         * Receives either Polygon or ZoneRect copies in design units, depending on whether
         * polygons or rectangles are being edited.
         */
        fun onPolygonsChanged(polygons: ArrayList<*>)

        /**
         * Called with the selected polygon's closed flag and its index, pointerId.
         */
        fun onItemSwitchChanged(closed: Boolean?, punitCount: Int)

        /**
         * Called with the selected polygon's name, used as its rule direction, together with
         * PolygonHelper.isMoving.
         */
        fun onRuleDirectionChanged(direction: String?, result: Boolean)

        fun onItemRuleTypeChanged(punitCount: Int, ruleType: String?)

        fun setEditMode(enabled: Boolean)
    }

    /**
     * 全屏模式
     */
    fun setFullScreenMode(isEditing: Boolean) {
        // Only stores the flag; nothing here redraws or resizes the view.
        PolygonHelper.isEditing = isEditing
    }

    fun setRectangle(boolean: Boolean) {
        // Switches touch handling and deleteSelected between rectangles (true) and polygons
        // (false).
        PolygonHelper.visible = boolean
    }
}
