/*
 * Opens the motion detection settings screen by copying an optional preview bundle from the
 * launching intent into the view model, then showing the motion detection fragment. A channel
 * becomes a one-entry key list whose first key is selected, and the preview data supplies the
 * cloud id and device serial.
 */
package com.module.fenvatec.alertdetection.motiondetection.motion

import android.os.Bundle

import androidx.activity.viewModels
import androidx.annotation.LayoutRes

import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R

import com.blankj.utilcode.util.FragmentUtils

import quavolix.PreviewParams

/**
 * 移动侦测settingActivity
 */
class MotionDetectionActivity : BaseSettingActivity() {
    private val viewModel by viewModels<MotionDetectionActViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle, channel or preview entry leaves the matching state as it was.
        intent.getBundleExtra("PREVIEW_BUNDLE")?.let {bundle->
            bundle.getString("CHANNEL")?.let {channel->
                val channels = ArrayList<String>()
                channels.add(channel)
                viewModel.motionState.channelKeys = channels
                viewModel.motionState.channelKey = channels[0]
            }
            bundle.getParcelable<PreviewParams>("PREVIEW_DATA")?.let {
                currentCloudId=it.cloudId
                viewModel.motionState.deviceSerial=it.did
                viewModel.previewData=it
            }
        }
        // The fragment is added only when the frame is empty, so a fragment restored after
        // recreation is kept and not added twice.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(supportFragmentManager, MotionDetectionFragment(), R.id.frame_layout, null as String?)
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_motion_detection

}
