/*
 * Fills each row of item_storage_info from a StorageInfoItemBean, with the item label in tv_item
 * and the value in tv_value; the fragment replaces the whole list through setList.
 */
package com.module.fenvatec.general.sdcardstorage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.storageformat.StorageInfoItemBean
import com.module.fenvatec.R

class SDCardStorageInfoAdapter : BaseQuickAdapter<StorageInfoItemBean, BaseViewHolder>(R.layout.item_storage_info) {

    override fun convert(holder: BaseViewHolder, item: StorageInfoItemBean) {
        holder.setText(R.id.tv_item, item.item)
        holder.setText(R.id.tv_value, item.value)
    }

}
