/*
 * Lays its children out in one row of equal-width slots, with the row height set to twice the text
 * size of the first child. onMeasure takes the width from the incoming spec and the height from
 * child 0. onLayout then measures and places each child in its own slot.
 */
package com.module.personcenter.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class TapsMenu(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        // Every child gets an equal-width slot; its text is placed around the slot's centre.
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            (v as FlagTextView).apply {
                // Gives a rough text width. Four characters at 30px come to 40px, so in a 600px
                // row with three children, child 1 spans 300 − 40 = 260 to 400.
                val textWidth = text.length.toFloat() * textSize / 3
                measure(this@TapsMenu.measuredWidth / childCount, textSize.toInt() * 2)
                v.layout(
                    ((i * 2 + 1) * (this@TapsMenu.measuredWidth / childCount / 2) - textWidth).toInt(),
                        0, this@TapsMenu.measuredWidth / childCount * (i + 1), textSize.toInt() * 2
                )
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        (this.getChildAt(0) as FlagTextView).apply {
            this@TapsMenu.setMeasuredDimension(widthMeasureSpec, textSize.toInt() * 2)
        }
    }
}
