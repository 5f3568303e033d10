/*
 * Handles a successful alert load: it records the first and last messages as anchors, maps each
 * message to an item carrying its device name, then clears loading and posts Success to the alert
 * list.
 */
package com.client.message.viewmodel

import com.client.message.R
import com.module.core.bean.message.AlertMsg
import app.device.DeviceRepository
import app.message.AlertMessageItem
import util.ResourceUtils

class AlertMsgLoadSuccess(val viewModel: AlertMessageViewModel) : (List<AlertMsg>) -> Unit{
    override fun invoke(list: List<AlertMsg>) {
        if (list.isNotEmpty()) {
            viewModel.firstAlertMsg = list.first()
            viewModel.secondAlertMsg = list.last()
        }
        val alertMessageItems = list.map {
            it.msg.did
            val dName = DeviceRepository.getDeviceNameByCloudId(it.msg.cloudId)
            // A device name that comes back empty is shown as the device_was_deleted string
            // instead.
            AlertMessageItem(
                it, if (dName.isEmpty()) ResourceUtils.getString(R.string.device_was_deleted, null) else dName,
                it.msg.channelName
            )
        }
        viewModel.loadingLiveData.value = false
        viewModel.alertListLiveData.value = LoadState.Success(alertMessageItems)
    }
}
