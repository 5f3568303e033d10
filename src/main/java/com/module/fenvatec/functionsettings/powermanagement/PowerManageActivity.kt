/*
 * Hosts the routed power-management screen in one container. On create, it reads did, cloudId and
 * channelNo from the intent. A channel number switches RemoteSettingConfig into channel mode and
 * records the channel key, which is also added to the view model's power state items. It then
 * places PowerManageFragment in power_fl and registers ShowPowerModeCallback and
 * ShowPowerManageCallback, each given this activity, for two EventBus keys.
 */
package com.module.fenvatec.functionsettings.powermanagement

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import sellevia.EventBus
import channel.ChannelUtils
import app.device.DeviceRepository
import com.blankj.utilcode.util.FragmentUtils
import app.fenvatec.delete.RemoteSettingConfig
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.module.fenvatec.databinding.PowerManageActivityBinding
import com.tencent.mars.xlog.Log
import com.module.remotesetting.functionsettings.powermanagement.ShowPowerManageCallback
import com.module.remotesetting.functionsettings.powermanagement.ShowPowerModeCallback

@Route(path = "/remote/power_manager", extras = 401)
class PowerManageActivity : BaseSettingActivity() {

    private val viewModel: PowerManageActViewModel by viewModels()

    override fun createContentView(): View = PowerManageActivityBinding.inflate(layoutInflater).root

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 从 取 did 、cloudId 、channelNo
        val did = intent.getStringExtra("did")
        currentCloudId = intent.getStringExtra("cloudId")
        // -1 is returned when the extra is absent, which means channel mode is not set here.
        val channelNo = intent.getIntExtra("channelNo", -1)// 如果有 表示当前是 通道模式
        if (channelNo != -1) {// 对通道模式进行处理  拿到通道的名字
            RemoteSettingConfig.flag = true
            RemoteSettingConfig.channelTag = ChannelUtils.toChannelKey(channelNo)
        }
        // Prefers the devId of the device found by cloudId; if cloudId is null or finds nothing,
        // did is used and must be present, or the !! throws.
        val deviceId = currentCloudId?.let { DeviceRepository.getDeviceByCloudId(it) }?.devId ?: did!!
        viewModel.powerState.selectedChannel = deviceId

        Log.d(
            TAG,
            "did: $did, mCloudId:$currentCloudId, channelNo: $channelNo, currentChannel: ${RemoteSettingConfig.channelTag}"
        )

        if (RemoteSettingConfig.flag) {// 将 通道名称 填充到集合中
            // Adds the channel key set above to the items list held in the view model.
            viewModel.powerState.items.add(RemoteSettingConfig.channelTag)
        }

        val fragment = PowerManageFragment()

        // After recreation, the fragment manager restores the earlier fragment, so a new one is
        // placed only when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.power_fl) == null) {
            FragmentUtils.replace(supportFragmentManager, fragment, R.id.power_fl)
        }

        //监听显示pm模式页
        EventBus.get(Boolean::class.java, "SKIP_POWER_MODE_PAGE")
            .observe(this) {
                onChanged = ShowPowerModeCallback(this@PowerManageActivity)
            }

        // 监听显示pm主页面
        EventBus.get(Boolean::class.java, "SKIP_POWER_HOME_PAGE")
            .observe(this) {
                onChanged = ShowPowerManageCallback(this@PowerManageActivity)
            }
    }

    companion object {
        private const val TAG = "PowerManageActivity"
    }

}
