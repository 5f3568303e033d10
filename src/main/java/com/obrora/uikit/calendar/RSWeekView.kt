/*
 * Draws the cells of a single week row: a blurred, filled circle behind the selected day, an
 * outline ring for marked days, and the day number. Vertical positions come only from mRootLayout
 * / 2 and mTitleText, because x is the only per-cell coordinate passed in. mRadius stays 0 until
 * onSizeChanged sets it. init attaches a blur filter to the selected-circle paint, so the selected
 * circle gets a soft edge.
 */
package com.obrora.uikit.calendar

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.obrora.uikit.R
import com.obrora.uikit.calendar.calendarview.WeekView
import model.CalendarDay
import kotlin.math.min

class RSWeekView(context: Context) : WeekView(context) {
    var mRadius: Int = 0

    init {
        // 使用软件层绘制, 以便BlurMaskFilter生效
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedCirclePaint);
        // SOLID keeps the inside of the circle opaque and adds a 25-pixel blur outside its edge,
        // so the selected circle reaches beyond mRadius.
        val mSelectedCirclePaintFilter = BlurMaskFilter(25F, BlurMaskFilter.Blur.SOLID)
        mSelectedCirclePaint.setMaskFilter(mSelectedCirclePaintFilter)

        mSchemeTextPaint.isFakeBoldText = false
        mTextPaint.isFakeBoldText = false
        mCurrentMonthSchemeTextPaint.isFakeBoldText = false
        mCurDayTextPaint.isFakeBoldText = false
        mSelectedTextPaint.isFakeBoldText = false
        mLunarTextPaint.isFakeBoldText = false
    }

    /**
     * 用于计算日历的一些参数
     */
    public override fun onSizeChanged() {
        // Truncates before doubling: a smaller side of 64 gives 64 / 5 = 12, then 24.
        mRadius = min(mSnapshotButton, mRootLayout) / 5 * 2
        mSchemeCirclePaint.style = Paint.Style.STROKE
    }

    /**
     * 绘制标记事件的圆点
     *
     * @param canvas        canvas
     * @param calendarDay   日历日历calendar
     * @param x             日历Card x起点坐标
     */
    override fun drawSchemeCircle(canvas: Canvas, calendarDay: CalendarDay, x: Int) {
        val cx = x + mSnapshotButton / 2
        val cy = mRootLayout / 2
        // The ring comes from the STROKE style set in onSizeChanged.
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSchemeCirclePaint)
    }

    /**
     * @param canvas        canvas
     * @param calendarDay   日历日历calendar
     * @param x             日历Card x起点坐标
     */
    override fun drawSelected(canvas: Canvas, calendarDay: CalendarDay, x: Int): Boolean {
        val cx = x + mSnapshotButton / 2
        val cy = mRootLayout / 2
        val paint = mSelectedCirclePaint
        // FILL combined with the blur filter from init gives a solid disc surrounded by a glow.
        paint.color = resources.getColor(R.color.dialog_btn_color)
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), paint)
        return false
    }

    /**
     * 绘制文本, 绘制时要先算好文本的坐标startY
     *
     * @param canvas        canvas
     * @param calendarDay   日历日历calendar
     * @param x             日历Card x起点坐标
     * @param isCurrentMonth 是否是当前月份
     * @param isToday        是否是今天
     */
    override fun drawDayText(
        canvas: Canvas,
        calendarDay: CalendarDay,
        x: Int,
        isCurrentMonth: Boolean,
        isToday: Boolean
    ) {
        val startY = mTitleText
        val cx = x + mSnapshotButton / 2
        if (isToday) {
            canvas.drawText(calendarDay.day.toString(), cx.toFloat(), startY.toFloat(), mCurDayTextPaint)
        } else {
            // Unselected days use a scheme text paint whether or not calendarDay.hasScheme is set,
            // so mTextPaint is never used here. Days of the current month get
            // mCurrentMonthSchemeTextPaint and other days get mSchemeTextPaint.
            val darkColorPaint = mSelectedTextPaint
            if (isCurrentMonth) {
                canvas.drawText(calendarDay.day.toString(), cx.toFloat(), startY.toFloat(), if (calendarDay.isSelected) darkColorPaint else mCurrentMonthSchemeTextPaint)
            } else {
                canvas.drawText(calendarDay.day.toString(), cx.toFloat(), startY.toFloat(), if (calendarDay.isSelected) darkColorPaint else mSchemeTextPaint)
            }
        }
    }

}
