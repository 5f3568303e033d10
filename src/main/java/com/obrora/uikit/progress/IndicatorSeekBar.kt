/*
 * Draws a horizontal track with a filled progress segment, an optional speech-bubble thumb showing
 * the value, and range labels below it, and lets the user drag to change the value. The init block
 * reads the styled attributes and builds the three shared paints. onSizeChanged then derives the
 * track geometry (trackLeft, trackWidth, trackCenter, tickStep) that onDraw, the touch hit-test
 * and the touch-to-progress mapping all read, so these values are zero until the first layout. A
 * press on the track starts a drag, moves update progress, with snapping when tickCount is
 * non-zero, and release reports progress through OnSeekListener.
 */
package com.obrora.uikit.progress

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import ext.dpToPx
import com.obrora.uikit.R
import kotlin.math.abs

class IndicatorSeekBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Pixel length of the track between its end paddings; written only by onSizeChanged, so it is
     * 0 before the first layout.
     */
    private var trackWidth = 0
    interface OnSeekListener {
        /**
         * Called when the finger is lifted, with the progress it was released at.
         */
        fun onSeekEnd(progress: Int)
    }

    var trackPaint: Paint? = null
    var thumbPaint: Paint? = null
    var textPaint: TextPaint? = null

    var textHeight = 0f
    var maxTextWidth = 0f
    /**
     * Pixel distance between ticks scaled by 1000 so an Int keeps three fractional digits, e.g.
     * trackWidth 600 and tickCount 4 give 150000, read back as 150 px after dividing by 1000.
     */
    var tickStep = 0

    /**
     * End padding plus the fixed 16dp padding; the track's right end is viewWidth minus this
     * value.
     */
    private var paddingEnd = 0f
    /**
     * Set only by a press that lands on the track; move events change progress only while it is
     * true.
     */
    var dragging = false
    var trackLeft = 0f
    var seekListener: OnSeekListener? = null
    var viewWidth = 0

    val defaultWidth = dpToPx(200)
    val defaultHeightWithThumb = dpToPx(80)
    val defaultHeightNoThumb = dpToPx(50)

    /* ---------------- 基础属性 ---------------- */
    var max = 100
    var min = 0
    /**
     * setProgress clamps this to [min, max]; the touch path derives it from a position already
     * clamped to the track.
     */
    private var progress = 0
    /**
     * When true the bubble shows progress divided by 100, e.g. 250 is shown as 2.5.
     */
    var floatProgress = false
    var unit: String = ""
    var minText: String = ""
    var maxText: String = ""

    var trackBgColor = Color.GRAY
    var trackColor = Color.BLUE
    var tickColor = 0
    private var tickTextSize = 0f
    /**
     * The setter recomputes tickStep from the current trackWidth, dividing by 1 when the count is
     * 0, 1 or negative; during init trackWidth is still 0, so tickStep stays 0 until onSizeChanged
     * recomputes it.
     */
    var tickCount = 0
        set(value) {
            field = value
            var realCount = value
            if (field - 1 <= 0) realCount = 1
            tickStep = (trackWidth * 1000 / realCount + 0.5f).toInt()
        }

    /* ---------------- Thumb ---------------- */
    var thumbColor = 0
    var thumbTextColor = 0
    var thumbTextSize = 0
    var thumbCornerRadius = 30f
    var showThumb = false
    /**
     * Vertical gap between the track centre and the tip of the thumb triangle.
     */
    var thumbOffset = dpToPx(10)
    var thumbTriangleWidth = 0
    var thumbTriangleHeight = 0
    /**
     * Reused on every draw and reset before each use, so onDraw allocates no new Path.
     */
    var thumbPath = Path()

    private val textPadding = dpToPx(2)

    var trackHeight = 0
    private val padding = dpToPx(16)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBarStyle)
        val defaultTrackColor = ContextCompat.getColor(context, R.color.seekbar_track_color)
        val defaultTrackBgColor = ContextCompat.getColor(context, R.color.seekbar_track_bg_color)

        /* ===== progress ===== */
        trackHeight = attributes.getDimension(R.styleable.IndicatorSeekBarStyle_isb_trackHeight, dpToPx(14).toFloat())
            .toInt()
        trackColor = attributes.getColor(R.styleable.IndicatorSeekBarStyle_isb_trackColor, defaultTrackColor)
        trackBgColor = attributes.getColor(R.styleable.IndicatorSeekBarStyle_isb_trackBgColor, defaultTrackBgColor)
        min = attributes.getInt(R.styleable.IndicatorSeekBarStyle_isb_min, 0)
        max = attributes.getInt(R.styleable.IndicatorSeekBarStyle_isb_max, 100)
        // Progress defaults to min when the attribute is absent, and it is not clamped here.
        progress = attributes.getInt(R.styleable.IndicatorSeekBarStyle_isb_progress, min)
        floatProgress = attributes.getBoolean(R.styleable.IndicatorSeekBarStyle_isb_float_progress, false)

        unit = attributes.getString(R.styleable.IndicatorSeekBarStyle_isb_unit) ?: ""
        minText = attributes.getString(R.styleable.IndicatorSeekBarStyle_isb_minText) ?: ""
        maxText = attributes.getString(R.styleable.IndicatorSeekBarStyle_isb_maxText) ?: ""

        tickCount = attributes.getInt(R.styleable.IndicatorSeekBarStyle_isb_tickCount, 0)

        tickColor = attributes.getColor(R.styleable.IndicatorSeekBarStyle_isb_tickColor, Color.BLACK)

        val textSize = 14f
        tickTextSize = attributes.getDimension(
            R.styleable.IndicatorSeekBarStyle_isb_tickTextSize,
            Resources.getSystem().displayMetrics.scaledDensity * textSize
        )

        // thumb
        thumbColor = attributes.getColor(R.styleable.IndicatorSeekBarStyle_isb_thumbColor, defaultTrackColor)
        thumbTextColor = attributes.getColor(R.styleable.IndicatorSeekBarStyle_isb_thumbTextColor, Color.WHITE)
        thumbTextSize = attributes.getDimension(
            R.styleable.IndicatorSeekBarStyle_isb_thumbTextSize,
            textSize * Resources.getSystem().displayMetrics.scaledDensity
        ).toInt()
        thumbTriangleHeight = attributes.getDimension(
            R.styleable.IndicatorSeekBarStyle_isb_thumbTriangleHeight,
            dpToPx(4).toFloat()
        ).toInt()
        thumbTriangleWidth = attributes.getDimension(
            R.styleable.IndicatorSeekBarStyle_isb_thumbTriangleWidth,
            dpToPx(3).toFloat()
        ).toInt()
        showThumb = attributes.getBoolean(R.styleable.IndicatorSeekBarStyle_isb_showThumb, true)

        // The TypedArray is released once every attribute has been read, so it must not be used
        // after this line.
        attributes.recycle()

        thumbPaint = Paint()
        thumbPaint!!.isAntiAlias = true
        thumbPaint!!.color = thumbColor
        thumbPaint!!.style = Paint.Style.FILL

        trackPaint = Paint()
        trackPaint!!.isAntiAlias = true
        trackPaint!!.color = trackColor
        trackPaint!!.style = Paint.Style.FILL
        trackPaint!!.strokeCap = Paint.Cap.ROUND
        // The track is drawn as a line whose stroke is trackHeight thick; the round cap adds half
        // that height past each end.
        trackPaint!!.strokeWidth = trackHeight.toFloat()

        textPaint = TextPaint()
        textPaint!!.textAlign = Paint.Align.CENTER
        textPaint!!.isAntiAlias = true
        textPaint!!.color = thumbTextColor
        textPaint!!.textSize = thumbTextSize.toFloat()
        val fm = textPaint!!.fontMetrics
        // Text height spans from the font's top to its bottom metric; the bubble uses it as its
        // inner height.
        textHeight = abs(fm.top) + fm.bottom
        // Width of three digits, used as the minimum bubble width so short values do not shrink
        // the bubble.
        maxTextWidth = textPaint!!.measureText("000")
    }

    fun getProgress(): Int = progress

    /**
     * Clamps to the range before storing, e.g. 150 with max 100 stores 100; it redraws but does
     * not notify seekListener.
     */
    fun setProgress(progress: Int) {
        var targetProgress = progress
        if (targetProgress > max) {
            targetProgress = max
        } else if (targetProgress < min) {
            targetProgress = min
        }
        this.progress = targetProgress
        invalidate()
    }

    fun setOnSeekListener(l: OnSeekListener) {
        seekListener = l
    }

    /* ---------- 触控拦截 ---------- */
    private fun isTouchOnTrack(x: Float, y: Float): Boolean {
        val slop = dpToPx(1)
        val validX = x in 0f..viewWidth.toFloat()
        val centerY = trackCenter.y
        val validY = y in (centerY - trackHeight / 2 - slop).toFloat()..(centerY + trackHeight / 2 + slop).toFloat()
        return validX && validY
    }

    /**
     * A press on the track asks the parent not to intercept, so a scrolling parent cannot take
     * over the drag; up or cancel gives interception back. With no parent the event is passed
     * straight on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (parent == null) return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isTouchOnTrack(ev.x, ev.y)) {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Layers are painted in order (background line, progress line, thumb, labels), so each one
     * covers the one before it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 1. 轨道（灰色底）
        trackPaint!!.color = trackBgColor
        canvas.drawLine(
            trackRect.left,
            trackCenter.y.toFloat(),
            trackRect.right,
            trackCenter.y.toFloat(), trackPaint!!
        )

        // 2. 进度段（蓝色）
        val progressPos: Int = getProgressPos()
        // The progress segment runs from the track's left end to the position derived from
        // progress, e.g. to 190 px when trackLeft is 40, trackWidth 600 and progress 25 of 0..100.
        trackPaint!!.color = trackColor
        canvas.drawLine(
            trackRect.left,
            trackCenter.y.toFloat(),
            progressPos.toFloat(),
            trackCenter.y.toFloat(), trackPaint!!
        )


        // 3. Thumb（圆角气泡 + 三角）
        if (showThumb) {
            thumbPath.reset()

            val thumbX = getProgressPos().toFloat()
            val bubbleBottom = trackCenter.y.toFloat() - thumbOffset

            // The triangle's tip points down at bubbleBottom; its base lies thumbTriangleHeight
            // higher and spans twice thumbTriangleWidth.
            thumbPath.moveTo(
                thumbX - thumbTriangleWidth,
                bubbleBottom - thumbTriangleHeight
            )
            thumbPath.lineTo(thumbX, bubbleBottom)
            thumbPath.lineTo(
                thumbX + thumbTriangleWidth,
                bubbleBottom - thumbTriangleHeight
            )
            canvas.drawPath(thumbPath, thumbPaint!!)

            // textPaint is shared with the labels, which change its colour, size and alignment, so
            // the thumb settings are restored on every draw.
            textPaint!!.textAlign = Paint.Align.CENTER
            textPaint!!.color = thumbTextColor
            textPaint!!.textSize = thumbTextSize.toFloat()
            val textWidth = textPaint!!.measureText(max.toString())
            // The bubble width follows the wider of the max value and three digits, so it stays
            // fixed while progress changes; max 1000 widens it to four digits.
            val baseTextWidth = kotlin.math.max(textWidth, maxTextWidth)
            thumbTextRect.left = thumbX - baseTextWidth / 2 - textPadding
            thumbTextRect.right = thumbX + baseTextWidth / 2 + textPadding
            // The bubble rectangle sits directly on the triangle's base and is textHeight tall.
            thumbTextRect.top = bubbleBottom - thumbTriangleHeight - textHeight
            thumbTextRect.bottom = bubbleBottom - thumbTriangleHeight
            canvas.drawRoundRect(
                thumbTextRect,
                thumbCornerRadius,
                thumbCornerRadius, thumbPaint!!
            )
            val fm = textPaint!!.fontMetrics
            val text = if (floatProgress) (progress / 100.0).toString() else progress.toString()
            // The baseline is lifted by the font's bottom metric so descenders stay inside the
            // bubble.
            canvas.drawText(text, thumbX, thumbTextRect.bottom - fm.bottom, textPaint!!)
        }

        textPaint!!.color = tickColor
        textPaint!!.textSize = tickTextSize
        textPaint!!.textAlign = Paint.Align.LEFT
        val leftLabel: String
        val rightLabel: String

        // Custom labels are used only when both are set; if either is empty, both sides fall back
        // to the numeric range plus unit.
        if (minText.isNotEmpty() && maxText.isNotEmpty()) {
            // 优先使用 minText / maxText
            leftLabel = minText
            rightLabel = maxText
        } else {
            // 否则使用默认 min / max + 单位
            leftLabel = "$min$unit"
            rightLabel = "$max$unit"
        }
        val offset = dpToPx(4)
        // Baseline of the labels: below the track's lower edge by 4dp, then one text height
        // further down.
        val textTop = trackCenter.y + (trackHeight / 2 + offset) + textHeight

        // 左侧刻度文字
        canvas.drawText(leftLabel, trackLeft - offset, textTop, textPaint!!)
        textPaint!!.textAlign = Paint.Align.RIGHT
        // 右侧刻度文字
        canvas.drawText(rightLabel, trackLeft + trackWidth + offset, textTop, textPaint!!)
    }

    /**
     * Width with EXACTLY uses the given size but never less than defaultWidth, and AT_MOST caps it
     * at defaultWidth. Height with EXACTLY is at least the default, and AT_MOST takes the smaller
     * of the limit and the default. Other modes use the defaults, and the default height depends
     * on showThumb.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val defaultHeight = if (showThumb) defaultHeightWithThumb else defaultHeightNoThumb

        // 宽度适配
        val measureWidth = when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.EXACTLY -> if (MeasureSpec.getSize(widthMeasureSpec) >= defaultWidth) MeasureSpec.getSize(
                widthMeasureSpec
            ) else defaultWidth

            MeasureSpec.AT_MOST -> if (MeasureSpec.getSize(widthMeasureSpec) > defaultWidth) defaultWidth else MeasureSpec.getSize(
                widthMeasureSpec
            )
            else -> defaultWidth
        }

        // 高度适配
        val measureHeight = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.EXACTLY -> if (MeasureSpec.getSize(heightMeasureSpec) >= defaultHeight) MeasureSpec.getSize(
                heightMeasureSpec
            ) else defaultHeight

            MeasureSpec.AT_MOST -> if (MeasureSpec.getSize(heightMeasureSpec) <= defaultHeight) MeasureSpec.getSize(
                heightMeasureSpec
            ) else defaultHeight
            else -> defaultHeight
        }

        setMeasuredDimension(measureWidth, measureHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w

        // 1. 控件几何中心
        trackCenter.x = w / 2

        // 2. 高度居中
        if (showThumb) {
            // With the thumb shown the track sits at mid-height, leaving the upper half for the
            // bubble; without it the track hugs the top padding.
            trackCenter.y = h / 2
        } else {
            trackCenter.y = paddingTop + trackHeight / 2 + textPadding
        }

        // 3. 轨道
        trackLeft = (paddingStart.toFloat() + padding)
        paddingEnd = getPaddingEnd().toFloat() + padding
        trackWidth = (viewWidth - trackLeft - paddingEnd).toInt()
        // Same formula as the tickCount setter, rerun here because trackWidth has just changed.
        tickStep = (trackWidth * 1000 / (if (tickCount - 1 <= 0) 1 else tickCount) + 0.5f).toInt()
        trackRect.left = trackLeft
        trackRect.right = viewWidth - paddingEnd
    }

    /**
     * Returning true keeps the move and up events coming to this view. The listener is called on
     * every up or cancel, whether or not a drag started.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 只有点击在轨道区域才进入拖动状态
                if (isTouchOnTrack(event.x, event.y)) {
                    dragging = true
                    // 更新进度
                    updateProgressFromTouch(event)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    updateProgressFromTouch(event)
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                seekListener?.onSeekEnd(progress)
            }
        }
        return true
    }

    private fun updateProgressFromTouch(event: MotionEvent) {
        // Clamps x to the track's ends so a drag past either end yields min or max.
        val touchX =
            if (event.x < trackLeft) trackLeft else if (event.x > viewWidth - paddingEnd) viewWidth - paddingEnd else event.x

        // Ticks lie at trackLeft + tickStep * i / 1000, an integer division. The touch snaps to
        // the tick nearer to it, judged by the midpoint between neighbours. With trackLeft 40,
        // tickStep 150000 and 4 ticks, x 130 is past the 115 midpoint and gives index 1.
        if (tickCount != 0) { // 离散刻度模式
            var index = 0
            if (touchX <= trackLeft) {
                index = 0
            } else if (touchX >= trackLeft + tickStep * tickCount / 1000) {
                index = tickCount
            } else {
                for (i in 0..<tickCount) {
                    val thumbMin = tickStep * i / 1000 + trackLeft
                    val thumbMax = tickStep * (i + 1) / 1000 + trackLeft
                    val tickBetweenThumb = (thumbMin + thumbMax) / 2
                    if (touchX <= tickBetweenThumb) {
                        index = i
                        break
                    } else if (touchX > tickBetweenThumb && touchX < thumbMax) {
                        index = i + 1
                        break
                    }
                }
                if (index > tickCount) {
                    index = tickCount
                }
            }
            // Integer division, e.g. index 1 of 3 ticks over 0..100 gives 33.
            progress = index * (max - min) / tickCount + min
        } else { // 连续模式
            // Linear mapping truncated toward zero, e.g. x 340 with trackLeft 40, trackWidth 600
            // and range 100 gives 50.
            progress = (min + (touchX - trackLeft) * mAmplitude / trackWidth).toInt()
        }

        invalidate()
    }

    /**
     * Inverse of the continuous mapping, using Int division: trackWidth 600 and progress 25 of
     * 0..100 give trackLeft + 150.
     */
    private fun getProgressPos(): Int = (trackLeft + trackWidth * (progress - min) / mAmplitude).toInt()

    /**
     * Recomputed and reused in each onDraw; trackRect is filled by onSizeChanged.
     */
    val thumbTextRect = RectF()
    val trackRect = RectF()
    /**
     * Holds the track's centre in view pixels, set by onSizeChanged; its y is used for drawing and
     * for the touch hit-test.
     */
    private val trackCenter = Point()

    /**
     * Width of the range, forced to at least 1 so the mappings never divide by zero when max is
     * not above min.
     */
    private val mAmplitude: Int
        get() = if (max - min > 0) max - min else 1
}
