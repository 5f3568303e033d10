package com.client.message.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row whose first child is the content and whose second child is a menu laid out to the
 * right of it. Dragging the row left reveals the menu; on release it snaps open past half the menu
 * width, otherwise shut.
 */
class EasySwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f

    private val menuWidth: Int get() = if (childCount > 1) getChildAt(1).measuredWidth else 0

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val height = bottom - top
        if (childCount > 0) getChildAt(0).layout(0, 0, right - left, height)
        if (childCount > 1) getChildAt(1).layout(right - left, 0, right - left + menuWidth, height)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                lastX = event.x
            }
            MotionEvent.ACTION_MOVE -> {
                scrollTo((scrollX + (lastX - event.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = event.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (scrollX > menuWidth / 2) scrollTo(menuWidth, 0) else close()
            }
        }
        return true
    }

    /** Hides the menu again. */
    fun close() {
        scrollTo(0, 0)
    }
}
