/*
 * onMeasure asks for five square cells of 40 dp, onDraw colours the first star-count glyphs and
 * onTouchEvent turns the touch x into a count. The rating starts at 0, so no star is lit until the
 * first touch.
 */
package com.module.personcenter.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil

/**
 * A row of five stars; touching or dragging across it selects 1 to 5 whole stars and reports the
 * count to the listener.
 */
class StarRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    interface OnStarChangeListener {
        fun onStarChange(bar: StarRatingBar?, star: Float)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private var listener: OnStarChangeListener? = null
    private var star = 0f

    fun setOnStarChangeListener(listener: OnStarChangeListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wanted size is 200 by 40 dp; resolveSize lets an exact or smaller parent size win.
        val size = (resources.displayMetrics.density * 40).toInt()
        setMeasuredDimension(resolveSize(size * 5, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width / 5f
        paint.textSize = height * 0.8f
        for (i in 0 until 5) {
            // star holds a whole number, so with star 3 the glyphs at 0, 1 and 2 are lit.
            paint.color = if (i < star) Color.rgb(0xFF, 0xB3, 0x00) else Color.LTGRAY
            canvas.drawText("\u2605", cell * i + cell / 2, height * 0.8f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
            // Width 500 gives cells of 100: x 250 is 2.5, rounded up to 3; x at or left of 0 gives
            // 1 and anything past the last cell gives 5.
            val picked = ceil(event.x / (width / 5f)).coerceIn(1f, 5f)
            // Dragging within one star neither redraws nor reports again.
            if (picked != star) {
                star = picked
                invalidate()
                listener?.onStarChange(this, star)
            }
        }
        // Returning true for DOWN keeps the MOVE events coming.
        return true
    }
}
