/*
 * Draws a month page cell by cell from the day list, skipping empty cells. Each day gets its
 * scheme mark or selection background first and its digits on top. Subclasses supply the three
 * drawing steps.
 */
package com.obrora.uikit.calendar.calendarview

import android.content.Context
import android.graphics.Canvas
import model.CalendarDay

/**
 * A month page with one selected day. A selected day with a scheme gets its scheme drawn only when
 * drawSelected returns true.
 */
abstract class MonthView(context: Context) : BaseView(context) {

    protected abstract fun drawSchemeCircle(canvas: Canvas, calendarDay: CalendarDay, x: Int, y: Int)

    protected abstract fun drawSelected(canvas: Canvas, calendarDay: CalendarDay, x: Int, y: Int, hasScheme: Boolean): Boolean

    protected abstract fun drawDayText(
        canvas: Canvas, calendarDay: CalendarDay, x: Int, y: Int, isCurrentMonth: Boolean, isToday: Boolean
    )

    override fun onDraw(canvas: Canvas) {
        onPreDraw()
        days.forEachIndexed { index, day ->
            if (day == null) return@forEachIndexed
            // Index 9 is column 2, row 1, so the cell's top-left corner is (2 × cell width, 1 ×
            // cell height).
            val x = index % 7 * mSnapshotButton
            val y = index / 7 * mRootLayout
            if (day.hasScheme) {
                // An unselected scheme day always gets its circle. A selected one gets it only if
                // drawSelected, called first, returns true.
                if (!day.isSelected || drawSelected(canvas, day, x, y, true)) {
                    drawSchemeCircle(canvas, day, x, y)
                }
            } else if (day.isSelected) {
                drawSelected(canvas, day, x, y, false)
            }
            // isCurrentMonth is always passed as true.
            drawDayText(canvas, day, x, y, true, isToday(day))
        }
    }
}
