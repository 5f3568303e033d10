/*
 * Entry point for sharing devices. It reads its route extras, hands them to ShareDevicesViewModel,
 * and chooses the first screen of the navigation graph in R.id.fragment_container. The choice
 * depends on share_from: an NVR goes to channel selection, another device from the IPC or NVR
 * routes gets all of its channels preselected and goes to permissions, "/share/helper/" goes to
 * the unaccepted device screen, and any other value goes to share management. EventBus channels
 * are bound to the activity's lifecycle through binder objects.
 */
package com.module.device.shared

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.navigation.findNavController
import channel.ChannelUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.base.BaseActivity
import com.module.core.bean.DeviceStatusInfo
import com.module.device.R
import app.device.DeviceRepository
import app.device.db.Channel
import app.device.util.DeviceTypeUtils
import dialog.AlertDialogBuilder
import sellevia.EventBus
import app.ui.click2.DeviceStatusStickyBinder
import app.ui.click2.FinishLiveBusBinder
import app.ui.click2.ShareDevicesStickyBinder
import app.ui.click2.UnacceptedPromptBinder
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/share/devices")
class ShareDevicesActivity : BaseActivity() {

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_share_devices

    /**
     * The ViewModel is scoped to the activity, so the fragments in the navigation host can share
     * the values set in onCreate.
     */
    val viewModel: ShareDevicesViewModel by viewModels()

    // 外部需要指定did，要分享的设备id
    @Autowired(name = "did")
    @JvmField
    var deviceId: String = ""

    @Autowired(name = "share_from")
    @JvmField
    var shareFrom = ""

    @Autowired(name = "channelNo")
    @JvmField
    var channelNo: Int = 0

    var alertDialogBuilder: AlertDialogBuilder? = null

    companion object {
        const val INVALID_IPC_OR_NVR = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills did, share_from and channelNo from the intent. This has to happen before these
        // fields are read below, or they would still hold their defaults.
        ARouter.getInstance().inject(this)

        // Each subscription follows this activity's lifecycle. "/usr/sub_usr_info" is observed
        // twice, once sticky and once not, each with its own binder.
        EventBus.get("close_share_device").observe(this, FinishLiveBusBinder(this))
        EventBus.get(String::class.java, "/usr/sub_usr_info").observeSticky(this, ShareDevicesStickyBinder(this))
        EventBus.get(String::class.java, "/usr/sub_usr_info").observe(this, UnacceptedPromptBinder(this))
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status").observeSticky(this, DeviceStatusStickyBinder(this))
        // The route extras are copied into the ViewModel under its own field names.
        viewModel.selectedUserId = shareFrom
        viewModel.remark = deviceId
        viewModel.selectedIndex = channelNo
        when(shareFrom){
            // 分享IPC
            // 分享NVR
            "/ipc/preview", "/nvr/nvr" -> {
                // Reading the device synchronously is what decides the branch below.
                when (val device = DeviceRepository.getDeviceByDid(deviceId)) {
                    // No device is known for this id, so nothing is navigated and the graph's
                    // start destination stays.
                    null -> {
                    }
                    else -> {
                        when {
                            DeviceTypeUtils.isNvr(device.devType!!) -> {
                                // The current destination is popped first so it is not left
                                // beneath the chosen screen, and this pattern repeats in every
                                // branch.
                                findNavController(R.id.fragment_container).popBackStack()
                                findNavController(R.id.fragment_container).navigate(R.id.select_channels_fragment)
                            }
                            else -> {
                                // 预选设备的所有通道
                                with(viewModel.selectedDevices) {
                                    // Builds one map, from the device's devId to the numbers of
                                    // all its channels, and appends it to selectedDevices so the
                                    // permissions screen opens with the whole device selected.
                                    val list = mutableListOf<HashMap<String, List<Int>>>()
                                    val permissionIndex0 = mutableListOf<Int>().apply {
                                      // Blocks until the channel list for the device's cloudId is
                                      // loaded. Each chnId is turned into an Int by
                                      // ChannelUtils.parseChannel.
                                      val channels = DeviceRepository.getDeviceChannels(device.cloudId).blockingGet() as List<Channel>
                                      for(channel in channels){
                                          add(ChannelUtils.parseChannel(channel.chnId))
                                      }
                                    }
                                    val subMap = hashMapOf<String, List<Int>>(
                                        device.devId to permissionIndex0
                                    )
                                    list.add(subMap)
                                    addAll(list)
                                }
                                findNavController(R.id.fragment_container).popBackStack()
                                findNavController(R.id.fragment_container).navigate(R.id.select_permissions_fragment)
                            }
                        }
                    }
                }
            }
            "/share/helper/" -> {
                // Exactly one item is counted as selected on this path.
                viewModel.selectedCount = 1
                findNavController(R.id.fragment_container).popBackStack()
                findNavController(R.id.fragment_container).navigate(R.id.unaccepted_device_fragment)
            }

            else -> {
                findNavController(R.id.fragment_container).popBackStack()
                findNavController(R.id.fragment_container).navigate(R.id.share_management_fragment)
            }
        }
    }
}
