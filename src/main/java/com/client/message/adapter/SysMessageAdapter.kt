/*
 * Binds system message items into a paged list under date headers, with edit-mode checkboxes per
 * row and per header. Rows that share an eventMillis form a header group. getHeadCheckState walks
 * outward from a position over adjacent rows with the same id and sums up their selected flags,
 * and bindHeader turns that result into a checkbox image. editMode and each item's selected flag
 * are read by both header and row binding.
 */
package com.client.message.adapter

import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.client.message.R
import header.HeaderAdapter
import app.message.SystemMessageItem
import q.CheckStateUtil

class SysMessageAdapter(layoutResId: Int) :
    BaseQuickAdapter<SystemMessageItem, BaseViewHolder>(layoutResId, null), HeaderAdapter, LoadMoreModule {
    var editMode: Boolean = false

    override fun getHeaderId(position: Int): Long {
        val item = if (position in data.indices) data[position] else null
        val itemId = if (item != null) {
            item.eventMillis
        } else {
            -1L
        }
        return itemId
    }

    override fun createHeaderViewHolder(parent: RecyclerView): BaseViewHolder {
        return createBaseViewHolder(parent, R.layout.item_sys_message_head)
    }

    override fun bindHeader(holder: BaseViewHolder, position: Int) {
        holder.setText(R.id.item_head_text, data[position].dateText)
        val imageView = holder.getView<ImageView>(R.id.message_head_checkBox)
        if (editMode) {
            val checkState: Int = getHeadCheckState(position)
            imageView.isVisible = true
            // The 1, 2 or 3 code is passed through CheckStateUtil.ordinal and the result picks the
            // image; a result outside 0 to 2 leaves the previous image in place.
            when (CheckStateUtil.ordinal(checkState)) {
                0 -> imageView.setImageResource(R.drawable.ic_checkbox_selected)

                1 -> imageView.setImageResource(R.drawable.ic_checkbox_part_selected)

                2 -> imageView.setImageResource(R.drawable.ic_checkbox_unselected)
            }

        } else {
            imageView.isGone = true
        }
    }

    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

    override fun convert(holder: BaseViewHolder, item: SystemMessageItem) {
        holder.setText(R.id.tv_title, item.typeText)
        holder.setText(R.id.tv_detail, item.accountText)
        holder.setText(R.id.tv_hh_mm, item.timeText)
        holder.setVisible(R.id.item_content_unread,!item.systemMessageData.isRead)
        val imageView = holder.getView<ImageView>(R.id.check_box)
        // Outside edit mode the row checkbox is removed from the layout with GONE, and its image
        // is not updated.
        if (editMode) {
            imageView.isVisible = true
            if (item.selected) {
                imageView.setImageResource(R.drawable.ic_checkbox_selected)
            } else {
                imageView.setImageResource(R.drawable.ic_checkbox_unselected)
            }
        } else {
            imageView.isGone = true
        }
    }

    // 1为全选  2为半选  3为全不选
    fun getHeadCheckState(position: Int): Int {
        // Only rows next to position are gathered, stopping at the first row with a different
        // header id. For header ids [A, B, B, B, C] and position 2, the backward walk adds row 1
        // and stops at row 0. The forward walk adds row 3 and stops at row 4, so three flags are
        // summed up.
        val checkSelectList = mutableListOf<Boolean>()
        checkSelectList.add(data[position].selected) //自身
        var headCheckPosition = position
        while (headCheckPosition > 0) {
            // The post-decrement compares the current row with the one before it, and the add that
            // follows reads that earlier row.
            if (getHeaderId(headCheckPosition--) == getHeaderId((headCheckPosition))) {
                checkSelectList.add(data[headCheckPosition].selected) //上一个
            } else {
                break
            }
        }
        headCheckPosition = position
        // Stopping at size - 2 keeps the incremented index inside data when it is compared and
        // read.
        while (headCheckPosition <= (data.size - 2)) {
            if (getHeaderId(headCheckPosition++) == getHeaderId(headCheckPosition)) {
                checkSelectList.add(data[headCheckPosition].selected) //下一个
            } else {
                break
            }
        }
        when {
            checkSelectList.all { it } -> {
                return 1
            }

            checkSelectList.none { it } -> {
                return 3
            }

            else -> {
                return 2
            }
        }
    }
}
