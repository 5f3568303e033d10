/*
 * Draws a grid of columnCount by rowCount cells over a half-transparent background and lets the
 * user select or erase cells by tapping or dragging, keeping the chosen cells in selectedPoints as
 * Points with x as the column and y as the row. A tap changes one cell at once. A drag fills
 * pendingPoints with the rectangle between the start cell and the current cell, and onDraw paints
 * that preview and then clears it. The preview is copied into tempPoints, which is merged into or
 * removed from selectedPoints only on finger up. Taps that change a cell, finger up and clear()
 * all call changeListener.
 */
package com.obrora.uikit.areasetting

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.obrora.uikit.R

@SuppressLint("ClickableViewAccessibility")
class ActivityZoneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var columnCount: Int = 0
    var rowCount: Int = 0
    /**
     * Cell size in pixels, derived in onSizeChanged from the view size and the counts; every
     * conversion between touch position and cell, and between cell and pixels, uses it.
     */
    private var cellWidth: Float = 0f
    private var cellHeight: Float = 0f
    /**
     * Measured size, used only as the length of the grid lines.
     */
    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f

    // 已选择
    var selectedPoints: HashSet<Point> = HashSet()


    // 回调监听
    var changeListener: OnChangeListener? = null

    // 正在拖动中的表格缓存
    private val pendingPoints: HashSet<Point> = HashSet()

    // 临时添加的点
    private val tempPoints: HashSet<Point> = HashSet()
    // 拖动结束
    private var dragFinished: Boolean = true

    // 线条画笔
    private val gridPaint = Paint().apply {
        color = Color.WHITE
        // A zero stroke width draws hairlines one pixel wide regardless of canvas scale.
        strokeWidth = 0f
    }

    // 选中格子的画笔
    private val selectedPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.area_select_color)
        style = Paint.Style.FILL
    }

    // 未选中格子的画笔
    private val unselectedPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.area_unselect_color)
        style = Paint.Style.FILL
    }

    // 橡皮檫
    private var eraseMode = false
    /**
     * DRAW by default; changeMode keeps it and eraseMode in step, while setEraseMode changes only
     * eraseMode.
     */
    private var zoneMode = ZoneMode.DRAW

    // 手势检测
    private val gestureDetector: GestureDetector

    // 绘制布局
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制已选择
        selectedPoints.forEach { point ->
            if (dragFinished || !pendingPoints.contains(point)) {
                val left = point.x * cellWidth
                val top = point.y * cellHeight
                canvas.drawRect(
                    left,
                    top,
                    left + cellWidth,
                    top + cellHeight,
                    selectedPaint
                )
            }
        }
        if (!dragFinished) {
            // 绘制可拖动的区域
            pendingPoints.forEach { point ->
                val left = point.x * cellWidth
                val top = point.y * cellHeight
                canvas.drawRect(
                    left,
                    top,
                    left + cellWidth,
                    top + cellHeight,
                    if (eraseMode) {
                        // Erase previews paint cells in the unselected colour over their current
                        // state; draw previews use the selected colour.
                        unselectedPaint
                    } else {
                        selectedPaint
                    }
                )
            }
            // The preview lasts one frame: a later redraw shows only selectedPoints unless
            // onScroll has marked the drag as unfinished again.
            dragFinished = true
        }

        // Cleared on every draw, so each onScroll call rebuilds the rectangle and cells from
        // rectangles of earlier frames do not linger.
        pendingPoints.clear()

        // 绘制竖线
        repeat(columnCount - 1) { i ->
            val x = cellWidth * (i + 1)
            // With columnCount 4 this runs three times, at cellWidth times 1, 2 and 3; a count of
            // 0 or 1 draws no lines.
            canvas.drawLine(x, 0f, x, viewHeight, gridPaint)
        }
        // 绘制横线
        repeat(rowCount - 1) { i ->
            val y = cellHeight * (i + 1)
            canvas.drawLine(0f, y, viewWidth, y, gridPaint)
        }
    }

    // 测量布局
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()

    }

    // 大小被调整
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Half a pixel is added before dividing: a width of 1000 with 22 columns gives 1000.5 /
        // 22, about 45.48 pixels per cell.
        cellWidth = (width + 0.5f) / columnCount
        cellHeight = (height + 0.5f) / rowCount
    }

    // 触摸变化
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            // A null event is reported as consumed without any action.
            return true
        }
        if (zoneMode == ZoneMode.MOVE) {
            // Returning false in move mode leaves the gesture to other views, and the view then
            // gets no further events of a gesture whose down event it did not take.
            return false
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no drag cells left over from the previous one.
            tempPoints.clear()
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // Finger up commits the drag cells to selectedPoints and notifies the listener even
            // when no drag took place; the detector gets this event afterwards, so the
            // onSingleTapUp of a tap runs after this block.
            if (eraseMode) {
                selectedPoints.removeAll(tempPoints)
            } else {
                selectedPoints.addAll(tempPoints)
            }
            tempPoints.clear()
            dragFinished = true
            invalidate()
            changeListener?.onChange()
        }
        gestureDetector.onTouchEvent(event)
        return true
    }

    // 触摸操作监听器
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            // Touch coordinates become cell indices by truncating division, for example x 100 with
            // cellWidth 45.48 gives column 2; tap positions are not clamped to the grid.
            val column = (e.x / cellWidth).toInt()
            val row = (e.y / cellHeight).toInt()
            val point = Point(column, row)
            if (eraseMode) {
                if (!selectedPoints.contains(point)) {
                    // Taps that would not change the set return early, so the view is not redrawn
                    // and the listener is not called.
                    return true
                }
                selectedPoints.remove(point)
            } else {
                if (selectedPoints.contains(point)) {
                    return true
                }
                selectedPoints.add(point)
            }
            invalidate()
            changeListener?.onChange()
            return true
        }

        // 拖动
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // Without the start event there is no start cell to span from.
            if (e1 == null) return true

            val startColumn = (e1.x / cellWidth).toInt()
            val startRow = (e1.y / cellHeight).toInt()

            // Only the end cell is clamped to the grid, so dragging past an edge stops the
            // rectangle at the last row or column; the start cell comes unclamped from the down
            // position.
            val endColumn = (e2.x / cellWidth).toInt().coerceAtMost(columnCount - 1).coerceAtLeast(0)
            val endRow = (e2.y / cellHeight).toInt().coerceAtMost(rowCount - 1).coerceAtLeast(0)

            val columnDiff = (endColumn - startColumn)

            // Tells the next onDraw to paint pendingPoints as a preview.
            dragFinished = false

            // Both branches add the same inclusive rectangle between the two corners and differ
            // only in the order they walk rows and columns; a start of (1,1) and an end of (3,2)
            // adds columns 1 to 3 of rows 1 and 2, six cells.
            if ((endRow - startRow) > 0) {
                for (row in startRow..endRow) {
                    if (columnDiff > 0) {
                        for (col in startColumn..endColumn) {
                            val point = Point(col, row)
                            pendingPoints.add(point)
                        }
                    } else {
                        for (col in startColumn downTo endColumn) {
                            val point = Point(col, row)
                            pendingPoints.add(point)
                        }
                    }
                }
            } else {
                for (row in startRow downTo endRow) {
                    if (columnDiff > 0) {
                        for (col in startColumn..endColumn) {
                            val point = Point(col, row)
                            pendingPoints.add(point)
                        }
                    } else {
                        for (col in startColumn downTo endColumn) {
                            val point = Point(col, row)
                            pendingPoints.add(point)
                        }
                    }
                }
            }
            // tempPoints mirrors the current preview so that finger up can commit it after onDraw
            // has cleared pendingPoints.
            tempPoints.clear()
            tempPoints.addAll(pendingPoints)
            invalidate()
            return true
        }
    }

    /*-----------接口方法------------------*/

    fun setActivityZoneData(selectPointZone: HashSet<Point>) {
        // Keeps the caller's set object itself, so later taps and drags modify that same set.
        selectedPoints = selectPointZone
        // The counts are set just before this, after the first size change: the cells follow them.
        if (columnCount > 0 && rowCount > 0) onSizeChanged(width, height, width, height)
        invalidate()
    }

    fun getActivityZoneData(): HashSet<Point> {
        // Returns the live set, not a copy.
        return selectedPoints
    }

    fun setEraseMode(erase: Boolean) {
        // Changes only the paint and the add or remove behaviour; zoneMode, and with it whether
        // touches are taken, stays as it is.
        eraseMode = erase
    }

    /** MOVE ignores touches, DRAW adds the touched cells, ERASE removes them. */
    fun changeMode(mode: ZoneMode) {
        zoneMode = mode
        eraseMode = mode == ZoneMode.ERASE
    }

    /** Removes every selected cell and tells the listener. */
    fun clear() {
        selectedPoints.clear()
        invalidate()
        changeListener?.onChange()
    }

    interface OnChangeListener {
        fun onChange()
    }

    /*-----------------初始化--------------------*/
    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.half_transparent))
        // The detector turns the events passed on by onTouchEvent into the tap and drag callbacks
        // of GestureListener.
        gestureDetector = GestureDetector(context, GestureListener())
    }
}
