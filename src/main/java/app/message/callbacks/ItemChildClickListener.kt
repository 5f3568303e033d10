/*
 * Handles child-view clicks for three lists, chosen by recordId. Branch 0 serves the alert-message
 * list: it deletes or marks rows read through the view model with per-row callback handlers, and a
 * tap can open playback after fetching device settings. Branch 1 flips selection flags in a filter
 * tree of groups and devices. Any other value handles NVR and channel picking for sharing. The
 * filter and share branches update the fragment's state and redraw rows after each click.
 */
package app.message.callbacks

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.client.message.R
import com.client.message.adapter.AlertMessageAdapter
import com.client.message.adapter.FilterAdapter
import cloud.CloudDevice
import cloud.FilterGroupNode
import com.client.message.custom.EasySwipeMenuLayout
import com.client.message.ui.AlertMessageFragment
import com.client.message.ui.FilterFragment
import com.module.device.R as DeviceR
import com.module.device.shared.adapter.SelectDevicesAdapter
import app.share.node.ShareChannelNode
import app.share.node.ShareNvrNode
import com.module.device.shared.ui.SelectChannelsFragment
import dialog.AlertDialogBuilder
import app.device.DeviceRepository
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.ConsumerSingleObserver

/**
 * The order of target1 and target2 differs by branch: fragment then adapter for 0, adapter then
 * fragment for 1, and fragment then adapter otherwise. A wrong type makes that branch's cast
 * throw.
 */
class ItemChildClickListener(val recordId: Int, val target1: Any, val target2: Any) : OnItemChildClickListener {
    /**
     * In branch 0, position indexes fragment.mAlertMessageAdapter.data, so it must be the list the
     * click came from. The delete handler gets this clicked adapter, not target2.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (recordId) {
            0 -> {
                val fragment = target1 as AlertMessageFragment
                val adapter2 = target2 as AlertMessageAdapter
                when (view.id) {
                    R.id.message_item_delete -> {
                        // The delete handler receives the row's position, its swipe layout and the
                        // clicked adapter, so the result can be applied to that row.
                        fragment.showLoading(false)
                        // The cast needs the delete button to sit exactly two levels inside an
                        // EasySwipeMenuLayout in the item layout; other nesting makes it throw.
                        val layout = view.parent.parent as EasySwipeMenuLayout
                        fragment.alertMessageViewModel.deleteAlertMessages(
                            listOf(fragment.mAlertMessageAdapter.data[position]),
                            olderThan = null, AlertMessageDeleteHandler(
                                fragment,
                                layout,
                                position,
                                adapter
                            )
                        )
                    }

                    R.id.message_item_have_read -> {
                        val layout = view.parent.parent as EasySwipeMenuLayout
                        // 标记已读
                        if (!fragment.mAlertMessageAdapter.data[position].alertData.isRead) {
                            // An already-read message sends no request and shows no loading.
                            fragment.showLoading(false)
                            fragment.alertMessageViewModel.readAlertMessages(
                                listOf(fragment.mAlertMessageAdapter.data[position]),
                                olderThan = null,
                                AlertMessageSwipeReadHandler(fragment, layout, position)
                            )
                        }
                    }

                    R.id.content -> {
                        // 点击list条目
                        if (fragment.isSelectMode) {
                            // 选择模式,操作数据选中
                            fragment.toggleSelection(position)
                        } else {
                            // 对消息已读
                            fragment.alertMessageViewModel.readAlertMessages(
                                listOf(fragment.mAlertMessageAdapter.data[position]),
                                olderThan = null, AlertMessageReadHandler(fragment, position)
                            )
                            // The read request is only started here. Navigation below goes ahead
                            // without waiting for it.
                            val deviceId = fragment.mAlertMessageAdapter.data[position].alertData.msg.cloudId
                            // In seconds; the playback pages take it as "yyyy-MM-dd HH:mm:ss", as a push gives it.
                            val happenTime = fragment.mAlertMessageAdapter.data[position].alertData.msg.time
                            val type = fragment.mAlertMessageAdapter.data[position].alertData.msg.type
                            val channelId = fragment.mAlertMessageAdapter.data[position].alertData.msg.channel

                            // The deleted-device dialog appears whenever isDeviceOnline is false
                            // for this cloudId.
                            if (DeviceRepository.isDeviceOnline(deviceId)) {
                                // Rows of these types are still marked read but open no playback.
                                // The match is exact and case-sensitive.
                                val excludedTypes =
                                    listOf("Storage", "Video Loss", "Low Battery", "Unpair")
                                if (!excludedTypes.contains(type)) {
                                    // The 1000L literal makes the product a Long: a time of 90
                                    // becomes 90000 ms before formatting. observeOn runs
                                    // DevicePlaybackNavigator on the main thread. Errors go to
                                    // IgnoreErrorLambda, so a failed fetch opens nothing.
                                    DeviceRepository.getDeviceSettings(deviceId).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                        ConsumerSingleObserver(
                                            DevicePlaybackNavigator(channelId.toString(), fragment, deviceId, TimeUtils.millis2String(happenTime * 1000L)),
                                            IgnoreErrorLambda
                                        )
                                    )
                                }
                            } else {
                                // 设备已删除，弹窗提示
                                adapter2.context.let { mContext ->
                                    AlertDialogBuilder(mContext).apply {
                                        create()
                                        setTitle(R.string.dialog_title_notice)
                                        setMessage(R.string.device_was_deleted)
                                        // The confirm button has an empty action and only closes
                                        // the dialog.
                                        setPositiveButton(R.string.dialog_confirm_text) { }
                                        show()
                                    }
                                }
                            }
                        }
                    }

                    // The checkbox toggles selection even when isSelectMode is false.
                    R.id.message_checkBox -> fragment.toggleSelection(position)
                }
            }
            1 -> {
                val mAdapter = target1 as FilterAdapter
                val mFragment = target2 as FilterFragment
                when (view.id) {
                    R.id.tv_third_text, R.id.iv_third_check -> {
                        // 单个下的数据处理
                        val itemNode = mAdapter.data[position] as CloudDevice
                        // Clicking a device row flips only its own flag. Its group is changed only
                        // when the device becomes selected.
                        itemNode.isSelected = !itemNode.isSelected
                        var parentIndex = -1 // 初始化一个无效索引
                        // At position 0 no earlier row exists, so parentIndex stays -1.
                        if (position != 0) {
                            val childNode = mAdapter.data[position]
                            // Walks back to the nearest earlier row whose childNode contains this
                            // node. For a device at 5 under a group at 2, parentIndex becomes 2.
                            for (i in position - 1 downTo 0) {
                                val parentNode = mAdapter.data[i]
                                if (parentNode.childNode?.contains(childNode) == true) {
                                    parentIndex = i
                                    break // 找到父节点后退出循环
                                }
                            }
                        }
                        // Deselecting leaves the group flag as it is. Selecting needs a group to
                        // have been found, since parentIndex -1 makes this index call throw.
                        if (itemNode.isSelected) {
                            // 选中，group选中
                            (mAdapter.data[parentIndex] as FilterGroupNode).apply {
                                isSelected = true
                            }
                        }
                        mFragment.filterViewModel.updateSecondSelected(mAdapter.data)
                        // Redraws from the group through the clicked row: group 2 and device 5
                        // give notifyItemRangeChanged(2, 4). With no group found, only the clicked
                        // row is redrawn.
                        val start = if (parentIndex < 0) position else parentIndex
                        mAdapter.notifyItemRangeChanged(start, position - start + 1)
                    }

                    R.id.tv_second_text, R.id.iv_second_check -> {
                        val itemNode = mAdapter.data[position] as FilterGroupNode
                        // The range covers the group and children.size rows after it; a group at 3
                        // with 4 children refreshes rows 3 to 7. The notify only schedules a
                        // rebind, so the rows still show the flags set below.
                        mAdapter.notifyItemRangeChanged(position, itemNode.children.size + 1)
                        // 二级下数据处理
                        val model = mFragment.filterViewModel
                        val data = mAdapter.data
                        val beforeData = data[position] as FilterGroupNode
                        beforeData.isSelected = !beforeData.isSelected

                        // Every child takes the group's new flag, so a group click selects or
                        // clears all its devices. A child that is not a CloudDevice makes the cast
                        // throw.
                        beforeData.children.forEach {
                            (it as CloudDevice).isSelected = beforeData.isSelected
                        }
                        model.updateSecondSelected(data)
                    }

                    R.id.iv_second_put_away -> {
                        mAdapter.expandOrCollapse(position)
                    }
                }
            }

            else -> {
                // The row is read from fragment.adapter.data, so that list must be the one shown
                // by target2.
                val fragment = target1 as SelectChannelsFragment
                val adapter = target2 as SelectDevicesAdapter

                val item = fragment.adapter.data[position]
                if (item is ShareNvrNode) {
                    // Only the expand icon changes expansion. Clicks on the select icon, type icon
                    // or name toggle the check instead.
                    if (view.id == DeviceR.id.iv_expand) {
                        adapter.expandOrCollapse(position, true, false)
                    } else if (view.id == DeviceR.id.iv_select_device || view.id == DeviceR.id.iv_device_type || view.id == DeviceR.id.tv_device_name) {
                        // Toggling an NVR row sets each channel under it to the new isChecked
                        // value. A null childNode changes only the flag.
                        item.isChecked = !item.isChecked
                        val children = item.childNode
                        if (children != null) {
                            for (child in children) {
                                (child as ShareChannelNode).isChecked = item.isChecked
                            }
                        }
                    }
                } else if (item is ShareChannelNode && (view.id == DeviceR.id.iv_select_channel || view.id == DeviceR.id.tv_select_channel)) {
                    // A channel click flips only that channel. The NVR row's own flag is left
                    // unchanged.
                    item.isChecked = !item.isChecked
                }
                // Any click in this branch, even on an unhandled child view, redraws the whole
                // list and recomputes the button.
                adapter.notifyDataSetChanged()
                // Confirm stays enabled only while at least one channel under some NVR row is
                // checked. The break leaves only the inner loop, and channel rows outside an NVR's
                // childNode are not counted.
                var hasChannel = false
                for (item2 in fragment.adapter.data) {
                    if (item2 is ShareNvrNode) {
                        val children = item2.childNode
                        if (children != null) {
                            for (child in children) {
                                if (child is ShareChannelNode && child.isChecked) {
                                    hasChannel = true
                                    break
                                }
                            }
                        }
                    }
                }
                val binding = fragment.binding
                binding.button.isEnabled = hasChannel
            }
        }
    }
}
