/*
 * Lists FilterItem rows in the given layout and hands each item to the row's ChannelItemBinding.
 */
package com.module.fenvatec.base

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.databinding.ChannelItemBinding
import app.list.items.FilterItem

class ChannelMenuAdapter(
    @LayoutRes layoutRes: Int,
    list: MutableList<FilterItem>?
) : BaseQuickAdapter<FilterItem, BaseViewHolder>(layoutRes, list) {

    override fun convert(holder: BaseViewHolder, item: FilterItem) {
        DataBindingUtil.bind<ChannelItemBinding>(holder.itemView)?.run {
            // Pending bindings are flushed before the new item is assigned, so the item itself is
            // bound on the next scheduled binding pass.
            executePendingBindings()
            this.item = item
        }
    }

}
