/*
 * Shows a wide image that can only be panned horizontally, and lets a tap pick a horizontal
 * position on it. Dragging rebuilds the image matrix from the matrix saved at ACTION_DOWN plus the
 * total horizontal delta. That delta is clamped so an image edge cannot move inward past the
 * matching view edge. A quick, short tap sizes a selection rectangle from widthRatio, draws it in
 * onDraw and reports the rectangle's centre to the listener as a fraction of the drawable's width.
 * This class only applies translations to the matrix, so drawable pixels and view pixels share one
 * scale.
 */
package com.obrora.uikit.panoramaview

import android.graphics.BitmapFactory
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import java.util.Locale
import kotlin.math.abs
import kotlin.math.sqrt

class PanoramaImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    /**
     * A gesture counts as a tap only if it lasts under this many milliseconds and moves less than
     * tapSlopDp dp in total.
     */
    private val tapTimeoutMs = 1000 // 触摸检测的时间间隔
    private val tapSlopDp = 10 // 触摸检测的移动误差
    // 当前图片矩阵
    private val currentMatrix = Matrix()
    // 临时变量，记录按下时的图片矩阵
    private val startMatrix = Matrix()
    // 画笔
    private val paint = Paint()
    // 触摸模式
    private val mode = 2
    // 是否显示点
    private var showDot = false
    // 是否显示选择范围
    private var showRange = false
    // 选择范围的宽度
    private var rectWidth = 200f
    // 视图高度
    private var viewHeight = 200f
    // 选择范围占图片宽度的百分比
    var widthRatio = 25
        set(value) {
            // Out-of-range values are ignored rather than clamped, so setting 150 keeps the
            // previous ratio.
            if (value in 0..100) {
                field = value
            }
        }
    // 按下的点
    private val downPoint = PointF()
    // 记录按下的时间
    private var downTime = System.currentTimeMillis()
    // 临时变量，记录选择范围区域
    private val rect = RectF()
    // 点选择监听
    private var pointSelectListener: OnPointSelectListener? = null

    init {
        // The MATRIX scale type makes ImageView draw with imageMatrix, which all the pan logic
        // relies on.
        scaleType = ImageView.ScaleType.MATRIX
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = dpToPx(3f)
        paint.color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val point = downPoint
        // showDot takes precedence over showRange. ACTION_DOWN clears both flags.
        when {
            showDot -> canvas.drawCircle(point.x, point.y, dpToPx(3.5f), paint)

            showRange -> {
                // Top and bottom are inset by half the stroke width so the whole stroke stays
                // inside the view.
                val top = paint.strokeWidth / 2
                val bottom = viewHeight - paint.strokeWidth / 2
                var left = point.x - rectWidth / 2
                // The rectangle is centred on the down point, then shifted to stay inside. For
                // example, width 1080, rectWidth 300 and x 1000 give left 850 and right 1150,
                // which becomes right 1080 and left 780.
                left = if (left > 0) left else 0f
                var right = left + rectWidth
                if (right > width) {
                    right = width.toFloat()
                    left = width - rectWidth
                }
                rect.set(left, top, right, bottom)
                canvas.drawRoundRect(rect, dpToPx(5f), dpToPx(5f), paint)
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Any size change resets the pan to the image's origin and records the height used by the
        // range rectangle.
        if (w != oldw || h != oldh) {
            val matrix = currentMatrix
            matrix.setTranslate(0f, 0f)
            imageMatrix = matrix
            viewHeight = h.toFloat()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.actionMasked
        val downPoint = downPoint
        val startMatrix = startMatrix
        val matrix = currentMatrix

        return when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Copies the displayed matrix into both the working and start matrices, so moves
                // and the tap calculation start from the current pan.
                matrix.set(imageMatrix)
                startMatrix.set(matrix)
                downPoint.set(event.x, event.y)
                showDot = false
                showRange = false
                downTime = System.currentTimeMillis()
                // Returning true claims the gesture so that MOVE and UP events reach this view.
                true
            }

            MotionEvent.ACTION_MOVE -> {
                var deltaX = event.x - downPoint.x
                // The slop is compared in dp, the same way ACTION_UP measures it.
                if (abs(deltaX) / resources.displayMetrics.density > tapSlopDp) {
                    // The delta is measured from the down point, not from the last event. That is
                    // why the matrix is reset to startMatrix before translating by the total
                    // delta.
                    matrix.set(startMatrix)
                    val drawable = drawable
                    if (drawable != null) {
                        val imageRect = RectF()
                        imageRect.set(
                            0f,
                            0f,
                            drawable.intrinsicWidth.toFloat(),
                            drawable.intrinsicHeight.toFloat()
                        )

                        // imageRect now holds the image's on-screen bounds as of ACTION_DOWN,
                        // which the clamps below use.
                        startMatrix.mapRect(imageRect)
                        // For example, left -500 and deltaX 700 would leave a 200 px gap, so
                        // deltaX becomes 500 and the left edge lands at 0.
                        if (imageRect.left + deltaX >= 0 && deltaX > 0) {
                            // 向右滑动超出左边界时，将图片左侧对齐到 0
                            deltaX = -imageRect.left
                        }
                        // For example, width 1080, right 1580 and deltaX -700 give 880, so deltaX
                        // becomes -500 and the right edge lands at 1080.
                        if (imageRect.right + deltaX <= width && deltaX < 0) {
                            // 向左滑动超出右边界时，将图片右侧对齐到视图右侧
                            deltaX = width - imageRect.right
                        }
                    }

                    matrix.postTranslate(deltaX, 0f)
                    imageMatrix = matrix
                }

                true
            }

            MotionEvent.ACTION_UP -> {
                val tapTime = System.currentTimeMillis() - downTime
                val deltaX = event.x - downPoint.x
                val deltaY = event.y - downPoint.y
                val touchDistance = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble()).toFloat()
                // At density 3, a 24 px drift is 8 dp and still counts as a tap. A drag of more
                // than 10 dp horizontally always fails this test, so for a tap startMatrix still
                // matches the shown image.
                if (tapTime < tapTimeoutMs && touchDistance / resources.displayMetrics.density < tapSlopDp) {
                    // 检测到点击动作
                    val drawable = drawable
                    when {
                        drawable != null -> {
                            // rectWidth is in drawable pixels, which match view pixels under a
                            // translate-only matrix. An intrinsic width of 4000 with ratio 25
                            // gives 1000.
                            rectWidth = drawable.intrinsicWidth * widthRatio / 100f
                            if (mode == 2) {
                                showRange = true
                                invalidate()
                            } else {
                                showDot = true
                                invalidate()
                            }
                        }
                    }


                    val currentDrawable = this.drawable
                    if (currentDrawable != null) {
                        val imageRect = RectF()
                        imageRect.set(
                            0f,
                            0f,
                            currentDrawable.intrinsicWidth.toFloat(),
                            currentDrawable.intrinsicHeight.toFloat()
                        )

                        startMatrix.mapRect(imageRect)
                        // Clamps the rectangle the same way onDraw does, but around the up
                        // position rather than the down point.
                        val x = (event.x - rectWidth / 2).let {
                            var x = 0f
                            if (it > 0) {
                                x = it
                            }
                            if (x + rectWidth > width) {
                                // 选择范围超出右侧时，贴齐右侧
                                x = width - rectWidth
                            }
                            x
                        }



                        val selectedX = x + rectWidth / 2
                        // Converts the centre to a fraction of the drawable. With left -1000,
                        // intrinsic width 4000 and centre 600, the result is 1600 / 4000 = 0.40.
                        val selectedPercentage = (selectedX - imageRect.left) / currentDrawable.intrinsicWidth

                        // 将 selectedPercentage 保留两位小数
                        val formattedPercentage = String.format(Locale.ENGLISH, "%.2f", selectedPercentage).toFloat()

                        // The value passed on is rounded to two decimals. Locale.ENGLISH in the
                        // format call gives the dot separator that toFloat parses.
                        pointSelectListener?.onPointSelected(formattedPercentage)
                    }

                    // The tap's result comes from performClick, which runs any OnClickListener and
                    // returns whether one ran.
                    performClick()
                } else {
                    // Long or travelling touches fall back to ImageView's own handling for the
                    // return value.
                    super.onTouchEvent(event)
                }

            }

            else -> super.onTouchEvent(event)
        }
    }

    /** Shows the picture stored at [path]; nothing changes when there is none. */
    fun setImagePath(path: String?) {
        if (path.isNullOrEmpty()) return
        BitmapFactory.decodeFile(path)?.let { setImageBitmap(it) }
    }

    fun setOnPointSelectListener(listener: OnPointSelectListener) {
        pointSelectListener = listener
    }

    private fun dpToPx(dp: Float): Float {
        val density = resources.displayMetrics.density
        // The 0.5f offset is added to a float result, so 3 dp at density 3 gives 9.5.
        return dp * density + 0.5f
    }

    /**
     * Declared as a fun interface so a lambda can be passed to setOnPointSelectListener.
     */
    fun interface OnPointSelectListener {
        fun onPointSelected(ratio: Float)
    }

}
