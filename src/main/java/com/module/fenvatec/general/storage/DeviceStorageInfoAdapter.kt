/*
 * Lists storage info rows, binding each StorageInfoItemBean's item label and value into one
 * item_storage_info row.
 */
package com.module.fenvatec.general.storage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import app.storage.format.StorageInfoItemBean

class DeviceStorageInfoAdapter : BaseQuickAdapter<StorageInfoItemBean, BaseViewHolder>(R.layout.item_storage_info) {


    override fun convert(
        holder: BaseViewHolder,
        item: StorageInfoItemBean
    ) {
        // Both text views are set on every bind, so a recycled row keeps no stale text.
        holder.setText(R.id.tv_item,item.item)
            .setText(R.id.tv_value,item.value)
    }
}
