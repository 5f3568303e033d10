/*
 * Binds each quick-reply item to a data-binding row, and gives every row the same settings view
 * model as its presenter.
 */
package com.client.doorbell.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.client.doorbell.databinding.ItemReplySettingBinding
import com.client.doorbell.setting.QuickReplySettingViewModel
import presenter.ReplyItemListener
import model.QuickReplyItem

class ReplySettingAdapter(layoutResId: Int, list: MutableList<QuickReplyItem>?, replySettingListener:
        QuickReplySettingViewModel) :
    BaseQuickAdapter<QuickReplyItem, BaseDataBindingHolder<ItemReplySettingBinding>>(layoutResId, list) {
    val listener: ReplyItemListener
    override fun convert(holder: BaseDataBindingHolder<ItemReplySettingBinding>, item: QuickReplyItem) {
        val binding =
            holder.dataBinding
        if (binding != null) {
            binding.setPresenter(listener)
            binding.setReply(item)
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show its previous item.
            binding.executePendingBindings()
        }
    }

    init {
        listener = replySettingListener
    }
}
