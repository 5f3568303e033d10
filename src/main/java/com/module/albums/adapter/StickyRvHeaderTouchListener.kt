/*
 * Makes the sticky headers, which are only drawn on the canvas, respond to taps. Every touch
 * passes through a GestureDetector in onInterceptTouchEvent. On a single tap inside a rect
 * recorded by the decoration's last onDrawOver, the listener rebuilds that header, calls
 * performClick on its content when the tap lies within the content's bounds, and intercepts. An
 * intercepted gesture goes to the empty onTouchEvent, so the row underneath does not get the tap.
 */
package com.module.albums.adapter

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.module.albums.R

/**
 * Description: 自定义 RecyclerView 的触摸事件监听器，用于处理粘性头部的点击事件。
 */
class StickyRvHeaderTouchListener(
    private val recyclerView: RecyclerView,
    private val decoration: ListRvItemDecoration
) : RecyclerView.OnItemTouchListener {

    private val gestureDetector = GestureDetector(recyclerView.context, GestureListener())

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // RecyclerView sends the rest of an intercepted gesture here and cancels it for the
        // children.
        return if (gestureDetector.onTouchEvent(e)) {
            true
        }else {
            // 其他事件正常分发
            false
        }
    }

    /**
     * Intercepted events are dropped; the click already ran inside onSingleTapUp.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * 手指点击屏幕，判断是否在标题区域
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
        // 检查点击位置是否在某个头部区域内
            val x = e.x.toInt()
            val y = e.y.toInt()
            // The rects come from the last frame; SparseArray iterates in ascending position, so
            // where a pushed header overlaps the next one, the lower position wins.
            val headerRects = decoration.mHeaderRectList
            var clickedHeaderPosition = RecyclerView.NO_POSITION
            for (i in 0 until headerRects.size()) {
                if (headerRects.get(headerRects.keyAt(i)).contains(x, y)) {
                    clickedHeaderPosition = headerRects.keyAt(i)
                    break
                }
            }
            if (clickedHeaderPosition != RecyclerView.NO_POSITION) {
                // A new header is built because the drawn one is not kept; its rv_item_header view
                // carries the ListClickListener.
                val headerView = decoration.createHeaderView(recyclerView, clickedHeaderPosition)
                val content = headerView.findViewById<ConstraintLayout>(R.id.rv_item_header)

                // 检查点击是否在可点击区域内
                if (content != null && clickedHeader(e, content)) {
                    content.performClick()
                }
                // 分发事件到头部
                headerView.onTouchEvent(e)
                return true
            }
            return false
        }

        /**
         * Returning true makes the detector report the second touch of any double tap as handled,
         * header or not, so onInterceptTouchEvent claims it.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            return true
        }

        /**
         * 检查点击是否在可点击的 header 区域
         */
        private fun clickedHeader(e: MotionEvent, headerLayout: View): Boolean {
            val x = e.x.toInt()
            val y = e.y.toInt()

            // 遍历 mHeaderRectList 中记录的所有头部区域
            val headerRects = decoration.mHeaderRectList
            for (i in 0 until headerRects.size()) {
                val recordedRect: Rect = headerRects.get(headerRects.keyAt(i))

                // 检查点击是否在该 header 区域内
                if (recordedRect.contains(x, y)) {
                    // 计算 header 内容区域的绝对位置
                    val headerAbsoluteRect = Rect(
                        recordedRect.left + headerLayout.left,
                        recordedRect.top + headerLayout.top,
                        recordedRect.left + headerLayout.left + headerLayout.width,
                        recordedRect.top + headerLayout.top + headerLayout.height
                    )

                    // 检查点击是否在 header 内容区域内
                    return headerAbsoluteRect.contains(x, y)
                }
            }

            // 如果没有找到对应的头部区域，返回 false
            return false
        }

    }
}
