/*
 * Draws sticky group headers and dividers over the album list, where a group is a run of entries
 * with equal createDate. getItemOffsets reserves header space above each group's first entry, and
 * onDraw paints a thin divider above every header except the first. onDrawOver draws headers on
 * top of the children: it pins the first visible child's header to the top, lets the next group's
 * header push it up, and records where each header landed in mHeaderRectList for the touch
 * listener. Headers are never kept as views; createHeaderView inflates, fills and measures a new
 * one on every call.
 */
package com.module.albums.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.module.albums.R
import app.listener.ListClickListener
import util.ThemeResources

/**
 * Description: 主页online视图相册列表时间线item分隔线装饰器
 */
open class ListRvItemDecoration(
    context: Context,
    val adapter: AlbumsAdapter
) : RecyclerView.ItemDecoration() {

    /**
     * Only onDraw uses this fixed value to place dividers; offsets and overlays use the measured
     * height of an inflated header.
     */
    private val headerHeight = context.resources.getDimensionPixelSize(R.dimen.dp_44) // 头部高度
    /**
     * Pixels, added to the offset of every header except position 0, matching onDraw, which skips
     * position 0.
     */
    private val dividerHeight = 2
    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        color = ThemeResources.resolveColor(context,R.attr.app_skin_list_divider_line_color)
        style = Paint.Style.FILL
    }
    // 存储头部矩形区域，用于点击检测
    val mHeaderRectList = SparseArray<Rect>()

    /** mHeaderRectList, as the fragment clears it on a layout switch. */
    val headerRects: SparseArray<Rect>
        get() = mHeaderRectList

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)

        // 无效位置直接返回
        if (itemPosition == RecyclerView.NO_POSITION) {
            // NO_POSITION happens for a view being removed; it gets no space.
            outRect.setEmpty()
            return
        }

        // 判断是否为头部位置
        val offset = if (isHeaderPosition(itemPosition)) {
            val headerHeight = createHeaderView(parent, itemPosition).height
            // Example: a header measuring 132 px above position 5 reserves 134; at position 0 it
            // reserves 132.
            if (itemPosition != 0) headerHeight + dividerHeight else headerHeight
        } else {
            0
        }

        outRect.set(0, offset, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val width = parent.width

        // 只绘制分隔线，不绘制头部内容
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // 跳过第一个头部
            if (position == 0) continue

            if (isHeaderPosition(position)) {
                // 绘制头部上方的分隔线
                val dividerTop = child.top - headerHeight - dividerHeight
                val dividerBottom = child.top - headerHeight
                c.drawRect(
                    0f,
                    dividerTop.toFloat(),
                    width.toFloat(),
                    dividerBottom.toFloat(),
                    dividerPaint
                )
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // 清空之前的头部矩形记录
        mHeaderRectList.clear()

        // 绘制头部内容
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // The first child always gets a header, the sticky one for whatever group it is in;
            // any other child gets one only when it starts a group.
            if (position == RecyclerView.NO_POSITION || (i != 0 && !isHeaderPosition(position))) continue

            val headerView = createHeaderView(parent, position)
            val left = child.left
            // child.y includes translation, so headers follow item animations.
            var top = child.y.toInt() - headerView.height

            // 处理推拉效果
            if (i == 0) {
                val childCount = parent.childCount
                val groupKey = adapter.getGroupKey(position)
                var pushed = false
                // Only the first later visible child of another group counts. Example: that child
                // at y 200 with both headers 132 gives 200 - 264 = -64, so the sticky header is
                // drawn at -64 with its bottom touching the incoming header.
                for (j in 1 until childCount) {
                    val nextChild = parent.getChildAt(j)
                    val nextPosition = parent.getChildAdapterPosition(nextChild)
                    if (nextPosition == RecyclerView.NO_POSITION) {
                        continue
                    }
                    if (groupKey != adapter.getGroupKey(nextPosition)) {
                        val nextTop = nextChild.y.toInt() -
                                (createHeaderView(parent, nextPosition).height + headerView.height)
                        if (nextTop < 0) {
                            top = nextTop
                            pushed = true
                        }
                        break
                    }
                }
                if (!pushed) {
                    // When not pushed, a header whose natural place is above the view is pinned at
                    // 0; one still below the top stays where it is.
                    top = 0.coerceAtLeast(top)
                }
            }

            c.save()
            c.translate(left.toFloat(), top.toFloat())
            headerView.draw(c)
            c.restore()

            // 记录头部布局的绝对位置
            val headerWidth = headerView.width
            val headerHeight = headerView.height
            val headerAbsoluteRect = Rect(left, top, left + headerWidth, top + headerHeight)
            // Keyed by adapter position, in RecyclerView coordinates, the same space as the touch
            // listener's event x and y.
            mHeaderRectList.put(position, headerAbsoluteRect)
        }
    }

    /**
     * 判断是否为头部位置
     */
    fun isHeaderPosition(position: Int): Boolean {
        // Position 0 is always a header; after that, a header is wherever the key differs from the
        // one before.
        if (position < 0) return false
        if (position == 0) return true
        val groupKey = adapter.getGroupKey(position)
        val previousKey = adapter.getGroupKey(position - 1)
        return groupKey != previousKey
    }

    /**
     * 创建头部视图
     */
    fun createHeaderView(parent: RecyclerView, position: Int): View {
        // Each call returns a new unattached view, so selection and edit-mode changes show on the
        // next call without cache invalidation.
        val headerView: View = LayoutInflater.from(adapter.mContext)
            .inflate(R.layout.albums_rv_item_header, parent, false)
        val holder = AlbumsAdapter.HeaderHolder(headerView)
        val itemView: View = holder.itemView

        // 设置组 key

        val key = adapter.getGroupKey(position)
        holder.timeText.text = key


        // 处理编辑模式
        val editMode = adapter.editMode
        holder.selectedView.visibility = if (editMode) View.VISIBLE else View.GONE


        // 处理选中状态,检查当前组是否全部选中
        with(adapter){
            // Collects the selected flag of this position, then of each neighbour in the same
            // group, walking up and then down; position must be in range, since data[position] is
            // read first.
            headerSelectionStates.clear()
            //往顶部遍历
            if (!data[position].selected){
                headerSelectionStates.add(false)
            }else{
                headerSelectionStates.add(true)
            }
            var head = position
            while (head > 0){
                if (!isSameGroup(head,head-1)) break
                if (!data[head-1].selected){
                    headerSelectionStates.add(false)
                }else{
                    headerSelectionStates.add(true)
                }
                head--
            }
            //往底部遍历
            var tail = position
            // The bound keeps tail + 1 inside data; the outer check repeats the loop condition.
            if (tail<= adapter.data.size -2 ){
                while (tail <= adapter.data.size -2){
                    if (!isSameGroup(tail,tail+1)) break
                    if (!data[tail+1].selected){
                        headerSelectionStates.add(false)
                    }else{
                        headerSelectionStates.add(true)
                    }
                    tail++
                }
            }
        }
        val isAllSelected = adapter.headerSelectionStates.all { it }
        val isAllUnSelected = adapter.headerSelectionStates.none { it }

        // The list is never empty, since this position's own flag is always added. Example: a
        // group with flags [true, false, false] is neither all nor none selected, so case 3 shows
        // the partly-selected icon.
        val headerCheckedState = when{
            isAllSelected ->               1
            isAllUnSelected -> 2
            else -> 3
        }
        when(headerCheckedState){
           1  ->   holder.selectedView.setImageResource(R.drawable.ic_checkbox_selected)
            2 ->   holder.selectedView.setImageResource(R.drawable.ic_checkbox_unselected)
            3 ->   holder.selectedView.setImageResource(R.drawable.ic_checkbox_part_selected)
        }

        // This view is never attached, so the listener runs only when the touch listener calls
        // performClick on a freshly built header.
        holder.headerLayout.setOnClickListener(ListClickListener(position, 0, adapter))

        // 设置头部的布局参数和大小
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            itemView.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            itemView.layoutParams.height
        )
        itemView.measure(childWidthSpec, childHeightSpec)
        // Without layout, width and height would read 0, and callers size offsets and hit rects
        // from them.
        itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)

        return itemView
    }
}
