/*
 * Binds each search result row by casting the item to DeviceSearchInfo, putting its name in
 * tv_wifi_name and its iconRes in iv_device; an item of any other type throws ClassCastException.
 */
package com.module.device.add.adapter

import app.device.item.DeviceSearchInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R

class DeviceSearchListAdapter(layoutResId: Int): BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val deviceSearchInfo = item as DeviceSearchInfo
        holder.setText(R.id.tv_wifi_name, deviceSearchInfo.name)
        holder.setImageResource(R.id.iv_device, deviceSearchInfo.iconRes)
    }
}
