/*
 * Decorates a vertical RecyclerView list with thin separators and wider section gaps, and leaves
 * it to subclasses to say which view types are headers or groups. getItemOffsets reserves space
 * above every item except adapter position 0, and onDraw paints the themed colour into that same
 * space, so the two must agree on sizes. Headers get a full-width sectionSpacing gap, and other
 * rows get a dividerSize strip inset by indent on both sides. One more inset strip is drawn below
 * the last attached child.
 */
package com.module.fenvatec.fragment.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.module.fenvatec.R
import util.ThemeResources

abstract class ExpandDivider(context: Context) : RecyclerView.ItemDecoration() {
    private val orientation = LinearLayoutManager.VERTICAL
    /**
     * This is 0.8 dp in pixels, for example 1.6 at density 2.0, which toInt() truncates to a 1 px
     * offset.
     */
    private val dividerSize = 0.8f * Resources.getSystem().displayMetrics.density
    private val rect = Rect()
    /**
     * These are 8 dp and 16 dp converted with the system display density rather than the context's
     * resources, giving 16 and 32 px at density 2.0.
     */
    private var sectionSpacing = (8 * Resources.getSystem().displayMetrics.density).toInt()
    private var indent = (16 * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * The colour is resolved from the theme attribute once, when the decoration is built.
     */
    private var paint: Paint = Paint().also { paint ->
        val resolveColor = ThemeResources.resolveColor(context, R.attr.app_skin_remote_setting_divider_color)
        paint.color = resolveColor
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    /**
     * Header types get the section gap, and group types decide in onDraw whether a line is drawn
     * between two adjacent rows.
     */
    abstract fun isGroupType(viewType: Int): Boolean
    abstract fun isHeaderType(viewType: Int): Boolean

    private fun isHeaderItem(parent: RecyclerView, childView: View): Boolean {
        val childAdapterPosition = parent.getChildAdapterPosition(childView)
        // The position is NO_POSITION (-1) for children being removed or not yet bound, and such
        // children are treated as ordinary rows.
        if (childAdapterPosition < 0) {
            return false
        }
        // An adapter must be attached, because the !! throws otherwise.
        val adapter = parent.adapter!!
        val itemViewType = adapter.getItemViewType(childAdapterPosition)
        return isHeaderType(itemViewType)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // No gap is reserved above the first adapter item. A header at position 5 gets 16 px above
        // it at density 2.0, and a normal row gets 1 px.
        if (parent.getChildAdapterPosition(view) != 0) {
            if (orientation == LinearLayoutManager.VERTICAL) {
                if (isHeaderItem(parent, view)) {
                    outRect.top = sectionSpacing
                } else {
                    outRect.top = dividerSize.toInt()
                }
            } else if (isHeaderItem(parent, view)) {
                outRect.right = sectionSpacing
            } else {
                outRect.right = dividerSize.toInt()
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // In this branch a strip is drawn to the right of each child: full height with
        // sectionSpacing width for headers, and dividerSize width inset by indent at top and
        // bottom otherwise.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            c.save()
            val childCount = parent.childCount
            (0 until childCount).forEach { i ->
                val child = parent.getChildAt(i)
                val left = child.right + (child.layoutParams as RecyclerView.LayoutParams).rightMargin
                val top = parent.paddingTop
                val bottom = parent.height - parent.paddingBottom
                val right: Int
                val spacing: Int
                if (isHeaderItem(parent, child)) {
                    spacing = 0
                    right = left + sectionSpacing
                } else {
                    spacing = indent
                    right = (left + dividerSize).toInt()
                }
                rect.set(left, top + spacing, right, bottom - spacing)
                c.drawRect(rect, paint)
            }
            c.restore()
        } else {
            // In this branch the value named bottom is the strip's top edge and child.top is its
            // lower edge, so every strip sits in the gap directly above its child.
            c.save()
            val childCount = parent.childCount
            (0 until childCount).forEach { i ->
                val index = i
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                var spacing = 0
                var bottom: Int
                val child = parent.getChildAt(i)
                if (isHeaderItem(parent, child)) {
                    // A header's strip fills the whole sectionSpacing gap, and because spacing
                    // stays 0 it spans the full padded width.
                    bottom = child.top - sectionSpacing
                } else {
                    // The first attached child has no earlier sibling to compare with, so it gets
                    // a strip of divider height.
                    if (index > 0) {
                        val prevChild = parent.getChildAt(index - 1)
                        val prevPos = parent.getChildAdapterPosition(prevChild)
                        val prevIsGroup = if (prevPos < 0) {
                            false
                        } else {
                            val adapter = parent.adapter!!
                            val itemViewType = adapter.getItemViewType(prevPos)
                            isGroupType(itemViewType)
                        }
                        // Adjacency is judged by attached children, not by adapter positions, so
                        // it reflects what is currently laid out.
                        if (prevIsGroup) {
                            val pos = parent.getChildAdapterPosition(child)
                            val isGroup = if (pos < 0) {
                                false
                            } else {
                                val itemViewType = parent.adapter!!.getItemViewType(pos)
                                isGroupType(itemViewType)
                            }
                            // When both this child and the previous one are group types, bottom
                            // equals child.top, so the rect has zero height and no line shows. At
                            // density 2.0 and child.top 100, any other case gives a strip from 98
                            // to 100.
                            bottom = if (isGroup) {
                                child.top
                            } else {
                                (child.top - dividerSize).toInt()
                            }
                        } else {
                            bottom = (child.top - dividerSize).toInt()
                        }
                    } else {
                        bottom = (child.top - dividerSize).toInt()
                    }
                    // Non-header strips are inset on each side, by 32 px at density 2.0.
                    spacing = indent
                }
                rect.set(left + spacing, bottom, right - spacing, child.top)
                c.drawRect(rect, paint)
                // After the last attached child a closing strip of dividerSize height is drawn
                // below it, inset like a normal divider.
                if (index == childCount - 1) {
                    val top = child.bottom + dividerSize
                    val left2 = parent.paddingLeft + indent
                    val right2 = parent.width - parent.paddingRight - indent
                    rect.set(left2, child.bottom, right2, top.toInt())
                    c.drawRect(rect, paint)
                }
            }
            c.restore()
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }
}
