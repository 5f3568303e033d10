package com.module.fenvatec.base

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

class SettingGridDecoration(spacing: Int = 0) : RecyclerView.ItemDecoration() {

    // 间距固定为 8dp，构造参数不参与计算
    private val spacing = SizeUtils.dp2px(8f)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Stores the adapter position on the view's tag on every offset pass, so the tag follows
        // rebinding.
        view.tag = position
        val layoutManager = parent.layoutManager
        // Only a GridLayoutManager gets spacing; any other layout keeps zero offsets.
        if (layoutManager !is GridLayoutManager) return
        val spanSizeLookup: GridLayoutManager.SpanSizeLookup = layoutManager.spanSizeLookup
        val spanCount: Int = layoutManager.spanCount
        val spanSize: Int = spanSizeLookup.getSpanSize(position)
        val spanIndex: Int = spanSizeLookup.getSpanIndex(position, spanCount)
        val spanGroupIndex: Int = spanSizeLookup.getSpanGroupIndex(position, spanCount)
        // Full-width items get no side gap. Other items share the 8dp column gap between their left
        // and right offsets so every column keeps the same width.
        if (spanSize < spanCount) {
            outRect.left = spanIndex * spacing / spanCount
            outRect.right = spacing - (spanIndex + spanSize) * spacing / spanCount
        }
        // Only rows after the first get the top gap.
        if (spanGroupIndex != 0) outRect.top = spacing
    }

}
