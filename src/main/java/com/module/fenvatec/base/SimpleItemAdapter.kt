/*
 * Binds flat multi-type rows through data binding: the init block maps four item types to layouts,
 * and convert binds each row's view with the item as a variable.
 */
package com.module.fenvatec.base

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R

class SimpleItemAdapter(
    private val lifecycleOwner: LifecycleOwner
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    init {
        addItemType(6, R.layout.item_check_box) // 复选框布局
        addItemType(7, R.layout.item_single_check) // 单选框布局
        addItemType(20, R.layout.item_next_grid) // 网格布局
        addItemType(22, R.layout.item_round_rect) // 圆角矩形布局
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // If the row's layout is not a data-binding layout, bind returns null and the row is left
        // unbound.
        DataBindingUtil.bind<ViewDataBinding>(helper.itemView)?.run {
            setLifecycleOwner(this@SimpleItemAdapter.lifecycleOwner)
            setVariable(4, item)
            // This forces the bound values into the views at once instead of on the next frame.
            executePendingBindings()
        }
    }
}
