/*
 * Extends the list decoration for a grid by building lookup tables once, in init, from the
 * adapter's data at that moment. These tables hold each group's first-row positions, each
 * position's group start, and the span of each group's last entry, which fills out its row.
 * getItemOffsets then splits the spacing by column within the group and adds header room above
 * first-row cells. The decoration must be rebuilt when the data changes.
 */
package com.module.albums.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.util.HashMap
import java.util.TreeSet

/**
 * Description: 主页online视图相册网格视图列表分隔线装饰器
 */
class GridRvItemDecoration(
    context: Context,
    val adapter2: AlbumsAdapter,
    val spanCount: Int
) : ListRvItemDecoration(context, adapter2) {

    /**
     * Holds the first spanCount positions of each group, or all of them for a group shorter than
     * one row.
     */
    private val headerPositions = TreeSet<Int>()

    private val groupStarts = TreeSet<Int>()

    @SuppressLint("UseSparseArrays")
    private val groupEndOffsets = SparseArray<Int>()

    /**
     * Maps every position of a group to that group's first position; entries with a null
     * createDate never get an entry.
     */
    private val positionToGroup = HashMap<Int, Int>()

    /** The span of each group's last item, which fills the rest of its row (the grid's span lookup reads it). */
    val headerSpanArray: SparseArray<Int> get() = groupEndOffsets

    private val spacing = adapter2.itemSpacing

    init {
        val itemCount = adapter2.getItemCount()
        for (i in 0 until itemCount) {
            val groupKey = adapter2.getGroupKey(i) ?: continue
            // A group starts at position 0 or wherever the key differs from the previous one; the
            // inner loop then walks to the group's end, filling both tables.
            if (!headerPositions.contains(i) && (i == 0 || groupKey != adapter2.getGroupKey(i - 1))) {
                groupStarts.add(i)
                // 组内第一行为头部行，组内每个位置都映射到组的起始位置
                var offset = 0
                while (true) {
                    if (offset < spanCount) {
                        headerPositions.add(i + offset)
                    }
                    positionToGroup[i + offset] = i
                    if (groupKey != adapter2.getGroupKey(i + offset + 1)) break
                    offset++
                }
            }
            if (groupKey != adapter2.getGroupKey(i + 1) && groupStarts.size > 0) {
                val lastGroupStart = groupStarts.last()
                // Example: a group starting at 0 whose last entry is 4, with span 3: (4 - 0) % 3 =
                // 1, so that entry spans 3 - 1 = 2 and closes the row; a last entry at 3 spans a
                // full row of 3.
                groupEndOffsets.put(i, spanCount - (i - lastGroupStart) % spanCount)
            }
        }
    }


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Unmapped positions, including NO_POSITION, keep the zero offsets RecyclerView starts
        // with; super is never called, so list offsets don't apply here.
        if (positionToGroup[itemPosition] == null) return
        val groupFirstPosition = positionToGroup[itemPosition]
            groupFirstPosition?.let{
                val positionInGroup = itemPosition - it
                // Columns count from the group's first position, matching rows that restart at
                // each group.
                val column = positionInGroup % spanCount

                // Spacing is split by column. With spacing 24 and span 3, column 1 gets left 8 and
                // right 8.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount

                // 处理 header 项的特殊逻辑
                if (headerPositions.contains(itemPosition)) {
                    // Header height comes from inflating and measuring a fresh header, so every
                    // first-row cell in a group reserves the same space.
                    val headerHeight = createHeaderView(parent, itemPosition).height
                    outRect.top = headerHeight + spacing
                }

                outRect.bottom = spacing
            }

    }
}
