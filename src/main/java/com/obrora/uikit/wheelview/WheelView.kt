package com.obrora.uikit.wheelview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.obrora.uikit.R
import widgets.wheel.handlers.WheelAdapter
import widgets.wheel.handlers.WheelFlingListener
import widgets.wheel.handlers.WheelViewHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical picker wheel. mTotalScrollY is how far the wheel has turned from mInitPosition, in
 * pixels; a fling runs a WheelScrollTask, and when the wheel stops it settles on the nearest item
 * and tells the listener. The middle item is drawn dark between two divider lines (FILL) or in a
 * rounded box (RECT).
 */
class WheelView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    enum class DividerType { FILL, RECT }

    private companion object {
        val sharedScrollExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    }

    fun interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    private val wheelHandler = WheelViewHandler(this)
    private val gestureDetector = GestureDetector(context, WheelFlingListener(this))
    val scrollExecutor: ScheduledExecutorService = sharedScrollExecutor
    var scrollFuture: ScheduledFuture<*>? = null
    private var itemSelectedListener: OnItemSelectedListener? = null
    val onItemSelectedListener: OnItemSelectedListener?
        get() = itemSelectedListener

    @JvmField
    var isLoop = true
    var mTotalScrollY = 0f
    var mItemHeight = 0f
    var mInitPosition = 0

    private var adapter: WheelAdapter? = null
    private var itemsVisibleCount = 5
    private var lineSpacingMultiplier = 1.6f
    private var textGravity = Gravity.CENTER
    private var dividerType = DividerType.FILL
    private var lastTouchY = 0f

    private val outerPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.schedule_line_color)
    }
    private val centerPaint = Paint().apply {
        isAntiAlias = true
        color = ContextCompat.getColor(context, R.color.grey_900)
    }
    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(1f).toFloat()
        color = ContextCompat.getColor(context, R.color.schedule_split_line_color)
    }

    init {
        setTextSize(18f)
    }

    override fun getHandler(): Handler = wheelHandler

    fun setAdapter(adapter: WheelAdapter) {
        this.adapter = adapter
        requestLayout()
        invalidate()
    }

    fun getItemsCount(): Int = adapter?.itemsCount ?: 0

    fun setCurrentItem(index: Int) {
        cancelFuture()
        mInitPosition = index
        mTotalScrollY = 0f
        invalidate()
    }

    /**
     * The item at the middle line, counting whole turns when the wheel loops.
     */
    fun getCurrentItem(): Int {
        val count = getItemsCount()
        if (count == 0 || mItemHeight == 0f) return mInitPosition
        val index = mInitPosition + (mTotalScrollY / mItemHeight).roundToInt()
        return if (isLoop) Math.floorMod(index, count) else index.coerceIn(0, count - 1)
    }

    /**
     * In sp.
     */
    fun setTextSize(size: Float) {
        val px = SizeUtils.sp2px(size).toFloat()
        outerPaint.textSize = px
        centerPaint.textSize = px
        requestLayout()
    }

    fun setDividerType(type: DividerType) {
        dividerType = type
        invalidate()
    }

    fun setLineSpacingMultiplier(multiplier: Float) {
        lineSpacingMultiplier = multiplier
        requestLayout()
    }

    /**
     * An even count gets one more item, so there is always a middle one.
     */
    fun setItemsVisibleCount(count: Int) {
        itemsVisibleCount = if (count % 2 == 0) count + 1 else count
        requestLayout()
    }

    fun setGravity(gravity: Int) {
        textGravity = gravity
        invalidate()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        itemSelectedListener = listener
    }

    fun cancelFuture() {
        scrollFuture?.let {
            if (!it.isCancelled) it.cancel(true)
        }
        scrollFuture = null
    }

    /**
     * Turns the wheel the rest of the way to the nearest item in steps of 10 ms, then reports the
     * item.
     */
    fun smoothScroll() {
        cancelFuture()
        if (mItemHeight == 0f) return
        var offset = mTotalScrollY - (mTotalScrollY / mItemHeight).roundToInt() * mItemHeight
        scheduleOnMain(10) {
            val step = if (abs(offset) <= 1f) offset else offset * 0.1f + (if (offset > 0) 1f else -1f)
            mTotalScrollY -= step
            offset -= step
            if (offset == 0f) {
                cancelFuture()
                wheelHandler.sendEmptyMessage(3000)
            }
            wheelHandler.sendEmptyMessage(1000)
        }
    }

    /**
     * Runs step on the main thread, where the wheel's position is read and written, at once and
     * then periodMs after each run ends, while this future is the current scrollFuture.
     */
    fun scheduleOnMain(periodMs: Long, step: () -> Unit) {
        var future: ScheduledFuture<*>? = null
        future = scrollExecutor.scheduleWithFixedDelay({
            wheelHandler.post { if (scrollFuture === future) step() }
        }, 0, periodMs, TimeUnit.MILLISECONDS)
        scrollFuture = future
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val fm = centerPaint.fontMetrics
        mItemHeight = (fm.descent - fm.ascent) * lineSpacingMultiplier
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            (mItemHeight * itemsVisibleCount).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        val count = getItemsCount()
        if (count == 0 || mItemHeight == 0f) return
        val centerY = height / 2f
        val top = centerY - mItemHeight / 2
        val bottom = centerY + mItemHeight / 2
        if (dividerType == DividerType.RECT) {
            val radius = SizeUtils.dp2px(4f).toFloat()
            canvas.drawRoundRect(RectF(0f, top, width.toFloat(), bottom), radius, radius, dividerPaint)
        } else {
            canvas.drawLine(0f, top, width.toFloat(), top, dividerPaint)
            canvas.drawLine(0f, bottom, width.toFloat(), bottom, dividerPaint)
        }
        val turned = (mTotalScrollY / mItemHeight).toInt()
        val offset = mTotalScrollY - turned * mItemHeight
        val half = itemsVisibleCount / 2 + 1
        for (i in -half..half) {
            var index = mInitPosition + turned + i
            if (isLoop) {
                index = Math.floorMod(index, count)
            } else if (index < 0 || index >= count) {
                continue
            }
            val text = adapter?.getItem(index)?.toString() ?: continue
            val itemCenter = centerY + i * mItemHeight - offset
            val paint = if (abs(itemCenter - centerY) < mItemHeight / 2) centerPaint else outerPaint
            val textWidth = paint.measureText(text)
            val padding = SizeUtils.dp2px(12f).toFloat()
            val x = when (textGravity) {
                Gravity.START, Gravity.LEFT -> padding
                Gravity.END, Gravity.RIGHT -> width - textWidth - padding
                else -> (width - textWidth) / 2
            }
            val fm = paint.fontMetrics
            canvas.drawText(text, x, itemCenter - (fm.ascent + fm.descent) / 2, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val flung = gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelFuture()
                lastTouchY = event.rawY
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                mTotalScrollY += lastTouchY - event.rawY
                lastTouchY = event.rawY
                if (!isLoop) {
                    val min = -mInitPosition * mItemHeight
                    val max = (getItemsCount() - 1 - mInitPosition) * mItemHeight
                    mTotalScrollY = mTotalScrollY.coerceIn(min, max)
                }
                invalidate()
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (!flung) smoothScroll()
        }
        return true
    }
}
