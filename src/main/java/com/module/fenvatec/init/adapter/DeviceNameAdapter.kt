/*
 * Binds each DeviceOptionName to an item_set_device_name row. The name comes from its string
 * resource, the type icon from its icon resource, and the checkbox image from its selected flag.
 */
package com.module.fenvatec.init.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.fenvatec.R
import com.module.fenvatec.bean.DeviceOptionName

class DeviceNameAdapter(list: MutableList<DeviceOptionName>? = null) :
    BaseQuickAdapter<DeviceOptionName, BaseViewHolder>(R.layout.item_set_device_name, list) {

    override fun convert(holder: BaseViewHolder, item: DeviceOptionName) {
        holder.setText(R.id.tv_name, item.stringRes)
        holder.setImageResource(R.id.iv_type, item.iconRes)
        // Both branches set the image, so a recycled row never keeps the previous item's checkbox.
        if (item.selected) {
            holder.setImageResource(R.id.iv_select, R.drawable.ic_checkbox_selected)
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.ic_checkbox_unselected)
        }
    }
}
