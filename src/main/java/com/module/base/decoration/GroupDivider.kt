/*
 * Draws dividers for a RecyclerView whose items form groups. Subclasses decide which view types
 * start a group. getItemOffsets reserves a gap above every item except the first: 8 dp before a
 * header, and otherwise a thin line as thick as the whole-pixel part of the system density. onDraw
 * paints into those gaps beneath the items. A header gap is made transparent, while a normal gap
 * is filled with the item background and then a divider line inset by 16 dp on each side. Both
 * colours are resolved from theme attributes when the decoration is constructed.
 */
package com.module.base.decoration

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ext.dpToPx
import kotlin.math.roundToInt
import com.module.base.R
import util.ThemeResources

abstract class GroupDivider(val context: Context) : RecyclerView.ItemDecoration() {
  private val orientation = RecyclerView.VERTICAL
  private val bounds = Rect()
  /**
   * Uses the system density, not the context's, and is truncated to whole pixels wherever it is
   * used as a thickness. For example, 2.75 gives a 2 px line.
   */
  private val density = Resources.getSystem().displayMetrics.density
  private val groupSpacing = dpToPx(8)
  private val contentPadding = dpToPx(16)
  private val dividerColor = ThemeResources.resolveColor(context, R.attr.app_skin_list_divider_line_color)
  private lateinit var dividerPaint: Paint
  private lateinit var bgPaint: Paint
  private val bgRect = Rect()

  init {
    val bgColor = ThemeResources.resolveColor(context, R.attr.app_skin_contrast_item_bg_color)
    dividerPaint = Paint()
    dividerPaint.color = dividerColor
    dividerPaint.isAntiAlias = true
    dividerPaint.style = Paint.Style.FILL
    bgPaint = Paint()
    bgPaint.color = bgColor
    bgPaint.isAntiAlias = true
    bgPaint.style = Paint.Style.FILL
  }

  abstract fun isHeaderViewType(viewType: Int): Boolean

  /**
   * A view with no adapter position (negative, for example while it is being removed) counts as a
   * non-header. Requires an attached adapter.
   */
  private fun isGroupHeader(parent: RecyclerView, view: View): Boolean {
    val pos = parent.getChildAdapterPosition(view)
    if (pos >= 0) {
      val viewType = parent.adapter!!.getItemViewType(pos)
      return isHeaderViewType(viewType)
    }
    return false
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)
    val pos = parent.getChildAdapterPosition(view)
    // Position 0 gets no offset, so no gap appears above the top item of the list.
    if (pos != 0) {
      if (orientation == RecyclerView.VERTICAL) {
        if (isGroupHeader(parent, view)) {
          outRect.top = groupSpacing
        } else {
          outRect.top = density.toInt()
        }
      } else {
        if (isGroupHeader(parent, view)) {
          outRect.right = groupSpacing
        } else {
          outRect.right = density.toInt()
        }
      }
    }
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDraw(c, parent, state)
    var padding: Int
    var contentHeight: Int
    var contentWidth: Int
    // Mirrors the vertical branch on the other axis, drawing strips from each child's left edge
    // down the padded height.
    if (orientation == RecyclerView.HORIZONTAL) {
      c.save()
      val childCount = parent.childCount
      for (i in 0 until childCount) {
        val child = parent.getChildAt(i)
        val params = child.layoutParams as RecyclerView.LayoutParams
        val offsetX = child.left
        contentWidth = parent.paddingTop
        contentHeight = parent.height - parent.paddingBottom
        if (isGroupHeader(parent, child)) {
          padding = 0
          bounds[offsetX, contentWidth + padding, offsetX + groupSpacing] = contentHeight - padding
        } else {
          padding = this.contentPadding
          bounds[offsetX, contentWidth + padding, (offsetX + density).toInt()] = contentHeight - padding
        }
        c.drawRect(bounds, dividerPaint)
      }
      val last = parent.getChildAt(childCount - 1)
      if (last != null) {
        contentWidth = parent.paddingTop
        contentHeight = parent.height - parent.paddingBottom
        val rightBound =
          last.right + last.translationX.roundToInt()
        bounds[rightBound - density.toInt(), contentWidth, rightBound] =
          contentHeight
        c.drawRect(bounds, dividerPaint)
      }
      c.restore()
    } else {
      c.save()
      val childCount = parent.childCount
      for (i in 0 until childCount) {
        val offsetY: Int
        padding = parent.paddingLeft
        contentWidth = parent.width - parent.paddingRight
        val child = parent.getChildAt(i)
        val top: Int
        // A header's strip spans the full 8 dp gap with no inset. Any other item gets a thin strip
        // inset by contentPadding on both sides.
        if (isGroupHeader(parent, child)) {
          offsetY = 0
          top = child.top - groupSpacing
        } else {
          offsetY = this.contentPadding
          top = (child.top - density).toInt()
        }
        // Indexed assignment calls Rect.set(left, top, right, bottom). The strip ends at
        // child.top, so it fills exactly the space reserved above the child.
        bounds[padding + offsetY, top, contentWidth - offsetY] =
          child.top
        if (isGroupHeader(parent, child)) {
          // Header gaps are painted transparent, so whatever lies behind the list shows through.
          dividerPaint.color = ThemeResources.resolveColor(context, R.color.transparent)
        } else {
          // Fills the thin gap across the full width with the item colour, so the 16 dp margins
          // beside the inset line match the items instead of the list background.
          bgRect[parent.paddingLeft, top, parent.width] = child.top
          c.drawRect(bgRect, bgPaint)
          dividerPaint.color = dividerColor
        }
        c.drawRect(bounds, dividerPaint)
      }
      // getChildAt returns null when there are no children, which skips this step. Otherwise a
      // closing line is drawn at the bottom of the last visible child, shifted by its translationY
      // while it animates.
      val last = parent.getChildAt(childCount - 1)
      if (last != null) {
        val top =
          last.bottom + last.translationY.roundToInt()
        bounds[parent.paddingLeft + contentPadding, top - density.toInt(), parent.width - parent.paddingRight - contentPadding] =
          top
        c.drawRect(bounds, dividerPaint)
      }
      c.restore()
    }
  }

  /**
   * Nothing is drawn above the items. All painting happens in onDraw, beneath them.
   */
  override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    super.onDrawOver(c, parent, state)
  }
}
