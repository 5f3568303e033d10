/*
 * Binds voice-changer items to data-binding rows, with the answer view model as their click
 * presenter. The lifecycle owner is set on each binding so that LiveData expressions in the row
 * layout update while the owner is active; with a null owner they are not observed.
 */
package com.client.doorbell.adapter

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.client.doorbell.answer.DoorbellAnswerViewModel
import com.client.doorbell.databinding.ItemVoiceBinding
import listener.VoiceItemModel
import model.VoiceStatusViewModel

class VoiceAdapter(
    i: Int,
    list: MutableList<VoiceStatusViewModel>?,
    itemListener: DoorbellAnswerViewModel,
    val lifecycleOwner: LifecycleOwner?
) :
    BaseQuickAdapter<VoiceStatusViewModel, BaseDataBindingHolder<ItemVoiceBinding>>(i, list) {
    val itemListener: VoiceItemModel
    override fun convert(holder: BaseDataBindingHolder<ItemVoiceBinding>, item: VoiceStatusViewModel) {
        val binding =
            holder.dataBinding
        // Each ?. call skips the row when the holder has no binding.
        binding?.setVoice(item)
        binding?.setPresenter(itemListener)
        binding?.lifecycleOwner = lifecycleOwner
        binding?.executePendingBindings()
    }

    init {
        this.itemListener = itemListener
    }
}
