/*
 * Binds each FilterItem into its row purely through the FilterItemBinding data-binding variable,
 * leaving all display logic to the layout.
 */
package com.module.basicfunction.adapter

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.devicesettings.ui.FilterItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.basicfunction.databinding.FilterItemBinding

class FilterMenuAdapter(@LayoutRes layoutResId: Int, dataList: MutableList<FilterItem>
) : BaseQuickAdapter<FilterItem, BaseViewHolder>(layoutResId, dataList) { //layoutResId就是item的布局Int

    override fun convert(holder: BaseViewHolder, item: FilterItem) {
        val binding = DataBindingUtil.bind<ViewDataBinding>(holder.itemView)
        binding?.let {
            // Pending bindings of the recycled row are flushed before the new item is assigned.
            it.executePendingBindings()
            (it as FilterItemBinding).item = item
        }
    }
}
