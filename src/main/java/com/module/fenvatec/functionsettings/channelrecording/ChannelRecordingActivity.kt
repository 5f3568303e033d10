/*
 * Hosts the channel recording settings screen. onCreate fills the shared view model's settings
 * with the device id and the channel tag, and takes the cloud id from the launching intent. It
 * adds ChannelRecordingFragment into the frame layout when the fragment lookup finds none. It then
 * subscribes to the event bus's Boolean channel keyed SKIP_RECORDING_HOME_PAGE.
 */
package com.module.fenvatec.functionsettings.channelrecording

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import sellevia.EventBus
import app.fenvatec.delete.RemoteSettingConfig
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import fragmentutil.findFragment
import navigation.replaceFragment

class ChannelRecordingActivity : BaseSettingActivity() {
    private val viewModel: ChannelRecordingActViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes a launch without the DID extra throw here, so callers must always supply
        // it.
        viewModel.recordingSettings.deviceId = intent.getStringExtra("DID")!!
        currentCloudId = intent.getStringExtra("CLOUD_ID")
        viewModel.recordingSettings.showTag.add(RemoteSettingConfig.channelTag)
        // A fragment is added only when none is found, so an activity recreated with restored
        // state keeps its existing fragment instead of stacking another.
        if (supportFragmentManager.findFragment(null, false) == null)
            supportFragmentManager.replaceFragment(ChannelRecordingFragment(), R.id.frame_layout, null)

        EventBus
                .get(Boolean::class.java, "SKIP_RECORDING_HOME_PAGE")
                .observe(this) { onChanged = ChannelRecordingFragmentOpener(this@ChannelRecordingActivity) }
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_recording
    }
}
