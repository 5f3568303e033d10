/*
 * Gives RecyclerView grid cells insets that split a fixed spacing evenly between columns.
 * Subclasses decide which positions count as the first row, and those cells get no top gap.
 */
package com.module.device.devicelist

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The span and spacing passed in must match the grid's layout manager. Otherwise the column
 * derived from the position will not line up with the real column.
 */
abstract class DevListRvItemGridViewDivider(
    private val spanCount: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    private val leftFirst = true

    abstract fun isFirstRow(position: Int): Boolean

    final override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        // This assumes positions fill rows from left to right starting at position 0.
        val column = itemPosition % spanCount
        val firstRow = isFirstRow(itemPosition)
        if (leftFirst) {
            // Each cell gets spacing*(1+1/spanCount) of horizontal inset in total. For example,
            // with spanCount 3 and spacing 30, the left/right insets are 30/10, 20/20 and 10/30.
            // That leaves a 30 gap at each outer edge and between each pair of columns.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (firstRow){
                outRect.top=0
            }else{
                outRect.top=spacing
            }
        }else{
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (itemPosition >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
