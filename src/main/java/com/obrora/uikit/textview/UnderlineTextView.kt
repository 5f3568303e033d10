/*
 * Draws a filled underline bar along the bottom of a TextView, in a color and height read from
 * XML. The bar starts after the width of the XML start drawable and runs to the right edge. Later
 * setPadding calls add the bar height to the bottom padding.
 */
package com.obrora.uikit.textview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import com.obrora.uikit.R

@SuppressLint("AppCompatCustomView")
class UnderlineTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private val paintLazy = lazy(LazyThreadSafetyMode.NONE) {
        Paint()
    }

    private var underlineColor = textColors.defaultColor
    private var drawableWidth = 0
    private var underlineHeight = 0
    init {
        if (attrs != null) {
            val typedArray: TypedArray = getContext().theme.obtainStyledAttributes(
                attrs,  R.styleable.UnderlineTextView, 0, 0
            )
            val drawable = typedArray.getDrawable(R.styleable.UnderlineTextView_android_drawableStart)
            if (drawable != null) {
                // drawableWidth equals the drawable's intrinsic width; createBitmap throws if the
                // drawable reports no intrinsic size.
                val bitmap: Bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                drawableWidth = bitmap.width
            }

            underlineColor = typedArray.getColor(
                R.styleable.UnderlineTextView_underline_color, textColors.defaultColor
            )
            // The default is 2dp in pixels, e.g. 6 at density 3, truncated by toInt.
            underlineHeight = typedArray.getDimension(
                R.styleable.UnderlineTextView_underline_height,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
            ).toInt()
            typedArray.recycle()
        }
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPaint.color = underlineColor
        // The bar covers the last underlineHeight pixels, e.g. y 54 to 60 in a 60 pixel tall view.
        canvas.drawRect(
            drawableWidth.toFloat(),
            (height - underlineHeight).toFloat(),
            width.toFloat(),
            height.toFloat(),
            mPaint
        )
    }

    private val mPaint: Paint
        get() = paintLazy.value
    /**
     * Calls made before init finishes see underlineHeight 0, so only later calls reserve room for
     * the bar.
     */
    override fun setPadding(
        left: Int, top: Int, right: Int,
        bottom: Int
    ) {
        super.setPadding(left, top, right,
            bottom + underlineHeight)
    }
}
