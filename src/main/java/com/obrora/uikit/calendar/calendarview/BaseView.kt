package com.obrora.uikit.calendar.calendarview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.obrora.uikit.R
import model.CalendarDay

/**
 * One page of a CalendarView: the days it shows in rows of seven (null for an empty cell), the
 * paints the subclasses draw with and the cell size. mSnapshotButton is the cell width,
 * mRootLayout the cell height and mTitleText the text baseline inside a cell.
 */
abstract class BaseView(context: Context) : View(context) {
    val mTextPaint = textPaint(R.color.grey_900)
    val mCurrentMonthSchemeTextPaint = textPaint(R.color.theme_color)
    val mSchemeTextPaint = textPaint(R.color.theme_color)
    val mCurDayTextPaint = textPaint(R.color.theme_color)
    val mSelectedTextPaint = textPaint(R.color.white)
    val mLunarTextPaint = textPaint(R.color.schedule_line_color)
    val mSchemeCirclePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = SizeUtils.dp2px(1f).toFloat()
        color = ContextCompat.getColor(context, R.color.theme_color)
    }
    val mSelectedCirclePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = ContextCompat.getColor(context, R.color.dialog_btn_color)
    }

    protected var mSnapshotButton = 0
    protected var mRootLayout = SizeUtils.dp2px(46f)
    protected var mTitleText = 0

    internal var days: List<CalendarDay?> = emptyList()
    internal var todayKey = ""
    internal var onDayClick: ((CalendarDay) -> Unit)? = null

    private fun textPaint(colorRes: Int) = Paint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = SizeUtils.sp2px(14f).toFloat()
        color = ContextCompat.getColor(context, colorRes)
    }

    internal fun setCellHeight(height: Int) {
        mRootLayout = height
        requestLayout()
    }

    protected fun isToday(day: CalendarDay) = day.toString() == todayKey

    protected open fun onPreDraw() {
    }

    /**
     * Called after the cell size changed, for subclasses that size their drawing from it.
     */
    protected open fun onSizeChanged() {
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val rows = (days.size + 6) / 7
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mRootLayout)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mSnapshotButton = w / 7
        // Centres the digits vertically: half the cell plus half the text height, less the descent.
        val fm = mTextPaint.fontMetrics
        mTitleText = (mRootLayout / 2 + (fm.descent - fm.ascent) / 2 - fm.descent).toInt()
        onSizeChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && mSnapshotButton > 0) {
            val column = (event.x / mSnapshotButton).toInt().coerceAtMost(6)
            val index = (event.y / mRootLayout).toInt() * 7 + column
            days.getOrNull(index)?.let { onDayClick?.invoke(it) }
        }
        return true
    }
}
