/*
 * Binds device rows used to pick devices for log collection, each showing the device icon and
 * name, a calendar button and a checkbox. devStatus decides the look: 0 shows a usable row, while
 * 1 and 2 show a status text, hide the calendar, disable the checkbox and dim the row to half
 * alpha. For a disabled row the item's isChecked is also forced to false, so the selection kept in
 * the data matches what is shown. The FeedbackCallback given to the constructor is kept in
 * callback.
 */
package com.module.personcenter.adapter

import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.items.DevicesLogItem
import app.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.module.personcenter.R
import callback.DevicesLogCallback
import dialog.DialogClickListener
import feedback.FeedbackCallback

/**
 * device log adapter.
 */
class DevicesLogAdapter (@LayoutRes resource: Int, data: MutableList<DevicesLogItem>?, callback:FeedbackCallback):
    BaseQuickAdapter<DevicesLogItem, BaseViewHolder>(resource, data) {

    val callback: DevicesLogCallback = callback

    override fun convert(holder: BaseViewHolder, item: DevicesLogItem) {
        val devicesLogItem = item as DevicesLogItem

        val tvDeviceStatus = holder.getView<AppCompatTextView>(R.id.tv_device_status)
        val ivCalendar = holder.getView<AppCompatImageView>(R.id.iv_calendar)
        val cbSelectDevice = holder.getView<AppCompatCheckBox>(R.id.cb_select_devices)

        // A devStatus other than 0, 1 or 2 matches no branch, so the views keep whatever
        // visibility, enabled state and alpha the recycled holder had.
        when(devicesLogItem.devStatus){

            0 -> {
                tvDeviceStatus.visibility = View.GONE
                ivCalendar.visibility = View.VISIBLE
                cbSelectDevice.isEnabled = true
                holder.itemView.alpha = 1f
            }
            1 -> {
                tvDeviceStatus.visibility = View.VISIBLE
                tvDeviceStatus.setText(R.string.device_offline)
                ivCalendar.visibility = View.GONE
                cbSelectDevice.isEnabled = false
                holder.itemView.alpha = 0.5f
            }
            2 -> {
                tvDeviceStatus.visibility = View.VISIBLE
                tvDeviceStatus.setText(R.string.person_center_storage_unavailable)
                ivCalendar.visibility = View.GONE
                cbSelectDevice.isEnabled = false
                holder.itemView.alpha = 0.5f
            }
        }


        // The icon is set only when productCode is non-null. Otherwise the ImageView keeps the
        // image from its previous binding.
        devicesLogItem.productCode?.let {
            holder.setImageResource(
                R.id.iv_select_devices,
                AppUtils.getDeviceIconRes(it)
            )
        }
        holder.setText(R.id.tv_select_devices, devicesLogItem.devName)

        // This check relies on isEnabled having been set by the status branch above, so it must
        // come after that block.
        if (cbSelectDevice.isEnabled) {
            cbSelectDevice.isChecked = devicesLogItem.isChecked
        } else {
            cbSelectDevice.isChecked = false
            devicesLogItem.isChecked = false
        }

        // The listener receives the item, this adapter, the value 0 and the checkbox of the row.
        ivCalendar.setOnClickListener(DialogClickListener(devicesLogItem, this, 0, cbSelectDevice))
    }
}
