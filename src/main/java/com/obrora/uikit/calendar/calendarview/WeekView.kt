package com.obrora.uikit.calendar.calendarview

import android.content.Context
import android.graphics.Canvas
import model.CalendarDay

/**
 * A one-row page: the week that holds the selected day.
 */
abstract class WeekView(context: Context) : BaseView(context) {

    protected abstract fun drawSchemeCircle(canvas: Canvas, calendarDay: CalendarDay, x: Int)

    protected abstract fun drawSelected(canvas: Canvas, calendarDay: CalendarDay, x: Int): Boolean

    protected abstract fun drawDayText(canvas: Canvas, calendarDay: CalendarDay, x: Int, isCurrentMonth: Boolean, isToday: Boolean)

    override fun onDraw(canvas: Canvas) {
        onPreDraw()
        days.forEachIndexed { index, day ->
            if (day == null) return@forEachIndexed
            val x = index * mSnapshotButton
            if (day.hasScheme) {
                if (!day.isSelected || drawSelected(canvas, day, x)) {
                    drawSchemeCircle(canvas, day, x)
                }
            } else if (day.isSelected) {
                drawSelected(canvas, day, x)
            }
            drawDayText(canvas, day, x, true, isToday(day))
        }
    }
}
