package com.module.basicfunction.customrecord.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.module.basicfunction.databinding.RecordViewBinding

class RecordView(
    context: Context,
    att: AttributeSet?
) : FrameLayout(
    context, att
) {
    val binding: RecordViewBinding =
        RecordViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * AT_MOST sizes come from the children: heights plus vertical margins are summed, and the
     * widest child plus horizontal margins is taken. For example, heights 100 and 100 with 10/10
     * margins give 240. Widths 120 and 80 with 5/5 margins give 130. The result is not clamped to
     * the spec size. EXACTLY keeps the spec's size, and UNSPECIFIED the size super measured.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSpecSize: Int
        var heightSpecSize: Int
        var childCount: Int

        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        widthSpecSize = if (widthSpecMode == MeasureSpec.UNSPECIFIED) measuredWidth else MeasureSpec.getSize(widthMeasureSpec)
        val hightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        heightSpecSize = if (hightSpecMode == MeasureSpec.UNSPECIFIED) measuredHeight else MeasureSpec.getSize(heightMeasureSpec)

        if (MeasureSpec.AT_MOST == hightSpecMode) {
            heightSpecSize = 0
            childCount = this.childCount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val childLayoutParams =
                    child.layoutParams as MarginLayoutParams
                heightSpecSize =
                    heightSpecSize + child.measuredHeight + childLayoutParams.topMargin + childLayoutParams.bottomMargin
            }
        }
        if (MeasureSpec.AT_MOST == widthSpecMode) {
            widthSpecSize = 0
            childCount = this.childCount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                val childLayoutParams =
                    child.layoutParams as MarginLayoutParams
                val width = child.measuredWidth + childLayoutParams.leftMargin + childLayoutParams.rightMargin
                if (widthSpecSize < width) widthSpecSize = width
            }
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }

    val closeIv: ImageView
        get() = binding.closeIv
    val holdIv: ImageView
        get() = binding.holdIv


}
