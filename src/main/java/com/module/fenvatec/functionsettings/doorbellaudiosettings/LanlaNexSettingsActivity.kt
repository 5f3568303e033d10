/*
 * Sets up the doorbell audio settings screen for the device whose id ARouter injects as "did". On
 * create it gives that id to both view models inside the shared audio controller and, when the
 * device is known, marks the controller as doorbell-only based on its type. Result events from the
 * view model are then handed to a TabNavigator.
 */
package com.module.fenvatec.functionsettings.doorbellaudiosettings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.module.fenvatec.base.EventObserver
import com.tencent.mars.xlog.Log
import app.device.DeviceRepository
import app.lanlanex.TabNavigator
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/remote/doorbell/audio_setting")
class LanlaNexSettingsActivity: BaseSettingActivity() {

    private val viewModel by viewModels<DoorbellAudioSettingsActViewModel>()

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_door_bell_audio_settings
    }

    @JvmField
    @Autowired(name = "did")
    var deviceId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance()
        // Injection must run before deviceId is read below; otherwise the field keeps its empty
        // default.
        ARouter.getInstance().inject(this)

        val audioSettings = viewModel.audioSettings
        val did = deviceId
        audioSettings.ringViewModel.deviceId = did
        audioSettings.doorbellViewModel.deviceId = did

        val device =  DeviceRepository.getDeviceByDid(deviceId)
        // An unknown device leaves isDoorbell at whatever value the controller already holds.
        if (device != null) {
            val devType =  device.devType ?: ""
            // Doorbell-only models are recognised by "RPD" in their device type
            val isDoorBellOnly = devType.contains("RPD", false)
            val msg = "isDoorBellOnly: ${isDoorBellOnly} -- devType: ${devType}"
            Log.i("DeviceTypeUtils", msg)
            audioSettings.isDoorbell = isDoorBellOnly;
        }
        viewModel.resultEvent.observe(this, EventObserver(TabNavigator(this)))
    }
}
