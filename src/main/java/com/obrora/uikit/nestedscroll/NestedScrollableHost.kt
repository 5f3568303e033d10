/*
 * Lets a scrollable child inside a ViewPager2 page decide, for each gesture, whether the pager or
 * the child gets the drag. On every intercept check it finds the nearest ViewPager2 ancestor and
 * asks whether the first child can scroll along the pager's axis. If the child can, ACTION_DOWN
 * blocks interception by the ancestors. Once a move passes the touch slop, the code compares the
 * off-axis and on-axis distances and either keeps that block or releases it. When the child cannot
 * scroll either way, nothing is toggled and the pager behaves as usual.
 */
package com.obrora.uikit.nestedscroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    /**
     * Only the first child is examined. With no children every scroll check is false and the host
     * stays passive.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
    get() {
        // Walks up the parent chain on every access and yields null when no ancestor is a
        // ViewPager2.
        var v = parent
        while (v != null && v !is ViewPager2) {
            v = v.parent
        }
        return v as? ViewPager2
    }


    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Maps a finger delta to the direction the content would move. For example, dx = 30 (finger
     * moving right or down) gives sign 1, so the child is asked about direction -1, toward its
     * start. Any orientation other than the two pager constants throws.
     */
    private fun canScrollInDirection(dx: Float, orientation: Int): Boolean {
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(-sign(dx).toInt()) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(-sign(dx).toInt()) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (parentViewPager != null) {
            val orientation = parentViewPager!!.orientation
            // 检查child是否可以在任何方向滚动，如果不能，就直接处理（不拦截）
            if (canScrollInDirection(-1f, orientation) || canScrollInDirection(1f, orientation)) {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The down point anchors every later ACTION_MOVE delta of this gesture. It
                        // is not updated while moving, so each move is measured again from here.
                        downX = ev.x
                        downY = ev.y
                        parent.requestDisallowInterceptTouchEvent(true) // 告诉ViewPager2不要拦截这个事件序列
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dX = ev.x - downX
                        val dY = ev.y - downY
                        // The on-axis distance is halved before comparing. In a horizontal pager,
                        // dX = 40 and dY = 30 give scaledDX 20 and scaledDY 30. With a touch slop
                        // of 24 the slop is passed, and the off-axis branch releases the block.
                        val scaledDX = dX.absoluteValue * (if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) .5f else 1f)
                        val scaledDY = dY.absoluteValue * (if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) 1f else .5f)

                        // Below the slop nothing changes, so the block set on ACTION_DOWN stays in
                        // force. Past it, the decision is made again on every move event.
                        if (scaledDX > touchSlop || scaledDY > touchSlop) {
                            if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) { // 滑动开始：初始方向
                                if (scaledDY > scaledDX) { // ViewPager会接管此滑动，子元素不需要接收touch事件
                                    parent.requestDisallowInterceptTouchEvent(false) // 让ViewPager2处理这个事件
                                } else { // 询问子元素此滑动是否可以处理
                                    if (canScrollInDirection(dX, orientation)) {
                                        // 滑动方向允许时，让子元素处理
                                        parent.requestDisallowInterceptTouchEvent(true) // 让ViewPager2不要拦截这个事件
                                    } else { // 否则，ViewPager2可以接管，子元素不需要接收touch事件
                                        parent.requestDisallowInterceptTouchEvent(false) // 让ViewPager2处理这个事件
                                    }
                                }
                            } else { // ViewPager2.ORIENTATION_VERTICAL // 滑动开始：初始方向
                                // Unlike the horizontal branch, equal scaled distances here
                                // release the block.
                                if (scaledDX >= scaledDY) { // ViewPager会接管此滑动，子元素不需要接收touch事件
                                    parent.requestDisallowInterceptTouchEvent(false) // 让ViewPager2处理这个事件
                                } else { // 询问子元素此滑动是否可以处理
                                    if (canScrollInDirection(dY, orientation)) {
                                        // 滑动方向允许时，让子元素处理
                                        parent.requestDisallowInterceptTouchEvent(true) // 让ViewPager2不要拦截这个事件
                                    } else { // 否则，ViewPager2可以接管，子元素不需要接收touch事件
                                        parent.requestDisallowInterceptTouchEvent(false) // 让ViewPager2处理这个事件
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Interception itself is left to FrameLayout. The steps above only change the disallow
        // flag that the request passes up to the ancestors.
        return super.onInterceptTouchEvent(ev)
    }

}
