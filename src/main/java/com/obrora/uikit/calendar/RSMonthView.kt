/*
 * Draws each day cell of a month grid for the MonthView base: a filled circle behind marked and
 * selected days, and the day number in a paint picked from the day's state. mRadius, which both
 * circle methods use, stays 0 until onSizeChanged sets it. The init block turns off fake bold on
 * all six inherited text paints, so every day number is drawn in the regular weight.
 */
package com.obrora.uikit.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.obrora.uikit.R
import com.obrora.uikit.calendar.calendarview.MonthView
import model.CalendarDay

class RSMonthView(context: Context) : MonthView(context) {
    init {
        mSchemeTextPaint.isFakeBoldText = false
        mTextPaint.isFakeBoldText = false
        mCurrentMonthSchemeTextPaint.isFakeBoldText = false
        mCurDayTextPaint.isFakeBoldText = false
        mSelectedTextPaint.isFakeBoldText = false
        mLunarTextPaint.isFakeBoldText = false
    }

    public override fun onPreDraw() {
    }

    /**
     * Circle radius in pixels, shared by drawSchemeCircle and drawSelected.
     */
    var mRadius: Int = 0

    /**
     * 用于计算日历的一些参数
     */
    public override fun onSizeChanged() {
        // Division runs before multiplication, so the result is truncated first: if the smaller of
        // mSnapshotButton and mRootLayout is 57, then 57 / 5 = 11 and 11 * 2 = 22, not 22.8.
        mRadius = minOf(mSnapshotButton, mRootLayout) / 5 * 2
        mSchemeCirclePaint.style = Paint.Style.STROKE
    }

    /**
     * @param canvas        canvas
     * @param calendarDay   日历信息
     * @param x             日历Card x起点坐标
     * @param y             日历Card y起点坐标
     */
    override fun drawSchemeCircle(
        canvas: Canvas,
        calendarDay: CalendarDay,
        x: Int,
        y: Int
    ) {
        val cx: Int = x + mSnapshotButton / 2
        val cy: Int = y + mRootLayout / 2
        val paint = mSchemeCirclePaint
        // The style is set to FILL on every call, so the circle drawn here is solid even though
        // onSizeChanged sets this same paint to STROKE.
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), paint)
    }

    /**
     * 选中的日期背景
     * @param canvas        canvas
     * @param calendarDay   日历信息
     * @param x             日历Card x起点坐标
     * @param y             日历Card y起点坐标
     * @param hasScheme     是否有标记
     */
    override fun drawSelected(
        canvas: Canvas,
        calendarDay: CalendarDay,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        val cx: Int = x + mSnapshotButton / 2
        val cy: Int = y + mRootLayout / 2
        val paint = mSelectedCirclePaint
        // The color is read from resources on every call and replaces whatever color the shared
        // selected paint held before.
        paint.color = resources.getColor(R.color.dialog_btn_color)
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), paint)
        return false
    }


    /**
     * 绘制文本, 绘制时要先算好文本的坐标startY
     * @param canvas        canvas
     * @param calendarDay   日历信息
     * @param x             日历Card x起点坐标
     * @param y             日历Card y起点坐标
     * @param isCurrentMonth 是否是当前月份
     * @param isToday        是否是今天
     */

    override fun drawDayText(
        canvas: Canvas,
        calendarDay: CalendarDay,
        x: Int,
        y: Int,
        isCurrentMonth: Boolean,
        isToday: Boolean
    ) {
        val cx: Int = x + mSnapshotButton / 2
        val startY: Int = mTitleText + y
        // Today takes precedence over selection and marking, and its number always uses
        // mCurDayTextPaint.
        if (isToday) {
            canvas.drawText(
                calendarDay.day.toString(),
                cx.toFloat(),
                startY.toFloat(),
                mCurDayTextPaint
            )
        } else {
            // For other days, selected beats marked, and days that are neither keep mTextPaint.
            // The month flag only decides which marked paint is used: a marked day outside the
            // current month gets mSchemeTextPaint.
            var paint = mTextPaint
            val dialogPaint = mSelectedTextPaint
            if (isCurrentMonth) {
                if (calendarDay.isSelected) {
                    paint = dialogPaint
                } else {
                    if (calendarDay.hasScheme) {
                        paint = mCurrentMonthSchemeTextPaint
                    }
                }
                canvas.drawText(calendarDay.day.toString(), cx.toFloat(), startY.toFloat(), paint)
            } else {
                if (calendarDay.isSelected) {
                    paint = dialogPaint
                } else {
                    if (calendarDay.hasScheme) {
                        paint = mSchemeTextPaint
                    }
                }
                canvas.drawText(calendarDay.day.toString(), cx.toFloat(), startY.toFloat(), paint)
            }
        }
    }
}
