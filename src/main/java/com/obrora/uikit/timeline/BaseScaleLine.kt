/*
 * Draws a vertical tick ruler over a value range (one day in milliseconds by default) that can be
 * dragged, flung and zoomed, with a cursor fixed at a proportion of the view height. Touch events
 * go through a scale detector and a gesture detector whose callbacks are implemented here. Drags
 * and flings move mCursorValue, pinches and setScale change mUnitPixel (pixels per value unit),
 * and each change triggers a redraw. onDraw aligns ticks to unitValue steps counted from
 * startValue and hands the labels to a TickMarkStrategy. scrollState tracks press, scroll, fling
 * and pinch; when a gesture or fling ends, subclasses get onValueSettled and the listener may get
 * onCursorSettled.
 */
package com.obrora.uikit.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.widget.Scroller
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.FloatRange
import androidx.core.view.GestureDetectorCompat
import androidx.core.widget.NestedScrollView
import com.obrora.uikit.R
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.pow
import com.blankj.utilcode.util.SizeUtils

/**
 * 步进刻度基类
 */
abstract class BaseScaleLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : NestedScrollView(context, attrs),
    ScaleGestureDetector.OnScaleGestureListener,
    GestureDetector.OnGestureListener {

    /**
     * Recomputed on every onDraw as the nearest aligned tick at or above the cursor and its Y
     * position. drawBackground runs before they are updated, so it sees the previous frame's
     * values.
     */
    var firstTickValue = 0L
    var firstTickOffset = 0f

    /**
     * Scratch values for the tick being drawn in onDraw's loops; after a draw they hold the last
     * tick visited.
     */
    var tickPosition = 0f // 刻度的 Y 轴值
    var tickValue = 0L
    /**
     * The first tick below the cursor: one unitValue under firstTickValue and one tickSpacing
     * lower on screen, set in onDraw.
     */
    var leftEdgePosition = 0f
    var leftEdgeValue = 0L

    /**
     * Length in pixels of key tick lines, read from the keyTickWidth attribute (10dp by default);
     * labels are placed this far left of the baseline, and normal ticks use normalTickRatio of it.
     */
    val mKeyTickHeight: Float
    /**
     * Added to the label font height in computeMinWidth; the default of -30dp reduces the width
     * reserved for labels.
     */
    private val tickValueOffset: Float

    /**
     * 小刻度轴高度 = [normalTickRatio]*[mKeyTickHeight]
     */
    private var normalTickHeight: Float = 0f

    /**
     * 相邻刻度的间距 = 单位刻度值 * [mUnitPixel]
     */
    var tickSpacing = 0f
    /**
     * Pixels per value unit, kept between minUnitPixel and maxUnitPixel by pinch and setScale
     * clamping; every value-to-Y conversion multiplies or divides by it.
     */
    var mUnitPixel = 0f

    /**
     * 缩放比例
     */
    private var scale = 1f

    /**
     * 屏幕可显示的最大时间跨度
     */
    var mMaxScreenSpanValue = 0L

    /**
     * 屏幕可显示的最小时间跨度
     */
    var mMinScreenSpanValue = 0L

    /**
     * Fraction of mKeyTickHeight used for non-key ticks, 0.5 by default.
     */
    private val normalTickRatio: Float

    /**
     * Restored onto tickPaint at the start of each onDraw, because drawTickText sets the paint
     * colour to the strategy's colour.
     */
    @ColorInt
    var  tickColor = 0

    /* 配置项 start */
    private val showCursorLine: Boolean
    /**
     * When false no labels are drawn and computeMinWidth reserves no label space.
     */
    private val showTickText: Boolean
    /**
     * Draws the vertical baseline across the visible height.
     */
    private val showTickLineV: Boolean
    /**
     * Draws the horizontal tick lines; labels do not depend on it.
     */
    private val showTickLineH: Boolean
    /**
     * Upper bound for label text size; drawTickText uses the smaller of this and the strategy's
     * size.
     */
    private val maxScaleValueSize: Float


    // 当前游标位置占总高度百分比
    private var cursorProportion = 0.5f

    // 基准线坐标占总宽度百分比
    private var baselineProportion = 0.2f
    /* 配置项 end*/

    var tickPaint = Paint()
    /**
     * Stroke width and colour come from the cursorLineHeight and cursorLineColor attributes.
     */
    var cursorPaint = Paint()

    /**
     * 游标的值
     */
    var mCursorValue: Long = 0

    /**
     * 当前游标的 Y 轴值
     */
    var mCursorPosition: Float = 0f

    /**
     * 基准线的 X 轴值
     */
    var mBaselinePosition: Float = 0f

    /**
     * 当前刻度状态
     */
    var scaleMode = ScaleMode()
    /**
     * When null no labels are drawn and computeMinWidth reserves no label space.
     */
    var tickMarkStrategy: TickMarkStrategy? = null

    private var cursorListener: OnCursorListener? = null
    /**
     * Set by the first scroll event of a drag, which is otherwise swallowed; cleared in onDown
     * unless a fling is being stopped, and on UP or CANCEL.
     */
    var dragging = false

    /**
     * 每单位值对应的最大像素
     */
    private var maxUnitPixel = 0f

    /**
     * 每单位值对应的最小像素
     */
    private var minUnitPixel = 0f

    /**
     * Both detectors are created on first touch through the getters below, with this view as
     * listener.
     */
    private var gestureDetector: GestureDetectorCompat? = null
    private var scaleGestureDetector: ScaleGestureDetector? = null

    /**
     * One of the STATE_ constants; decides which path reports the settled value when a gesture
     * ends.
     */
    var scrollState = STATE_IDLE

    // 上一次 setScale 传入的值
    private var lastScaleValue = 0f

    /**
     * Reads the XML attributes, then sets defaults: a range from today's midnight to the next,
     * ticks every 5 minutes with key ticks every 10, and the cursor at the top of the range.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.BaseScaleLine).run {
            mKeyTickHeight = getDimension(R.styleable.BaseScaleLine_keyTickWidth, SizeUtils.dp2px(10f).toFloat())
            tickValueOffset = getDimension(R.styleable.BaseScaleLine_tickValueOffset, SizeUtils.dp2px(-30f).toFloat())
            normalTickRatio = getFloat(R.styleable.BaseScaleLine_normalTickRatio, 0.5f)
            tickColor = getColor(R.styleable.BaseScaleLine_tickColor, Color.BLACK)
            val cursorColor = getColor(R.styleable.BaseScaleLine_cursorLineColor, Color.BLUE)
            val cursorStrokeWidth = getFloat(R.styleable.BaseScaleLine_cursorLineHeight, SizeUtils.sp2px(1f).toFloat())

            /* 配置项开始 */
            showCursorLine = getBoolean(R.styleable.BaseScaleLine_showCursorLine, true)
            showTickText = getBoolean(R.styleable.BaseScaleLine_showTickText, true)
            showTickLineV = getBoolean(R.styleable.BaseScaleLine_showTickLineV, false)
            showTickLineH = getBoolean(R.styleable.BaseScaleLine_showTickLineH, false)
            maxScaleValueSize = getDimension(R.styleable.BaseScaleLine_maxScaleValueSize, SizeUtils.sp2px(12f).toFloat())
            // A proportion of 0 from XML is ignored and the default kept; the same holds for the
            // baseline proportion.
            val cp = getFloat(R.styleable.BaseScaleLine_cursorPositionProportion, 0.5f)
            if (cp != 0f) {
                cursorProportion = cp
            }
            val bp = getFloat(R.styleable.BaseScaleLine_baselinePositionProportion, 0.2f)
            if (bp != 0f) {
                baselineProportion = bp
            }
            /* 配置项结束 */

            // 回收
            recycle()

            tickPaint.isAntiAlias = true
            tickPaint.strokeWidth = 0f
            tickPaint.isDither = true
            tickPaint.style = Paint.Style.FILL_AND_STROKE

            cursorPaint.isAntiAlias = true
            cursorPaint.strokeWidth = cursorStrokeWidth
            cursorPaint.isDither = true
            cursorPaint.color = cursorColor
            cursorPaint.style = Paint.Style.FILL_AND_STROKE

            // 默认最小屏显刻度为10分钟
            mMinScreenSpanValue = 10 * 60 * 1000
            // 默认最大屏显刻度为4小时
            mMaxScreenSpanValue = 4 * 60 * 60 * 1000

            // 默认单位刻度为5分钟
            scaleMode.unitValue = 5 * 60 * 1000
            // 默认关键刻度为10分钟
            scaleMode.keyScaleRange = 10 * 60 * 1000
            // Setting HOUR_OF_DAY to 24 rolls the lenient Calendar into the next day, so
            // startValue is the later bound and endValue the earlier; larger values sit higher on
            // screen.
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            scaleMode.endValue = calendar.timeInMillis
            calendar[Calendar.HOUR_OF_DAY] = 24
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            scaleMode.startValue = calendar.timeInMillis
            mCursorValue = scaleMode.startValue
        }
    }

    private val gestureDetectorCompat: GestureDetectorCompat
        get() {
            if (gestureDetector == null) {
                gestureDetector = GestureDetectorCompat(context, this)
            }
            return gestureDetector!!
        }

    private val scaleGestureDetect: ScaleGestureDetector
        get() {
            if (scaleGestureDetector == null) {
                scaleGestureDetector = ScaleGestureDetector(context, this)
            }
            return scaleGestureDetector!!
        }

    /**
     * The getter creates the Scroller on first access, so the later !! uses always receive an
     * instance.
     */
    private var scroller: Scroller? = null
        get() {
            if (field == null) {
                field = Scroller(context)
            }
            return field
        }

    /**
     * While the fling runs, the scroller Y (pixels below startValue) is turned back into a value
     * and clamped: Y 600 at 0.002 px/ms puts the cursor 300,000 below startValue. When it stops in
     * the flinging state, the value is reported; a fling stopped by onDown leaves PRESSING, so the
     * UP path reports instead.
     */
    final override fun computeScroll() {
        if (scroller!!.computeScrollOffset()) {
            scroller?.currY?.let {
                mCursorValue = scaleMode.startValue - (it / mUnitPixel).toLong()

                if (mCursorValue > scaleMode.startValue) {
                    mCursorValue = scaleMode.startValue
                } else if (mCursorValue < scaleMode.endValue) {
                    mCursorValue = scaleMode.endValue
                }
            }
            invalidate()
        } else if (scrollState == STATE_FLINGING) {
            scrollState = STATE_IDLE
            onValueSettled(mCursorValue)
            cursorListener?.onCursorSettled(mCursorValue)
        }
    }

    /**
     * Multiplies mUnitPixel by the detector's factor and clamps it; scale is multiplied only when
     * no clamp happened. Example: 0.001 times 1.5 gives 0.0015, inside the default limits of a
     * 1200 px view.
     */
    final override fun onScale(detector: ScaleGestureDetector): Boolean {
        scrollState = STATE_PINCHING
        var mScaleFactor = detector.scaleFactor
        mUnitPixel *= mScaleFactor

        // 限制范围
        if (mUnitPixel > maxUnitPixel) {
            mUnitPixel = maxUnitPixel
            mScaleFactor = 1f
        } else if (mUnitPixel < minUnitPixel) {
            mUnitPixel = minUnitPixel
            mScaleFactor = 1f
        }

        onUnitPixelChanged(mUnitPixel)

        scale *= mScaleFactor

        // tickSpacing must follow every mUnitPixel change, since onDraw steps by it.
        tickSpacing = scaleMode.unitValue * mUnitPixel

        invalidate()
        return mUnitPixel < maxUnitPixel || mUnitPixel > minUnitPixel
    }

    /**
     * Moves the cursor against the finger: distanceY is positive when the finger moves up, so 120
     * px at 0.002 px/ms subtracts 60,000. Ignored during multi-touch or a pinch; the first event
     * of a drag only sets dragging and calls onDragStart. Returns false when the value had to be
     * clamped.
     */
    final override fun onScroll(
        event: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
    ): Boolean {
        if (e2.pointerCount > 1) {
            return false
        }
        if (scaleGestureDetect.isInProgress) {
            return false
        }
        if (dragging.not()) {
            dragging = true
            cursorListener?.onDragStart()
            // 如果是第一次滑动，则忽略第一次 scroll 事件
            return true
        }
        scrollState = STATE_SCROLLING

        mCursorValue -= (distanceY / mUnitPixel).toLong()

        val result: Boolean
        if (mCursorValue > scaleMode.startValue) {
            mCursorValue = scaleMode.startValue
            result = false
        } else if (mCursorValue < scaleMode.endValue) {
            mCursorValue = scaleMode.endValue
            result = false
        } else {
            result = true
        }
        cursorListener?.onCursorChanged()
        invalidate()
        return result
    }

    /**
     * A touch during a fling stops the scroller and keeps dragging as it was; otherwise dragging
     * starts cleared. Returning true lets the detector deliver the later scroll and fling events.
     */
    final override fun onDown(e: MotionEvent): Boolean {
        if (scrollState == STATE_FLINGING) {
            scroller!!.forceFinished(true)
        } else {
            dragging = false
        }
        scrollState = STATE_PRESSING
        return true
    }

    /**
     * Maps the cursor to scroller Y = (startValue - cursor) * mUnitPixel within 0..maxY, the whole
     * range in pixels, and negates the velocity so an upward swipe raises Y and lowers the value,
     * matching onScroll.
     */
    final override fun onFling(
        event: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        scrollState = STATE_FLINGING
        val mCurrY = ((scaleMode.startValue - mCursorValue) * mUnitPixel).toInt()
        val maxY = ((scaleMode.startValue - scaleMode.endValue) * mUnitPixel).toInt()

        scroller!!.fling(0, mCurrY, 0, (-velocityY).toInt(), 0, 0, 0, maxY)
        invalidate()
        return true
    }

    final override fun onLongPress(e: MotionEvent) {
        // 故意不处理 不删除
    }

    final override fun onSingleTapUp(e: MotionEvent): Boolean {
        // 故意不处理 不删除
        return false
    }

    final override fun onShowPress(e: MotionEvent) {
        // 故意不处理 不删除
    }

    /**
     * Returning true lets the detector go on to call onScale.
     */
    final override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return true
    }

    final override fun onScaleEnd(detector: ScaleGestureDetector) {
        // 故意不处理 不删除
    }

    /**
     * Width never goes below computeMinWidth: a larger exact size is kept, AT_MOST always takes
     * the minimum, and UNSPECIFIED takes the larger of it and the suggested minimum.
     */
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = suggestedMinimumWidth
        val h = computeMinWidth(baselineProportion)
        val resultWidth: Int =
            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.EXACTLY -> {
                    val specSize = MeasureSpec.getSize(widthMeasureSpec)
                    if (specSize > h) specSize else h
                }
                MeasureSpec.AT_MOST -> h
                MeasureSpec.UNSPECIFIED -> if (desiredWidth > h) desiredWidth else h
                else -> desiredWidth
            }
        setMeasuredDimension(resultWidth, View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    /**
     * Sizes the width so its baseline share holds the key tick length plus the label height; it
     * also sets tickPaint's text size. Example: 30 px tick, 20 px label and proportion 0.2 give
     * (50 / 0.2 + 0.5).toInt() = 250.
     */
    open fun computeMinWidth(baselinePositionVal: Float): Int {
        var tickTextHeight = 0
        if (showTickText && tickMarkStrategy != null) {
            tickPaint.textSize = maxScaleValueSize
            val fm: Paint.FontMetrics = tickPaint.fontMetrics
            tickTextHeight = (ceil((fm.bottom - fm.top).toDouble()) + tickValueOffset).toInt()
        }
        return ((mKeyTickHeight + tickTextHeight) / baselinePositionVal + 0.5f).toInt()
    }

    /**
     * The limits make the height show mMinScreenSpanValue at maxUnitPixel and mMaxScreenSpanValue
     * at minUnitPixel: 1200 px with the defaults gives 0.002 and about 0.0000833 px/ms. mUnitPixel
     * restarts at maxUnitPixel * scale; with a 5-minute unit at 0.002, ticks are 600 px apart.
     */
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        normalTickHeight = mKeyTickHeight * normalTickRatio
        mCursorPosition = h * cursorProportion
        mBaselinePosition = w * baselineProportion
        maxUnitPixel = 1f * h / mMinScreenSpanValue
        minUnitPixel = 1f * h / mMaxScreenSpanValue
        mUnitPixel = maxUnitPixel * scale
        tickSpacing = scaleMode.unitValue * mUnitPixel
    }

    /**
     * Each event goes to the scale detector, then the gesture detector; the superclass handler is
     * not called, so NestedScrollView's own scrolling does not act. On UP or CANCEL a drag reports
     * onCursorSettled unless a fling took over, and press, scroll and pinch states return to idle
     * with onValueSettled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleGestureDetect.onTouchEvent(event)
        gestureDetectorCompat.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            if (dragging && scrollState != STATE_FLINGING) {
                cursorListener?.onCursorSettled(mCursorValue)
            }
            dragging = false
            if (scrollState == STATE_PRESSING || scrollState == STATE_SCROLLING || scrollState == STATE_PINCHING) {
                scrollState = STATE_IDLE
                onValueSettled(mCursorValue)
            }
        }
        return true
    }

    /**
     * Ticks sit where (startValue - tick) is a multiple of unitValue. Example: cursor 400,000
     * below startValue with a 300,000 unit gives diff 100,000, so the first tick is 300,000 below
     * startValue and 100,000 * mUnitPixel px above the cursor. The first loop walks up, the second
     * down, each stopping at the range bounds.
     */
    final override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)

        tickPaint.color = tickColor

        // 基准线
        if (showTickLineV) {
            canvas.drawLine(
                mBaselinePosition, scrollY.toFloat(), mBaselinePosition, (scrollY + height).toFloat(), tickPaint
            )
        }
        // 游标上方的刻度
        val diff = (scaleMode.startValue - mCursorValue) % scaleMode.unitValue
        firstTickValue = mCursorValue + diff //第一个刻度是整刻度，比如在 cursorPosition 与 整刻度的中间
        firstTickOffset = mCursorPosition - diff * mUnitPixel //第一个刻度的高度

        val keyTickHeightVal = mKeyTickHeight
        // Enough ticks to cover the cursor-to-top distance, rounded: 600 px over 600 px spacing
        // gives 1.
        val tickCount = (mCursorPosition / tickSpacing + 0.5f).toInt()
        for (i in 0 until tickCount) {
            tickValue = firstTickValue + i * scaleMode.unitValue
            if (tickValue > scaleMode.startValue) {
                break
            }
            tickPosition = firstTickOffset - i * tickSpacing
            // A key tick lies a whole number of keyScaleRange from startValue; with the defaults
            // every second tick. keyScaleRange and unitValue must be non-zero, as both are Long
            // divisors here.
            val isKeyTick = ((scaleMode.startValue - tickValue) % scaleMode.keyScaleRange == 0L)
            if (isKeyTick) {
                if (showTickLineH) {
                    canvas.drawLine(
                        mBaselinePosition, tickPosition, mBaselinePosition + keyTickHeightVal, tickPosition, tickPaint
                    )
                }
                drawTickText(canvas, tickPosition, mBaselinePosition - keyTickHeightVal, tickValue, true)
            } else {
                if (showTickLineH) {
                    canvas.drawLine(
                        mBaselinePosition,
                        tickPosition,
                        mBaselinePosition + normalTickHeight,
                        tickPosition,
                        tickPaint
                    )
                }
                drawTickText(canvas, tickPosition, mBaselinePosition - normalTickHeight, tickValue, false)
            }
        }

        // 游标下方的刻度
        leftEdgeValue = firstTickValue - scaleMode.unitValue
        // Starts one unit below the first tick, which the upper loop already drew.
        leftEdgePosition = firstTickOffset + tickSpacing
        // Covers the distance from the cursor to the bottom edge.
        val slaveTickCount = ((height - mCursorPosition) / tickSpacing + 0.5f).toInt()
        for (i in 0 until slaveTickCount) {
            tickValue = leftEdgeValue - i * scaleMode.unitValue
            if (tickValue < scaleMode.endValue) {
                break
            }
            tickPosition = leftEdgePosition + i * tickSpacing
            val isKeyTick = ((scaleMode.startValue - tickValue) % scaleMode.keyScaleRange == 0L)
            if (isKeyTick) {
                if (showTickLineH) {
                    canvas.drawLine(
                        mBaselinePosition, tickPosition, mBaselinePosition + keyTickHeightVal, tickPosition, tickPaint
                    )
                }
                drawTickText(canvas, tickPosition, mBaselinePosition - keyTickHeightVal, tickValue, true)
            } else {
                if (showTickLineH) {
                    canvas.drawLine(
                        mBaselinePosition,
                        tickPosition,
                        mBaselinePosition + normalTickHeight,
                        tickPosition,
                        tickPaint
                    )
                }
                drawTickText(canvas, tickPosition, mBaselinePosition - normalTickHeight, tickValue, false)
            }
        }
        // Drawn last so the cursor line lies over the ticks.
        drawCursorLine(canvas, mCursorPosition, mCursorValue)
    }

    /**
     * Spans from 10 px left of the baseline to 70% of the width.
     */
    open fun drawCursorLine(canvas: Canvas, cursorYPosition: Float, cursorValue: Long) {
        if (showCursorLine) {
            canvas.drawLine(
                mBaselinePosition - 10, cursorYPosition, width * 0.7f, cursorYPosition, cursorPaint
            )
        }
    }

    /**
     * Draws nothing without showTickText, a strategy, or its consent for this tick kind. The
     * colour it sets stays on tickPaint for the tick lines drawn after it in the same onDraw. Text
     * is centred 30 px left of x and 12 px below y.
     */
    fun drawTickText(
        canvas: Canvas, y: Float, x: Float,
        tickValue: Long, isKeyTick: Boolean
    ) {
        if (!showTickText) return
        val tm = tickMarkStrategy ?: return
        if (!tm.shouldDrawTick(isKeyTick)) return
        tickPaint.color = tm.getTickColor()
        tickPaint.textAlign = Paint.Align.CENTER
        tickPaint.textSize = min(maxScaleValueSize, tm.getSize())
        canvas.drawText(tm.formatTickValue(tickValue), x - 30, y + 12, tickPaint)
    }

    /**
     * Ignored while any gesture or fling is active and for values outside endValue..startValue,
     * without clamping. Notifies onCursorChanged only, not the settled callbacks.
     */
    open fun setCursorValue(cursorValue: Long) {
        if (scrollState != STATE_IDLE) return
        if (cursorValue in scaleMode.endValue..scaleMode.startValue) {
            mCursorValue = cursorValue
            cursorListener?.onCursorChanged()
            invalidate()
        }
    }

    /**
     * Applies at the current zoom; onDraw needs both values non-zero.
     */
    fun setScaleRange(keyScaleRange: Long, unitValue: Long) {
        scaleMode.keyScaleRange = keyScaleRange
        scaleMode.unitValue = unitValue
        tickSpacing = scaleMode.unitValue * mUnitPixel
        invalidate()
    }

    /**
     * The step is scaleValue / 10000, applied as 1 + step when the value rose since the last call
     * and 0.9 + step otherwise: 500 after 0 gives 1.05, 500 after 800 gives 0.95. After clamping,
     * the inputs 1000 and 0 replace mUnitPixel with fixed constants.
     */
    fun setScale(scaleValue: Float) {
        val step = scaleValue / 10000
        var factor = 0.9f + step
        // 比上一次的值大则放大，否则缩小
        if (lastScaleValue < scaleValue) {
            factor = 1 + step
        }
        // If the view was idle it returns to idle and reports onValueSettled; otherwise it stays
        // pinching, so the next UP or CANCEL settles it.
        val wasIdle = scrollState == STATE_IDLE
        scrollState = STATE_PINCHING
        mUnitPixel *= factor
        var appliedFactor = 1f
        if (mUnitPixel > maxUnitPixel) {
            mUnitPixel = maxUnitPixel
            factor = 1f
        } else if (mUnitPixel < minUnitPixel) {
            mUnitPixel = minUnitPixel
            factor = 1f
        }
        if (scaleValue == 1000f) {
            mUnitPixel = (10.0.pow(-4.0) * 6.0f).toFloat()
            factor = 1f
        }
        // For 0 scale is left unchanged; for 1000 factor was already reset to 1, so neither input
        // changes scale.
        if (scaleValue == 0f) {
            mUnitPixel = (10.0.pow(-5.0) * 1.25f).toFloat()
        } else {
            appliedFactor = factor
        }
        onUnitPixelChanged(mUnitPixel)
        scale *= appliedFactor
        tickSpacing = scaleMode.unitValue * mUnitPixel
        invalidate()
        lastScaleValue = scaleValue
        if (wasIdle) {
            scrollState = STATE_IDLE
            onValueSettled(mCursorValue)
        }
    }

    fun setOnCursorListener(listener: OnCursorListener?) {
        cursorListener = listener
    }

    /**
     * Only stored: mUnitPixel picks it up at the next onSizeChanged, and no redraw is requested.
     */
    fun setScaleRatio(@FloatRange(from = 0.0, fromInclusive = false, to = 1.0) scaleRatio: Float) {
        scale = scaleRatio
    }

    fun setTickDirection(tickDirection: Boolean) {
        invalidate()
    }

    /**
     * Called first in every onDraw, before the ticks and before the tick fields are updated for
     * that frame.
     */
    abstract fun drawBackground(canvas: Canvas)

    /**
     * Called when a press, scroll or pinch ends, when a fling finishes, and after setScale from
     * idle.
     */
    abstract fun onValueSettled(cursorValue: Long)

    /**
     * Called after every pinch step and setScale call with the resulting value.
     */
    open fun onUnitPixelChanged(unitPixel: Float) {}

    /**
     * Values run from endValue at the bottom to startValue at the top, with ticks every unitValue
     * and key ticks every keyScaleRange, both counted from startValue.
     */
    inner class ScaleMode {
        var unitValue = 0L
        var startValue = 0L
        var endValue = 0L
        var keyScaleRange = 0L

        override fun toString(): String {
            return "ScaleMode{" +
                    "unitValue=" + unitValue +
                    ", startValue=" + startValue +
                    ", endValue=" + endValue +
                    ", keyScaleRange=" + keyScaleRange +
                    '}'
        }
    }

    /**
     * onCursorChanged follows each drag step and setCursorValue, onDragStart the first scroll
     * event of a drag, and onCursorSettled the end of a drag or fling.
     */
    interface OnCursorListener {
        fun onCursorChanged()
        fun onDragStart()

        /**
         * 回调定位后的游标值
         */
        fun onCursorSettled(cursorValue: Long)
    }

    /**
     * Supplies label colour, size (capped by maxScaleValueSize), text, and whether key or normal
     * ticks get a label.
     */
    interface TickMarkStrategy {

        @ColorInt
        fun getTickColor(): Int

        @Dimension
        fun getSize(): Float

        fun formatTickValue(tickValue: Long): String

        fun shouldDrawTick(isKeyTick: Boolean): Boolean
    }

    /**
     * Values held by scrollState.
     */
    companion object {
        private const val STATE_IDLE = 0 // 静止
        private const val STATE_PRESSING = 1 // 按下
        private const val STATE_SCROLLING = 2 // 滚动
        private const val STATE_FLINGING = 3 // 惯性滑动
        private const val STATE_PINCHING = 4 // 手势操作
    }
}
