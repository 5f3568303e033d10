package com.obrora.uikit.calendar.calendarview

import android.graphics.Canvas
import android.content.Context
import model.CalendarDay

/**
 * A month page showing a selected range of days. Each day of the range gets a background told
 * whether the day before (isRangeEnd) and the day after (isInRange) are in the range too.
 */
abstract class RangeMonthView(context: Context) : BaseView(context) {

    protected abstract fun drawSchemeCircle(canvas: Canvas, x: Int, y: Int)

    protected abstract fun drawRangeBackground(canvas: Canvas, x: Int, y: Int, isRangeEnd: Boolean, isInRange: Boolean)

    protected abstract fun drawDayText(
        canvas: Canvas, calendarDay: CalendarDay, x: Int, y: Int, isCurrentMonth: Boolean, isToday: Boolean
    )

    protected fun isRangeDay(calendarDay: CalendarDay) = calendarDay.isSelected

    override fun onDraw(canvas: Canvas) {
        onPreDraw()
        days.forEachIndexed { index, day ->
            if (day == null) return@forEachIndexed
            val x = index % 7 * mSnapshotButton
            val y = index / 7 * mRootLayout
            if (isRangeDay(day)) {
                val before = days.getOrNull(index - 1)?.isSelected == true
                val after = days.getOrNull(index + 1)?.isSelected == true
                drawRangeBackground(canvas, x, y, before, after)
            } else if (day.hasScheme) {
                drawSchemeCircle(canvas, x, y)
            }
            drawDayText(canvas, day, x, y, true, isToday(day))
        }
    }
}
