/*
 * Draws thin separator lines between RecyclerView items, in a color taken from a theme attribute.
 * getItemOffsets reserves room below every item except the first. onDraw paints a line along each
 * visible child's bottom edge, inset 16 dp on both sides. Both methods ask shouldDrawDivider, and
 * subclasses choose per view type by overriding isDividerVisible. Sizes come from the system
 * display density, not from the context passed in.
 */
package com.module.fenvatec.general.aboutdevice

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.module.fenvatec.R
import util.ThemeResources

/**
 * <p>
 * Description：关于设备分割线
 * </p>
 *
 */
abstract class AboutDivider(context: Context) : RecyclerView.ItemDecoration() {
    private val orientation: Int = RecyclerView.VERTICAL
    private val bounds = Rect()
    /**
     * This is 0.4 dp measured with the system density, and never less than 1 px. For example, at density 3 it is 1.2 px,
     * which truncates to a 1 px offset.
     */
    private val dividerSize: Float = (0.4f * Resources.getSystem().displayMetrics.density).coerceAtLeast(1f)
    /**
     * 16 dp truncated to whole pixels; for example, at density 2.75 it is 44 px.
     */
    private val dividerPadding: Int = (16 * Resources.getSystem().displayMetrics.density).toInt()
    private lateinit var mPaint: Paint

    init {
        // The color is resolved once from the given context's theme, so a theme change needs a new
        // decoration.
        val dividerColor = ThemeResources.resolveColor(context, R.attr.app_skin_remote_setting_divider_color)
        mPaint = Paint()
        mPaint.color = dividerColor
        mPaint.isAntiAlias = true
        mPaint.style = Paint.Style.FILL
    }

    /**
     * Views without an adapter position, which getChildAdapterPosition reports as a negative
     * NO_POSITION, get no divider. Otherwise the adapter's view type decides, so an adapter must
     * be attached.
     */
    fun shouldDrawDivider(parent: RecyclerView, view: View): Boolean {
        // 不显示分割线
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) {
            return false
        }
        val adapter = parent.adapter
        return isDividerVisible(adapter!!.getItemViewType(position))
    }

    /**
     * Returns true for every type; subclasses override it to hide the line for chosen types.
     */
    open fun isDividerVisible(viewType: Int): Boolean {
        return true
    }


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // The item at adapter position 0 gets no extra space. Every other item gets dividerSize
        // truncated to an int below it when its type shows a divider, and 0 otherwise.
        if (position != 0) {
            if (orientation == RecyclerView.VERTICAL) {
                if (shouldDrawDivider(parent, view)) {
                    outRect.bottom = dividerSize.toInt()
                } else {
                    outRect.bottom = 0
                }
            } else {
                outRect.right = dividerSize.toInt()
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientation == RecyclerView.HORIZONTAL) {
            val save = c.save()
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams
                val left = child.left
                // A vertical strip at the child's left edge, inset top and bottom by the parent's
                // padding plus dividerPadding.
                bounds.set(
                    left,
                    parent.paddingTop + dividerPadding,
                    (left + dividerSize).toInt(),
                    parent.height - parent.paddingBottom - dividerPadding
                )
                if (shouldDrawDivider(parent, child)) {
                    c.drawRect(bounds, mPaint)
                }
            }
            c.restore()
        } else {
            val save = c.save()
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val left = parent.paddingLeft
                val right = parent.width - parent.paddingRight
                val child = parent.getChildAt(i)
                // The strip starts at the child's bottom edge and its height is dividerSize
                // truncated. At density 3 that is 1.2 px, so it covers bottom to bottom+1. Both
                // sides are pulled in by the parent's padding plus dividerPadding.
                bounds.set(
                    left + dividerPadding,
                    child.bottom,
                    right - dividerPadding,
                    (child.bottom + dividerSize).toInt()
                )
                if (shouldDrawDivider(parent, child)) {
                    c.drawRect(bounds, mPaint)
                }
            }
            c.restore()
        }
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
    }

}
