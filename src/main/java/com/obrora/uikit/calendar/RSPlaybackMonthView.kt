/*
 * Draws month grid cells for a playback calendar: selected days get a filled circle, marked days
 * get a small dot near the bottom of the cell, and day numbers are padded to two digits. mRadius
 * is set in onSizeChanged and used by drawSelected and by the outline ring in drawDayText.
 * dotPaint is created once and recolored before each dot is drawn. Among the text paints, init
 * sets fake bold only on the selected-day paint.
 */
package com.obrora.uikit.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.Log
import com.obrora.uikit.R
import com.obrora.uikit.calendar.calendarview.MonthView
import model.CalendarDay
import com.blankj.utilcode.util.SizeUtils

class RSPlaybackMonthView(mContext: Context) : MonthView(mContext) {
    /**
     * Radius in pixels for the selected circle and the outline ring. It is 0 until onSizeChanged
     * runs.
     */
    var mRadius: Int = 0
    /**
     * Paint reused for the marker dot in both drawSchemeCircle and drawSelected.
     */
    val dotPaint = Paint()

    init {
        mSchemeTextPaint.isFakeBoldText = false
        mTextPaint.isFakeBoldText = false
        mCurrentMonthSchemeTextPaint.isFakeBoldText = false
        mCurDayTextPaint.isFakeBoldText = false
        mSelectedTextPaint.isFakeBoldText = true
        mLunarTextPaint.isFakeBoldText = false
        dotPaint.isAntiAlias = true
        dotPaint.style = Paint.Style.FILL
        dotPaint.textAlign = Paint.Align.CENTER
    }

    public override fun onPreDraw() {
    }

    /**
     * 用于计算日历的一些参数
     */
    public override fun onSizeChanged() {
        // Integer math truncates before doubling: a smaller side of 48 gives 48 / 5 = 9, then 18.
        mRadius = minOf(mSnapshotButton, mRootLayout) / 5 * 2
        mSchemeCirclePaint.style = Paint.Style.STROKE
    }


    /**
     * 绘制标记小圆点
     *
     * @param canvas        canvas
     * @param calendarDay   日历日历calendar
     * @param x             日历Card x起点坐标
     * @param y             日历Card y起点坐标
     */
    override fun drawSchemeCircle(
        canvas: Canvas,
        calendarDay: CalendarDay,
        x: Int,
        y: Int
    ) {
        if (calendarDay.hasScheme) {
            dotPaint.color = resources.getColor(R.color.dialog_btn_color)
            // The dot sits 8 raw pixels above y + mRootLayout, and its radius is 2 dp converted to
            // pixels. So its size scales with screen density while its offset does not.
            canvas.drawCircle((x + mSnapshotButton / 2).toFloat(), (y + mRootLayout - 8).toFloat(), SizeUtils.dp2px(2.0f).toFloat(), dotPaint)
        }
    }

    /**
     * @param canvas        canvas
     * @param calendarDay   日历信息
     * @param x             日历Card x起点坐标
     * @param y             日历Card y起点坐标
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
        paint.color = resources.getColor(R.color.dialog_btn_color)
        paint.style = Paint.Style.FILL
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), paint)
        // A marked day that is also selected gets its dot drawn again after the filled circle, so
        // the dot is painted on top of the circle.
        if (hasScheme) {
            dotPaint.color = resources.getColor(R.color.dialog_btn_color)
            canvas.drawCircle((x + mSnapshotButton / 2).toFloat(), (y + mRootLayout - 8).toFloat(), SizeUtils.dp2px(2.0f).toFloat(), dotPaint)
        }
        return false
    }



    /**
     * 绘制文本, 绘制时要先算好文本的坐标startY
     *
     * @param canvas        canvas
     * @param calendarDay   日历calendar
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
        val startY: Int = mTitleText + y
        val cx: Int = x + mSnapshotButton / 2
        // Only a day that is marked and selected and is not today reaches this branch. Today is
        // handled next, whatever its marking or selection.
        if (calendarDay.hasScheme && calendarDay.isSelected && !isToday) {
            Log.e("RSPlaybackMonthView", "onDrawText1: ")
            // A new stroke paint is built on each call to outline the cell circle in
            // dialog_btn_color at mRadius.
            val mSurplusPaint = Paint()
            mSurplusPaint.isAntiAlias = true
            mSurplusPaint.style = Paint.Style.STROKE
            mSurplusPaint.color = resources.getColor(R.color.dialog_btn_color)
            canvas.drawCircle(cx.toFloat(), (y + mRootLayout / 2).toFloat(), mRadius.toFloat(), mSurplusPaint)
            // %02d pads single digits, so day 5 prints as 05.
            canvas.drawText(String.format("%02d", calendarDay.day), cx.toFloat(), startY.toFloat(), mSelectedTextPaint)
        } else if (isToday) {
                canvas.drawText(String.format("%02d", calendarDay.day), cx.toFloat(), startY.toFloat(), mCurDayTextPaint)
        } else {
            // All remaining days use mSchemeTextPaint when marked and mTextPaint otherwise.
            canvas.drawText(String.format("%02d", calendarDay.day), cx.toFloat(), startY.toFloat(), if (calendarDay.hasScheme) mSchemeTextPaint else mTextPaint)
        }
    }

}
