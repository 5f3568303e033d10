package com.client.doorbell.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.client.doorbell.databinding.ItemSimpleReplyBinding
import listener.ToolClickListener
import model.QuickReplyItem

/**
 * Starts with a null list, so rows appear only once data is supplied; every row shares one
 * itemListener.
 */
class SimpleReplyAdapter(i: Int, itemListener: ToolClickListener) :
    BaseQuickAdapter<QuickReplyItem, BaseDataBindingHolder<ItemSimpleReplyBinding>>(i, null) {
    val itemListener: ToolClickListener
    override fun convert(holder: BaseDataBindingHolder<ItemSimpleReplyBinding>, item: QuickReplyItem) {
        val binding =
            holder.dataBinding
        if (binding != null) {
            binding.listener = itemListener
            binding.item = item
            // Bind at once so recycled rows don't briefly show old content.
            binding.executePendingBindings()
        }
    }

    init {
        this.itemListener = itemListener
    }
}
