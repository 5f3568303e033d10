/*
 * Base FrameLayout for the talk views. It replaces FrameLayout's measured size with one computed
 * from its children whenever the parent passes an AT_MOST limit.
 */
package com.module.basicfunction.talk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

internal abstract class AbstractTalkView : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSpec = View.MeasureSpec.getMode(widthMeasureSpec)
        // For UNSPECIFIED, this keeps the size FrameLayout just measured. For EXACTLY and AT_MOST,
        // it starts from the spec size.
        var width = if (widthSpec == View.MeasureSpec.UNSPECIFIED) measuredWidth else View.MeasureSpec.getSize(widthMeasureSpec)
        var heightSpec = View.MeasureSpec.getMode(heightMeasureSpec)
        var height = if (heightSpec == View.MeasureSpec.UNSPECIFIED) measuredHeight else View.MeasureSpec.getSize(heightMeasureSpec)
        // Sums child heights with vertical margins, as if the children were stacked. For example,
        // two children 100 and 50 tall, each with an 8 top margin, give 166. Padding is not added.
        if (heightSpec == View.MeasureSpec.AT_MOST) {
            height = 0
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                measureChild(view, widthMeasureSpec, heightMeasureSpec)
                // FrameLayout's generated LayoutParams extend MarginLayoutParams, which this cast
                // requires.
                val params = view.layoutParams as MarginLayoutParams
                height += view.measuredHeight + params.topMargin + params.bottomMargin
            }
        }
        // Takes the widest child plus its horizontal margins. For example, a child 120 wide with
        // 10 and 10 margins beats one 90 wide, giving 140.
        if (widthSpec == View.MeasureSpec.AT_MOST) {
            width = 0
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                measureChild(view, widthMeasureSpec, heightMeasureSpec)
                val params = view.layoutParams as MarginLayoutParams
                val childWidth = view.measuredWidth + params.leftMargin + params.rightMargin
                if (width < childWidth) {
                    width = childWidth
                }
            }
        }
        setMeasuredDimension(width, height)
    }

}
