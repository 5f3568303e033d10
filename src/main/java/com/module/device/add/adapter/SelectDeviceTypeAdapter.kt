/*
 * Binds one device-type tile per item by casting it to SelectDeviceTypeItem, whose srcId, strId
 * and backgroundRes set the icon, label and tile background of item_select_devicetype; an item of
 * any other type throws ClassCastException.
 */
package com.module.device.add.adapter

import app.device.item.SelectDeviceTypeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R

class SelectDeviceTypeAdapter(data: Any? = null): BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_select_devicetype, null) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        val data = item as SelectDeviceTypeItem
        holder.setImageResource(R.id.iv_device_type, data.srcId)
        holder.setText(R.id.tv_device_type, data.strId)
        holder.setBackgroundResource(R.id.select_device_type_layout, data.backgroundRes)
    }
}
