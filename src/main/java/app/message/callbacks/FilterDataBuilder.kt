/*
 * Turns the user's device array into a two-root filter tree and posts it as LoadState.Success on
 * filterViewModel.filterStateLiveData. Each device becomes one FilterGroupNode. When
 * DeviceTypeUtils.isNvr matches its product code, the channels it is allowed to show become
 * CloudDevice children. The same pass gathers every device's alarm types, once each, into the
 * second root. Selection flags come from messageViewModel's filterMaps and cloudIds, which are
 * read at the start of each call.
 */
package app.message.callbacks

import channel.ChannelUtils
import cloud.CloudDevice
import cloud.FilterGroupNode
import cloud.RootFilterNode
import com.client.message.R
import com.client.message.ui.FilterFragment
import com.client.message.viewmodel.FilterViewModel
import com.client.message.viewmodel.LoadState
import com.module.core.bean.UserInfoResponseBody
import app.device.util.DeviceTypeUtils
import messageactions.PropertyNameMatcher
import util.ResourceUtils
import app.video.BitUtils

/**
 * 过滤器数据构建器
 * 
 * 负责将设备列表转换为过滤树数据，并更新 LiveData 状态。
 * 
 * 构建流程：
 * 1. 获取设备筛选条件（selectedDeviceIds）
 * 2. 获取已选择的告警类型列表（messageFilters）
 * 3. 遍历设备列表，构建设备分组节点
 * 4. 从设备告警类型中提取所有不重复的过滤类型
 * 5. 构建完整的过滤树（包含"选择设备"和"按告警类型过滤"两个主节点）
 * 6. 更新 LiveData 状态为 Success
 * 
 * NVR 设备处理：
 * - NVR 设备需要展示多个通道
 * - 根据通道权限决定是否展示某个通道
 * - 将通道转换为 CloudDevice 对象并添加到 children 列表
 * 
 * @property fragment 关联的过滤器 Fragment，用于访问 ViewModel
 */
class FilterDataBuilder(val fragment: FilterFragment) :
    Function1<Array<UserInfoResponseBody.Dev>, Unit> {
    override fun invoke(devices: Array<UserInfoResponseBody.Dev>) {

        val viewModel = fragment.filterViewModel
        val selectedDeviceIds = fragment.messageViewModel.filterMaps
        val messageFilters =  fragment.messageViewModel.cloudIds
        val rootData = arrayListOf<RootFilterNode>()
        val deviceChildren = arrayListOf<FilterGroupNode>()
        val messageTypeChildren = arrayListOf<FilterGroupNode>()
        // Holds the raw type strings that already have a node, so each type yields exactly one
        // node however many devices report it.
        val messageTypes = mutableSetOf<String>()
        devices .forEach { dev ->
            val cloudDevices = if (DeviceTypeUtils.isNvr(dev.devInfo.deviceInfo.productCode)) {
                val channels = dev.devInfo.channelInfo
                // A null channelInfo falls through to the elvis branch and gives an NVR group with
                // no children.
                channels?.let {
                    it.map {
                        val name = if (it.channelName.isNullOrEmpty()) {
                            it.channel  // 如果通道名称为空，使用通道号
                        } else it.channelName
                        val channel = ChannelUtils.parseChannel(it.channel)
                        var byChannel = true  // 默认有权限
                        // Every chnInfo entry for this channel is checked in turn, so when several
                        // match, the last one with a non-null right decides; with no match the
                        // channel stays visible.
                        dev.chnInfo?.forEach { right ->
                            if (channel == right.chn) {
                                // 按通道权限中的 8 这一位判断是否展示该通道
                                right.right?.let { byChannel = BitUtils.hasFlag(it.userRight, 8) }
                            }
                        }
                        val previewFlag:Boolean = byChannel
                        // Channels that fail the permission check map to null here and are dropped
                        // by filterNotNull below.
                        if (previewFlag) CloudDevice(
                            name = name!!,
                            cloudId = dev.cloudId,
                            isSelected = FilterViewModel.matchesDevice(dev, it.channel, selectedDeviceIds),
                            channel = ChannelUtils.parseChannel(it.channel)
                        ) else null
                    }
                }?.filterNotNull()?:let {
                    arrayListOf()
                }
            }else arrayListOf()
            // The device node is added collapsed, and its own selection is matched with an empty
            // channel string rather than a channel number.
            deviceChildren.add(
                FilterGroupNode(
                    children = cloudDevices,
                    name = dev.name,
                    isSelected = FilterViewModel.matchesDevice(dev, "", selectedDeviceIds),
                    cloudId = dev.cloudId
                ).apply { isExpanded = false }
            )
            // 如果 alertMessageType 为空，C1/E1/W1 使用默认类型
            val alertTypes = if (dev.devInfo.deviceInfo.alertMessageType.isNullOrEmpty()) {
                when {
                    "C1" == dev.devInfo.deviceInfo.productCode ||
                    "E1" == dev.devInfo.deviceInfo.productCode ||
                    "W1" == dev.devInfo.deviceInfo.productCode -> 
                        arrayListOf("Storage", "Motion", "Sound", "Person", "Vehicle")
                    else -> arrayListOf()
                }
            } else {
                dev.devInfo.deviceInfo.alertMessageType
            }
            alertTypes?.forEach{type ->
                if (!messageTypes.contains(type)){
                    messageTypes.add(type)
                    messageTypeChildren.add(
                        FilterGroupNode(
                            children = arrayListOf(),
                            name = ChannelUtils.getDisplayName(type),
                            type = type,
                            isSelected = messageFilters.any(PropertyNameMatcher(type))
                        )
                    )
                }
            }
        }
        // Device selection comes first and alarm types second; toMutableList gives each root its
        // own new list.
        val root1 = RootFilterNode(
            deviceChildren.toMutableList(),
            ResourceUtils.getString(R.string.message_title_select_devices, null)
        )
        val root2 = RootFilterNode(
            messageTypeChildren.toMutableList(),
            ResourceUtils.getString(R.string.message_title_filter_by_alarm_types, null)
        )
        rootData.add(root1)
        rootData.add(root2)
        // postValue may be called off the main thread; if several posts happen before dispatch,
        // observers see only the latest tree.
        viewModel.filterStateLiveData
            .postValue(LoadState.Success(rootData))
    }
}
