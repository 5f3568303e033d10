package com.module.fenvatec.alertdetection.motiondetection.activityzone

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.module.fenvatec.bean.MotionDetectionData
import com.tencent.mars.xlog.Log
import logging.LogConfig
import com.blankj.utilcode.util.FragmentUtils
import quavolix.PreviewParams

class ActivityZoneActivity : BaseSettingActivity() {
    val viewModel by viewModels <ActivityZoneActViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        val b = intent.getBundleExtra("PREVIEW_BUNDLE")

        if (b != null) {
            b.getParcelable<MotionDetectionData?>("MOTION_DETECTION_ALL_DATA")?.let {
                viewModel.zoneState.motionData = it
            }
            b.getParcelable<MotionDetectionData.ChannelBean?>("MOTION_DETECTION_CHANNEL_DATA")?.let {
                viewModel.zoneState.channel= it
            }
            // getInt returns 0 when COL or ROW is absent, so a missing extra leaves a zero grid
            // dimension rather than failing.
            viewModel.zoneState.gridColumns = b.getInt("COL")
            viewModel.zoneState.gridRows = b.getInt("ROW")

            // previewInfo is a val, so these parcelled values are copied field by field into the
            // existing instance. Without PREVIEW_DATA it keeps its PreviewParams(0) defaults.
            b.getParcelable<PreviewParams?>("PREVIEW_DATA")?.let {
                val message = "previewInfo = ${viewModel.previewInfo}"
                val storageTag = LogConfig.STORAGE_TAG
                Log.d("ActivityZoneActivity", message)
                currentCloudId  = it.cloudId

                // Copy the preview parameters into the view model
                viewModel.previewInfo.did = it.did
                viewModel.previewInfo.cloudId = it.cloudId
                viewModel.previewInfo.KI = it.KI
                viewModel.previewInfo.streamType = it.streamType
                viewModel.previewInfo.previewStream = it.previewStream

                viewModel.zoneState.label = it.did
            }
        }
        // This runs after the view model is filled, so the fragment sees that state when it reads
        // it. It is added even when PREVIEW_BUNDLE is missing, and only when the container is empty,
        // so a restored one is kept.
        if (supportFragmentManager.findFragmentById(R.id.frame_layout) == null) {
            FragmentUtils.replace(this.supportFragmentManager,ActivityZoneFragment(),R.id.frame_layout, null as String?)
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_motion_detection
    }
}
