/*
 * Lets the user move and resize rectangular child views inside a frame, and keeps a cached list of
 * each child's bounds. Touches reach ViewDragHelper through onInterceptTouchEvent and
 * onTouchEvent. tryCaptureView marks the touched child as selected, takes a snapshot of the other
 * cached rects, and chooses between moving, where the helper captures the child, and resizing,
 * where an edge was hit and onTouchEvent changes one side itself. Moves are clamped by the helper
 * callbacks; resizes are clamped to the parent and a 30-pixel minimum. When either gesture ends,
 * updateZoneRects rebuilds the cache from the released child plus that snapshot.
 */
package com.module.fenvatec.general.quavolix

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.customview.widget.ViewDragHelper
import com.module.fenvatec.R
import com.module.fenvatec.bean.PrivacyZoneData
import com.tencent.mars.xlog.Log
import kotlin.math.abs

class DragViewLayout : FrameLayout {

    companion object {
        /**
         * Which side of selectedView the current gesture resizes; DRAG_NONE means the touch was
         * inside the edge bands and the view is moved instead. Only tryCaptureView sets it.
         */
        private const val DRAG_NONE = 0
        private const val DRAG_LINE_LEFT = 1
        private const val DRAG_LINE_TOP = 2
        private const val DRAG_LINE_RIGHT = 3
        private const val DRAG_LINE_BOTTOM = 4
    }

    private val logTag = "MyDragViewLayout"

    /**
     * Created in the three-argument constructor, which the other two delegate to; sensitivity 1.0
     * keeps the helper's default touch slop.
     */
    private val dragHelper: ViewDragHelper
    /**
     * The last child touched; it stays selected across gestures until another child is captured.
     */
    private var selectedView: View? = null

    // 记录所有区域的范围
    private val zoneRects: MutableList<PrivacyZoneData.Rect> = mutableListOf()

    // 记录拖动View所有的其它范围
    private val otherRects: MutableList<PrivacyZoneData.Rect> = mutableListOf()

    /**
     * Finger movement since the last applied resize step, recomputed on every ACTION_MOVE.
     */
    private var deltaX = 0f
    private var deltaY = 0f

    // 触摸事件的阈值
    private val touchSlop = 10
    /**
     * True while the current gesture resizes rather than moves; set in tryCaptureView and cleared
     * on ACTION_UP.
     */
    private var dragging = false
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    // 拖拽边缘宽度
    private val edgeThreshold = 30
    /**
     * When several edge bands match, the later check in tryCaptureView wins.
     */
    private var dragEdge = 0

    // 隐私区数量
    var mZoneCount = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        this.dragHelper = ViewDragHelper.create(this, 1.0F, ViewDragHelperCallBack())
    }

    inner class ViewDragHelperCallBack : ViewDragHelper.Callback() {

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {

            android.util.Log.d(logTag, "lifecycle--> tryCaptureView: ")

            // 取消上一个选中View的背景色
            if (selectedView != null && selectedView != child) {
                selectedView!!.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_view_unselected)
                selectedView!!.isSelected = false
            }

            selectedView = child

            // 重新设置选中View的背景色
            selectedView!!.background =
                ContextCompat.getDrawable(context, R.drawable.shape_view_selected)
            selectedView!!.isSelected = true

            // 将选中的View设置为顶部
            selectedView!!.bringToFront()

            // Rebuilt from the cache minus the touched child's current bounds, so updateZoneRects
            // can add the child back at its new position without a second entry; the removal and
            // skip below only match if Rect equality compares by value.
            otherRects.clear()

            val currentViewRect =
                PrivacyZoneData.Rect(child.left, child.top, child.right, child.bottom)
            // 从zoneRects中移除当前View的记录
            zoneRects.remove(currentViewRect)
            for (rect in zoneRects) {
                if (rect == currentViewRect) {
                    continue
                } else {
                    otherRects.add(rect)
                }
            }
            Log.d(logTag, "saveCacheRect size: ${otherRects.size}")

            dragEdge = DRAG_NONE

            val left = selectedView!!.left
            val top = selectedView!!.top
            val right = selectedView!!.right
            val bottom = selectedView!!.bottom

            // Each band reaches edgeThreshold outside the edge and twice that inside, e.g. with
            // left = 100 the left band is 70 < x < 160; lastTouchX/Y are only updated by
            // onTouchEvent.
            val isDragEdgeLeft = // 当前手指的x坐标在左边缘
                (left - edgeThreshold < lastTouchX) && (lastTouchX < left + 2 * edgeThreshold)

            val isDragEdgeRight = // 当前手指的x坐标在右边缘
                (right - 2 * edgeThreshold < lastTouchX) && (lastTouchX < right + edgeThreshold)

            val isDragEdgeTop = // 当前手指的y坐标在上边缘
                (top - edgeThreshold < lastTouchY) && (lastTouchY < top + 2 * edgeThreshold)

            val isDragEdgeBottom = // 当前手指的y坐标在下边缘
                (bottom - 2 * edgeThreshold < lastTouchY) && (lastTouchY < bottom + edgeThreshold)

            // The checks run left, right, top, bottom, so a later match overrides an earlier one:
            // a touch in both the top and left bands resizes the top, and on a 100-pixel-wide view
            // at left 100 a touch at x = 150 falls in both horizontal bands (70..160 and 140..230)
            // and resizes the right.
            if (isDragEdgeLeft) {
                dragEdge = DRAG_LINE_LEFT
            }
            if (isDragEdgeRight) {
                dragEdge = DRAG_LINE_RIGHT
            }
            if (isDragEdgeTop) {
                dragEdge = DRAG_LINE_TOP
            }
            if (isDragEdgeBottom) {
                dragEdge = DRAG_LINE_BOTTOM
            }

            dragging = isDragEdgeLeft || isDragEdgeRight || isDragEdgeTop || isDragEdgeBottom

            // Returning false for an edge touch stops the helper from capturing the child and
            // leaves the resize to onTouchEvent; the selection and otherRects above are updated
            // either way.
            return !dragging
        }

        /**
         * Keeps the dragged child's top between paddingTop and the parent height minus the child
         * height minus paddingTop; e.g. parent 1000, child 200, padding 10 gives 10..790.
         */
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            val paddingTop = this@DragViewLayout.paddingTop
            val height = this@DragViewLayout.height - child.height - paddingTop
            return Math.min(Math.max(top, paddingTop), height)
        }

        /**
         * Same clamp horizontally, with paddingLeft subtracted at both ends of the range.
         */
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            val paddingLeft = this@DragViewLayout.paddingLeft
            val width = this@DragViewLayout.width - child.width - paddingLeft
            return Math.min(Math.max(left, paddingLeft), width)
        }

        /**
         * Runs when a move ends; resizes end in onTouchEvent's ACTION_UP instead, and both paths
         * refresh the cache.
         */
        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            Log.d(logTag, "lifecycle--> onViewReleased: ")
            updateZoneRects(releasedChild)
        }

    }

    /**
     * Advances any settle animation the helper is running and redraws until it reports done.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (this.dragHelper.continueSettling(true)) {
            invalidate()
        }
    }

    /**
     * Lays each child out at its own current bounds instead of FrameLayout's gravity placement, so
     * sizes set in onTouchEvent and offsets from helper drags survive the requestLayout calls.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = childCount
        for (index in 0 until count) {
            val view = getChildAt(index)
            view.layout(view.left, view.top, view.right, view.bottom)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return this.dragHelper.shouldInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录下触摸的位置
                lastTouchX = event.x
                lastTouchY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                // Measured from the last point where a resize was applied, because lastTouchX/Y
                // only advance inside an edge branch; small moves add up, so three 4-pixel moves
                // give deltaX 12, which passes the 10-pixel slop and is applied at once.
                deltaX = event.x - lastTouchX
                deltaY = event.y - lastTouchY
                if (selectedView != null && dragging) {

                    // 用户触摸移动了一定的范围才进行缩放
                    if ((abs(deltaX) > touchSlop) || (abs(deltaY) > touchSlop)) {
                        when (dragEdge) {
                            DRAG_LINE_LEFT -> {
                                // The left edge stays at least 30 pixels left of the right edge
                                // and never goes below 0.
                                selectedView!!.left += deltaX.toInt()
                                if (selectedView!!.left > selectedView!!.right - 30) {
                                    selectedView!!.left = selectedView!!.right - 30
                                }
                                if (selectedView!!.left < 0) {
                                    selectedView!!.left = 0
                                }
                                lastTouchX = event.x
                                lastTouchY = event.y
                            }

                            DRAG_LINE_RIGHT -> {
                                Log.d(logTag, "onTouchEvent: ACTION_MOVE  DRAG_LINE_RIGHT ")
                                // Only the outer limit is checked here; the minimum-size rule
                                // after this when handles a right edge pulled past the left.
                                selectedView!!.right += deltaX.toInt()
                                if (selectedView!!.right > this.width) {
                                    selectedView!!.right = this.width
                                }
                                lastTouchX = event.x
                                lastTouchY = event.y

                            }

                            DRAG_LINE_TOP -> {
                                selectedView!!.top += deltaY.toInt()
                                if (selectedView!!.top < 0) {
                                    selectedView!!.top = 0
                                }
                                lastTouchX = event.x
                                lastTouchY = event.y
                            }

                            DRAG_LINE_BOTTOM -> {
                                selectedView!!.bottom += deltaY.toInt()
                                if (selectedView!!.bottom > this.height) {
                                    selectedView!!.bottom = this.height
                                }
                                lastTouchX = event.x
                                lastTouchY = event.y
                            }
                        }
                        // 最小尺寸限制
                        if (selectedView!!.right - selectedView!!.left < 30) {
                            // The minimum is restored by growing right or bottom, so a right edge
                            // pulled past the left leaves a 30-pixel-wide box starting at left.
                            selectedView!!.right = selectedView!!.left + 30
                        }
                        if (selectedView!!.bottom - selectedView!!.top < 30) {
                            selectedView!!.bottom = selectedView!!.top + 30
                        }
                        // 更新布局
                        selectedView!!.requestLayout()
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // Ends a resize; a move never sets dragging and finishes through onViewReleased.
                if (selectedView != null && dragging) {
                    dragging = false
                    updateZoneRects(selectedView!!)
                }
            }
        }

        // Every event still reaches the helper after the touch point is recorded, so when the
        // helper checks capture on ACTION_DOWN here, tryCaptureView sees the new lastTouchX/Y.
        this.dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming to this layout.
        return true
    }

    // 更新缓存的Rect
    fun updateZoneRects(releasedChild: View) {
        // The released child goes first, followed by the snapshot taken at capture. zoneRects only
        // gains entries here, so a child enters the cache only after it has been released once.
        val currentViewRect = PrivacyZoneData.Rect(
            releasedChild.left,
            releasedChild.top,
            releasedChild.right,
            releasedChild.bottom
        )

        // 清空缓存 将相关的数据重新设置
        zoneRects.clear()
        zoneRects.add(currentViewRect)
        zoneRects.addAll(otherRects)

        Log.d(
            logTag,
            "onViewReleased: 当前View的坐标为：left= ${selectedView!!.left},top= ${selectedView!!.top},right= ${selectedView!!.right},bottom= ${selectedView!!.bottom}"
        )
    }

}
