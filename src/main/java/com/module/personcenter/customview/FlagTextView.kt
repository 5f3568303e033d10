/*
 * A tab label that shows a string resource centred at 16sp. When selected, it uses the theme
 * colour and draws a small rounded bar under the text; when not selected, it uses black_1. The
 * label whose text matches person_center_feedback_applog starts out selected. onMeasure enlarges
 * the view to 1.5 times the height its text needs, and onDraw places the bar in that extra space.
 */
package com.module.personcenter.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.module.personcenter.R
import com.blankj.utilcode.util.StringUtils

class FlagTextView(context: Context, attrs: AttributeSet?, textId: Int) :
    AppCompatTextView(context, attrs) {
    private val themeColor: Int
    /**
     * These fields keep the size from super.onMeasure, before the 1.5 factor is applied, and
     * onDraw positions the bar from them.
     */
    private var measuredWidth: Int = 0
    private var measuredHeight: Int = 0

    /**
     * The page that is shown while this tab is selected. SelectItemTabLayout assigns it and
     * toggles its visibility.
     */
    var childView: View? = null

    init {
        gravity = Gravity.CENTER_HORIZONTAL
        text = context.getText(textId)

        if (StringUtils.equals(text, context.getString(R.string.person_center_feedback_applog))) {
            isSelected = true
        }

        textSize = 16f
        themeColor = resources.getColor(R.color.theme_color)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paint = Paint()
        paint.color = themeColor
        paint.strokeWidth = 10f

        // The bar is 60px wide, centred, and runs from 10 to 20px below the text height. For
        // example, with a width of 200 and a height of 40, it spans x 70 to 130 and y 50 to 60.
        // That fits inside the enlarged height of 60.
        if (isSelected) {
            // The text colour is chosen here from isSelected, so a change to the selection shows
            // once the view redraws.
            setTextColor(themeColor)
            canvas.drawRoundRect(RectF(
                measuredWidth / 2f - 30, measuredHeight.toFloat() + 10, measuredWidth / 2f + 30, measuredHeight.toFloat() + 20
            ), 30f, 30f, paint)
        } else {
            setTextColor(resources.getColor(R.color.black_1))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        measuredHeight = getMeasuredHeight()
        measuredWidth = getMeasuredWidth()

        setMeasuredDimension(measuredWidth, (measuredHeight * 1.5f).toInt())
    }

    private fun setSelectedColor(value: Int) {
        setSelectedColor(value)
    }
}
