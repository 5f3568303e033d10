/*
 * Draws month grid cells for a range-selection calendar built on RangeMonthView.
 * drawRangeBackground joins range days with horizontal bands and caps the ends with circles.
 * drawSchemeCircle outlines marked days. drawDayText picks each number's paint from today,
 * selection, marking and isRangeDay. All shapes are sized by mRadius, which onSizeChanged sets;
 * that method also clears fake bold on the six text paints, so the regular weight takes effect
 * when it runs rather than at construction.
 */
package com.obrora.uikit.calendar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import com.obrora.uikit.R
import com.obrora.uikit.calendar.calendarview.RangeMonthView
import model.CalendarDay

class RSRangeMonthView(mContext: Context) : RangeMonthView(mContext) {
    var mRadius: Int = 0

    /**
     * 用于计算日历的一些参数
     */
    public override fun onSizeChanged() {
        // Integer math: with mSnapshotButton 100 and mRootLayout 80, this gives 80 / 5 * 2 = 32.
        mRadius = minOf(mSnapshotButton, mRootLayout) / 5 * 2
        mSchemeCirclePaint.style = Paint.Style.STROKE
        mSchemeTextPaint.isFakeBoldText = false
        mTextPaint.isFakeBoldText = false
        mCurrentMonthSchemeTextPaint.isFakeBoldText = false
        mCurDayTextPaint.isFakeBoldText = false
        mSelectedTextPaint.isFakeBoldText = false
        mLunarTextPaint.isFakeBoldText = false
    }

    /**
     * 绘制标记的事件的圆点
     *
     * @param canvas        canvas
     * @param x             日历Card x起点坐标
     * @param y             日历Card y起点坐标
     */
    override fun drawSchemeCircle(
        canvas: Canvas,
        x: Int,
        y: Int
    ) {
        val cx = x + mSnapshotButton / 2
        val cy = y + mRootLayout / 2
        // mSchemeCirclePaint keeps the STROKE style set in onSizeChanged, so marked days get a
        // ring rather than a filled disc.
        canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), mSchemeCirclePaint)
    }

    /**
     * 绘制范围选中背景
     *
     * @param canvas     canvas
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     */
    override fun drawRangeBackground(
        canvas: Canvas,
        x: Int,
        y: Int,
        isRangeEnd: Boolean,
        isInRange: Boolean
    ) {
        // Worked case: x = 0, mSnapshotButton = 100, mRootLayout = 80 and mRadius = 32 give cx =
        // 50 and cy = 40. Every band then spans y 8 to 72, the circle's full height.
        val cx = x + mSnapshotButton / 2
        val cy = y + mRootLayout / 2
        val paint = mSelectedCirclePaint

        if (isRangeEnd) {
            // Both flags set: a full-width band from x to x + mSnapshotButton with no circle, so
            // the cell merges into its neighbours on both sides.
            if (isInRange) {
                canvas.drawRect(
                    x.toFloat(),
                    (cy - mRadius).toFloat(),
                    (x + mSnapshotButton).toFloat(),
                    (cy + mRadius).toFloat(),
                    paint
                )
            } else {
                // Only isRangeEnd set: a band over the left half plus a circle, which forms a cap
                // joined from the left.
                canvas.drawRect(
                    x.toFloat(), (cy - mRadius).toFloat(), cx.toFloat(), (cy + mRadius).toFloat(),
                    paint
                )
                canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), paint)
            }
        } else {
            // isRangeEnd false: with isInRange, the right half is banded so the circle joins the
            // cell to its right; without it, only the circle is drawn.
            if (isInRange) {
                canvas.drawRect(
                    cx.toFloat(),
                    (cy - mRadius).toFloat(),
                    (x + mSnapshotButton).toFloat(),
                    (cy + mRadius).toFloat(),
                    paint
                )
            }
            canvas.drawCircle(cx.toFloat(), cy.toFloat(), mRadius.toFloat(), paint)
        }
    }

    /**
     * 绘制文本, 绘制时要先算好文本的坐标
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
        val startY: Int = mTitleText + y
        val cx: Int = x + mSnapshotButton / 2
        val isInRange = isRangeDay(calendarDay)
        val hasScheme = calendarDay.hasScheme
        val dialogPaint = mSelectedTextPaint
        // A marked, selected day that is not today gets a freshly built stroke ring and a
        // two-digit number such as 07. Every other branch prints the number without padding, such
        // as 7.
        if (hasScheme && calendarDay.isSelected && !isToday) {
            val mSurplusPaint = Paint()
            mSurplusPaint.isAntiAlias = true
            mSurplusPaint.style = Paint.Style.STROKE
            mSurplusPaint.color = resources.getColor(R.color.dialog_btn_color)
            canvas.drawCircle(cx.toFloat(), (y + mRootLayout / 2).toFloat(), mRadius.toFloat(), mSurplusPaint)
            canvas.drawText(String.format("%02d", calendarDay.day), cx.toFloat(), startY.toFloat(), dialogPaint)
        } else {
            var mSchemePaint = mTextPaint
            // Today uses mCurDayTextPaint only when it is marked; an unmarked today keeps
            // mTextPaint.
            if (isToday) {
                if (hasScheme) {
                    mSchemePaint = mCurDayTextPaint
                }
                canvas.drawText(calendarDay.day.toString(), cx.toFloat(), startY.toFloat(), mSchemePaint)
            } else if (isCurrentMonth) {
                if (calendarDay.isSelected) {
                    mSchemePaint = dialogPaint
                } else {
                    // An unselected day needs both a mark and isRangeDay to leave mTextPaint, so a
                    // marked day outside the range keeps the plain paint.
                    if (hasScheme && isInRange) {
                        mSchemePaint = mCurrentMonthSchemeTextPaint
                    }
                }
                canvas.drawText(calendarDay.day.toString(), cx.toFloat(), startY.toFloat(), mSchemePaint)
            } else {
                if (calendarDay.isSelected) {
                    mSchemePaint = dialogPaint
                } else {
                    // Same rule as for the current month, but with mSchemeTextPaint for days of
                    // other months.
                    if (hasScheme && isInRange) {
                        mSchemePaint = mSchemeTextPaint
                    }
                }
                canvas.drawText(calendarDay.day.toString(), cx.toFloat(), startY.toFloat(), mSchemePaint)
            }
        }
    }

}
