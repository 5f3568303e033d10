/*
 * Draws one white 40 by 25 pixel filled rectangle whose top-left corner is placed from two
 * percentages. setPosition stores the rectangle and requests a redraw, and onDraw only paints what
 * was stored.
 */
package com.obrora.uikit.ptzcontrol

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RectangularView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var posX = 0f // 矩形的 X 坐标
    private var posY = 0f // 矩形的 Y 坐标
    private val paint = Paint().apply {
        isAntiAlias = true // 抗锯齿
        color = Color.WHITE
        style = Paint.Style.FILL
        strokeWidth = 3f
    }
    private val bounds = RectF(0f, 0f, 0f, 0f)

    fun setPosition(uslPercent: Int?, utsPercent: Int?) {
        // Maps the percent onto the width minus the rectangle width, e.g. width 440 at 50 gives x
        // 200; a null percent throws at the !! operator.
        posX = width.toFloat().minus(40f) * uslPercent!! / 100
        posY = height.minus(25f) * utsPercent!! / 100
        // Both ranges leave room for the 40×25 rectangle stored here.
        bounds.set(posX, posY, posX + 40f, posY + 25f)
        // postInvalidate queues a redraw, so setPosition may be called from any thread.
        postInvalidate()
    }

    /**
     * onDraw方法是绘制视图的核心方法
     * onDraw方法中可以使用Android的Canvas类在控件上绘制图形、文字、从而实现自定义的UI效果。
     * 在onDraw方法中，可以使用Canvas对象的各种绘制方法来绘制图形和文字。
     * 常用的绘制方法包括drawRect、drawCircle、drawText等，可以根据需求进行选择和组合。
     * 需要注意的是，在onDraw方法中绘制图形和文字时，需要先创建相应的Paint对象，来指定绘制参数，例如颜色、画笔样式等。
     * @param canvas Canvas
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //  画布
        canvas.drawRect(bounds, paint)
    }
}
