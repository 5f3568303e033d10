/*
 * Turns single taps on the headers drawn by MessageRvStickyItemDecoration into calls of
 * onHeaderClickListener. Touch events reach a GestureDetector through onInterceptTouchEvent. A tap
 * is first matched against the rectangles the decoration stored in mHeaderRects during its last
 * onDrawOver. A freshly built header view is then searched for the child with id itemClickId, and
 * the listener fires only when the tap falls inside that child. While onHeaderClickListener is
 * null nothing is intercepted, so the listener must be set before taps do anything.
 */
package com.client.message.listener

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.client.message.decoration.MessageRvStickyItemDecoration

class StickyRvHeaderTouchListener(
    private val recyclerView: RecyclerView,
    private val decoration: MessageRvStickyItemDecoration
) : RecyclerView.OnItemTouchListener {
    private val gestureDetector: GestureDetector

    @IdRes
    var itemClickId: Int = 0
    var onHeaderClickListener: ((View, Int) -> Unit)? = null


    init {
        gestureDetector = GestureDetector(recyclerView.getContext(), TapGestureListener())
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // With no listener, events never reach the detector, so the list scrolls and handles its
        // own item clicks as usual.
        if (onHeaderClickListener == null) {
            return false
        }
        // The detector reports true only when a callback below returns true, which happens on a
        // tap inside a header or on any double tap; the list then takes the event from its
        // children.
        if (gestureDetector.onTouchEvent(e)) {
            return true
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    private inner class TapGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val clickedHeaderPosition = findClickedHeader(e.x.toInt(), e.y.toInt())
            if (clickedHeaderPosition != -1) {
                // The header is rebuilt and bound again for this position, so its child layout
                // matches what was drawn, but it is a separate view from the one drawn.
                val headerView = decoration.createHeaderView(recyclerView, clickedHeaderPosition)
                val clickedView = findClickedHeaderView(
                    e.x.toInt(),
                    e.y.toInt(),
                    headerView,
                    clickedHeaderPosition
                )
                if (clickedView != null) {
                    onHeaderClickListener?.invoke(clickedView, clickedHeaderPosition)
                }
                headerView.onTouchEvent(e)
                // The tap counts as consumed whenever it lands inside a header rectangle, even if
                // it missed the clickable child, so the item underneath does not receive it too.
                return true
            }
            return false
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            // Every double tap is reported as handled, so onInterceptTouchEvent intercepts it.
            return true
        }
    }

    /**
     * 查找点击的头部位置
     */
    private fun findClickedHeader(x: Int, y: Int): Int {
        val headers = decoration.mHeaderRects
        // Returns the first stored position whose rectangle contains the point, or -1 when the tap
        // hit no drawn header.
        for (i in 0..<headers.size()) {
            val position = headers.keyAt(i)
            val rect = headers.get(position)
            if (rect.contains(x, y)) {
                return position
            }
        }
        return -1
    }

    /**
     * 查找头部内部的点击View
     */
    private fun findClickedHeaderView(x: Int, y: Int, headerView: View, position: Int): View? {
        // The child's left and top are relative to the header, because createHeaderView laid the
        // header out at the origin.
        val headersClick: View = headerView.findViewById<View>(
            /* id = */
            itemClickId,
        )
        // 将头部内的相对坐标转换为绝对坐标
        val headerRects = decoration.mHeaderRects
        for (i in 0..<headerRects.size()) {
            val pos = headerRects.keyAt(i)
            val headerRect = headerRects[pos]
            if (headerRect.contains(x, y)) {
                // 计算点击View所在的区域
                val clickedRect = Rect()
                // Example: for a header drawn at (0,-10) with a 100x30 child at left 900 and top
                // 5, the rectangle is (900,-5) to (1000,25).
                clickedRect.set(
                    headerRect.left + headersClick.left,
                    headerRect.top + headersClick.top,
                    headerRect
                        .left + headersClick.left + headersClick.width,
                    headerRect.top + headersClick.top + headersClick.height
                )
                if (clickedRect.contains(x, y)) {
                    return headersClick
                }
                // Only the first header containing the point is checked, the same one
                // findClickedHeader picked.
                break
            }
        }
        return null
    }
}
