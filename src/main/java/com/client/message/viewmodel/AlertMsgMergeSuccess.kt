/*
 * Handles a merge result by mapping each message to an item carrying its device name, then routing
 * the batch by comparing its last message with firstAlertMsg.
 */
package com.client.message.viewmodel

import com.client.message.R
import com.module.core.bean.message.AlertMsg
import app.device.DeviceRepository
import app.message.AlertMessageItem
import util.ResourceUtils

class AlertMsgMergeSuccess(val viewModel: AlertMessageViewModel) : (List<AlertMsg>) ->Unit {
    override fun invoke(list: List<AlertMsg>) {
        if (list.isNotEmpty()) {
            val alertMessageItems = list.map {
                val dName = DeviceRepository.getDeviceNameByCloudId(it.msg.cloudId)
                AlertMessageItem(
                    it, if (dName.isEmpty()) ResourceUtils.getString(R.string.device_was_deleted, null) else dName,
                    it.msg.channelName
                )
            }
            val itemsCopy = alertMessageItems.toMutableList()
            when {
                // A match on both id and time sends the reversed batch to the read list; for
                // example, firstAlertMsg id 7 time 100 against a last message id 7 time 100
                // matches. firstAlertMsg must not be null here.
                viewModel.firstAlertMsg!!.id == list.last().id && viewModel.firstAlertMsg!!.time == list.last().time -> {
                    itemsCopy.reverse()
                    viewModel.readListLiveData.value = LoadState.Success(itemsCopy)
                }
                else -> {
                    viewModel.secondAlertMsg = list.last()
                    viewModel.alertListLiveData.value = LoadState.Success(itemsCopy)
                }
            }
            viewModel.loadingLiveData.value = false
            // This runs after the routing above, so the comparison used the previous anchor.
            viewModel.firstAlertMsg = list.first()
        } else {
            viewModel.loadingLiveData.value = false
            // An empty batch still posts an empty Success to the read list.
            viewModel.readListLiveData.value = LoadState.Success(emptyList())
        }
    }
}
