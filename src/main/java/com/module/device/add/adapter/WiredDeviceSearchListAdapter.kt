/*
 * Binds each wired search result row, in the layout given to the constructor, by casting the item
 * to WiredDeviceSearchInfo and putting its searchName in tv_dev_type and its resId in iv_device.
 */
package com.module.device.add.adapter

import app.device.item.WiredDeviceSearchInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R

class WiredDeviceSearchListAdapter(layoutResId: Int): BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val deviceSearchInfo = item as WiredDeviceSearchInfo
        holder.setText(R.id.tv_dev_type, deviceSearchInfo.searchName)
        holder.setImageResource(R.id.iv_device, deviceSearchInfo.resId)
    }
}
