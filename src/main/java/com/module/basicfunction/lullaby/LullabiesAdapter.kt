/*
 * Binds each lullaby menu row to its MenuItemState and to the shared LullabiesViewModel through
 * the row's data-binding layout.
 */
package com.module.basicfunction.lullaby

import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.module.basicfunction.databinding.ItemLullabyBinding
import menu.MenuItemState

class LullabiesAdapter(
    layoutResId: Int,
    private val viewModel: LullabiesViewModel,
    private val lifecycleOwner: LifecycleOwner?
) : BaseQuickAdapter<MenuItemState, BaseDataBindingHolder<ItemLullabyBinding>>(layoutResId) {
    override fun convert(holder: BaseDataBindingHolder<ItemLullabyBinding>, item: MenuItemState) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.setItem(item)
            binding.setViewModel(this.viewModel)
            // With a null owner, LiveData in the row is not observed; executePendingBindings then
            // applies the values at once, so a recycled row never shows its previous item.
            binding.lifecycleOwner = lifecycleOwner
            binding.executePendingBindings()
        }
    }
}
