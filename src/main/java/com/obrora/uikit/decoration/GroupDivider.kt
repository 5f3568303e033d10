/*
 * Draws thin separators between RecyclerView rows, with a strip in the row's own background color
 * behind each one. getItemOffsets leaves a gap above every item except adapter position 0. onDraw
 * then fills that gap for each attached child after the first: first a full-width strip, then a
 * line inset from both sides in the theme's divider color. The orientation is fixed to vertical,
 * so the top-gap path is the one taken. The Paint and Rect fields are reused across children and
 * frames.
 */
package com.obrora.uikit.decoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ext.dpToPx
import com.obrora.uikit.R
import util.ThemeResources

/*
 * 分割线(包含背景色)
 */
open class GroupDivider(context: Context) : RecyclerView.ItemDecoration() {

    private var dividerRect = Rect()
    /**
     * One dp in pixels from the system density; it is truncated with toInt, so at density 2.75 the
     * gap and the line are 2 px tall.
     */
    private val dividerSize = 1f * Resources.getSystem().displayMetrics.density
    /**
     * Inset of the separator line from each side; the background strip is not inset.
     */
    private val edgePadding: Int = dpToPx(16)
    private val dividerColor = ThemeResources.resolveColor(context, R.attr.app_skin_list_divider_line_color)
    private var dividerPaint: Paint = Paint()
    private val backgroundRect = Rect()
    private lateinit var backgroundPaint: Paint

    private val orientation = LinearLayoutManager.VERTICAL

    init {
        val displayLeftRightPadding = dpToPx(8)
        dividerPaint.color = dividerColor
        dividerPaint.isAntiAlias = true
        dividerPaint.style = Paint.Style.FILL
        backgroundPaint = Paint()
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.FILL
    }

    // 只查询条目类型，当前总是返回 false
    fun hasDivider(parent: RecyclerView, child: View): Boolean {
        val adapterPosition = parent.getChildAdapterPosition(child)
        if (adapterPosition < 0) {
            return false
        }

        val adapter = parent.adapter!!
        adapter.getItemViewType(adapterPosition)
        return false
    }

    /**
     * Final, so subclasses cannot change the spacing. Any child whose adapter position is not 0,
     * including one reported as NO_POSITION, gets a top gap of dividerSize pixels.
     */
    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) {
            // 第一个不需要分割
        } else if (orientation == LinearLayoutManager.VERTICAL) {// 竖直列表
            hasDivider(parent, view)
            outRect.top = dividerSize.toInt()
        } else { // 横向列表
            hasDivider(parent, view)
            outRect.right = dividerSize.toInt()
        }
    }

    // 在绘制ItemDecoration的时候，绘制的区域要在添加的offset区域内进行绘制，否则绘制没有效果
    final override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == LinearLayoutManager.HORIZONTAL) { // 横向列表
            val childCount = parent.childCount
            if (childCount <= 1) {
                return
            }
            c.save()
            for (i in 1 until childCount) {
                val child = parent.getChildAt(i)
                val left = child.left
                val top = parent.paddingTop
                val bottom = parent.height - parent.paddingBottom
                hasDivider(parent, child)

                // 画列表的分割线
                dividerRect[left, top + edgePadding, (left + dividerSize).toInt()] = bottom - edgePadding
                c.drawRect(dividerRect, dividerPaint)
            }
            c.restore()
        } else { // 竖直列表
            val childCount = parent.childCount
            if (childCount <= 1) {
                return
            }
            c.save()
            // Starts at the second attached child, which is not adapter position 1 once the list
            // has scrolled.
            for (i in 1 until childCount) {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                val child = parent.getChildAt(i)
                hasDivider(parent, child)
                // This fills the gap reserved by the top offset. For example, with child.top 300
                // and size 2.75, the line spans 298 to 300.
                val dividerTop = child.top - dividerSize.toInt()
                val dividerLeft = left + edgePadding
                val dividerRight = right - edgePadding
                val dividerBottom = child.top
                hasDivider(parent, child)
                // The strip runs from the left padding to the full width and ignores the right
                // padding. The line runs from left padding plus edgePadding to width minus right
                // padding minus edgePadding. For example, with width 1080, no padding and
                // edgePadding 44, the strip covers 0..1080 and the line covers 44..1036.
                backgroundRect[parent.paddingLeft, dividerTop, parent.width] = dividerBottom

                //绘制color背景
                val background = child.background
                if (background != null) {
                    if (background is ColorDrawable) {
                        backgroundPaint.color = background.color
                        c.drawRect(backgroundRect, backgroundPaint)
                    } else if (background is GradientDrawable) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val color = background.color
                            if (color != null) {
                                backgroundPaint.color = color.defaultColor
                                c.drawRect(backgroundRect, backgroundPaint)
                            }
                        }
                    }
                }
                dividerPaint.color = dividerColor
                dividerRect[dividerLeft, dividerTop, dividerRight] = dividerBottom
                // Drawn after the strip so the line sits on top of it.
                c.drawRect(dividerRect, dividerPaint)
            }
            c.restore()
        }
    }

    /**
     * Final and only calls super, so nothing is drawn over the children.
     */
    final override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }

}
