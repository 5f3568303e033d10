/*
 * Opens the remote settings screen for an NVR device, or for one of its channels, through the
 * "/nvr/remote_setting" route. onCreate first injects the route arguments. It then copies the
 * device id, cloud id, key and optional channel into the view model and into the static
 * RemoteSettingConfig, and only after that attaches the settings fragment. Channel and
 * device-status events from EventBus go to observers that are given this activity.
 */
package com.module.nvr.setting

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import sellevia.EventBus
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.core.bean.DeviceStatusInfo
import com.module.core.bean.UserInfoResponseBody
import com.module.fenvatec.R
import com.module.fenvatec.FenvaTecActivity
import app.fenvatec.delete.RemoteSettingConfig
import channel.ChannelUtils
import zenverel.ChannelInfoObserver
import zenverel.DeviceKey
import zenverel.DeviceStatusObserver
import com.alibaba.android.arouter.launcher.ARouter

@Route(
    path = "/nvr/remote_setting",
    extras = 401
)
class ZenveRelActivity : FenvaTecActivity() {

    @LayoutRes
    override fun getLayoutResId(): Int =
        R.layout.remote_setting_activity

    /**
     * The inject call in onCreate fills these route extras, and a lateinit field read before that
     * call throws.
     */
    @Autowired(name = "did")
    lateinit var nvrDid: String

    @Autowired(name = "cloudId")
    lateinit var nvrCloudId: String

    @JvmField
    @Autowired(name = "KI")
    var nvrKeyInfo: String = ""

    @JvmField
    @Autowired(name = "channel")
    var channelID: String = ""

    val channelStatusViewModel by viewModels<ChannelStatusViewModel>()

    /** The channel the route opened, or "" for the device's own settings. */
    val currentChannel get() = channelID
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 确保Autowired字段已经被注入
        ARouter.getInstance()
        // This must run before any Autowired field is read, because every step below uses the
        // injected values.
        ARouter.getInstance().inject(this)

        viewModel.disposables.apply {
            key = nvrKeyInfo
            this.did = nvrDid
            this.cloudId = nvrCloudId
        }
        // The channel and streamType fields are set only for a channel route, and a device route
        // leaves them unchanged.
        if (!TextUtils.isEmpty(currentChannel)) {
            viewModel.disposables.apply {
                channel = currentChannel
                viewModel.disposables.streamType = ChannelUtils.parseChannel(currentChannel)
            }
        }

        // 设置当前云ID
        currentCloudId = nvrCloudId

        viewModel.repository = DeviceKey(nvrDid, nvrCloudId)
        viewModel.channel = channelID

        // flag is true exactly when a channel was given, and channelTag is written only in that
        // case.
        RemoteSettingConfig.flag =
            channelID.isNotEmpty().also {
                // 保存通道信息，以便在其他地方使用
                if (it) {
                    RemoteSettingConfig.channelTag = channelID
                }
            }

        // 只有在初始化时添加Fragment
        if (savedInstanceState == null) {
            // commitNow attaches the fragment synchronously, before the observers below are
            // registered. Skipping this step on restore keeps a second fragment from replacing the
            // restored one.
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, NvrSettingsFragment())
                .commitNow()
        }

        observeDeviceEvents()

        // 观察通道信息
        EventBus.get(Array<UserInfoResponseBody.Dev>::class.java, "dev_channel_ability")
            .observe(this, ChannelInfoObserver(this))

        // 观察设备状态
        EventBus.get(Array<DeviceStatusInfo>::class.java, "refresh_dev_status")
            .observe(this, DeviceStatusObserver(this))
    }
}
