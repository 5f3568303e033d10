/*
 * Draws expanding stroked circles around centerX, centerY that fade as they grow. The ripples list
 * holds one radius per ring, oldest first; each onDraw paints and grows every ring, adds a new
 * ring at radius 0 and drops the oldest once it passes the max radius. onSizeChanged sets the step
 * size, and onDraw does not invalidate itself, so rings advance only when the view is redrawn.
 */
package com.obrora.uikit.ripple

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.obrora.uikit.R
import ui.ripple.RippleFrameCallback

class RippleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Stays 0 until onSizeChanged runs, so rings do not grow before the first size change.
     */
    private var rippleSpeed: Int = 0   // 动画前进速度
    var centerX = 0f // x坐标
    var centerY = 0f // y坐标
    private val baseRadius = 150f // 最大透明度
    private val ripples = ArrayList<Int>()// 创建并初始化空的列表
    private var contentColor = 0 // 涟漪颜色
    private var strokeWidth = 0f // 涟漪的宽度
    private var bgColor = DEFAULT_BG_COLOR // 背景颜色
    private var rippleDuration = 7000 // 涟漪时长
    val mFrameCallback: RippleFrameCallback
    private lateinit var mCirclePaint: Paint

    init {
        if (attrs != null) {
            val t = context.obtainStyledAttributes(attrs, R.styleable.RippleStyle)
            bgColor = t.getColor(R.styleable.RippleStyle_rippleBgColor, DEFAULT_BG_COLOR)
            //涟漪颜色
            contentColor =
                t.getColor(R.styleable.RippleStyle_rippleContentColor, 335544319)
            strokeWidth = t.getDimension(R.styleable.RippleStyle_rippleStrokeWidth, 5f)
            rippleDuration = t.getInteger(R.styleable.RippleStyle_rippleDuration, 7000)
            t.getInt(R.styleable.RippleStyle_rippleMaxNum, 5)
            t.recycle()
        }
        // Set up after the attributes are read so the paint takes the styled stroke width and
        // color.
        mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mCirclePaint.style = Paint.Style.STROKE
        mCirclePaint.strokeWidth = strokeWidth
        mCirclePaint.color = contentColor
        mFrameCallback = RippleFrameCallback(this)
        // Seeds the list with one ring so the first-element and last-element reads in onDraw
        // always have something to index.
        ripples.add(0)
    }

    private fun getMaxRadius(): Int {
        // Half the longer side, e.g. 500 for a 1000 by 600 view.
        return if (width > height) width / 2 else height / 2
    }

    /**
     * onDraw方法是绘制视图的核心方法。
     * onDraw方法中可以使用Android的Canvas类在控件上绘制图形、文字、从而实现自定义的UI效果。
     * 在onDraw方法中，可以使用Canvas对象的各种绘制方法来绘制图形和文字。
     * 常用的绘制方法包括drawRect、drawCircle、drawText等，可以根据需求进行选择和组合。
     * 需要注意的是，在onDraw方法中绘制图形和文字时，需要先创建相应的Paint对象，来指定绘制参数，例如颜色、画笔样式等。
     * onDraw方法中可以使用Android的Canvas类在控件上绘制图形。
     * 需要注意的是，在onDraw方法中绘制图形时，需要先创建相应的Paint对象，来指定绘制参数，例如颜色、画笔样式等
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        setBackgroundColor(bgColor)
        val rippleSize = ripples.size
        for (i in 0 until rippleSize) {
            val intValue = ripples[i]
            val maxWidth = intValue.toFloat()
            // Alpha falls linearly from 150 at the centre to 0 at the max radius, e.g. 75 for
            // radius 250 of 500.
            var alpha = (baseRadius - baseRadius * maxWidth / getMaxRadius()).toInt()
            mCirclePaint.alpha = alpha
            // 绘制圆； 参数： 圆心x坐标，圆心y坐标，圆半径
            canvas.drawCircle(centerX, centerY, maxWidth, mCirclePaint)
            if (alpha >= 0 && intValue <= getMaxRadius()) {
                ripples[i] = intValue + rippleSpeed
            }
        }
        val condition = getMaxRadius() / 5
        // 当前波纹最后一个值大于 condition ，添加新的波纹
        if (ripples[ripples.size - 1] > condition) {
            ripples.add(0)
        }
        // 最外层波纹超出最大半径后移除
        if (ripples[0] > getMaxRadius()) {
            ripples.removeAt(0)
        }
    }

    /**
     * 流程： 根据波纹的最大半径计算每帧的扩散步长
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This uses integer arithmetic. A max radius of 500 with a duration of 7000 gives
        // 8000 / 7000 = 1 px per draw, and the step is never below 1 px.
        rippleSpeed = (getMaxRadius() * 16 / rippleDuration).coerceAtLeast(1)
    }

    companion object {
        const val DEFAULT_BG_COLOR = Color.TRANSPARENT
    }
}
