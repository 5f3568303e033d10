package com.obrora.uikit.expandlayout

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Shows the first row of its content while collapsed and all [rowNum] rows while expanded. A
 * click collapses it again when that is allowed.
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnExpandStateChangeListener {
        fun onExpandStateChanged(expanded: Boolean)
    }

    var isExpanded = false
        private set

    private var rowNum = 1
    private var allowClickCollapsed = true
    private var listener: OnExpandStateChangeListener? = null

    /**
     * Fraction of the hidden rows that is shown: 0 collapsed, 1 expanded.
     */
    private var progress = 0f

    init {
        setOnClickListener {
            if (isExpanded && allowClickCollapsed) collapse()
        }
    }

    fun setRowNum(rows: Int) {
        rowNum = if (rows < 1) 1 else rows
        requestLayout()
    }

    fun setIsAllowClickCollapsed(allow: Boolean) {
        allowClickCollapsed = allow
    }

    fun setOnExpandStateChangeListener(listener: OnExpandStateChangeListener?) {
        this.listener = listener
    }

    fun toggle() {
        if (isExpanded) collapse() else expand()
    }

    fun expand() {
        setExpanded(true)
    }

    fun collapse() {
        setExpanded(false)
    }

    private fun setExpanded(expanded: Boolean) {
        if (isExpanded == expanded) return
        isExpanded = expanded
        val animator = ValueAnimator.ofFloat(progress, if (expanded) 1f else 0f)
        animator.duration = 200L
        animator.addUpdateListener {
            progress = it.animatedValue as Float
            requestLayout()
        }
        animator.start()
        listener?.onExpandStateChanged(expanded)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val full = measuredHeight
        val row = full / rowNum
        val height = row + ((full - row) * progress).toInt()
        setMeasuredDimension(measuredWidth, height)
    }
}
