/*
 * Hosts the sound detection settings screen. It copies the device id, one channel key and a cloud
 * id from the launching intent into the activity-scoped view model state and the base activity's
 * currentCloudId, then places a SoundDetectionFragment in the frame layout.
 */
package com.module.fenvatec.alertdetection.lanrara

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.blankj.utilcode.util.FragmentUtils

class LanraRaActivity : BaseSettingActivity()  {

    private val viewModel: SoundDetectionActViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //deviceId
        intent.getStringExtra("DID")?.let { viewModel.state.deviceId = it }

        //channelKeys
        intent.getStringExtra("CHANNEL")?.let {
            // The single channel key is wrapped in a list, so pendingTypes holds just that key and
            // channelKey is the same value.
            val channelKeys = arrayListOf(it)
            viewModel.state.pendingTypes = channelKeys
            viewModel.state.channelKey = channelKeys[0]
        }

        // 云平台 CloudId
        intent.getStringExtra("CLOUD_ID")?.let {
            currentCloudId = it
        }

        // Added only when the container is empty, so after recreation the restored one is kept.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(
                    supportFragmentManager,
                    SoundDetectionFragment(),
                    R.id.frame_layout,
                    null as String?
            )
        }
    }

    @LayoutRes
    override fun getLayoutResId() = R.layout.activity_sound_detection
}
