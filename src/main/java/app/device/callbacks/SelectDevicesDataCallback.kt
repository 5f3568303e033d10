/*
 * Turns a stream of device lists into the selection tree shown by the device-selection fragment.
 * Only the user's own devices with a type are kept. An NVR becomes a collapsed parent node holding
 * its channels that are not yet accepted or pending, and is dropped if none qualify. Any other
 * device becomes a single node only when it has no entry in the view model's device list. For each
 * kept device, a fresh adapter is created, wired to SelectDevicesClickListener, filled with the
 * list built so far and bound to the RecyclerView.
 */
package app.device.callbacks

import android.text.TextUtils
import app.device.db.DeviceWithChannels
import app.device.util.DeviceTypeUtils
import app.share.node.ShareChannelNode
import app.share.node.ShareNvrNode
import app.share.node.ShareSingleDeviceNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.blankj.utilcode.util.CollectionUtils
import channel.ChannelUtils
import com.blankj.utilcode.util.ToastUtils
import com.module.device.R
import com.module.device.shared.adapter.SelectDevicesAdapter
import com.module.device.shared.ui.SelectDevicesFragment
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class SelectDevicesDataCallback(
    private val fragment: SelectDevicesFragment
) : Subscriber<Any> {
    override fun onSubscribe(d: Subscription?) {
        // Requests at most 1000 emissions from upstream, so onNext is never called more often than
        // that.
        d?.request(1000)
    }

    override fun onNext(value: Any) {
        // Each emission is expected to be a list of DeviceWithChannels.
        val list = value as List<DeviceWithChannels>
        val devices: MutableList<BaseNode> = ArrayList()
        for (deviceWithChannels in list) {
            //只显示自己的设备
            if (TextUtils.isEmpty(deviceWithChannels.device.fromUid)) {
                val device = deviceWithChannels.device
                val devId = device.devId
                // A device without a type is skipped completely, so no adapter is rebuilt for it.
                val devType = device.devType ?: continue
                // Each own device with a type creates a new adapter; setList below receives the
                // full accumulated list, so the last adapter holds every node built so far.
                fragment.adapter = SelectDevicesAdapter()
                // This is the device's existing share entry. For an NVR, its lists mark channels
                // to leave out; for any other device, its presence alone keeps the device out of
                // the list.
                val dev = fragment.viewModel.devList.find {
                    it.did == devId
                }
                if (DeviceTypeUtils.isNvr(devType)) {
                    val items: MutableList<BaseNode> = ArrayList()
                    // Collects channel numbers from the keys of both the accepted and the
                    // unaccepted maps; each key is parsed with toInt. For example, accepted
                    // [{"1"}] and unaccepted [{"3"}] give [1, 3], so of channels 1 to 4 only nodes
                    // for 2 and 4 are built.
                    val chlAccepted: MutableList<Int?> = ArrayList()
                    dev?.right?.let {
                        it.accepted?.forEach { map ->
                            map.keys.forEach { key ->
                                chlAccepted.add(key.toInt())
                            }
                        }
                    }
                    dev?.right?.let {
                        it.unaccepted?.forEach { map ->
                            map.keys.forEach { key ->
                                chlAccepted.add(key.toInt())
                            }
                        }
                    }

                    // If the device has no status entry, no channels are added and the NVR is left
                    // out of the list.
                    fragment.viewModel.deviceStatusList.find {
                        it.did == devId
                    }?.let { info ->
                        val channels = deviceWithChannels.channels
                        // An online NVR lists only channels whose index-matched status passes the
                        // filter; an offline NVR lists all its channels.
                        if (info.online) {
                            // channelStatus is matched by index, so status i applies to
                            // channels[i]; statuses past the end of channels are skipped.
                            info.status?.channelStatus?.forEachIndexed { index, status ->
                                //跳过状态为 -1 和 3 的通道
                                if (status != -1 && status != 3 && index < channels.size) {
                                    val channel = channels[index]
                                    // Both the exclusion check and the new node use the channel
                                    // number parsed from chnId.
                                    if (!chlAccepted.contains(ChannelUtils.parseChannel(channel.chnId))) {
                                        items.add(
                                            ShareChannelNode(
                                                channel.cloudId,
                                                channel.chnId,
                                                false,
                                                ChannelUtils.parseChannel(channel.chnId),
                                                channel.chnName
                                            )
                                        )
                                    }
                                }
                            }
                        } else {
                            channels.forEach { channel ->
                                if (!chlAccepted.contains(ChannelUtils.parseChannel(channel.chnId))) {
                                    items.add(
                                        ShareChannelNode(
                                            channel.cloudId,
                                            channel.chnId,
                                            false,
                                            ChannelUtils.parseChannel(channel.chnId),
                                            channel.chnName
                                        )
                                    )
                                }
                            }
                        }
                    }
                    // An NVR with no selectable channels is not shown at all.
                    if (CollectionUtils.isNotEmpty(items)) {
                        ShareNvrNode(
                            device.cloudId,
                            devId,
                            device.devName,
                            devType,
                            items,
                            device.fromEmail
                        ).apply {
                            // Each NVR starts collapsed, so only its parent row appears until it
                            // is expanded.
                            isExpanded = false
                            devices.add(this)
                        }
                    }
                } else if (dev == null) devices.add(
                    ShareSingleDeviceNode(
                        device.cloudId,
                        devId,
                        device.devName,
                        devType,
                        device.fromEmail
                    )
                )
                fragment.adapter.run {
                    // Only taps on these views reach the click listener, which then tells NVR and
                    // channel actions apart by view id.
                    addChildClickViewIds(
                        R.id.iv_select_single_device,
                        R.id.iv_device_type,
                        R.id.tv_select_single_device,
                        R.id.ll_select_single_device,
                        R.id.iv_select_device,
                        R.id.iv_device_type,
                        R.id.tv_device_name,
                        R.id.iv_expand,
                        R.id.iv_select_channel,
                        R.id.tv_select_channel
                    )
                    setOnItemChildClickListener(
                        SelectDevicesClickListener(fragment, this)
                    )
                    setList(devices)
                }
                // The bound adapter is the same one the click listener reads rows from through the
                // fragment.
                fragment.binding.deviceList.adapter = fragment.adapter
            }
        }
    }

    override fun onError(e: Throwable) {
        // Any stream error shows a long toast and leaves the current list as it is.
        ToastUtils.showLong(R.string.toast_request_failed)
    }

    override fun onComplete() {

    }
}
