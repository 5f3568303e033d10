/*
 * Binds each Device to a list row, showing its type icon and its name. Implementing
 * DraggableModule gives the adapter a BaseDraggableModule, which the sorting fragment uses to
 * reorder rows by dragging.
 */
package com.module.device.devicesort

import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.device.R
import app.device.db.Device
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.module.BaseDraggableModule

class DeviceSortAdapter(layoutResId: Int) :
    BaseQuickAdapter<Device, BaseViewHolder>(layoutResId), DraggableModule {

    override fun convert(helper: BaseViewHolder, item: Device) {
        // When devType is null, setImageResource is not called, so the row keeps whatever image it
        // already had.
        item.devType?.let {
            helper.setImageResource(R.id.iv_icon, AppUtils.getDeviceIconRes(it))
        }
        helper.setText(R.id.item_device_name, item.devName)
    }

    /**
     * A draggable module is created for this adapter, which makes draggableModule usable for
     * enabling drag and setting its listener.
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return BaseDraggableModule(baseQuickAdapter)
    }
}
