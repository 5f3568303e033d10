/*
 * Draws grouped section headers for a RecyclerView as an item decoration, and keeps the header of
 * the first visible group pinned to the top until the next group's header pushes it up. Group
 * boundaries come from adapter.getHeaderId: a position starts a group when its id differs from the
 * previous position's, and -1 means the item has no header. getItemOffsets reserves space above
 * the first item of each group, onDraw paints a divider strip above each later header, and
 * onDrawOver renders the header views on top and records where they landed in mHeaderRects. Header
 * views are rebuilt through createHeaderView on every pass rather than cached, and mHeaderRects
 * describes only the most recent onDrawOver.
 */
package com.client.message.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.client.message.R
import header.HeaderAdapter
import util.ThemeResources

open class MessageRvStickyItemDecoration(
    context: Context,
    protected val adapter: HeaderAdapter
) : RecyclerView.ItemDecoration() {
    /**
     * Height in pixels of the divider strip between groups; getItemOffsets adds it to the top
     * offset of every group start except position 0, and onDraw fills it with paint.
     */
    protected val headerOffset: Int = 2
    protected val paint: Paint = Paint().apply {
        isAntiAlias = true
        // The color is resolved from the theme once, at construction, so a theme change made
        // afterwards does not recolor an existing decoration.
        color = ThemeResources.resolveColor(context, R.attr.app_skin_list_divider_line_color)
        style = Paint.Style.FILL
    }

    /**
     * Maps an adapter position to the on-screen rectangle of the header drawn for it in the latest
     * onDrawOver; the touch listener reads it for hit testing.
     */
    val mHeaderRects: SparseArray<Rect> = SparseArray<Rect>()

    // 创建头部视图
    fun createHeaderView(parent: RecyclerView, position: Int): View {
        // 获取一个头部的ViewHolder
        val holder: BaseViewHolder = adapter.createHeaderViewHolder(parent)
        // Each call makes and binds a new holder, so every caller gets a fresh view that is never
        // attached to parent.
        val itemView: View = holder.itemView
        // 更新内容
        adapter.bindHeader(holder, position)

        // 生成父容器的测量规格
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        // An UNSPECIFIED parent height lets the header take its own height instead of being
        // limited to the list's height, while the width is fixed to the list width.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        // 测量和布局
        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            itemView.layoutParams.width
        )
        // Padding is subtracted from the available size; for example, a 1080 px list with 16 px
        // padding on each side gives a MATCH_PARENT header an exact width of 1048.
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            itemView.layoutParams.height
        )
        itemView.measure(childWidthSpec, childHeightSpec)
        // The view is laid out at the origin so that width, height and draw() work from (0,0);
        // callers translate the canvas to place it.
        itemView.layout(0, 0, itemView.measuredWidth, itemView.measuredHeight)

        return itemView
    }

    // 判断是否是头部位置
    fun isHeaderPosition(position: Int): Boolean {
        // 检查位置是否有效
        if (position < 0) return false
        // A -1 id marks an item without a header, so such an item never starts a group, even at
        // position 0.
        if (adapter.getHeaderId(position) == -1L) return false

        // 第一个位置总是头部
        if (position == 0) return true

        // 检查当前项的分组ID是否与前一项不同
        val groupId = adapter.getHeaderId(position)
        val prevGroupId = adapter.getHeaderId(position - 1)
        // Example: ids 5, 5, 7 at positions 0 to 2 make positions 0 and 2 group starts, while
        // position 1 is not one.
        return groupId != prevGroupId
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // 获取当前视图的位置
        val position = parent.getChildAdapterPosition(view)
        var headerHeight = 0

        // 如果是头部位置，计算头部高度
        if (position != RecyclerView.NO_POSITION && isHeaderPosition(position)) {
            // Example: a 40 px header at position 3 gets a 42 px top offset, while position 0 gets
            // only 40 because no divider sits above the first group.
            headerHeight = createHeaderView(parent, position).height
            if (position != 0) {
                headerHeight += headerOffset
            }
        }
        // 设置顶部偏移量为头部高度
        outRect.set(0, headerHeight, 0, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val width = parent.width

        // 遍历所有可见项
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)

            // 跳过第一个项目
            if (position == 0) continue

            // Position 0 was skipped above because getItemOffsets reserved no divider space there.
            if (isHeaderPosition(position)) {
                val top = child.top

                // 创建头部视图
                val headerView = createHeaderView(parent, position)
                val headerHeight = headerView.height

                // 绘制头部上方的分隔区域
                c.drawRect(
                    0f,  // 左边的位置
                    (top - headerHeight - headerOffset).toFloat(),  // 顶部的位置
                    width.toFloat(),  // 右边的位置
                    (top - headerHeight).toFloat(),  // 底部的位置
                    paint
                )
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        // Cleared on every frame so that headers scrolled off screen stop being hit-testable.
        mHeaderRects.clear()

        // 遍历所有可见项
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)

            // 跳过无效位置
            if (position == RecyclerView.NO_POSITION) continue

            // 特殊处理第一个可见项（必须显示头部）
            if (i == 0 && adapter.getHeaderId(position) != -1L) {
                val headerView = createHeaderView(parent, position)
                c.save()

                // 绘制头部内容
                val left = view.left
                val headerHeight = headerView.height
                // view.y includes translation, unlike left and top, so headers follow items while
                // they are animating.
                var top = view.y.toInt() - headerHeight

                // 吸顶：下一个分组的头部到达时将当前头部顶上去，否则不超出顶部
                val headerId = adapter.getHeaderId(position)
                var pushedUp = false
                // Scans the later visible children for the first one whose id is neither this
                // group's nor -1, which is the first visible item of the next group; only that
                // child decides the push.
                for (j in 1 until parent.childCount) {
                    val nextPosition = parent.getChildAdapterPosition(parent.getChildAt(j))
                    if (nextPosition == RecyclerView.NO_POSITION) continue
                    val nextHeaderId = adapter.getHeaderId(nextPosition)
                    if (headerId == nextHeaderId || nextHeaderId == -1L) continue
                    // Subtracting both header heights from the next child's y gives the top at
                    // which the pinned header's bottom meets the next header; a next child at y 70
                    // with two 40 px headers gives -10, so the pinned header is drawn 10 px above
                    // the list top.
                    val pushedTop = parent.getChildAt(j).y.toInt() -
                            (createHeaderView(parent, nextPosition).height + headerHeight)
                    if (pushedTop < 0) {
                        top = pushedTop
                        pushedUp = true
                    }
                    break
                }
                if (!pushedUp) {
                    // Without a push, the header is clamped to the list top; a first child at y 25
                    // with a 40 px header would otherwise be drawn at -15.
                    top = maxOf(0, top)
                }

                c.translate(left.toFloat(), top.toFloat())
                headerView.draw(c)
                c.restore()

                // 保存头部位置用于点击检测
                mHeaderRects.put(
                    position,
                    Rect(
                        left,
                        top,
                        left + headerView.width,
                        top + headerView.height
                    )
                )
            } else if (isHeaderPosition(position)) {
                // 处理普通头部项
                val headerView = createHeaderView(parent, position)
                c.save()

                // 绘制头部内容
                val left = view.left
                // A header that is not pinned is drawn in the gap that getItemOffsets reserved
                // directly above its child.
                val top = view.y.toInt() - headerView.height
                c.translate(left.toFloat(), top.toFloat())
                headerView.draw(c)
                c.restore()

                // 保存头部位置用于点击检测
                mHeaderRects.put(
                    position,
                    Rect(
                        left,
                        top,
                        left + headerView.width,
                        top + headerView.height
                    )
                )
            }
        }
    }
}
