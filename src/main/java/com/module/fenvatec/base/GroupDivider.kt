/*
 * Decorates a RecyclerView so its rows are set apart as groups, with a subclass deciding through
 * isGroupViewType which adapter view types start a group. getItemOffsets reserves a wide gap above
 * such rows and a hairline above the others. onDraw paints into that reserved space in the theme
 * divider color: full-width bands at group edges and inset hairlines elsewhere. It also draws one
 * more hairline along the bottom of the last visible child. All sizes come from the system display
 * density, not from the given context.
 */
package com.module.fenvatec.base

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.module.fenvatec.R
import kotlin.math.roundToInt
import util.ThemeResources

/**
 * 分组 divider 的效果，头尾之间间隙缩短，中间间隙较大，如下场景：
 *
 * --------
 * -      -
 *  ------
 *
 * --------
 * -      -
 * --------
 * -      -
 *  ------
 */
abstract class GroupDivider(context: Context) : RecyclerView.ItemDecoration() {
    protected lateinit var mPaint: Paint
    /**
     * Fixed to vertical: this is a final val, so getItemOffsets and onDraw always take their
     * vertical branches.
     */
    protected val orientation = RecyclerView.VERTICAL
    /**
     * Example: at density 3.0 this is 1.2px, which toInt turns into a 1px offset.
     */
    protected val dividerThickness = 0.4f * Resources.getSystem().displayMetrics.density // 分割线的高度为0.4dp
    /**
     * At density 3.0 this gives 24px between groups, and itemGap gives 48px of side inset on
     * non-edge hairlines.
     */
    protected val groupGap = (8 * Resources.getSystem().displayMetrics.density).toInt()
    protected val itemGap = (16 * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * One Rect is reused for every divider drawn.
     */
    protected val bounds = Rect()

    init {
        val color = ThemeResources.resolveColor(context, R.attr.app_skin_remote_setting_divider_color)
        mPaint = Paint()
        mPaint.color = color
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
    }


    /**
     * 是否是组的边缘
     */
    abstract fun isGroupViewType(viewType: Int): Boolean

    /**
     * 是否是组的边缘
     */
    protected fun isGroupEdge(
        parent: RecyclerView,
        view: View
    ): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // getChildAdapterPosition returns NO_POSITION for a view without a current adapter
        // position, such as one being removed, and that view is treated as not a group edge.
        if (position < 0) return false

        // Requires an attached adapter; !! throws otherwise.
        val viewType = parent.adapter!!.getItemViewType(position)
        return isGroupViewType(viewType)
    }


    /**
     * Example (vertical, density 3.0): a group-start row at position 4 gets top 24, a plain row
     * gets top 1, and position 0 gets no offset at all.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        // 首位元素不需要为 top 和 right 赋值
        if (parent.getChildAdapterPosition(view) == 0) return

        if (orientation == RecyclerView.VERTICAL) {
            if (isGroupEdge(parent, view)) {
                outRect.top = groupGap
            } else {
                outRect.top = dividerThickness.toInt()
            }
        } else {
            if (isGroupEdge(parent, view)) {
                outRect.right = groupGap
            } else {
                outRect.right = dividerThickness.toInt()
            }
        }
    }


    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        if (orientation == RecyclerView.HORIZONTAL) {
            canvas.save()
            var child: View?
            var layoutParams: RecyclerView.LayoutParams
            var left: Int
            var right: Int
            var top: Int
            var bottom: Int
            var childCount = parent.childCount

            for (i in 0 until childCount) {
                child = parent.getChildAt(i)
                layoutParams = child.layoutParams as RecyclerView.LayoutParams

                left = child.left
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom

                var insetTop: Int
                var insetBottom: Int
                if (isGroupEdge(parent, child)) {
                    right = left + groupGap
                    insetTop = 0
                    insetBottom = 0
                } else {
                    right = (left + dividerThickness).toInt()
                    insetTop = itemGap
                    insetBottom = itemGap
                }

                bounds.set(left, top + insetTop, right, bottom - insetBottom)
                canvas.drawRect(bounds, mPaint)
            }

            // 最后一个元素后面也绘制上分割线
            childCount -= 1
            child = parent.getChildAt(childCount)

            if (child != null) {
                top = parent.paddingTop
                bottom = parent.height - parent.paddingBottom

                left = child.right + child.translationX.roundToInt()
                right = left - dividerThickness.toInt()
                bounds.set(right, top, left, bottom)
                canvas.drawRect(bounds, mPaint)
            }
            canvas.restore()
        } else {
            canvas.save()
            var child: View?
            var left: Int
            var right: Int
            var top: Int
            var bottom: Int
            val childCount = parent.childCount

            for (i in 0 until childCount) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight

                child = parent.getChildAt(i)

                var insetLeft: Int
                var insetRight: Int
                // A group-start row gets a band that fills the whole gap above it, edge to edge. A
                // plain row gets a hairline inset by itemGap on both sides.
                if (isGroupEdge(parent, child)) {
                    top = child.top - groupGap
                    bottom = child.top
                    insetLeft = 0
                    insetRight = 0
                } else {
                    top = (child.top - dividerThickness).toInt()
                    bottom = child.top
                    insetLeft = itemGap
                    insetRight = itemGap
                }

                bounds.set(left + insetLeft, top, right - insetRight, bottom)
                canvas.drawRect(bounds, mPaint)
            }

            //最后一个元素后面也绘制上分割线
            child = parent.getChildAt(childCount - 1)

            // getChildAt returns null when there are no children (index -1), so an empty list
            // draws nothing more.
            if (child != null) {
                // translationY is added so the closing line follows the last child while it
                // animates. The line sits inside the child's bottom edge, because no offset is
                // reserved below it.
                val bottom = child.bottom + child.translationY.roundToInt()
                val top = bottom - dividerThickness.toInt()
                val left = parent.paddingLeft+itemGap
                val right = parent.width - parent.paddingRight-itemGap
                bounds.set(left, top, right, bottom)
                canvas.drawRect(bounds, mPaint)
            }

            canvas.restore()
        }
    }

    /**
     * Draws nothing on top of the rows; all divider painting happens in onDraw, beneath them.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
    }
}
