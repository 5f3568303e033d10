/*
 * Binds quick-reply items to simple data-binding rows that share one listener as presenter; the
 * list starts empty because null is passed to the base adapter.
 */
package com.client.doorbell.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.client.doorbell.databinding.ItemSimpleReplyBinding
import presenter.SimpleReplyListener
import model.QuickReplyItem

class SimpleReplyAdapter(i: Int, itemListener: SimpleReplyListener) :
    BaseQuickAdapter<QuickReplyItem, BaseDataBindingHolder<ItemSimpleReplyBinding>>(i, null) {
    val itemListener: SimpleReplyListener
    override fun convert(holder: BaseDataBindingHolder<ItemSimpleReplyBinding>, item: QuickReplyItem) {
        val binding =
            holder.dataBinding
        // A holder without a data binding is left unbound.
        if (binding != null) {
            binding.setPresenter(itemListener)
            binding.setReply(item)
            binding.executePendingBindings()
        }
    }

    init {
        this.itemListener = itemListener
    }
}
