/*
 * Binds each list row through BaseQuickAdapter's data-binding holder. Each bind gives the row its
 * VoiceItem, a new VoiceViewModel wrapping the one shared listener, and the lifecycle owner.
 */
package com.module.basicfunction.talk.adapter

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.basicfunction.databinding.ItemVoiceLayoutBinding
import com.module.basicfunction.talk.TalkFragment
import app.listener.VoiceItemListener
import app.voice.VoiceItem
import voicemodel.VoiceViewModel

class VoiceAdapter(
    layoutResId: Int, data: MutableList<Any>?,
    itemListener: VoiceItemListener,
    private val lifecycleOwner: LifecycleOwner?
) : BaseQuickAdapter<Any, BaseDataBindingHolder<ItemVoiceLayoutBinding>>(layoutResId, data) {

    val listener: VoiceItemListener = itemListener

    /**
     * Assumes every item is a VoiceItem, or a ClassCastException is thrown. A null binding skips
     * all the setters.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemVoiceLayoutBinding>, item: Any) {
        val binding = (holder as BaseDataBindingHolder<*>).dataBinding as ItemVoiceLayoutBinding?
        val voiceItem = item as VoiceItem
        binding?.setItem(voiceItem)
        // A fresh VoiceViewModel is built on every bind, so recycled rows never share one.
        binding?.setViewModel(VoiceViewModel(listener))
        // With a null owner, data binding does not observe LiveData in this layout.
        binding?.setLifecycleOwner(lifecycleOwner)
        // Applies the bindings now, so a recycled row shows its new item before it is drawn.
        binding?.executePendingBindings()
    }
}
