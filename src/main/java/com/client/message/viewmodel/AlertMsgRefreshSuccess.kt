/*
 * Handles a refresh result: only secondAlertMsg moves, to the batch's last message. Each message
 * maps to an item with its device name or the device_was_deleted text, and Success goes to the
 * refresh list without touching loading.
 */
package com.client.message.viewmodel

import com.client.message.R
import com.module.core.bean.message.AlertMsg
import app.device.DeviceRepository
import app.message.AlertMessageItem
import util.ResourceUtils

class AlertMsgRefreshSuccess(val viewModel: AlertMessageViewModel) : (List<AlertMsg>) -> Unit{
    override fun invoke(list: List<AlertMsg>) {
        if (list.isNotEmpty()) {
            viewModel.secondAlertMsg = list.last()
        }
        val alertMessageItems = list.map {
            val dName = DeviceRepository.getDeviceNameByCloudId(it.msg.cloudId)
            AlertMessageItem(
                it, if (dName.isEmpty()) ResourceUtils.getString(R.string.device_was_deleted, null) else dName,
                it.msg.channelName
            )
        }
        viewModel.refreshListLiveData.value = LoadState.Success(alertMessageItems)
    }
}
