/*
 * A custom Android view that draws a weekly grid of 7 day columns by 24 hour rows, with day names
 * across the top and hour labels down a left column, and lets the user toggle hourly cells by
 * touch. The grid state lives in cells, one IntArray of 24 values per day, and onDraw turns each
 * run of consecutive 1s into one thick, round-capped vertical bar. On ACTION_DOWN, onTouchEvent
 * records a start cell and a fill value; applySelection then writes that value over the rectangle
 * from the start cell to the current cell during moves and on release, while a second finger
 * scrolls the grid vertically instead. setData and setData24 load state from 48-slot or 24-slot
 * per-day lists, getData12 and getData24 export the same shapes, and the listener receives both
 * forms after a toggle-all tap or when a gesture ends. Sizes are built in stages: init derives
 * cellHeight from text metrics, onMeasure may stretch it, and onSizeChanged derives the time
 * column width, cellSize and the corner bitmaps that onDraw reads.
 */
package com.obrora.uikit.schedule

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.obrora.uikit.R
import ext.dpToPx
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor takes a non-null AttributeSet, which init reads through the ScheduleViewStyle
 * styleable for colors, header text size and the two corner drawables.
 */
class ScheduleView(
    context: Context,
    attrs: AttributeSet,
) : View(context, attrs) {

    private val tag = ScheduleView::class.java.simpleName
    /**
     * Sunday comes first, so label index i names cells[i].
     */
    private val weekDays =
        listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")
    private val hours12 =
        listOf(
            "00",
            "01",
            "02",
            "03",
            "04",
            "05",
            "06",
            "07",
            "08",
            "09",
            "10",
            "11",
            "00",
            "01",
            "02",
            "03",
            "04",
            "05",
            "06",
            "07",
            "08",
            "09",
            "10",
            "11"
        )
    /**
     * One label per row, drawn in onDraw; its size of 24 also sets how many horizontal row lines
     * are drawn.
     */
    private val hours24 =
        listOf(
            "00",
            "01",
            "02",
            "03",
            "04",
            "05",
            "06",
            "07",
            "08",
            "09",
            "10",
            "11",
            "12",
            "13",
            "14",
            "15",
            "16",
            "17",
            "18",
            "19",
            "20",
            "21",
            "22",
            "23"
        )

    private lateinit var textPaint: TextPaint
    private lateinit var cellPaint: Paint
    private lateinit var contentPaint: Paint
    /**
     * These cached padding values are 0 until onSizeChanged copies them from the View getters.
     */
    private var paddingStart: Int = 0
    private var paddingEnd: Int = 0
    private var paddingTop: Int = 0
    private var paddingBottom: Int = 0
    /**
     * Starts as 14 times the system scaled density, may be replaced by the styled attribute in
     * init, and is used for both the day labels and the hour labels.
     */
    private var headerTextSize: Float =
        14f * Resources.getSystem().displayMetrics.scaledDensity // Text size
    private var timeTextSize: Float =
        10f * Resources.getSystem().displayMetrics.scaledDensity // Text size
    /**
     * 0 means not yet measured; onSizeChanged computes it once and keeps the nonzero value on
     * later size changes.
     */
    private var timeColumnWidth: Float = 0f          // Width of the time column
    /**
     * Height of one hour row, first set in init from text metrics and possibly enlarged in
     * onMeasure to fill the available height.
     */
    private var cellHeight: Float = 0f
    private var cellWidth: Float = 0f
    private var headerHeight: Float = 0f
    private var headerColor: Int = Color.LTGRAY
    private var lineColor: Int = Color.GRAY
    private var contentColor: Int = Color.BLUE
    private var splitLineColor: Int = Color.GRAY
    private var headerTextColor: Int = Color.BLACK
    private var selectDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.ic_schedule_select_all)
    private var cleanDrawable: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.ic_schedule_clean_all)
    private lateinit var selectBitmap: Bitmap
    private lateinit var cleanBitmap: Bitmap
    /**
     * True when every cell is 1. It chooses which corner bitmap is drawn and whether a corner tap
     * clears or fills the grid.
     */
    private var allSelected: Boolean = false
    /**
     * Full content height in pixels: header, vertical padding and 24 rows. Compared with the view
     * height, it gives the scroll range.
     */
    private var excelHeight = 0
    /**
     * Set equal to cellHeight in onSizeChanged. Bars are drawn with this width and their endpoints
     * are inset by half of it, because round caps reach half the stroke width past each endpoint.
     */
    private var strokeWidth: Float = 0f
    private val rect = Rect()
    private lateinit var cellSize: CellSize

    /**
     * Indexed as cells[day][hour]; a cell holds 1 when selected and 0 when not.
     */
    private val cells = Array(7) { IntArray(24) }
    /**
     * Kept within [-getMaxOffset(), 0]. It is added to row y positions when drawing and subtracted
     * when mapping a touch to a row.
     */
    private var scrollOffset = 0f  // Offset for scrolling
    /**
     * Chosen on ACTION_DOWN as the inverse of the start cell's value, so a drag that starts on a
     * selected cell clears cells and one that starts on an empty cell fills them.
     */
    private var fillValue = 0
    private var touchStartColumn = 0
    private var touchStartRow = 0

    private var scrolling = false
    private var selecting = false
    private var lastTouchY = 0f

    /**
     * In the code, mode 1 is set by touching the time column and fills whole rows across all days;
     * mode 2 is set by touching the day header and fills whole days across all hours.
     */
    private var touchMode = 0//0: normal; 1: col; 2:row;

    private var listener: OnDataChangedListener? = null

    /**
     * Reads colors with resource defaults, reads the drawables with fallbacks, builds the three
     * paints, and derives the first row height and content height.
     */
    init {
        val defaultHeaderColor =
            ContextCompat.getColor(getContext(), R.color.schedule_header_color)
        val defaultContentColor =
            ContextCompat.getColor(getContext(), R.color.schedule_content_color)
        val defaultSplitLineColor =
            ContextCompat.getColor(getContext(), R.color.schedule_split_line_color)
        val defaultLineColor = ContextCompat.getColor(getContext(), R.color.schedule_line_color)
        val defaultHeaderTextColor =
            ContextCompat.getColor(getContext(), R.color.schedule_line_color)
        val typedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.ScheduleViewStyle)
        headerColor =
            typedArray.getColor(R.styleable.ScheduleViewStyle_scheduleHeaderColor, defaultHeaderColor)
        lineColor = typedArray.getColor(R.styleable.ScheduleViewStyle_scheduleLineColor, defaultLineColor)
        splitLineColor =
            typedArray.getColor(R.styleable.ScheduleViewStyle_scheduleSplitLineColor, defaultSplitLineColor)
        contentColor =
            typedArray.getColor(R.styleable.ScheduleViewStyle_scheduleContentColor, defaultContentColor)
        headerTextColor =
            typedArray.getColor(R.styleable.ScheduleViewStyle_scheduleHeaderTextColor, defaultHeaderTextColor)
        headerTextSize = typedArray.getDimension(
            R.styleable.ScheduleViewStyle_scheduleHeaderTextSize,
            14f * Resources.getSystem().displayMetrics.scaledDensity
        )
        // getDrawable returns null when the attribute is absent, so the bundled icon is loaded
        // instead.
        cleanDrawable = typedArray.getDrawable(
            R.styleable.ScheduleViewStyle_scheduleCleanDrawable
        )
        if (cleanDrawable == null) {
            cleanDrawable =
                AppCompatResources.getDrawable(getContext(), R.drawable.ic_schedule_clean_all)
        }
        selectDrawable =
            typedArray.getDrawable(R.styleable.ScheduleViewStyle_scheduleSelectDrawable)
        if (selectDrawable == null) {
            selectDrawable =
                AppCompatResources.getDrawable(getContext(), R.drawable.ic_schedule_select_all)
        }
        // The TypedArray must not be read after it is recycled, so all attributes are fetched
        // above.
        typedArray.recycle()

        // Initialize paints
        textPaint = TextPaint().apply {
            isAntiAlias = true
            textSize = headerTextSize
            color = headerTextColor
            textAlign = Paint.Align.CENTER
        }

        cellPaint = Paint().apply {
            isAntiAlias = true
            color = lineColor
            this.strokeWidth = dpToPx(1).toFloat()
        }

        contentPaint = Paint().apply {
            isAntiAlias = true
            color = contentColor
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
        }

        // Measure text height for vertical centering
        textPaint.textSize = headerTextSize
        val fm = textPaint.fontMetrics
        // fontMetrics.top is negative, so abs gives the full extent from the ascent line down to
        // the bottom.
        val textHeight = fm.bottom + abs(fm.top)
        // Row height is the text height plus 2dp above and below. For example, with dpToPx(2)
        // returning 4 and a text height of 20 px, rows are 28 px tall.
        cellHeight = dpToPx(2) * 2 + textHeight
        // width is still 0 while the constructor runs; onSizeChanged recomputes this value once
        // the real width is known.
        cellWidth = ((width - timeColumnWidth - paddingStart - paddingEnd) + 0.5f) / 7

        headerHeight = dpToPx(28).toFloat()
        // This is the content height onMeasure requests unless more height is available.
        excelHeight = (headerHeight + getPaddingTop() + getPaddingBottom() + cellHeight * 24).toInt()

        // Starts true so that a one-finger drag selects cells from the first touch.
        selecting = true
    }

    /**
     * Runs after measuring and before the first draw. It fills the values that onDraw and
     * onTouchEvent read: paddings, column widths, cellSize, the bar stroke width and the corner
     * bitmaps.
     */
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        paddingStart = getPaddingStart()
        paddingEnd = getPaddingEnd()
        paddingTop = getPaddingTop()
        paddingBottom = getPaddingBottom()

        // Measure the hour label width for the time column
        textPaint.textSize = timeTextSize
        textPaint.textSize = headerTextSize
        timeColumnWidth = if (timeColumnWidth != 0f) {
            timeColumnWidth
        } else {
            // The label width is measured at headerTextSize, because that is the size onDraw uses,
            // plus 14dp of space on each side, so 28dp in total.
            textPaint.measureText("00") + (dpToPx(4) + dpToPx(5) + dpToPx(5)) * 2
        }
        // The grid width is split evenly over 7 days. For example, width 1080, time column 100 and
        // no padding give (980 + 0.5) / 7 ≈ 140.07 px per day.
        cellWidth = ((width - timeColumnWidth - paddingStart - paddingEnd) + 0.5f) / 7
        cellSize = CellSize(width = cellWidth, height = cellHeight)

        // A run of n selected rows is drawn as a line (n - 1) * cellHeight long. The round caps
        // add cellHeight / 2 at each end, so the bar covers exactly n rows.
        strokeWidth = cellHeight
        contentPaint.strokeWidth = strokeWidth

        // Both bitmaps are sized to the top-left corner area, time column width by header height;
        // !! throws if the drawable is null.
        selectBitmap =
            selectDrawable?.toBitmap(
                width = timeColumnWidth.toInt(),
                height = headerHeight.toInt(),
                config = Bitmap.Config.ARGB_8888,
            )!!
        cleanBitmap =
            cleanDrawable?.toBitmap(
                width = timeColumnWidth.toInt(),
                height = headerHeight.toInt(),
                config = Bitmap.Config.ARGB_8888,
            )!!
    }

    /**
     * If the parent offers more height than the content needs, rows are stretched to fill it.
     * Otherwise the view asks for excelHeight, and a smaller limit leaves content to scroll.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Calculate the width of the view
        val width = resolveSize(suggestedMinimumWidth, widthMeasureSpec)

        val modeHeight: Int = MeasureSpec.getMode(heightMeasureSpec)
        val sizeHeight: Int = MeasureSpec.getSize(heightMeasureSpec)
        // Calculate the height of the view
        val height: Int = if (sizeHeight > excelHeight) {
            // Example: sizeHeight 1000, no padding and a 70 px header give rows of 930 / 24 =
            // 38.75 px, and excelHeight becomes 1000, so the scroll range is 0.
            cellHeight = (sizeHeight - getPaddingTop() - getPaddingBottom() - headerHeight) / 24
            excelHeight = (cellHeight * 24 + (getPaddingTop() + getPaddingBottom() + headerHeight)).toInt()
            sizeHeight
        } else {
            // resolveSize returns excelHeight unless the spec limits the view to less, in which
            // case excelHeight exceeds the view height and getMaxOffset becomes positive.
            resolveSize(excelHeight, heightMeasureSpec)
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Drawing order matters. Bars are painted first, then the time column background and rows,
     * then the header background, so bars and labels scrolled under the header or time column are
     * covered.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val cellWidth = this.cellWidth
        val cellHeight = this.cellHeight

        // Draw content cells based on data
        val dx = paddingStart + timeColumnWidth
        val dy = paddingTop + headerHeight + scrollOffset

        contentPaint.color = contentColor
        // Each day's 24 values are scanned for runs of 1s, tracked as startY and endY, and one bar
        // is drawn per run.
        cells.forEachIndexed { columnIndex, row ->
            var startY = -1
            var endY = -1
            row.indices.forEach { rowIndex ->
                val value: Int = row[rowIndex]
                if (value == 1) {
                    if (startY == -1) startY = rowIndex
                    endY = rowIndex
                } else if (startY != -1) {
                    // The bar is centered horizontally in the day's column.
                    val centerX = columnIndex * cellWidth + (cellWidth / 2 + dx)
                    val startYLine = strokeWidth / 2 + (startY * cellHeight + dy)
                    val endYLine = (endY + 1) * cellHeight + dy - strokeWidth / 2
                    canvas.drawLine(centerX, startYLine, centerX, endYLine, contentPaint)

                    // Reset startY and endY for the next range
                    startY = -1
                    endY = -1
                }
            }
            // A run that reaches hour 23 is never followed by a 0, so it is drawn after the scan.
            if (startY != -1) {
                val centerX = columnIndex * cellWidth + (cellWidth / 2 + dx)
                val startYLine = strokeWidth / 2 + (startY * cellHeight + dy)
                val endYLine = (endY + 1) * cellHeight + dy - strokeWidth / 2
                canvas.drawLine(centerX, startYLine, centerX, endYLine, contentPaint)
            }
        }

        // Draw the time column
        cellPaint.color = headerColor
        // The time column background starts below the header and extends to the bottom of the
        // content.
        rect.set(
            paddingStart, (paddingTop + headerHeight).toInt(),
            timeColumnWidth.toInt(), paddingTop + excelHeight
        )
        canvas.drawRect(rect, cellPaint)

        var startX = paddingStart + timeColumnWidth / 2
        var startY = cellHeight / 2
        // Subtracting fontMetrics.bottom from half the text height places the text's vertical
        // middle at startY. Each later label moves down by one cellHeight, shifted by
        // scrollOffset.
        var baseline = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2 -
                textPaint.fontMetrics.bottom + startY + paddingTop + headerHeight + scrollOffset
        val lineStart = paddingStart.toFloat()
        val lineEnd = (width - paddingEnd).toFloat()
        var lineTop = paddingTop + headerHeight + scrollOffset
        val space = paddingTop + headerHeight
        // For each hour, the label is drawn, then the line at the top edge of that row.
        hours24.forEachIndexed { index, hour ->
            if (index == 0 || index == 12) {
                if (index == 0) cellPaint.color = splitLineColor
            } else {
                cellPaint.color = lineColor
            }
            textPaint.textSize = headerTextSize
            canvas.drawText(hour, startX, baseline, textPaint)
            baseline += cellHeight
            // Row lines scrolled up to or above the header's bottom edge are skipped.
            if (lineTop > space)
                canvas.drawLine(lineStart, lineTop, lineEnd, lineTop, cellPaint)
            lineTop += cellHeight
            // After the last row, the bottom edge of the grid is closed with one more line.
            if (index == hours24.size - 1) {
                canvas.drawLine(lineStart, lineTop, lineEnd, lineTop, cellPaint)
            }
        }
        // Header for days
        cellPaint.color = headerColor
        // The header is painted after the rows, so it covers rows scrolled beneath it.
        rect.set(paddingStart, paddingTop, width - paddingEnd, (paddingTop + headerHeight).toInt())
        canvas.drawRect(rect, cellPaint)

        cellPaint.color = lineColor
        canvas.drawLine(
            paddingStart.toFloat(), paddingTop.toFloat(),
            (width - paddingEnd).toFloat(), paddingTop.toFloat(), cellPaint
        )

        cellPaint.color = splitLineColor
        canvas.drawLine(
            paddingStart.toFloat(), headerHeight + paddingTop,
            (width - paddingEnd).toFloat(), headerHeight + paddingTop, cellPaint
        )
        cellPaint.color = lineColor
        startX = timeColumnWidth + cellSize.width / 2
        startY = headerHeight / 2
        baseline = (textPaint.fontMetrics.bottom - textPaint.fontMetrics.top) / 2 -
                textPaint.fontMetrics.bottom + startY
        weekDays.forEachIndexed { index, day ->
            val lineX = (index + 1) * cellSize.width + timeColumnWidth
            canvas.drawText(day, startX, baseline, textPaint)
            startX += cellSize.width
            if (index != weekDays.size - 1)
                canvas.drawLine(
                    lineX, paddingTop.toFloat(),
                    lineX, excelHeight.toFloat(), cellPaint
                )
        }
        // Vertical divider between the time column and the first day.
        canvas.drawLine(
            paddingStart + timeColumnWidth, paddingTop.toFloat(),
            paddingStart + timeColumnWidth, excelHeight.toFloat(), cellPaint
        )

        // The same rect serves as source and destination, so the corner bitmap, which is sized to
        // this area, is drawn 1:1. The clean icon shows when everything is selected; otherwise the
        // select icon shows.
        rect.left = getLeftPaddingOffset()
        rect.top = getTopPaddingOffset()
        rect.right = timeColumnWidth.toInt()
        rect.bottom = headerHeight.toInt()
        contentPaint.color = Color.BLUE
        if (allSelected) {
            canvas.drawBitmap(cleanBitmap, rect, rect, contentPaint)
        } else {
            canvas.drawBitmap(selectBitmap, rect, rect, contentPaint)
        }
    }

    /**
     * ACTION_DOWN sorts the touch into one of four regions: grid, top-left corner, time column or
     * day header. Later events either drag a selection or scroll when a second finger is down.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val cellWidth = this.cellWidth
        val cellHeight = this.cellHeight

        // Bounds of the cell area
        val left = paddingStart + timeColumnWidth
        val top = paddingTop + headerHeight
        // Used only to clamp the drag y value in applySelection.
        val bottom = top + excelHeight
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = event.y
                if (event.x >= left && event.x <= (width - paddingEnd)
                    && event.y >= top && event.y <= (excelHeight)
                ) {
                    touchMode = 0
                    // Example: x - left = 300 with 140 px columns gives 2.14, so column 2, which
                    // is Tuesday.
                    val column = ((event.x - left) / cellWidth)
                    var column1 = column.toInt()
                    column1 = when {
                        column1 <= 0 -> 0
                        column1 >= cells.size -> cells.size - 1
                        else -> column1
                    }
                    touchStartColumn = column1

                    // scrollOffset is 0 or negative, so subtracting it maps onto scrolled content.
                    // Example: y - top = 100, offset -200, cellHeight 40 gives 300 / 40 = 7.5, so
                    // row 7.
                    val row = (event.y - top - scrollOffset) / cellHeight
                    var row1 = row.toInt()
                    row1 = when {
                        row1 <= 0 -> 0
                        row1 >= cells[0].size -> cells[0].size - 1
                        else -> row1
                    }
                    touchStartRow = row1

                    // The clamped start cell decides whether this drag fills or clears.
                    fillValue = if (cells[column1][row1] == 1) 0 else 1
                } else if (event.x <= paddingStart + timeColumnWidth && event.x >= 0f
                    && event.y <= paddingTop + headerHeight && event.y >= 0f
                ) {
                    if (allSelected) {
                        cells.indices.forEach { i ->
                            cells[i].indices.forEach { j ->
                                cells[i][j] = 0 // Mark as unselected
                            }
                        }
                        invalidate()
                        allSelected = false
                    } else {
                        cells.indices.forEach { i ->
                            cells[i].indices.forEach { j ->
                                cells[i][j] = 1 // Mark as selected
                            }
                        }
                        invalidate()
                        allSelected = true
                    }
                    listener?.onData12Changed(getData12())
                    listener?.onData24Changed(getData24())
                    return false
                } else if (event.x <= timeColumnWidth
                    && event.y >= paddingTop + headerHeight
                ) {
                    touchMode = 1
                    lastTouchY = event.y
                    touchStartColumn = 0
                    val row = (event.y - top - scrollOffset) / cellHeight
                    var row1 = row.toInt()
                    row1 = when {
                        row1 <= 0 -> 0
                        row1 >= cells[0].size -> cells[0].size - 1
                        else -> row1
                    }
                    touchStartRow = row1
                    fillValue = if (cells[0][row1] == 1) 0 else 1
                } else if (event.x >= timeColumnWidth
                    && event.y <= paddingTop + headerHeight && event.y >= 0f
                ) {
                    touchMode = 2
                    val column = ((event.x - left) / cellWidth)
                    var column1 = column.toInt()
                    column1 = when {
                        column1 <= 0 -> 0
                        column1 >= cells.size -> cells.size - 1
                        else -> column1
                    }
                    touchStartColumn = column1
                    touchStartRow = 0
                    fillValue = if (cells[column1][0] == 1) 0 else 1
                } else {
                    // Declining touches outside the four regions means later events of the gesture
                    // are not delivered here.
                    return false
                }
                return true
            }

            // A second finger switches the gesture to scrolling and stops selection. This case
            // does not return, so the event also reaches super.onTouchEvent.
            MotionEvent.ACTION_POINTER_DOWN -> {
                lastTouchY = event.y
                scrolling = true
                selecting = false
            }

            // Ending a gesture while still scrolling only clears the flag and does not notify the
            // listener.
            MotionEvent.ACTION_UP -> {
                if (scrolling) {
                    return true.also { scrolling = false }
                }
                // If the second finger lifted earlier, selecting is still false here. The release
                // then only re-enables selection for the next gesture, but the listener is still
                // notified.
                if (!selecting) {
                    selecting = true
                } else {
                    applySelection(event, cellWidth, cellHeight, left, top, bottom, touchMode)
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    listener?.onData12Changed(getData12())
                    listener?.onData24Changed(getData24())
                }
                return true
            }

            // selecting stays false, so the remaining finger's moves neither scroll nor select
            // until ACTION_UP.
            MotionEvent.ACTION_POINTER_UP -> {
                scrolling = false
            }

            // Example: excelHeight 1200 in a 1000 px view gives a range of 200, so the offset
            // stays in [-200, 0]; moving the finger up makes delta negative and moves the content
            // up.
            MotionEvent.ACTION_MOVE -> {
                if (scrolling) {
                    // No scrolling happens when the content fits in the view.
                    if (getMaxOffset() <= 0) return true
                    val delta = event.y - lastTouchY
                    lastTouchY = event.y
                    scrollOffset += delta
                    if (scrollOffset >= 0f) {
                        scrollOffset = 0f
                    } else if (scrollOffset < -getMaxOffset()) {
                        scrollOffset = (-getMaxOffset()).toFloat()
                    }
                    invalidate()
                } else if (selecting) {
                    applySelection(event, cellWidth, cellHeight, left, top, bottom, touchMode)
                }
                return true
            }
        }
        // Other actions, including CANCEL and the non-returning pointer cases, go to the default
        // handling.
        return super.onTouchEvent(event)
    }

    // Fills every cell between the touch start cell and the current cell with the fill value
    private fun applySelection(
        event: MotionEvent,
        cellWidth: Float,
        cellHeight: Float,
        left: Float,
        top: Float,
        bottom: Float,
        touchMode: Int
    ) {
        // The drag point is clamped into the grid so that dragging over the time column or past
        // the edges maps to the nearest cell.
        val dragX = if (event.x >= left) event.x else left
        val dragY = if (event.y >= top) if (event.y > bottom) bottom else event.y else top
        val currentColumn = ((dragX - left) / cellWidth).toInt().let {
            when {
                it <= 0 -> 0
                it >= cells.size -> cells.size - 1
                else -> it
            }
        }

        // The row is mapped the same way as in ACTION_DOWN, including the scroll offset.
        val currentRow = ((dragY - top - scrollOffset) / cellHeight).toInt().let {
            when {
                it <= 0 -> 0
                it >= cells[0].size -> cells[0].size - 1
                else -> it
            }
        }
        // min and max turn the start and current cells into one rectangle, whatever the drag
        // direction.
        var startColumnRange = min(touchStartColumn, currentColumn)
        var startRowRange = min(touchStartRow, currentRow)
        var endColumnRange = max(touchStartColumn, currentColumn)
        var endRowRange = max(touchStartRow, currentRow)
        // Mode 1 widens the rectangle to every day and mode 2 to every hour.
        when (touchMode) {
            1 -> {
                endColumnRange = cells.size - 1
                startColumnRange = 0
            }

            2 -> {
                endRowRange = cells[0].size - 1
                startRowRange = 0
            }

            else -> {}
        }
        // Cells written by earlier moves are not reverted, so shrinking the drag back keeps them
        // at fillValue.
        for (column in startColumnRange..endColumnRange) {
            for (row in startRowRange..endRowRange) {
                cells[column][row] = fillValue
            }
        }
        // allSelected becomes false at the first day that contains a 0, and true only if no day
        // does.
        for (column in cells) {
            val unSelect = column.indexOfFirst { it == 0 }
            if (unSelect >= 0) {
                allSelected = false
                break
            } else {
                allSelected = true
            }
        }

        invalidate()
    }

    /**
     * Reads 48 slots per day, two per hour; an hour is selected if either of its slots is 1, so
     * [0, 1] gives 1. If a list is too short, the IndexOutOfBoundsException is logged, cells set
     * before it keep their values and the rest stay 0.
     */
    fun setData(data: List<List<Int>>) {
        try {
            cells.indices.forEach { i ->
                cells[i].indices.forEach { j ->
                    cells[i][j] = 0
                }
            }
            invalidate()
            cells.indices.forEach { i ->
                cells[i].indices.forEach { j ->
                    if (data[i][j * 2] == 1) {
                        cells[i][j] = 1
                    } else if (data[i][j * 2 + 1] == 1) {
                        cells[i][j] = 1
                    } else {
                        cells[i][j] = 0
                    }
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            Log.e(tag, "convertToMode24: ${e.message}")
        }
        // allSelected is recomputed from cells even when the load stopped early.
        allSelected = cells.all { day -> day.all { it == 1 } }
        invalidate()
    }

    /**
     * Copies 24 values per day as given. The early return on the first day containing a 0 comes
     * after the invalidate above, which has already requested a redraw.
     */
    fun setData24(data: List<List<Int>>) {
        try {
            cells.indices.forEach { i ->
                cells[i].indices.forEach { j ->
                    cells[i][j] = 0
                }
            }
            invalidate()
            cells.indices.forEach { i ->
                cells[i].indices.forEach { j ->
                    cells[i][j] = data[i][j]
                }
            }
            // Only data is checked here, so any entries beyond 7 days or 24 hours also count.
            for (day in data) {
                val unSelect = day.contains(0)
                if (unSelect) {
                    allSelected = false
                    return
                }
                allSelected = true
            }
        } catch (e: IndexOutOfBoundsException) {
            Log.e(tag, "setData24: ${e.message}")
        }
        invalidate()
    }

    /**
     * Writes each hour twice, giving 48 slots per day in the shape setData reads back: 1 becomes
     * [1, 1] and returns as 1.
     */
    fun getData12(): ArrayList<ArrayList<Int>> {
        val list: ArrayList<ArrayList<Int>> = arrayListOf()
        cells.forEach { column ->
            val list1 = arrayListOf<Int>()
            column.indices.forEach {
                list1.add(column[it])
                list1.add(column[it])
            }
            list.add(list1)
        }
        return list
    }

    /**
     * Returns new lists built from the cells, so changing them does not affect the view.
     */
    fun getData24(): List<List<Int>> {
        val list = arrayListOf<List<Int>>()
        cells.forEach { column ->
            val list1 = arrayListOf<Int>()
            column.indices.forEach {
                list1.add(column[it])
            }
            list.add(list1)
        }
        return list
    }

    /**
     * Returns the same 48-slot form as getData12.
     */
    fun getData(): List<List<Int>> {
        return getData12()
    }

    fun setOnDataChangedListener(listener: OnDataChangedListener) {
        this.listener = listener
    }

    private fun getExcelHeight(): Int {
        return excelHeight
    }

    /**
     * No redraw is requested; onDraw picks up the new color on its next pass.
     */
    fun setContentColor(@ColorInt color: Int) {
        contentColor = color
    }

    /**
     * Zero or negative when the content fits, which disables scrolling.
     */
    private fun getMaxOffset(): Int {
        return excelHeight - height
    }

    /**
     * Only width is stored as a property; height is a plain constructor parameter.
     */
    class CellSize(val width: Float, height: Float)

    /**
     * Both callbacks fire together after a corner toggle and at the end of each touch gesture that
     * is not ended while scrolling.
     */
    interface OnDataChangedListener {
        fun onData12Changed(list: ArrayList<ArrayList<Int>>)
        fun onData24Changed(list: List<List<Int>>)
    }
}
